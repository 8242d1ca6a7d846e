/*
 * Copies the repeat switch's checked state into the add-alarm activity's repeatEnabled field on
 * every toggle, so the activity always holds the latest choice.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.widget.CompoundButton;

/**
 * Keeps the add screen's repeat (every day) choice.
 */
public class RepeatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AddNewAlarmActivity activity;

    public RepeatSwitchListener(AddNewAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.repeatEnabled = isChecked;
    }
}
