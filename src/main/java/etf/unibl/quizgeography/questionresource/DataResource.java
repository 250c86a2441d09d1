/*
 * Builds the quiz's four question sets from data written directly in code, using an Android
 * Context to resolve resources. A private builder creates twenty Country objects in a fixed order,
 * each with a MainCity, flag and sight drawable ids and a two-letter code. The main-city, flag and
 * landmark getters rebuild that list on every call and pair each question with a Country by its
 * list position, so that order is a contract the three of them share. The neighbour questions
 * carry their own pairs of country-name ids instead. Each question getter resolves hint text at
 * call time, shuffles its list and returns a fresh ArrayList.
 */
package etf.unibl.quizgeography.questionresource;

import android.content.Context;

import etf.unibl.quizgeography.R;
import etf.unibl.quizgeography.city.MainCity;
import etf.unibl.quizgeography.country.Country;
import etf.unibl.quizgeography.questions.FlagQuestion;
import etf.unibl.quizgeography.questions.LandmarkQuestion;
import etf.unibl.quizgeography.questions.MainCityQuestion;
import etf.unibl.quizgeography.questions.NeighbourCountryQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no question state between calls. Every getter builds new objects from scratch, so two
 * calls to the same getter return lists with distinct question and Country instances and, in
 * general, in different orders.
 */
public class DataResource {
    /**
     * Context used for every resource lookup. It must stay valid for as long as this object's
     * getters are called, because strings and drawable ids are resolved inside each getter and not
     * in the constructor.
     */
    private Context  ctx;
    /**
     * Only stores the Context and reads no resources, so a lookup failure surfaces on the first
     * getter call and not at construction.
     */
    public DataResource(Context ctx) {
        this.ctx=ctx;
    }

