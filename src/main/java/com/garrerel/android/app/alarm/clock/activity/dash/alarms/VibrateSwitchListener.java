/*
 * Copies the vibrate switch's checked state into the add-alarm activity's vibrateEnabled field on
 * every toggle, so the activity always holds the latest choice.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.widget.CompoundButton;

/**
 * Keeps the add screen's vibrate choice.
 */
public class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AddNewAlarmActivity activity;

    public VibrateSwitchListener(AddNewAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.vibrateEnabled = isChecked;
    }
}
