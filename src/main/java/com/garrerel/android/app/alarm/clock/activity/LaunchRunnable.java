package com.garrerel.android.app.alarm.clock.activity;

import android.content.Intent;

/**
 * Ends the splash: opens the dashboard and closes the launch screen.
 */
public class LaunchRunnable implements Runnable {
  public final LaunchAlarmClockActivity activity;

  public LaunchRunnable(LaunchAlarmClockActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startActivity(new Intent(activity, ClockDashboardActivity.class));
    activity.finish();
  }
}
