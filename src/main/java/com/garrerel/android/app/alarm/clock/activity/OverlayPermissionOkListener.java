/*
 * Sends the user from the overlay-permission prompt to the system settings screen where this app
 * can be allowed to draw over other apps.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Ok" of the overlay prompt: opens the system's overlay-permission screen for this package.
 */
public class OverlayPermissionOkListener implements DialogInterface.OnClickListener {
  public final Activity activity;

  public OverlayPermissionOkListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The package: URI built from this app's own package name points the settings screen at this
    // app rather than at the list of all apps.
    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:" + activity.getPackageName())));
  }
}
