/*
 * Handles the confirming button of the exit dialog by finishing the activity it was built with;
 * there is no explicit dismiss call on the dialog here.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" of the exit prompt: leaves the app.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
  public final Activity activity;

  public ExitConfirmListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
