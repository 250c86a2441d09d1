/*
 * Hosts the quiz: a navigation drawer with a host fragment, a toolbar score label, a hint button
 * and a continue button that drives the game. Game state lives in MainActivityViewModel, so it
 * survives configuration changes. Each continue press reads the question count and takes the next
 * question from QuestionFactory. It stores that question's hint for the hint button, passes the
 * question to the next screen in a Bundle, and then advances the counters. After the last round
 * the result is written to the database on a background task. Fragments reach the shared state
 * through the public getters and through increaseScore.
 */
package etf.unibl.quizgeography;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.questionresource.QuestionFactory;
import etf.unibl.quizgeography.questions.FlagQuestion;
import etf.unibl.quizgeography.questions.LandmarkQuestion;
import etf.unibl.quizgeography.questions.MainCityQuestion;
import etf.unibl.quizgeography.questions.NeighbourCountryQuestion;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {
    private SharedPreferences sharedPreferences;
    private AppBarConfiguration mAppBarConfiguration;
    private NavController navController;
    private TextView scoreView;
    private QuestionFactory questionFactory;
    private MainActivityViewModel model;
    /**
     * Questions per round. It is read again from the "signature" preference on every continue
     * press, so a settings change takes effect on the next press.
     */
    private int numberOfQuestionPreference;
    private DBHelper dbHelper;
    /**
     * Hint of the question now on screen. It starts empty, so the hint button shows an empty
     * Snackbar until the first continue press picks a question.
     */
    private String currentQuestionHint="";

    public MainActivityViewModel getModel() {
        return model;
    }

    public void setModel(MainActivityViewModel model) {
        this.model = model;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getCurrentQuestionHint() {
        return currentQuestionHint;
    }

    public void setCurrentQuestionHint(String currentQuestionHint) {
        this.currentQuestionHint = currentQuestionHint;
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation instead of leaving at once. Because setCancelable(false) is set,
        // only the two buttons close the dialog, and Yes finishes the activity.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.exit_application_text))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("history", "vraca prethodno");
        // ViewModelProvider scoped to this activity returns the same MainActivityViewModel after
        // recreation, so the score and counters are kept and the score label below shows the kept
        // value.
        model= new ViewModelProvider(this).get(MainActivityViewModel.class);
        questionFactory= new QuestionFactory(MainActivity.this);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        // The layout must be set before the nav host and the views below are looked up, since they
        // live in it.
        setContentView(R.layout.activity_main);
        navController= Navigation.findNavController(MainActivity.this,R.id.nav_host_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fab);
        dbHelper= new DBHelper(MainActivity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        scoreView= findViewById(R.id.score_view);
        scoreView.setText(getResources().getString(R.string.score_number)+model.getScore());



        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hints are capped at three. The count is kept in the view model and nothing there
                // resets it, so after three hints the button does nothing for the rest of that
                // view model's life.
                if(model.getNumberOfHints()<3) {
                    Snackbar.make(view, currentQuestionHint, Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    model.increaseHintNumber();
                }
            }
        });

        findViewById(R.id.continue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Questions per round. A missing preference gives 5, and a non-numeric value makes
               // parseInt throw.
               numberOfQuestionPreference=Integer.parseInt(sharedPreferences.getString("signature","5"));
                Log.d("numberArray",model.getNumberOfQuestionInArray()+"");
                // The question counter splits the game into four equal rounds: main city, flag,
                // neighbour country and landmark. With 5 per round, counts 0 to 4 show main city
                // questions, 5 opens the flag round and 6 to 9 continue it. Counts 10 and 15 open
                // the next two rounds, and 20 ends the game. Each round start uses its own
                // navigation action from the screen being left.
                if(model.getNumberOfQuestion()<numberOfQuestionPreference){
                    Bundle bundle= new Bundle();
                    // The in-round index picks the question. It starts at 0 and rises with the
                    // overall counter until a round start resets it.
                    MainCityQuestion question=questionFactory.getMainCityQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=question.getHint();
                    bundle.putSerializable("question",question);
                    navController.navigate(R.id.action_contentQuestion_self,bundle);
                }

                else if(model.getNumberOfQuestion()==numberOfQuestionPreference){
                    Bundle bundle= new Bundle();
                    // The index is reset before fetching, so the first flag question is index 0;
                    // the increment at the end of the handler then makes the next one index 1.
                    model.resetNumberOfQuestionInArray();
                    FlagQuestion flagQuestion=questionFactory.getFlagQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=flagQuestion.getHint();
                    bundle.putSerializable("question",flagQuestion);
                    navController.navigate(R.id.action_contentQuestion_to_contentQuestionFlag,bundle);
                }
                else if(model.getNumberOfQuestion()>numberOfQuestionPreference && model.getNumberOfQuestion()<2*numberOfQuestionPreference){
                    Bundle bundle= new Bundle();
                    FlagQuestion flagQuestion=questionFactory.getFlagQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=flagQuestion.getHint();
                    bundle.putSerializable("question",flagQuestion);
                    navController.navigate(R.id.action_contentQuestionFlag_self,bundle);
                }
                else if(model.getNumberOfQuestion()==numberOfQuestionPreference*2){
                    model.resetNumberOfQuestionInArray();
                    Bundle bundle= new Bundle();
                    NeighbourCountryQuestion neighbourCountryQuestion=questionFactory.getNeighbourCountryQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=neighbourCountryQuestion.getHint();
                    bundle.putSerializable("question",neighbourCountryQuestion);
                    navController.navigate(R.id.action_contentQuestionFlag_to_contentQuizNeighbour,bundle);
                }
                else if(model.getNumberOfQuestion()>numberOfQuestionPreference*2 && model.getNumberOfQuestion()<3*numberOfQuestionPreference){

                    Bundle bundle= new Bundle();
                    NeighbourCountryQuestion neighbourCountryQuestion=questionFactory.getNeighbourCountryQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=neighbourCountryQuestion.getHint();
                    bundle.putSerializable("question",neighbourCountryQuestion);
                    navController.navigate(R.id.action_contentQuizNeighbour_self,bundle);
                }
                else if(model.getNumberOfQuestion()==numberOfQuestionPreference*3){
                    model.resetNumberOfQuestionInArray();
                    Bundle bundle= new Bundle();
                    LandmarkQuestion landMarkQuestion=questionFactory.getLandMarkQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=landMarkQuestion.getHint();
                    bundle.putSerializable("question",landMarkQuestion);
                    navController.navigate(R.id.action_contentQuizNeighbour_to_contentQuizSights,bundle);
                }
                else if(model.getNumberOfQuestion()>numberOfQuestionPreference*3 && model.getNumberOfQuestion()<4*numberOfQuestionPreference) {
                    LandmarkQuestion landMarkQuestion=questionFactory.getLandMarkQuestion(model.getNumberOfQuestionInArray());
                    currentQuestionHint=landMarkQuestion.getHint();
                    Bundle bundle= new Bundle();
                    bundle.putSerializable("question",landMarkQuestion);
                    navController.navigate(R.id.action_contentQuizSights_self,bundle);
                }
                else if (model.getNumberOfQuestion()==numberOfQuestionPreference*4){
                    model.getHistoryData().setResult(model.getScore());
                    saveResult();
                    navController.navigate(R.id.action_contentQuizSights_to_questionEndFragment);
                    Log.d("Kraj","kraj");
                }
                // Both counters advance on every press, including the press that ends the game.
                // Past that count no branch matches, so a press only moves the counters.
                model.increaseNumberOfQuestion();
                model.increaseNumberOfQuestionInArray();
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_setting, R.id.nav_history)
                .setDrawerLayout(drawer)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Ties the toolbar title and up button to the current destination, and makes drawer item
        // taps navigate to their destinations.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    /**
     * Inserts the current history record on a background thread through RetrieveTask, keeping the
     * database write off the main thread.
     */
    public void saveResult(){
         RetrieveTask task= new RetrieveTask(MainActivity.this,model.getHistoryData());
         task.execute();
    }

    public NavController getNavController() {
        return navController;
    }

    public PlayingHistoryData getHistoryData(){
        return model.getHistoryData();
    }

    public QuestionFactory getQuestionFactory() {
        return questionFactory;
    }

    /**
     * Up first goes through the navigation graph, which opens the drawer on top-level screens.
     * Otherwise it falls back to the default behaviour.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Callers use this method rather than the view model directly, so the stored score and the
     * toolbar label change together.
     */
    public void increaseScore(){
        model.increaseScore();
        scoreView.setText(getResources().getString(R.string.score_number)+model.getScore());
    }

    /**
     * Background task that inserts the view model's history record into the database, reaching the
     * activity's DBHelper through a weak reference.
     */
    private class RetrieveTask extends AsyncTask<Void,Void,Void> {

        private WeakReference<MainActivity> activityReference;
        private PlayingHistoryData data;
        RetrieveTask(MainActivity context,PlayingHistoryData data) {
            activityReference = new WeakReference<>(context);
            this.data=data;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The insert is skipped when the view model holds no history record.
            if(model.getHistoryData()!=null)
                activityReference.get().dbHelper.insertPlayingHistory(model.getHistoryData());

            return null;
        }
    }
}
