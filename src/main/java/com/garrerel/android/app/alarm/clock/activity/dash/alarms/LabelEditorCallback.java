package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import com.garrerel.android.app.alarm.clock.dialog.LabelDialog;

/**
 * Takes the label typed in the label dialog into the add screen.
 */
public class LabelEditorCallback implements LabelDialog.OnLabelSetListener {
    public final AddNewAlarmActivity activity;

    public LabelEditorCallback(AddNewAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLabel(String label) {
        activity.labelText = label;
        activity.mLabel.setText(label);
    }
}
