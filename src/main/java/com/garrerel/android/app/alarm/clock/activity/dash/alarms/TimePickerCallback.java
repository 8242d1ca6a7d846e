package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.view.ViewGroup;

import com.garrerel.android.app.alarm.clock.adapter.ListEvents;

import java.util.Locale;

/**
 * Takes the time chosen in the time dialog into the add screen's picker, which done reads.
 * FabController hands the time over as onViewLaidOut(view, hourOfDay, minute).
 */
public class TimePickerCallback implements ListEvents.Listener {
    public final AddNewAlarmActivity activity;

    public TimePickerCallback(AddNewAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewLaidOut(ViewGroup view, int hourOfDay, int minute) {
        activity.scrollHmsPicker.setHours(hourOfDay);
        activity.scrollHmsPicker.setMinutes(minute);
        activity.mTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
    }

    @Override
    public void saveAlarm(Object alarm) {
    }

    @Override
    public void onRowCollapse(Object alarm, int adapterPosition) {
    }
}
