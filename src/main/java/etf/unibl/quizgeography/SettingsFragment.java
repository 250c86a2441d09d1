/*
 * Shows the preferences from root_preferences and applies a language change at once. While
 * resumed, the fragment listens to its preference store. When the "reply" key changes, it passes
 * the chosen value to LanguageManager.updateResource and recreates the activity so every screen
 * reloads with the new resources. It also hides the host's floating and continue buttons and
 * clears the score text.
 */
package etf.unibl.quizgeography;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import etf.unibl.quizgeography.languagemanager.LanguageManager;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "reply" key triggers a reload; changes to any other preference are ignored
        // here.
        if (key.equals("reply")) {
            // "srpski" is the value used when the key holds nothing.
            String reply = sharedPreferences.getString("reply", "srpski");
            LanguageManager languageManager = new LanguageManager(getContext());
            languageManager.updateResource(reply);
            // The activity is recreated after the resources are updated, so the rebuilt views pick
            // up the new language.
            getActivity().recreate();

    }}
    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the listener active only while the
        // screen is in front, which limits reloads to changes made on this screen.
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }
    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.fab).setVisibility(View.GONE);
        getActivity().findViewById(R.id.continue_btn).setVisibility(View.GONE);
        ((TextView)getActivity().findViewById(R.id.score_view)).setText("");
    }
}
