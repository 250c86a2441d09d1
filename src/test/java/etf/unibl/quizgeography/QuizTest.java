package etf.unibl.quizgeography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import etf.unibl.quizgeography.city.MainCity;
import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;
import etf.unibl.quizgeography.questionresource.DataResource;
import etf.unibl.quizgeography.questions.LandmarkQuestion;
import etf.unibl.quizgeography.questions.NeighbourCountryQuestion;
import etf.unibl.quizgeography.questions.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static Player start(String questionsPerKind) {
        if (questionsPerKind != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("signature", questionsPerKind).commit();
        }
        Player player = new Player(MainActivityTest.launch().get());
        player.click(R.id.start_quiz_btn);
        return player;
    }

    static void playTo(Player player, int destination) {
        while (player.destination() != destination) {
            player.next();
        }
    }

    @Test
    public void startOpensTheFirstCapitalQuestion() {
        Player player = start(null);
        assertEquals(R.id.contentQuestion, player.destination());
        assertEquals(player.activity.getString(player.question().getQuestion()), player.text(R.id.main_city_question_txt));
        assertEquals(player.activity.getString(R.string.score_number) + "0", player.text(R.id.score_view));
        assertEquals(1, player.activity.getModel().getNumberOfQuestion());
        assertEquals(View.GONE, player.activity.findViewById(R.id.continue_btn).getVisibility());
        assertEquals(View.VISIBLE, player.activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void capitalPickColoursScoresAndOpensMapAndNews() {
        Player player = start("2");
        Question question = player.question();
        int wrong = player.row(false);
        player.click(Player.CAPITAL[wrong]);
        assertEquals(Color.RED, Player.color(player.activity.findViewById(Player.CAPITAL_TEXT[wrong])));
        assertEquals(0, player.score());
        player.click(Player.CAPITAL[player.row(true)]);
        assertEquals(0, player.score());
        PlayingHistoryQuestionAnswer saved = player.activity.getHistoryData().getHistoryQuestionAnswers().get(0);
        assertEquals(1, player.activity.getHistoryData().getHistoryQuestionAnswers().size());
        assertEquals(question.getQuestion(), saved.getQuestion());
        assertEquals("" + question.getPossibleAnswers().get(wrong).getMainCity().getName(), saved.getAnswerList().get(0).getAnswer());
        assertFalse(saved.getAnswerList().get(0).isCorrect());
        assertTrue(player.activity.findViewById(R.id.continue_btn).isShown());

        player.click(R.id.map_btn);
        assertEquals(R.id.mapsFragment, player.destination());
        MainCity city = (MainCity) player.screen().getArguments().getSerializable("city");
        assertEquals(question.getCountry().getMainCity().getName(), city.getName());
        player.activity.onSupportNavigateUp();
        Player.idle();
        assertEquals(R.id.contentQuestion, player.destination());
        assertEquals(Color.RED, Player.color(player.activity.findViewById(Player.CAPITAL_TEXT[wrong])));
        assertTrue(player.activity.findViewById(R.id.continue_btn).isShown());
        player.click(R.id.news_btn);
        assertEquals(R.id.newsFragment, player.destination());
        assertEquals(question.getCountry().getCode(), player.screen().getArguments().getString("code"));
        player.activity.onSupportNavigateUp();
        Player.idle();

        player.click(R.id.continue_btn);
        int right = player.row(true);
        player.click(Player.CAPITAL[right]);
        assertEquals(Color.GREEN, Player.color(player.activity.findViewById(Player.CAPITAL_TEXT[right])));
        assertEquals(1, player.score());
        assertTrue(player.activity.findViewById(R.id.map_btn).isShown());
        assertTrue(player.activity.findViewById(R.id.news_btn).isShown());
    }

    @Test
    public void runWalksEachKindInTurnThenEndsAndSavesTheGame() throws Exception {
        Player player = start("2");
        List<Integer> screens = new ArrayList<>();
        while (player.destination() != R.id.questionEndFragment) {
            screens.add(player.destination());
            player.next();
        }
        assertEquals(List.of(R.id.contentQuestion, R.id.contentQuestion, R.id.contentQuestionFlag, R.id.contentQuestionFlag,
                R.id.contentQuizNeighbour, R.id.contentQuizNeighbour, R.id.contentQuizSights, R.id.contentQuizSights), screens);
        assertEquals("8", player.text(R.id.end_result_number));

        Player.waitForTasks();
        DBHelper db = new DBHelper(player.activity);
        PlayingHistoryData game = db.getPlayingHistoryData().get(0);
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), game.getDate());
        assertEquals(8, game.getResult());
        List<PlayingHistoryQuestionAnswer> questions = db.getPlayingHistoryQuestion(game.getId());
        assertEquals(8, questions.size());
        for (int i = 0; i < 8; i++) {
            assertEquals(i == 4 || i == 5 ? 2 : 1, questions.get(i).getAnswerList().size());
            assertTrue(questions.get(i).getAnswerList().get(0).isCorrect());
        }
    }

    @Test
    public void flagTakesTheNameInAnyCaseAndRefusesWrongOrEmpty() {
        Player player = start("3");
        playTo(player, R.id.contentQuestionFlag);
        assertTrue(player.text(R.id.permuted_text).length() >= 5);
        for (int i = 0; i < 3; i++) {
            String name = player.activity.getString(player.question().getAnswer().get(0));
            int score = player.score();
            TextView field = player.activity.findViewById(R.id.flag_answer);
            field.setText(i == 0 ? name.toUpperCase() : i == 1 ? name + "x" : "");
            player.click(R.id.flag_answer_btn);
            assertEquals(player.activity.getString(i == 0 ? R.string.flag_correct_answer : R.string.flag_incorrect_answer),
                    ShadowToast.getTextOfLatestToast());
            assertEquals(i == 0 ? score + 1 : score, player.score());
            assertFalse(field.isEnabled());
            player.click(R.id.continue_btn);
        }
    }

    @Test
    public void neighbourTakesTwoPicksAndIsSavedOnce() {
        Player player = start("1");
        playTo(player, R.id.contentQuizNeighbour);
        int saved = player.activity.getHistoryData().getHistoryQuestionAnswers().size();
        int right = player.row(true);
        int wrong = player.row(false);
        player.click(Player.NEIGHBOUR[right]);
        assertEquals(Color.GREEN, Player.color(player.activity.findViewById(Player.NEIGHBOUR_TEXT[right])));
        assertFalse(player.activity.findViewById(R.id.continue_btn).isShown());
        player.click(Player.NEIGHBOUR[wrong]);
        assertEquals(Color.RED, Player.color(player.activity.findViewById(Player.NEIGHBOUR_TEXT[wrong])));
        assertTrue(player.activity.findViewById(R.id.continue_btn).isShown());
        List<PlayingHistoryQuestionAnswer> history = player.activity.getHistoryData().getHistoryQuestionAnswers();
        assertEquals(saved + 1, history.size());
        assertEquals(2, history.get(saved).getAnswerList().size());
    }

    @Test
    public void neighbourScoresOnlyTwoDifferentRightPicksAndKeepsItsPickThroughRecreation() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("signature", "2").commit();
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        Player player = new Player(controller.get());
        player.click(R.id.start_quiz_btn);
        playTo(player, R.id.contentQuizNeighbour);
        int score = player.score();
        int right = player.row(true);
        player.click(Player.NEIGHBOUR[right]);
        controller.recreate();
        Player.idle();
        player = new Player(controller.get());
        player.click(Player.NEIGHBOUR[right]);
        assertFalse(player.activity.findViewById(R.id.continue_btn).isShown());
        player.click(Player.NEIGHBOUR[player.row(false)]);
        assertTrue(player.activity.findViewById(R.id.continue_btn).isShown());
        List<PlayingHistoryQuestionAnswer> history = player.activity.getHistoryData().getHistoryQuestionAnswers();
        assertEquals(5, history.size());
        assertEquals(2, history.get(4).getAnswerList().size());
        player.click(R.id.continue_btn);
        player.click(Player.NEIGHBOUR[player.row(false)]);
        player.click(Player.NEIGHBOUR[player.row(true)]);
        assertEquals(score, player.score());
    }

    @Test
    public void eachCountryHasItsOwnLandmarkAndIsNotItsOwnNeighbour() {
        DataResource data = new DataResource(RuntimeEnvironment.getApplication());
        Set<Integer> sights = new HashSet<>();
        for (LandmarkQuestion question : data.getLandmarkQuestion()) {
            sights.add(question.getCountry().getIdImageSight());
        }
        assertEquals(20, sights.size());
        for (NeighbourCountryQuestion question : data.getNeighbourCountryQuestion()) {
            if (question.getQuestion() == R.string.belgium_neighbour_city_question) {
                assertFalse(question.getAnswer().contains(R.string.belgium_name));
            }
        }
    }

    @Test
    public void landmarkShowsFourCountriesAndTakesOnePick() {
        Player player = start("1");
        playTo(player, R.id.contentQuizSights);
        Question question = player.question();
        assertEquals(player.activity.getString(R.string.landmark_question), player.text(R.id.landmark_question_txt));
        assertEquals(player.activity.getString(question.getPossibleAnswers().get(0).getName()), player.text(Player.LANDMARK_TEXT[0]));
        int score = player.score();
        int right = player.row(true);
        player.click(Player.LANDMARK[right]);
        player.click(Player.LANDMARK[player.row(false)]);
        assertEquals(Color.GREEN, Player.color(player.activity.findViewById(Player.LANDMARK_TEXT[right])));
        assertEquals(score + 1, player.score());
        assertTrue(player.activity.findViewById(R.id.continue_btn).isShown());
        List<PlayingHistoryQuestionAnswer> history = player.activity.getHistoryData().getHistoryQuestionAnswers();
        assertEquals(question.getCountry().getIdImageSight(), (int) history.get(history.size() - 1).getIdImage());
    }

    @Test
    public void hintShowsTheQuestionsHintThreeTimesAtMost() {
        Player player = start(null);
        String hint = player.question().getHint();
        TextView last = null;
        for (int press = 1; press <= 4; press++) {
            player.click(R.id.fab);
            TextView shown = player.activity.findViewById(com.google.android.material.R.id.snackbar_text);
            if (press <= 3) {
                assertEquals(hint, shown.getText().toString());
                assertNotSame(last, shown);
            } else {
                assertSame(last, shown);
            }
            last = shown;
        }
    }
}
