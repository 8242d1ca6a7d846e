package com.garrerel.android.app.alarm.clock.activity.dash.alarms.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for boot up intent, and schedules eligible alarms.
 */

public class OnBootUpReceiver extends BroadcastReceiver
{
  /**
   * Scheduling is passed to a service because onReceive runs on the main thread.
   */
  @Override
  public void onReceive(Context context, Intent intent)
  {
    /*
     * Start the alarm scheduling service.
     */

    context.startService(new Intent(context, OnBootUpAlarmScheduler.class));
  }

}
