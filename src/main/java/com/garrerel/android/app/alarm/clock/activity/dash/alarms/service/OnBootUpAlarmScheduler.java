/*
 * Reschedules every enabled alarm on an IntentService worker thread. It queries enabled alarms
 * from the repository and passes each one to an AlarmsView built with no host view.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.service;

import android.app.IntentService;
import android.content.Intent;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsData;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;

public class OnBootUpAlarmScheduler extends IntentService
{
  public OnBootUpAlarmScheduler()
  {
    // IntentService uses this name for its worker thread.
    super("OnBootUpAlarmScheduler");
  }

  /*----------------------------------------------------------------------------------------------*
   | INTENT SERVICE                                                                               |
   *----------------------------------------------------------------------------------------------*/

  @Override
  public void onHandleIntent(Intent intent)
  {
    // A null intent does nothing.
    if (intent != null) {
        /*
         * Create the alarm controller without a host view.
         */

      AlarmsView alarms = new AlarmsView(this, null);

        /*
         * Query the enabled alarms and schedule each of them.
         */

      AlarmsData data = new AlarmsRepository(this).queryEnabledAlarms();
      while (data.moveToNext()) {
        Alarm alarm = data.getAlarm();
        // Any alarm that is not enabled aborts the loop with an exception, leaving the remaining
        // alarms unscheduled.
        if (!alarm.enabled) {
          throw new IllegalStateException("queryEnabledAlarms() returned alarm(s) that aren't enabled");
        }
        alarms.scheduleAlarm(alarm, false);
      }
      data.close();
    }
  }
}
