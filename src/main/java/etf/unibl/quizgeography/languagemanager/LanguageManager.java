/*
 * Switches the app's language by setting a locale both as the JVM default and on this context's
 * resource configuration.
 */
package etf.unibl.quizgeography.languagemanager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageManager {
    private Context context;

    public LanguageManager(Context context) {
        this.context = context;
    }

    // "srpski" is Serbian (values/), any other choice English (values-en/)
    public void updateResource(String language) {
        // The match is case-sensitive, so "Srpski" selects English; a null language throws
        // NullPointerException.
        Locale locale = new Locale(language.equals("srpski") ? "sr" : "en");
        // Sets the process-wide default that locale-dependent formatting uses.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
