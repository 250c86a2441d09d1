/*
 * Launches the package's launcher activity under Robolectric, lets pending main-thread work run,
 * draws the window into a PNG, then prints each visible non-empty text in the view tree. The order
 * matters: the decor view has a size only after setup() and the looper idle.
 */
package etf.unibl.quizgeography;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the launcher intent of the package, resolved by the package
 * manager, starts its activity; then a screenshot goes to target/start-screen.png and the texts
 * that the screen shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Returns null if the package declares no launcher activity; the next statement would then
        // throw NullPointerException.
        Intent launch = packageManager.getLaunchIntentForPackage("etf.unibl.quizgeography");
        Class<? extends android.app.Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        android.app.Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Runs the tasks posted to the main looper during startup, so the screen settles before it
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target directory must exist
        // or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Skips hidden views and empty texts; TextView subclasses such as Button count too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("Screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, children in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
