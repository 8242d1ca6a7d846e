/*
 * Extends the alarm-row binding with the collapsed row's countdown and recurring-days views. The
 * superclass constructor binds and wires the shared views first, and then this one casts the two
 * extra views into the holder.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.view.View;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmViewCountdown;

import butterknife.internal.Utils;

public class CollapsedAlarmViewHolder_ViewBinding extends BaseAlarmViewHolder_ViewBinding {
  /**
   * Kept apart from target so this unbind can clear the subclass fields and detect a repeated
   * call.
   */
  public CollapsedAlarmViewHolder collapsedHolder;

  public CollapsedAlarmViewHolder_ViewBinding(CollapsedAlarmViewHolder holder, View view) {
    super(holder, view);
    this.collapsedHolder = holder;
    holder.mCountdown = Utils.castView(Utils.findRequiredView(view, R.id.countdown, "field 'mCountdown'"), R.id.countdown, "field 'mCountdown'", AlarmViewCountdown.class);
    holder.mDays = Utils.castView(Utils.findRequiredView(view, R.id.recurring_days, "field 'mDays'"), R.id.recurring_days, "field 'mDays'", TextView.class);
  }

  @Override
  public void unbind() {
    CollapsedAlarmViewHolder collapsedAlarmViewHolder = this.collapsedHolder;
    if (collapsedAlarmViewHolder != null) {
      this.collapsedHolder = null;
      collapsedAlarmViewHolder.mCountdown = null;
      collapsedAlarmViewHolder.mDays = null;
      // Subclass fields are cleared before super.unbind, which handles the shared fields and
      // listeners; a second call throws here before reaching the superclass.
      super.unbind();
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
