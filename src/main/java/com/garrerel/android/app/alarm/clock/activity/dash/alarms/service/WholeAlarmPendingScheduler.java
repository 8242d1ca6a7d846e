package com.garrerel.android.app.alarm.clock.activity.dash.alarms.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.background.PendingAlarmScheduler;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;

/**
 * Receives an alarm id and reschedules that alarm on a background thread.
 */

public class WholeAlarmPendingScheduler extends BroadcastReceiver
{
  /*----------------------------------------------------------------------------------------------*
   | STATIC                                                                                       |
   *----------------------------------------------------------------------------------------------*/

  public static final int DEFAULT_FLAGS = 0;

  /*----------------------------------------------------------------------------------------------*
   | BROADCAST RECEIVER                                                                           |
   *----------------------------------------------------------------------------------------------*/

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The default of -1 marks a missing extra. Valid alarm ids must be zero or greater.
    long id = intent.getLongExtra(
        AlarmsView.EXTRA_ALARM_ID,
        -1
    );
    // A missing or negative id throws instead of silently skipping the reschedule. goAsync keeps
    // the broadcast (and the process) alive until the thread below has rescheduled.
    if (id < 0) {
      throw new IllegalStateException("No alarm id received");
    }

    // Run on a background thread
    final PendingResult pendingResult = goAsync();
    final PendingAlarmScheduler scheduler = new PendingAlarmScheduler(context, id);
    new Thread(new Runnable() {
      @Override
      public void run() {
        scheduler.run();
        pendingResult.finish();
      }
    }).start();
  }
}
