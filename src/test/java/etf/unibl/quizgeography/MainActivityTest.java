/*
 * Starts MainActivity under Robolectric and checks the home screen: its destination and title, the
 * drawer's items, a visible start button and hidden floating and continue buttons. It then checks
 * that pressing back on home asks for confirmation. The negative button keeps the activity, while
 * the positive one finishes it.
 */
package etf.unibl.quizgeography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared launcher for the other tests: builds the activity from a MAIN/LAUNCHER intent, runs
     * setup to the resumed state, then idles the main looper so work posted during start-up has
     * run. The controller is returned so callers can re-create the activity.
     */
    static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("etf.unibl.quizgeography", "etf.unibl.quizgeography.MainActivity");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startsOnHomeAndAsksBeforeLeaving() {
        MainActivity activity = launch().get();
        assertEquals(R.id.nav_home, activity.getNavController().getCurrentDestination().getId());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.menu_home), toolbar.getTitle().toString());
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The drawer holds exactly three items; only the settings and history titles are checked
        // by text.
        assertEquals(3, menu.size());
        assertEquals(activity.getString(R.string.menu_setting), menu.findItem(R.id.nav_setting).getTitle().toString());
        assertEquals(activity.getString(R.string.menu_history), menu.findItem(R.id.nav_history).getTitle().toString());
        Button start = activity.findViewById(R.id.start_quiz_btn);
        assertTrue(start.isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.continue_btn).getVisibility());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the click posted before the finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
