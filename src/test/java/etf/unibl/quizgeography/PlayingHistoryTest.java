/*
 * Tests the history screens on games written straight into the database rather than played. It
 * covers the list of games with their scores and dates, and the detail list of one game with
 * question text, answer text, picture and right-or-wrong mark. It also covers loading across an
 * activity re-creation and sharing a result to Facebook. The save and question helpers build the
 * same history objects ContentQuestion fills.
 */
package etf.unibl.quizgeography;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.navigation.NavigationView;

import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.playinghistory.Answer;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PlayingHistoryTest {

    /**
     * Questions are added in the given order; none at all is allowed, giving a game with only a
     * date and a score.
     */
    static void save(String date, int score, PlayingHistoryQuestionAnswer... questions) {
        PlayingHistoryData game = new PlayingHistoryData(date, score);
        for (PlayingHistoryQuestionAnswer question : questions) {
            game.getHistoryQuestionAnswers().add(question);
        }
        new DBHelper(RuntimeEnvironment.getApplication()).insertPlayingHistory(game);
    }

    /**
     * A null image stands for a question with no picture, as capital questions are saved.
     */
    static PlayingHistoryQuestionAnswer question(int question, Integer image, Answer... answers) {
        PlayingHistoryQuestionAnswer questionAnswer = new PlayingHistoryQuestionAnswer(question, image);
        for (Answer answer : answers) {
            questionAnswer.getAnswerList().add(answer);
        }
        return questionAnswer;
    }

    /** Opens History from the drawer; the host's part first: the Facebook SDK's provider, the INTERNET grant. */
    static Player openHistory() throws InterruptedException {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "etf.unibl.quizgeography.FacebookInitProvider");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Player player = new Player(MainActivityTest.launch().get());
        ((NavigationView) player.activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        // Opening happens through the drawer menu as a tap would; idling and waiting for
        // background tasks let the list load before the player is returned.
        Player.idle();
        Player.waitForTasks();
        return player;
    }

    /**
     * The row must be laid out, otherwise findViewHolderForAdapterPosition returns null and this
     * throws.
     */
    static View row(Player player, int list, int position) {
        RecyclerView recyclerView = player.activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsGamesBestFirstAndOpensTheirDetails() throws Exception {
        // Chosen answers are stored as resource id numbers in text, as ContentQuestion saves them,
        // while a typed flag answer such as "srbija" is kept as plain text.
        save("01.12.2026", 3, question(R.string.serbia_main_city_question, null, new Answer("" + R.string.belgrad_name, true)));
        save("02.12.2026", 7, question(R.string.flag_question, R.drawable.serbia_flag, new Answer("srbija", true)),
                question(R.string.landmark_question, R.drawable.serbia_sight, new Answer("" + R.string.serbia_name, true)));
        Player player = openHistory();
        assertEquals(2, ((RecyclerView) player.activity.findViewById(R.id.history_recycle_view)).getAdapter().getItemCount());
        // Row 0 is the game scored 7 and dated 02.12.2026, saved second; row 1 is the game scored
        // 3.
        assertEquals("7", text(row(player, R.id.history_recycle_view, 0), R.id.results_playing));
        assertEquals("02.12.2026", text(row(player, R.id.history_recycle_view, 0), R.id.date_playing));
        assertEquals("3", text(row(player, R.id.history_recycle_view, 1), R.id.results_playing));

        row(player, R.id.history_recycle_view, 0).findViewById(R.id.details_playing).performClick();
        Player.idle();
        Player.waitForTasks();
        assertEquals(R.id.playingHistoryDetailFragment, player.destination());
        assertEquals(2, ((RecyclerView) player.activity.findViewById(R.id.playing_detail_recycle_view)).getAdapter().getItemCount());
        View flag = row(player, R.id.playing_detail_recycle_view, 0);
        assertEquals(player.activity.getString(R.string.flag_question), text(flag, R.id.playing_question));
        assertEquals("srbija", text(flag, R.id.question_answer));
        // The picture is checked by the drawable resource it was created from.
        assertEquals(R.drawable.serbia_flag, shadowOf(((ImageView) flag.findViewById(R.id.playing_history_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailMarksOneAnswerAndSeveralAnswers() throws Exception {
        save("03.12.2026", 1,
                question(R.string.serbia_main_city_question, null, new Answer("" + R.string.belgrad_name, true)),
                question(R.string.flag_question, R.drawable.serbia_flag, new Answer("Srbijax", false)),
                question(R.string.serbia_neighbour_city_question, null, new Answer("" + R.string.bih_name, true), new Answer("" + R.string.montenegro_name, true)),
                question(R.string.serbia_neighbour_city_question, null, new Answer("" + R.string.bih_name, true), new Answer("" + R.string.peru_name, false)),
                question(R.string.serbia_neighbour_city_question, null, new Answer("" + R.string.bih_name, true), new Answer("" + R.string.montenegro_name, true), new Answer("" + R.string.peru_name, false)));
        Player player = openHistory();
        row(player, R.id.history_recycle_view, 0).findViewById(R.id.details_playing).performClick();
        Player.idle();
        Player.waitForTasks();
        // Id strings are expected to show as the resolved names, "Srbijax" literally, and several
        // answers joined by commas without spaces.
        String[] answers = {player.activity.getString(R.string.belgrad_name), "Srbijax",
                player.activity.getString(R.string.bih_name) + "," + player.activity.getString(R.string.montenegro_name),
                player.activity.getString(R.string.bih_name) + "," + player.activity.getString(R.string.peru_name),
                player.activity.getString(R.string.bih_name) + "," + player.activity.getString(R.string.montenegro_name) + "," + player.activity.getString(R.string.peru_name)};
        // A check mark appears only when every answer in the row is right: one right answer, or
        // two right answers. A clear mark is expected for the wrong flag, for one wrong out of
        // two, and for one wrong out of three.
        int[] marks = {R.drawable.ic_baseline_check_24, R.drawable.ic_baseline_clear_24, R.drawable.ic_baseline_check_24, R.drawable.ic_baseline_clear_24, R.drawable.ic_baseline_clear_24};
        for (int i = 0; i < 5; i++) {
            ((RecyclerView) player.activity.findViewById(R.id.playing_detail_recycle_view)).scrollToPosition(i);
            Player.idle();
            View row = row(player, R.id.playing_detail_recycle_view, i);
            assertEquals(answers[i], text(row, R.id.question_answer));
            assertEquals(marks[i], shadowOf(((ImageView) row.findViewById(R.id.image_correct_answer)).getDrawable()).getCreatedFromResId());
            // Only row 1, the flag question saved with a picture, shows the image; rows saved with
            // a null image hide it.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.playing_history_image).getVisibility());
        }
    }

    @Test
    public void turningTheDeviceWhileTheListLoadsListsItOnTheNewScreen() throws Exception {
        save("05.12.2026", 2);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "etf.unibl.quizgeography.FacebookInitProvider");
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        CountDownLatch busy = new CountDownLatch(1);
        // Blocks the serial AsyncTask executor until released, so any work queued behind it on
        // that executor waits until after the re-creation.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        Player.idle();
        // recreate replaces the activity as a configuration change such as rotation does; the list
        // must then appear on the new instance.
        controller.recreate();
        // Releases the blocked task so the queued work can run.
        busy.countDown();
        Player.waitForTasks();
        assertEquals(1, ((RecyclerView) controller.get().findViewById(R.id.history_recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void shareHandsTheResultToFacebook() throws Exception {
        save("04.12.2026", 5);
        Player player = openHistory();
        row(player, R.id.history_recycle_view, 0).findViewById(R.id.facebook_share_button).performClick();
        Player.idle();
        // The share button starts FacebookActivity. Its method arguments carry the quote as date,
        // a space, the result label and ":score", here "04.12.2026", the label and ":5", together
        // with the store link.
        Intent intent = shadowOf(player.activity).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", intent.getComponent().getClassName());
        Bundle params = intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals("04.12.2026 " + player.activity.getString(R.string.result_text_label) + ":5", params.getString("quote"));
        assertEquals("https://play.google.com/store/apps?hl=en_US&gl=US", params.getString("link"));
    }
}
