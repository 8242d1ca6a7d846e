/*
 * Keeps the dialog and its activity so that one OK tap ends both.
 */
package com.garrerel.android.app.alarm.clock.activity.update;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * OK of the update dialog: closes the dialog and its activity.
 */
public class OkClickListener implements View.OnClickListener {
  public final AlertDialog alertDialog;
  public final Activity activity;

  public OkClickListener(AlertDialog alertDialog, Activity activity) {
    this.alertDialog = alertDialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Dismissing first takes the dialog's window down while its activity is still running.
    alertDialog.dismiss();
    activity.finish();
  }
}
