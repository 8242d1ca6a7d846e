package com.garrerel.android.app.alarm.clock.activity.dash.alarms.background;

import android.content.Context;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;

/**
 * Schedules the next ring of the alarm with this id, if it still exists and is on. Runs once a
 * dismissed recurring alarm's skipped ring time has passed.
 */
public class PendingAlarmScheduler implements Runnable {
  public final Context context;
  public final long alarmId;

  public PendingAlarmScheduler(Context context, long alarmId) {
    this.context = context;
    this.alarmId = alarmId;
  }

  @Override
  public void run() {
    Alarm alarm = new AlarmsRepository(context).getAlarm(alarmId);
    if (alarm != null && alarm.enabled) {
      new AlarmsView(context, null).scheduleAlarm(alarm, false);
    }
  }
}
