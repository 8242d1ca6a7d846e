package com.garrerel.android.app.alarm.clock;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.garrerel.android.app.alarm.clock.adMobAds.AppOpenManager;

import java.util.Locale;

/**
 * The app: applies the stored language and creates the one AppOpenManager.
 */
public class AlarmClockApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Nothing is stored until a language is picked in the settings; the device's is kept.
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("language", null);
        if (language != null) {
            applyLanguage(getResources(), language);
        }
        new AppOpenManager(this);
    }

    /** Makes the app's resources use the language code; screens created afterwards show it. */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Resources resources, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
