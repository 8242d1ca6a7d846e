package com.garrerel.android.app.alarm.clock.activity;

import android.content.DialogInterface;

/**
 * "No" of the exit prompt: closes the prompt and stays.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {
  public static final ExitCancelListener INSTANCE = new ExitCancelListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
