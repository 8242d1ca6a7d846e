package com.garrerel.android.app.alarm.clock.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The rate dialog's rate button: stores "IsRateUs" false, so back asks to exit from then on, and
 * opens this app's store page (the web page where no store app is installed).
 */
public class RateDialogOkListener implements View.OnClickListener {
  public final Activity activity;
  public final Dialog dialog;

  public RateDialogOkListener(Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IsRateUs", false).apply();
    dialog.dismiss();
    String packageName = activity.getPackageName();
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
