package com.garrerel.android.app.alarm.clock.activity;

import android.util.Log;

import f.b.b.a.g.OnSuccessListener;
import f.b.b.c.a.a.AppUpdateInfo;

/**
 * The answer of the in-app update check: starts the store's update flow when an update is
 * available (its result comes back with PLAY_UPDATE_REQUEST_CODE), otherwise only logs.
 */
public class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
  public final ClockDashboardActivity activity;

  public AppUpdateInfoListener(ClockDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AppUpdateInfo info) {
    if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE) {
      activity.appUpdateManager.startUpdateFlowForResult(info, activity, activity.PLAY_UPDATE_REQUEST_CODE);
    } else {
      Log.d(activity.TAG, "No update available");
    }
  }
}
