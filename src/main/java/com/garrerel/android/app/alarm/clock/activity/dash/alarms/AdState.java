package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.app.Activity;

/** The app's interstitial state: the activity an interstitial covers, null while none shows. */
public class AdState {
    public static final AdState INSTANCE = new AdState();

    public Activity coveredActivity;
}
