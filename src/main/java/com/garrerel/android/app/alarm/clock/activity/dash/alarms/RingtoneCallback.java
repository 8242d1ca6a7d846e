/*
 * Receives the sound picked in the ringtone dialog and stores it on the add-alarm activity as a
 * URI string, then shows its title on the ringtone view.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.net.Uri;

import com.garrerel.android.app.alarm.clock.dialog.RingtonePicker;

/**
 * Takes the sound chosen in the ringtone dialog into the add screen.
 */
public class RingtoneCallback implements RingtonePicker.OnRingtoneSelectedListener {
    public final AddNewAlarmActivity activity;

    public RingtoneCallback(AddNewAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRingtoneSelected(Uri uri) {
        activity.ringtoneUri = uri.toString();
        // The title is looked up from the stored string, so the text shown always matches what the
        // activity keeps.
        activity.mRingtone.setText(RingtonePicker.getTitle(activity, activity.ringtoneUri));
    }
}
