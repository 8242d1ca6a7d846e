/*
 * The editing row: on top of the base row it binds the ringtone title, the vibrate state and one
 * toggle per day, and each edit is written into the bound alarm and then saved through the base
 * class. The row is its own ringtone listener. Ok and delete both collapse the row first through
 * the adapter's listener.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.util.DayUtils;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.TempCheckableImageButton;
import com.garrerel.android.app.alarm.clock.dialog.RingtonePicker;

import java.util.Arrays;

/**
 * The row being edited: days, ringtone and vibrate change the alarm and save it; ok collapses the
 * row, delete removes the alarm.
 */
public class ExpandedAlarmViewHolder extends BaseAlarmViewHolder
    implements RingtonePicker.OnRingtoneSelectedListener {
  public Button mOk;
  public Button mDelete;
  public Button mRingtone;
  public TempCheckableImageButton mVibrate;
  public ToggleButton[] mDays;
  public final RingtonePicker ringtonePickerController;

  public ExpandedAlarmViewHolder(ViewGroup parent, AlarmsAdapter adapter) {
    super(parent, R.layout.item_alarm_expanded, adapter);
    // Created after super, so the fragment manager lookup and the view binding are already done.
    ringtonePickerController = new RingtonePicker(getFragmentManager(), this);
    // Replaces the binding's ok handler, which does nothing.
    mOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onRowCollapse(alarm, getAdapterPosition());
      }
    });
    mDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Collapses first, using the position the row still has, and only then asks alarmsView to
        // delete the alarm.
        onRowCollapse(alarm, getAdapterPosition());
        alarmsView.delete(alarm);
      }
    });
  }

  @Override
  public void onBind(Alarm alarm) {
    super.onBind(alarm);
    mRingtone.setText(RingtonePicker.getTitle(context, alarm.ringtone));
    // TextUtils.isEmpty covers both null and "", so a missing ringtone leaves the picker with no
    // current sound instead of a parsed empty URI.
    ringtonePickerController.current = TextUtils.isEmpty(alarm.ringtone) ? null : Uri.parse(alarm.ringtone);
    mVibrate.setChecked(alarm.vibrates);
    DayUtils dayUtils = DayUtils.forContext(context);
    for (int i = 0; i < mDays.length; i++) {
      // The same name is used for the on and off text, so the toggle always shows its day and only
      // its checked look changes.
      String name = DayUtils.getDayName(dayUtils.toDayCode(i));
      mDays[i].setTextOn(name);
      mDays[i].setTextOff(name);
      mDays[i].setChecked(alarm.isRecurring(dayUtils.toDayCode(i)));
    }
  }

  public void onDayToggled(ToggleButton button) {
    // indexOf finds the tapped button's slot in mDays by identity, and toDayCode turns that slot
    // into the day code the alarm uses.
    int day = DayUtils.forContext(context).toDayCode(Arrays.asList(mDays).indexOf(button));
    alarm.setRecurring(day, button.isChecked());
    saveAlarm(alarm);
  }

  @Override
  public void onRingtoneSelected(Uri uri) {
    // Stored in string form, the same form onBind parses back with Uri.parse.
    alarm.ringtone = uri.toString();
    saveAlarm(alarm);
  }
}
