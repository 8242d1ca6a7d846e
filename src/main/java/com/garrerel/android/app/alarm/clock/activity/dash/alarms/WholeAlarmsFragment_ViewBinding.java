/*
 * Connects the add button in WholeAlarmsFragment's layout. The constructor finds mImgAdd, checks
 * that it is an ImageView, keeps a reference, and attaches a debounced click listener. That
 * listener starts AddNewAlarmActivity with request code 5, whose result the fragment's
 * onActivityResult handles. unbind refuses a second call, detaches the listener, then lets the
 * superclass unbind.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.adapter.RecyclerViewFragment_ViewBinding;

public class WholeAlarmsFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  public WholeAlarmsFragment fragment;

  public View view7f0a01c4;

  public WholeAlarmsFragment_ViewBinding(final WholeAlarmsFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    View view;
    // Throws with this description if the id is missing. The castView result is discarded, so only
    // its type check matters.
    view = Utils.findRequiredView(source, R.id.mImgAdd, "field 'mImgAdd' and method 'setAlarm'");
    Utils.castView(view, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Open the new-alarm screen; the result arrives with request code 5
        Intent intent = new Intent(fragment.requireActivity(), AddNewAlarmActivity.class);
        fragment.startActivityForResult(intent, 5);
      }
    });
  }

  @Override
  public void unbind() {
    WholeAlarmsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fragment first makes any repeated unbind fail at the guard above.
    this.fragment = null;

    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;

    super.unbind();
  }
}
