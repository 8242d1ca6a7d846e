/*
 * Listens to install-state updates of the in-app update and reacts to only one status, INSTALLED,
 * by opening AlertDialogActivity from the dashboard activity it was built with.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.content.Intent;

import com.garrerel.android.app.alarm.clock.activity.update.AlertDialogActivity;

import f.b.b.c.a.a.InstallState;
import f.b.b.c.a.a.InstallStateUpdatedListener;

/** Hears the update install: once installed, the "Update Successfully" dialog shows. */
public class AppUpdateListener implements InstallStateUpdatedListener {
  public final ClockDashboardActivity activity;

  public AppUpdateListener(ClockDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStateUpdate(InstallState state) {
    // Any other reported status returns without showing anything.
    if (state.installStatus() == InstallState.INSTALLED) {
      activity.startActivity(new Intent(activity, AlertDialogActivity.class));
    }
  }
}
