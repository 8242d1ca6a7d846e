package com.garrerel.android.app.alarm.clock.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The rate dialog's cancel: closes the dialog and leaves the app.
 */
public class RateDialogCancelListener implements View.OnClickListener {
  public final Activity activity;
  public final Dialog dialog;

  public RateDialogCancelListener(Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.finish();
  }
}
