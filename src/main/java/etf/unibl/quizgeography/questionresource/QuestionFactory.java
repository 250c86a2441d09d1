/*
 * Builds multiple-choice questions from four lists loaded once from DataResource. Each getter
 * takes a position in its list and collects four candidate countries: the right one plus ones
 * taken from the following entries, wrapping around. It shuffles them and stores them on the
 * returned question object itself. shuffleDataResource reorders all four lists, so the same
 * position yields a different question after each reshuffle.
 */
package etf.unibl.quizgeography.questionresource;

import android.content.Context;
import android.util.Log;

import etf.unibl.quizgeography.country.Country;
import etf.unibl.quizgeography.questions.FlagQuestion;
import etf.unibl.quizgeography.questions.LandmarkQuestion;
import etf.unibl.quizgeography.questions.MainCityQuestion;
import etf.unibl.quizgeography.questions.NeighbourCountryQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionFactory {

    private List<MainCityQuestion> mainCityQuestionList;
    private List<FlagQuestion> flagQuestionList;
    private List<NeighbourCountryQuestion> neighbourCountryQuestionList;
    private List<LandmarkQuestion> landmarkQuestionList;
    private DataResource dataResource;

    public QuestionFactory(Context context)
    {
        dataResource=new DataResource(context);
        this.mainCityQuestionList = dataResource.getMainCityQuestion();
        this.flagQuestionList = dataResource.getFlagQuestion();
        this.neighbourCountryQuestionList = dataResource.getNeighbourCountryQuestion();
        this.landmarkQuestionList=dataResource.getLandmarkQuestion();

    }

    /**
     * numberOfQuestion must be below the list size or get throws. Distractors come from the next
     * three positions modulo the size, so with 10 questions and index 8 they come from positions
     * 9, 0 and 1. Lists shorter than four entries repeat countries: size 2 and index 0 use
     * positions 1, 0 and 1.
     */
    public MainCityQuestion getMainCityQuestion(int numberOfQuestion)
    {

        Log.d("numberArray",""+numberOfQuestion);
        MainCityQuestion mc = mainCityQuestionList.get(numberOfQuestion);
        List<Country> countries=new ArrayList<>();
        countries.add(mc.getCountry());
        countries.add(mainCityQuestionList.get((numberOfQuestion+1) % mainCityQuestionList.size()).getCountry());
        countries.add(mainCityQuestionList.get((numberOfQuestion +2) % mainCityQuestionList.size()).getCountry());
        countries.add(mainCityQuestionList.get((numberOfQuestion +3) % mainCityQuestionList.size()).getCountry());

        Collections.shuffle(countries);

        // The possible answers are set on the object held in the list, so the returned question
        // and the stored one are the same instance.
        mc.setPossibleAnswers(countries);
        return mc;
    }

    /**
     * Shuffles in place, which changes what every index refers to; HomeFragment calls it when a
     * quiz starts, before fetching the first question.
     */
    public void shuffleDataResource()
    {
         Collections.shuffle(mainCityQuestionList);
         Collections.shuffle(flagQuestionList);
         Collections.shuffle(neighbourCountryQuestionList);
         Collections.shuffle(landmarkQuestionList);
    }

    public FlagQuestion getFlagQuestion(int numberOfQuestion)
    {

        Log.d("numberArray",""+numberOfQuestion);
        FlagQuestion fq = flagQuestionList.get(numberOfQuestion);
        List<Country> countries=new ArrayList<>();
        countries.add(fq.getCountry());
        countries.add(flagQuestionList.get((numberOfQuestion+1) % flagQuestionList.size()).getCountry());
        countries.add(flagQuestionList.get((numberOfQuestion +2) % flagQuestionList.size()).getCountry());
        countries.add(flagQuestionList.get((numberOfQuestion +3) % flagQuestionList.size()).getCountry());

        Collections.shuffle(countries);

        fq.setPossibleAnswers(countries);
        return fq;
    }

    public NeighbourCountryQuestion getNeighbourCountryQuestion(int numberOfQuestion)
    {

        Log.d("numberArray",""+numberOfQuestion);
        NeighbourCountryQuestion nq = neighbourCountryQuestionList.get(numberOfQuestion);
        List<Country> countries=new ArrayList<>();
        // Both correct answers come from this question's answer list, which must have at least two
        // entries; the two distractors are the first answers of the next two questions, wrapping
        // around.
        countries.add(new Country(nq.getAnswer().get(0)));
        countries.add(new Country(nq.getAnswer().get(1)));
        countries.add(new Country(neighbourCountryQuestionList.get((numberOfQuestion+1) % neighbourCountryQuestionList.size()).getAnswer().get(0)));
        countries.add(new Country(neighbourCountryQuestionList.get((numberOfQuestion +2) % neighbourCountryQuestionList.size()).getAnswer().get(0)));

        Collections.shuffle(countries);

        nq.setPossibleAnswers(countries);
        return nq;
    }

    public LandmarkQuestion getLandMarkQuestion(int numberOfQuestion)
    {

        Log.d("numberArray",""+numberOfQuestion);
        LandmarkQuestion lm = landmarkQuestionList.get(numberOfQuestion);
        List<Country> countries=new ArrayList<>();
        countries.add(lm.getCountry());
        countries.add(landmarkQuestionList.get((numberOfQuestion+1) % landmarkQuestionList.size()).getCountry());
        countries.add(landmarkQuestionList.get((numberOfQuestion +2) % landmarkQuestionList.size()).getCountry());
        countries.add(landmarkQuestionList.get((numberOfQuestion +3) % landmarkQuestionList.size()).getCountry());

        Collections.shuffle(countries);

        lm.setPossibleAnswers(countries);
        return lm;
    }
}
