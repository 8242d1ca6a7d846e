package com.garrerel.android.app.alarm.clock.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.garrerel.android.app.alarm.clock.AlarmClockApplication;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.util.state.AppState;

/**
 * Shows R.xml.preferences (language, snooze length); each change is stored in the default
 * preferences. A language change is applied at once and marks the dashboard for a restart.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends SettingsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment
            implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            findPreference("language").setOnPreferenceChangeListener(this);
        }

        /** Called for "language" before the new value is stored; true lets it be stored. */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            AlarmClockApplication.applyLanguage(getActivity().getApplicationContext().getResources(), (String) newValue);
            AppState.isLanguageChanged = true;
            return true;
        }
    }
}
