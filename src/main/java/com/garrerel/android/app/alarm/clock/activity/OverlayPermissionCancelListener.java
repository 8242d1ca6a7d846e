/*
 * Dismisses the overlay-permission prompt from its cancel button; it holds no state, so the one
 * shared INSTANCE serves every prompt.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.content.DialogInterface;

/**
 * "Cancel" of the overlay prompt: closes it.
 */
public class OverlayPermissionCancelListener implements DialogInterface.OnClickListener {
  public static final OverlayPermissionCancelListener INSTANCE = new OverlayPermissionCancelListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