    /**
     * Returns twenty Country objects in a fixed order that the main-city, flag and landmark
     * getters read back by index: position 0 is argentina, 9 is france and 19 is united. Each call
     * returns a new mutable list, so a caller that changes it does not affect later calls.
     */
    private List<Country> getCountryList(){
        // A plain ArrayList, so the indexed get() calls in the getters run in constant time and
        // the add order below becomes the index order.
        List<Country> countryList=  new ArrayList<Country>();
        // [START GLAVNI LOKACIJA + SLIKE]
        MainCity mainCityArgentina = new MainCity(R.string.buenos_aires_name,-34.608114546235804,-58.409618267359185,R.drawable.buenos_aires_seal);
        // Each MainCity takes a string resource id for the name, two decimal-degree coordinates
        // and a drawable id for a seal image. In every entry the first number lies within -90..90,
        // as a latitude does, while the second goes up to 149.1 for australiaCity and 103.8 for
        // singaporeCity, as a longitude would. Swapping the two numbers moves the point and gives
        // no compile error.
        MainCity australiaCity=new MainCity(R.string.kanbera_name,-35.287880082506774,149.12562670161867,R.drawable.kanbera_seal);
        MainCity belgiumCity=new MainCity(R.string.brisel_name,50.85066510614127,4.35117783048352,R.drawable.brisel_seal);
        // The seal argument is always a compile-time R.drawable constant, so a missing seal image
        // fails the build, unlike the name-based flag and sight lookups below.
        MainCity bulgariaCity=new MainCity( R.string.sofia_name, 42.70720324440262, 23.333523778971905,R.drawable.sofia_seal);
        MainCity brasilliaCity=new MainCity(R.string.brazilia_name,-15.710803380568594,-47.88867146887645,R.drawable.brazilia_seal);
        MainCity canadaCity=new MainCity(R.string.otava_name,45.449314310411076,-75.71289077054519,R.drawable.otava_seal);
        MainCity switzerlanCity=new MainCity(R.string.bern_name,46.989470235497215,7.446335001967391,R.drawable.bern_seal);
        MainCity cubaCity=new MainCity(R.string.havana_name,23.20504390454013,-82.3510356677025,R.drawable.havana_seal);
        MainCity germanyCity=new MainCity(R.string.berlin_name,52.52725518856392,13.369684393626427,R.drawable.berlin_seal);

        MainCity francaCity=new MainCity(R.string.pariz_name,48.85852123081308,2.33741458607393,R.drawable.pariz_seal);
        MainCity greeceCity=new MainCity(R.string.solun_name,40.63354845103204,22.950659769792157,R.drawable.solun_seal);

        MainCity mexicoCity=new MainCity( R.string.mexico_city_name, 19.431059811546593,  -99.10061395368793,R.drawable.mexico_city_seal);
        MainCity portugalCity=new MainCity(R.string.lisabon_name,38.73283158028361, -9.136866857495962,R.drawable.lisabon_seal);
        MainCity serbiaCity=new MainCity(R.string.belgrad_name,44.843100788989766, 20.449926057803367,R.drawable.beograd_seal);

        MainCity russiaCity=new MainCity(R.string.moskva_name,55.765903435071635, 37.604860053524156,R.drawable.moskva_seal);
        MainCity swedenCity=new MainCity(R.string.stocholm_name,59.35715821642222, 18.083580629025054,R.drawable.stocholm_seal);
        MainCity singaporeCity=new MainCity(R.string.singapur_name,1.3688545466164903, 103.83581556469538,R.drawable.singapur_seal);

        MainCity slovenijaCity=new MainCity( R.string.ljubljana_name, 46.06958798267566, 14.511465742129412,R.drawable.ljubljana_seal);
        MainCity southAfricaCity=new MainCity(R.string.kejptaun_name, -33.716886115776916, 18.388120538246735,R.drawable.kejptaun_seal);
        MainCity americaCity=new MainCity(R.string.new_york_name, 40.714878830191445,-74.01553357702291,R.drawable.new_york_seal);

        // Flag and sight images are looked up by file name with getIdentifier and not through
        // R.drawable constants, so a misspelt or renamed drawable is not caught at compile time.
        // getIdentifier returns 0 when no resource matches, and that 0 is stored in the Country.
        // The last argument is a lowercase two-letter code in the style of ISO 3166-1 alpha-2,
        // here "ar".
        Country argentina= new Country(R.string.argentina_name,mainCityArgentina,ctx.getResources().getIdentifier("argentina_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("argentina_sight", "drawable",ctx.getPackageName()),"ar");
        Country australia=new Country(R.string.australia_name,australiaCity,ctx.getResources().getIdentifier("australia_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("australi_sight", "drawable",ctx.getPackageName()),"au");
        Country belgium=new Country(R.string.belgium_name,belgiumCity,ctx.getResources().getIdentifier("belgium_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("belgia_sight", "drawable",ctx.getPackageName()),"be");
        Country bulgaria=new Country(R.string.bulgarium_name,bulgariaCity,ctx.getResources().getIdentifier("bulgaria_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("bulgaria_sight", "drawable",ctx.getPackageName()),"bg");
        // The name pattern varies between entries (flag_brazil here, argentina_flag above).
        // Nothing derives these strings from the country, so each one must match its drawable file
        // name exactly.
        Country brazil=new Country(R.string.brazil_name,brasilliaCity,ctx.getResources().getIdentifier("flag_brazil", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("brazil_sight", "drawable",ctx.getPackageName()),"br");
        Country canada =new Country(R.string.canada_name,canadaCity,ctx.getResources().getIdentifier("canada_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("canada_sight", "drawable",ctx.getPackageName()),"ca");
        Country switzerland= new Country(  R.string.switzerland_name,switzerlanCity,ctx.getResources().getIdentifier("switzerland_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("svajcarska_sight", "drawable",ctx.getPackageName()),"ch");
        Country cube= new Country(R.string.cuba_name, cubaCity,ctx.getResources().getIdentifier("cuba_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("cuba_sight", "drawable",ctx.getPackageName()),"cu");
        Country germany= new Country(   R.string.germany_name,germanyCity,ctx.getResources().getIdentifier("germany_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("germany_sight", "drawable",ctx.getPackageName()),"de");
        //Francuska
        Country france=new Country(R.string.france_name, francaCity,ctx.getResources().getIdentifier("france_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("france_sight", "drawable",ctx.getPackageName()),"fr");
        // Every Country takes the MainCity built for it above, and no city variable is passed
        // twice, so each Country holds a distinct MainCity instance.
        Country greece=new Country(R.string.greece_name, greeceCity ,ctx.getResources().getIdentifier("greece_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("greece_sight", "drawable",ctx.getPackageName()),"gr");
        Country mexico=new Country(R.string.mexico_name, mexicoCity,ctx.getResources().getIdentifier("mexico_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("mexico_sight", "drawable",ctx.getPackageName()),"mx");
        Country portugal=new Country(R.string.portugal_name, portugalCity ,ctx.getResources().getIdentifier("portugal_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("portugal_sight", "drawable",ctx.getPackageName()),"pt");
        Country serbia=new Country( R.string.serbia_name, serbiaCity,ctx.getResources().getIdentifier("serbia_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("serbia_sight", "drawable",ctx.getPackageName()),"rs");

        Country russia=new Country( R.string.russia_name, russiaCity,ctx.getResources().getIdentifier("russian_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("russia_sight", "drawable",ctx.getPackageName()),"ru");
        Country sweden=new Country( R.string.sweden_name, swedenCity,ctx.getResources().getIdentifier("sweden_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("sweden_sight", "drawable",ctx.getPackageName()),"se");
        Country singapure=new Country(  R.string.singapur_name, singaporeCity,ctx.getResources().getIdentifier("flag_signapure", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("singapur_sight", "drawable",ctx.getPackageName()),"sg");

        Country slovenia=new Country( R.string.slovenia_name, slovenijaCity,ctx.getResources().getIdentifier("sloveni_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("slovenia_sight", "drawable",ctx.getPackageName()),"si");
        Country southAfrica=new Country(R.string.south_africa_name, southAfricaCity,ctx.getResources().getIdentifier("south_africa_flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("south_africa_sight", "drawable",ctx.getPackageName()),"za");
        // Last entry, index 19, which is the highest index any getter reads.
        Country united= new Country(  R.string.us_name, americaCity,ctx.getResources().getIdentifier("flag", "drawable",ctx.getPackageName()),ctx.getResources().getIdentifier("us_sight", "drawable",ctx.getPackageName()),"us");


        // The add order fixes each Country's index. The getters below hard-code get(0) through
        // get(19), so inserting, removing or reordering a line here silently pairs hint text with
        // the wrong Country. Dropping below twenty entries makes get(19) throw
        // IndexOutOfBoundsException.
        countryList.add(argentina);
        countryList.add(australia);
        countryList.add(belgium);
        countryList.add(bulgaria);
        countryList.add(brazil);
        countryList.add(canada);
        countryList.add(switzerland);
        countryList.add(cube);
        countryList.add(germany);
        countryList.add(france);

        countryList.add(greece);
        countryList.add(mexico);
        countryList.add(portugal);
        countryList.add(serbia);
        countryList.add(russia);
        countryList.add(sweden);
        countryList.add(singapure);
        countryList.add(slovenia);
        countryList.add(southAfrica);
        countryList.add(united);
        // Returns exactly twenty elements. A Country added here without matching lines in the
        // getters never appears in any question.
        return countryList;
    }
    /**
     * Static helper that resolves a resource id from its name, type and package, the same lookup
     * getCountryList performs inline. For example, getResourseId(ctx, "argentina_flag",
     * "drawable", ctx.getPackageName()) yields the same flag id stored for the first Country. Any
     * exception raised inside, including a NullPointerException from a null context, is rethrown
     * as an unchecked RuntimeException with the original as its cause.
     */
    public static int getResourseId(Context context, String pVariableName, String pResourcename, String pPackaageName) throws RuntimeException
    {
        try {
            // A name with no matching resource is not an exception here: getIdentifier returns 0,
            // and that 0 is passed back unchanged, so callers see 0 and not an error.
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackaageName);
        } catch (Exception e) {
            // The message is fixed text. The original exception is kept as the cause, so the stack
            // trace still shows what failed underneath.
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }

    /**
     * Builds one MainCityQuestion for each of the twenty Countries. Each one gets its own question
     * string id, a hint resolved to text now and the Country at the matching index, and the list
     * is returned in random order.
     */
    public List<MainCityQuestion> getMainCityQuestion( ){
        // A fresh list is built for this call, so these questions hold Country objects that the
        // flag or landmark questions do not share.
        List<Country> countryList=getCountryList();
        // The output list is filled in the same index order and then shuffled in place before it
        // is returned.
        List<MainCityQuestion> mainCityQuestionList= new ArrayList<>();

        // The hint is read with getString at this point, so it is plain text in the locale active
        // when this method runs, and a later locale change does not update lists already returned.
        // The question prompt is passed as an unresolved resource id. countryList.get(0) relies on
        // argentina being the first add in getCountryList.
        MainCityQuestion argentinaMainCityQuestion = new MainCityQuestion(R.string.argentina_main_city_question,ctx.getResources().getString(R.string.main_city_argentina_hint),countryList.get(0));
        MainCityQuestion australiaQuestion =new MainCityQuestion(R.string.australia_main_city_question,ctx.getResources().getString(R.string.main_city_australia_hint),countryList.get(1));
        MainCityQuestion belgiumQuestion =new MainCityQuestion(R.string.belgium_main_city_question,ctx.getResources().getString(R.string.main_city_belgium_hint),countryList.get(2));
        MainCityQuestion bulgariaQuestion =new MainCityQuestion(R.string.bulgaria_main_city_question,ctx.getResources().getString(R.string.main_city_bulgarium_hint),countryList.get(3));
        MainCityQuestion brazilQuestion =new MainCityQuestion(R.string.brazil_main_city_question,ctx.getResources().getString(R.string.main_city_brazil_hint),countryList.get(4));
        MainCityQuestion canadaQuestion =new MainCityQuestion(R.string.canada_main_city_question,ctx.getResources().getString(R.string.main_city_canade_hint),countryList.get(5));
        // The indices follow the add order in getCountryList: index 6 must be the seventh Country
        // added there, switzerland.
        MainCityQuestion switzerland =new MainCityQuestion(R.string.switzerland_main_city_question,ctx.getResources().getString(R.string.main_city_switzerland_hint),countryList.get(6));
        MainCityQuestion cubeQuestion =new MainCityQuestion(R.string.cuba_main_city_question,ctx.getResources().getString(R.string.main_city_cube_hint),countryList.get(7));
        MainCityQuestion germanyQuestion =new MainCityQuestion(R.string.germany_main_city_question,ctx.getResources().getString(R.string.main_city_germany_hint),countryList.get(8));

        MainCityQuestion franceQUestion=new MainCityQuestion(R.string.france_main_city_question,ctx.getResources().getString(R.string.main_city_france_hint),countryList.get(9));
        MainCityQuestion greeceQuestion=new MainCityQuestion(R.string.greece_main_city_question,ctx.getResources().getString(R.string.main_city_greece_hint),countryList.get(10));
        MainCityQuestion mexicoQuestion=new MainCityQuestion(R.string.mexico_main_city_question,ctx.getResources().getString(R.string.main_city_mexico_hint),countryList.get(11));
        MainCityQuestion portualQuestion=new MainCityQuestion(R.string.portugal_main_city_question,ctx.getResources().getString(R.string.main_city_portugal_hint),countryList.get(12));
        MainCityQuestion serbiaQuestion=new MainCityQuestion(R.string.serbia_main_city_question,ctx.getResources().getString(R.string.main_city_serbia_hint),countryList.get(13));

        MainCityQuestion russiaQuestion=new MainCityQuestion(R.string.russia_main_city_question,ctx.getResources().getString(R.string.main_city_russia_hint),countryList.get(14));
        MainCityQuestion swedenQuestion=new MainCityQuestion(R.string.sweden_main_city_question,ctx.getResources().getString(R.string.main_city_sweden_hint),countryList.get(15));
        MainCityQuestion singaporeQuestion=new MainCityQuestion(R.string.singapure_main_city_question,ctx.getResources().getString(R.string.main_city_singapur_hint),countryList.get(16));

        MainCityQuestion slovenijaQuestion=new MainCityQuestion(R.string.slovenia_main_city_question,ctx.getResources().getString(R.string.main_city_slovenia_hint),countryList.get(17));
        MainCityQuestion southAfricaQuestion=new MainCityQuestion(R.string.south_africa_main_city_question,ctx.getResources().getString(R.string.main_city_south_africa_hint),countryList.get(18));
        // Index 19 is the last valid position in the twenty-element country list.
        MainCityQuestion americaQuestion=new MainCityQuestion(R.string.america_main_city_question,ctx.getResources().getString(R.string.main_city_america_hint),countryList.get(19));

        // The order of these adds has no effect on callers, because the list is shuffled before it
        // is returned.
        mainCityQuestionList.add(argentinaMainCityQuestion);
        mainCityQuestionList.add(australiaQuestion);
        mainCityQuestionList.add(belgiumQuestion);
        mainCityQuestionList.add(bulgariaQuestion);
        mainCityQuestionList.add(brazilQuestion);
        mainCityQuestionList.add(canadaQuestion);

        mainCityQuestionList.add(switzerland);
        mainCityQuestionList.add(cubeQuestion);
        mainCityQuestionList.add(germanyQuestion);

        mainCityQuestionList.add(franceQUestion);
        mainCityQuestionList.add(greeceQuestion);
        mainCityQuestionList.add(mexicoQuestion);
        mainCityQuestionList.add(portualQuestion);
        mainCityQuestionList.add(serbiaQuestion);

        mainCityQuestionList.add(russiaQuestion);
        mainCityQuestionList.add(swedenQuestion);
        mainCityQuestionList.add(singaporeQuestion);

        mainCityQuestionList.add(slovenijaQuestion);
        mainCityQuestionList.add(southAfricaQuestion);
        mainCityQuestionList.add(americaQuestion);


        // Collections.shuffle without a Random argument draws from a default source, so the order
        // differs between calls and cannot be seeded from outside. The shuffle reorders the list
        // built above in place.
        Collections.shuffle(mainCityQuestionList);
        // The caller receives a mutable ArrayList of twenty questions that this object keeps no
        // reference to.
        return mainCityQuestionList;
    }
    /**
     * Built the same way as the main-city questions, except that every FlagQuestion shares one
     * prompt, R.string.flag_question. Only the hint text and the Country at each index differ.
     */
    public List<FlagQuestion>  getFlagQuestion(){
        // A new country list for this call, indexed exactly as in getMainCityQuestion.
        List<Country> countryList=getCountryList();

        List<FlagQuestion> flagQuestionList= new ArrayList<>();
        // No image id is passed directly. The only flag drawable id within reach is the one
        // getCountryList stored in the Country, which is 0 if its name lookup found nothing.
        FlagQuestion argentinaFlagQuestion = new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_argentina_hint),countryList.get(0));
        FlagQuestion australiaFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_australia_hint),countryList.get(1));
        FlagQuestion belgiumFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_belgium_hint),countryList.get(2));
        FlagQuestion bulgariaFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_bulgarium_hint),countryList.get(3));
        FlagQuestion brazilFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_brazil_hint),countryList.get(4));
        FlagQuestion canadaFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_canade_hint),countryList.get(5));
        FlagQuestion switzerlandFLagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_switzerland_hint),countryList.get(6));
        FlagQuestion cubeFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_cube_hint),countryList.get(7));
        FlagQuestion germanyFlagQuestion =new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_germany_hint),countryList.get(8));

        FlagQuestion franceFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_france_hint),countryList.get(9));
        FlagQuestion greeceFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_greece_hint),countryList.get(10));
        FlagQuestion mexicoFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_mexico_hint),countryList.get(11));
        FlagQuestion portugalFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_portugal_hint),countryList.get(12));
        FlagQuestion serbiaFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_serbia_hint),countryList.get(13));

        FlagQuestion russiaFlaQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_russia_hint),countryList.get(14));
        FlagQuestion swedenFlaQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_sweden_hint),countryList.get(15));
        FlagQuestion singaporeFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_singapur_hint),countryList.get(16));

        FlagQuestion slovenijaFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_slovenia_hint),countryList.get(17));
        // The hint id here is flag_south_africa_hitn. The R.string constant has to exist under
        // exactly that name for the code to compile.
        FlagQuestion southAfricaFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_south_africa_hitn),countryList.get(18));
        FlagQuestion americaFlagQuestion=new FlagQuestion(R.string.flag_question,ctx.getResources().getString(R.string.flag_america_hint),countryList.get(19));



        flagQuestionList.add(argentinaFlagQuestion);
        flagQuestionList.add(australiaFlagQuestion);
        flagQuestionList.add(belgiumFlagQuestion);
        flagQuestionList.add(bulgariaFlagQuestion);
        flagQuestionList.add(brazilFlagQuestion);
        flagQuestionList.add(canadaFlagQuestion);

        flagQuestionList.add(switzerlandFLagQuestion);
        flagQuestionList.add(cubeFlagQuestion);
        flagQuestionList.add(germanyFlagQuestion);

        flagQuestionList.add(franceFlagQuestion);
        flagQuestionList.add(greeceFlagQuestion);
        flagQuestionList.add(mexicoFlagQuestion);
        flagQuestionList.add(portugalFlagQuestion);
        flagQuestionList.add(serbiaFlagQuestion);

        flagQuestionList.add(russiaFlaQuestion);
        flagQuestionList.add(swedenFlaQuestion);
        flagQuestionList.add(singaporeFlagQuestion);

        flagQuestionList.add(slovenijaFlagQuestion);
        flagQuestionList.add(southAfricaFlagQuestion);
        flagQuestionList.add(americaFlagQuestion);


        // Shuffled in place before returning, so callers never see the Country order from
        // getCountryList.
        Collections.shuffle(flagQuestionList);
        return flagQuestionList;
    }
    /**
     * Builds twenty neighbour questions that, unlike the other three getters, take no Country.
     * Each gets a question string id, a hint resolved to text now and a List.of two country-name
     * string ids. Several subject countries, such as India or Egypt, are not among the twenty in
     * getCountryList.
     */
    public  List<NeighbourCountryQuestion> getNeighbourCountryQuestion( ){
        List<NeighbourCountryQuestion> neighbourCountryList= new ArrayList<>();
       List<Country> countryList=getCountryList();


        // List.of returns an immutable list that rejects null elements. Any add, remove or set on
        // the two-id list throws UnsupportedOperationException, so code that receives it must copy
        // it before changing it.
        NeighbourCountryQuestion argentinaNeghbourQuestion = new NeighbourCountryQuestion(R.string.argentina_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_argentina_hint), List.of(R.string.paraguay_name, R.string.uruguay_name));
        NeighbourCountryQuestion indiaNeghbourQuestion = new NeighbourCountryQuestion(R.string.india_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_india_hint), List.of(R.string.pakistan_name,R.string.bengladesh_name));
        // R.string.france_name and R.string.germany_name here are the same resources that name two
        // Countries in getCountryList, so editing either string changes the text in both places.
        NeighbourCountryQuestion belgiumNeighbourQuestion = new NeighbourCountryQuestion(R.string.belgium_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_belgium_hint), List.of(R.string.france_name,R.string.germany_name));
        NeighbourCountryQuestion bulgariaNeighbourQuestion =new NeighbourCountryQuestion(R.string.bulgaria_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_bulgaria_hint),List.of(R.string.romania_name, R.string.serbia_name));
        NeighbourCountryQuestion brazilNeighbourQuestion =new NeighbourCountryQuestion(R.string.brazil_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_brazil_hint),List.of(R.string.peru_name,R.string.columbia_name));
        NeighbourCountryQuestion canadaNeighbourQuestion =new NeighbourCountryQuestion(R.string.canada_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_kanada_hint),List.of(R.string.us_name,R.string.alaska_name));
        NeighbourCountryQuestion morocoNeighbourQuestion =new NeighbourCountryQuestion(R.string.maroco_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_maroco_hint),List.of(R.string.algeria_name, R.string.mauritius_name));
        NeighbourCountryQuestion naustriaNeighbourQuestion =new NeighbourCountryQuestion(R.string.austria_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_austria_hint),List.of(R.string.czech_name, R.string.slovakia_name));
        NeighbourCountryQuestion germanyNeighbourQuestion =new NeighbourCountryQuestion(R.string.germany_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_germany_hint),List.of(R.string.netherlands_name,R.string.poland_name));


        NeighbourCountryQuestion franceNeghbourQuestion=new NeighbourCountryQuestion(R.string.france_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_france_hint),List.of(R.string.spain_name,R.string.italia_name));
        NeighbourCountryQuestion greeceNeghbourQuestion=new NeighbourCountryQuestion(R.string.greece_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_greece_hint),List.of(R.string.albania_name, R.string.bulgarium_name));
        NeighbourCountryQuestion nigeriaNeghbourQuestion=new NeighbourCountryQuestion(R.string.nigeria_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_nigeria_hint),List.of(R.string.cameroon_name,R.string.chad_name));
        NeighbourCountryQuestion turkeyNeghbourQuestion=new NeighbourCountryQuestion(R.string.turkish_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_turkish_hint),List.of(R.string.syria_name, R.string.iraq_name));
        NeighbourCountryQuestion serviaNeghbourQuestion=new NeighbourCountryQuestion(R.string.serbia_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_serbia_hint),List.of(R.string.bih_name,R.string.montenegro_name));

        NeighbourCountryQuestion russiaNeighbourQuestion=new NeighbourCountryQuestion(R.string.russia_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_russia_hint),List.of(R.string.mongolia_name,R.string.kazakhstan_name));
        NeighbourCountryQuestion swedenNeighbourQuestion=new NeighbourCountryQuestion(R.string.sweden_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_sweden_hint),List.of(R.string.finland_name, R.string.norway_name));
        NeighbourCountryQuestion egyptNeighbourQuestion=new NeighbourCountryQuestion(R.string.egypt_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_egypt_hint),List.of(R.string.libya_name,R.string.sudan_name));

        NeighbourCountryQuestion slovenijaNeighbourQuestion=new NeighbourCountryQuestion(R.string.slovenia_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_slovenia_hint), List.of(R.string.croatia_name,R.string.austria_name));
        NeighbourCountryQuestion southAfricaNeighbourQuestion=new NeighbourCountryQuestion(R.string.south_neighbour_main_city_question,ctx.getResources().getString(R.string.neighbour_south_africa_hint), List.of(R.string.zimbabwe_name, R.string.mozambique_name));
        NeighbourCountryQuestion americaNeighbourQuestion=new NeighbourCountryQuestion(R.string.america_neighbour_city_question,ctx.getResources().getString(R.string.neighbour_america_hint), List.of(R.string.mexico_name,R.string.canada_name));



        neighbourCountryList.add(argentinaNeghbourQuestion);
        neighbourCountryList.add(indiaNeghbourQuestion);
        neighbourCountryList.add(belgiumNeighbourQuestion);
        neighbourCountryList.add(bulgariaNeighbourQuestion);
        neighbourCountryList.add(brazilNeighbourQuestion);
        neighbourCountryList.add(canadaNeighbourQuestion);
        neighbourCountryList.add(morocoNeighbourQuestion);
        neighbourCountryList.add(naustriaNeighbourQuestion);
        neighbourCountryList.add(germanyNeighbourQuestion);

        neighbourCountryList.add(franceNeghbourQuestion);
        neighbourCountryList.add(greeceNeghbourQuestion);
        neighbourCountryList.add(nigeriaNeghbourQuestion);
        neighbourCountryList.add(turkeyNeghbourQuestion);
        neighbourCountryList.add(serviaNeghbourQuestion);

        neighbourCountryList.add(russiaNeighbourQuestion);
        neighbourCountryList.add(swedenNeighbourQuestion);
        neighbourCountryList.add(egyptNeighbourQuestion);

        neighbourCountryList.add(slovenijaNeighbourQuestion);
        neighbourCountryList.add(southAfricaNeighbourQuestion);
        neighbourCountryList.add(americaNeighbourQuestion);



        // The list is shuffled in place twice, each time with the default random source, and ends
        // in a random order of all twenty questions.
        Collections.shuffle(neighbourCountryList);
        Collections.shuffle(neighbourCountryList);
        // Returns a new mutable list on each call, as the other getters do.
        return neighbourCountryList;
    }


  /**
   * Landmark questions follow the flag pattern: one shared prompt, R.string.landmark_question,
   * with a hint for each country and the Country at the same index. The Country passed in carries
   * the sight drawable id looked up by name in getCountryList, which is 0 when no drawable matched
   * its name.
   */
  public  List<LandmarkQuestion> getLandmarkQuestion( ){
       List<LandmarkQuestion> landmarkQuestionList= new ArrayList<>();
      // A fresh country list for this call. Its order must match the hard-coded indices below.
      List<Country> countryList=getCountryList();


      // As elsewhere, index 0 is the first Country added in getCountryList, and the hint text is
      // fixed to the locale active during this call.
      LandmarkQuestion argentinaLandmarkQuestion = new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_argentina_hint),countryList.get(0));
      LandmarkQuestion australiaLandmarkQuestion = new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_australia_hint),countryList.get(1));
      LandmarkQuestion belgiumLandmarkQuestion =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_belgium_hint),countryList.get(2));
      LandmarkQuestion bulgariaLandmarkQuestion =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_bulgarium_hint),countryList.get(3));
      LandmarkQuestion brazilLandmarkQuestion =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_brazil_hint),countryList.get(4));
      LandmarkQuestion canadaLandmarkQuestion =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_canade_hint),countryList.get(5));
      LandmarkQuestion switzerlandLandmark =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_switzerland_hint),countryList.get(6));
      LandmarkQuestion cubeLandmarkQuestion =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_cube_hint),countryList.get(7));
      LandmarkQuestion germanyLandmarkQuestion =new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_germany_hint),countryList.get(8));

      LandmarkQuestion franceLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_france_hint),countryList.get(9));
      LandmarkQuestion greeceLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_greece_hint),countryList.get(10));
      LandmarkQuestion mexicoLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_mexico_hint),countryList.get(11));
      LandmarkQuestion portugalLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_portugal_hint),countryList.get(12));
      LandmarkQuestion serbiaLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_serbia_hint),countryList.get(13));

      LandmarkQuestion russiaLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_russia_hint),countryList.get(14));
      LandmarkQuestion swedenLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_sweden_hint),countryList.get(15));
      LandmarkQuestion singaporeLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_singapur_hint),countryList.get(16));

      LandmarkQuestion slovenijaLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_slovenia_hint),countryList.get(17));
     // Index 18 pairs with southAfrica, the nineteenth Country added in getCountryList.
     LandmarkQuestion southAfricaLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_south_africa_hint),countryList.get(18));
      LandmarkQuestion americaLandmarkQuestion=new LandmarkQuestion(R.string.landmark_question,ctx.getResources().getString(R.string.landmark_america_hint),countryList.get(19));




      landmarkQuestionList.add(argentinaLandmarkQuestion);
      landmarkQuestionList.add(australiaLandmarkQuestion);
      landmarkQuestionList.add(belgiumLandmarkQuestion);
      landmarkQuestionList.add(bulgariaLandmarkQuestion);
      landmarkQuestionList.add(brazilLandmarkQuestion);
      landmarkQuestionList.add(canadaLandmarkQuestion);

      landmarkQuestionList.add(switzerlandLandmark);
      landmarkQuestionList.add(cubeLandmarkQuestion);
      landmarkQuestionList.add(germanyLandmarkQuestion);

      landmarkQuestionList.add(franceLandmarkQuestion);
      landmarkQuestionList.add(greeceLandmarkQuestion);
      landmarkQuestionList.add(mexicoLandmarkQuestion);
      landmarkQuestionList.add(portugalLandmarkQuestion);
      landmarkQuestionList.add(serbiaLandmarkQuestion);

      landmarkQuestionList.add(russiaLandmarkQuestion);
      landmarkQuestionList.add(swedenLandmarkQuestion);
      landmarkQuestionList.add(singaporeLandmarkQuestion);

      landmarkQuestionList.add(slovenijaLandmarkQuestion);
      landmarkQuestionList.add(southAfricaLandmarkQuestion);
      landmarkQuestionList.add(americaLandmarkQuestion);



      // Shuffled in place twice with the default random source, so each call gives a new order.
      Collections.shuffle(landmarkQuestionList);
      Collections.shuffle(landmarkQuestionList);
      // Twenty questions, each holding its own Country instance from this call's getCountryList.
      return landmarkQuestionList;
    }


}
