package etf.unibl.quizgeography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.ListPreference;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sr")
public class SettingsTest {

    static Player drawer(ActivityController<MainActivity> controller, int item) {
        ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Player.idle();
        return new Player(controller.get());
    }

    static String menuTitle(ActivityController<MainActivity> controller, int item) {
        return ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().findItem(item).getTitle().toString();
    }

    static void choose(ActivityController<MainActivity> controller, String language) {
        ListPreference reply = ((SettingsFragment) drawer(controller, R.id.nav_setting).screen()).findPreference("reply");
        reply.setValue(language);
        Player.idle();
    }

    @Test
    public void choosingALanguageRecreatesTheScreenInIt() {
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        MainActivity serbian = controller.get();
        assertEquals("Početna", menuTitle(controller, R.id.nav_home));

        choose(controller, "english");
        assertTrue(serbian.isDestroyed());
        assertEquals("Home", menuTitle(controller, R.id.nav_home));
        assertEquals("Settings", menuTitle(controller, R.id.nav_setting));
        Player player = drawer(controller, R.id.nav_home);
        assertEquals("Start quiz", player.text(R.id.start_quiz_btn));
        player.click(R.id.start_quiz_btn);
        assertTrue(player.text(R.id.main_city_question_txt).startsWith("Wh"));
        assertEquals("Score: 0", player.text(R.id.score_view));

        choose(controller, "srpski");
        assertEquals("Početna", menuTitle(controller, R.id.nav_home));
        assertEquals("Zapo\u010dni kviz", drawer(controller, R.id.nav_home).text(R.id.start_quiz_btn));
    }
}
