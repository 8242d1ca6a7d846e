/*
 * A collapsed alarm row that adds to the base row a countdown and a comma-separated list of the
 * alarm's recurring day names, and asks the adapter to expand it when the row is tapped.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.util.DayUtils;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmViewCountdown;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that shows the alarm with its countdown and recurring days; a tap expands it.
 */
public class CollapsedAlarmViewHolder extends BaseAlarmViewHolder {
  public AlarmViewCountdown mCountdown;
  public TextView mDays;

  public CollapsedAlarmViewHolder(ViewGroup parent, final AlarmsAdapter adapter) {
    super(parent, R.layout.item_alarm_collapsed, adapter);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getAdapterPosition() can return -1 while the row is being removed or laid out; expand
        // rejects negative positions and returns false, so such a tap does nothing.
        adapter.expand(getAdapterPosition());
      }
    });
  }

  @Override
  public void onBind(Alarm alarm) {
    super.onBind(alarm);
    mCountdown.setAlarm(alarm);
    DayUtils dayUtils = DayUtils.forContext(context);
    List<String> days = new ArrayList<>();
    // Index i is a display slot and toDayCode maps it to the alarm's day code, so names follow the
    // order DayUtils gives for this context; with no recurring days the join yields an empty
    // string.
    for (int i = 0; i < 7; i++) {
      if (alarm.isRecurring(dayUtils.toDayCode(i))) days.add(DayUtils.getDayName(dayUtils.toDayCode(i)));
    }
    mDays.setText(TextUtils.join(", ", days));
  }
}
