/*
 * Test driver around one launched MainActivity. It reads the current question from the arguments
 * of the nav host's primary fragment. It picks answer rows by checking each possible answer
 * against the question's answer list. Taps follow what each of the four screen kinds needs: one
 * box for capitals and landmarks, two boxes for neighbours, typed text for flags. Every tap is
 * followed by idling the main looper, and waitForTasks also drains the serial AsyncTask executor,
 * so checks see finished results.
 */
package etf.unibl.quizgeography;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import etf.unibl.quizgeography.questions.Question;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Plays the app through its own screens, as a person taps them. */
class Player {
    /**
     * Index i of each array is answer row i of that screen; the _TEXT arrays hold the matching
     * text views.
     */
    static final int[] CAPITAL = {R.id.main_city_answer_btn1, R.id.main_city_answer_btn2, R.id.main_city_answer_btn3, R.id.main_city_answer_btn4};
    static final int[] CAPITAL_TEXT = {R.id.main_city_answer_txt1, R.id.main_city_answer_txt2, R.id.main_city_answer_txt3, R.id.main_city_answer_txt4};
    static final int[] NEIGHBOUR = {R.id.neighbour_country_answer_btn1, R.id.neighbour_country_answer_btn2, R.id.neighbour_country_answer_btn3, R.id.neighbour_country_answer_btn4};
    static final int[] NEIGHBOUR_TEXT = {R.id.neighbour_country_txt1, R.id.neighbour_country_txt2, R.id.neighbour_country_txt3, R.id.neighbour_country_txt4};
    static final int[] LANDMARK = {R.id.landmark_answer_btn1, R.id.landmark_answer_btn2, R.id.landmark_answer_btn3, R.id.landmark_answer_btn4};
    static final int[] LANDMARK_TEXT = {R.id.sight_answer_txt1, R.id.sight_answer_txt2, R.id.sight_answer_txt3, R.id.sight_answer_txt4};

    final MainActivity activity;

    Player(MainActivity activity) {
        this.activity = activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the AsyncTasks started so far: they run one after another. */
    static void waitForTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued behind every task already on the serial executor, so it runs
        // only after they end; idling afterwards applies the results they posted to the main
        // thread.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("background work did not end");
        }
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    /**
     * The shown destination is the nav host's primary navigation fragment.
     */
    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    Question question() {
        return (Question) screen().getArguments().getSerializable("question");
    }

    int score() {
        return activity.getModel().getScore();
    }

    /**
     * Works only for backgrounds set as a plain colour, as setBackgroundColor does; anything else
     * fails the cast.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The row of the first answer whose right-or-wrong is as asked. */
    int row(boolean right) {
        // Capital rows are compared by city name id, every other screen by country name id. If the
        // answer list holds the id found in row 2, row(true) gives 2 and row(false) gives the
        // first row whose id is not in the list; with no match it throws.
        Question question = question();
        int destination = destination();
        for (int i = 0; i < 4; i++) {
            int value = destination == R.id.contentQuestion
                    ? question.getPossibleAnswers().get(i).getMainCity().getName()
                    : question.getPossibleAnswers().get(i).getName();
            if (question.getAnswer().contains(value) == right) {
                return i;
            }
        }
        throw new AssertionError("no such answer");
    }

    /** Answers the question on the screen: right, or wrong. */
    void answer(boolean right) {
        int destination = destination();
        if (destination == R.id.contentQuestion) {
            click(CAPITAL[row(right)]);
        } else if (destination == R.id.contentQuestionFlag) {
            // Types the first correct answer's text, or that text with an "x" appended to make it
            // wrong.
            String name = activity.getString(question().getAnswer().get(0));
            ((EditText) activity.findViewById(R.id.flag_answer)).setText(right ? name : name + "x");
            click(R.id.flag_answer_btn);
        } else if (destination == R.id.contentQuizNeighbour) {
            // Neighbour questions take two taps: the first matching row, then the next other row
            // of the same rightness; if there is none, only one tap happens.
            int first = row(right);
            click(NEIGHBOUR[first]);
            for (int i = 0; i < 4; i++) {
                if (i != first && question().getAnswer().contains(question().getPossibleAnswers().get(i).getName()) == right) {
                    click(NEIGHBOUR[i]);
                    return;
                }
            }
        } else {
            click(LANDMARK[row(right)]);
        }
    }

    /** Answers the question on the screen right and goes on to the next one. */
    void next() {
        answer(true);
        click(R.id.continue_btn);
    }

    /** Starts a quiz of 20 capitals and answers them until the capital question of the country with this code is on. */
    static Player capitalQuestionOf(String code) {
        Player player = QuizTest.start("20");
        // Each question before the wanted one is answered right and continued past, until the
        // question on screen belongs to the country with this code.
        while (!player.question().getCountry().getCode().equals(code)) {
            player.next();
        }
        return player;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
