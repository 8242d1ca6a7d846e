package com.garrerel.android.app.alarm.clock.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The rate dialog's close icon: only closes the dialog.
 */
public class RateDialogCloseListener implements View.OnClickListener {
  public final Dialog dialog;

  public RateDialogCloseListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
