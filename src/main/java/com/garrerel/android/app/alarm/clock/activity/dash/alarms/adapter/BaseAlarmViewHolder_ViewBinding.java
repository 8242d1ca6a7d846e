/*
 * Binds the four views of an alarm row (time, on/off switch, label and dismiss button) into the
 * holder's fields, and wires their listeners to holder methods and to the holder's alarmsView.
 * Taps on the time and the label open editors. The switch's touch listener marks a move as a
 * press, so the checked-change listener can tell user toggles from programmatic ones before it
 * schedules and saves, or cancels, the alarm. The dismiss button either turns the switch off
 * through that same path or cancels a recurring alarm directly. unbind clears the fields and
 * detaches the listeners, and a second call throws.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.garrerel.android.app.alarm.clock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;

public class BaseAlarmViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  public BaseAlarmViewHolder target;

  /**
   * Each view is kept only so unbind can detach the listener installed on it.
   */
  public View timeView;

  public View switchView;

  public View labelView;

  public View dismissView;

  @SuppressLint("ClickableViewAccessibility")
  public BaseAlarmViewHolder_ViewBinding(final BaseAlarmViewHolder viewHolder, View view) {
    this.target = viewHolder;

    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    View time = Utils.findRequiredView(view, R.id.time, "field 'mTime' and method 'openTimePicker'");
    viewHolder.mTime = Utils.castView(time, R.id.time, "field 'mTime'", TextView.class);
    this.timeView = time;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the picker once.
    time.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        viewHolder.openTimePicker();
      }
    });
    View onOffSwitch = Utils.findRequiredView(view, R.id.on_off_switch, "field 'mSwitch', method 'toggle', and method 'slide'");
    viewHolder.mSwitch = Utils.castView(onOffSwitch, R.id.on_off_switch, "field 'mSwitch'", SwitchCompat.class);
    this.switchView = onOffSwitch;
    ((CompoundButton) onOffSwitch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BaseAlarmViewHolder baseAlarmViewHolder = viewHolder;
        // Only react to changes made by the user, not to programmatic updates
        if (baseAlarmViewHolder.mSwitch.isPressed()) {
          // enabled is written first, so the alarm object passed on already carries the new state.
          Alarm alarm = baseAlarmViewHolder.alarm;
          alarm.enabled = isChecked;
          if (isChecked) {
            // Turning on schedules and then saves; turning off only calls cancelAlarm with (true,
            // false), while dismissing a recurring alarm uses (true, true).
            baseAlarmViewHolder.alarmsView.scheduleAlarm(alarm, true);
            baseAlarmViewHolder.alarmsView.save(alarm);
          } else {
            baseAlarmViewHolder.alarmsView.cancelAlarm(alarm, true, false);
          }
          // Pressed is cleared again so a later programmatic setChecked is not taken for a user
          // toggle.
          baseAlarmViewHolder.mSwitch.setPressed(false);
        }
      }
    });
    onOffSwitch.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        BaseAlarmViewHolder baseAlarmViewHolder = viewHolder;
        // Sliding the switch counts as a user press
        if (event.getActionMasked() == 2)
          baseAlarmViewHolder.mSwitch.setPressed(true); 
        // Returning false leaves the event to the switch, so it still slides and toggles.
        return false;
      }
    });
    View label = Utils.findRequiredView(view, R.id.label, "field 'mLabel' and method 'openLabelEditor'");
    viewHolder.mLabel = Utils.castView(label, R.id.label, "field 'mLabel'", TextView.class);
    this.labelView = label;
    label.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        viewHolder.openLabelEditor();
      }
    });
    View dismiss = Utils.findRequiredView(view, R.id.dismiss, "field 'mDismissButton' and method 'dismiss'");
    viewHolder.mDismissButton = Utils.castView(dismiss, R.id.dismiss, "field 'mDismissButton'", Button.class);
    this.dismissView = dismiss;
    dismiss.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BaseAlarmViewHolder baseAlarmViewHolder = viewHolder;
        Alarm alarm = baseAlarmViewHolder.alarm;
        // For a one-off alarm, faking a press and unchecking leads to enabled = false and
        // cancelAlarm(alarm, true, false); a recurring alarm's enabled flag is not touched here.
        if (!alarm.isRecurring()) {
          // Switching off goes through the checked-change listener above
          baseAlarmViewHolder.mSwitch.setPressed(true);
          baseAlarmViewHolder.mSwitch.setChecked(false);
        } else {
          baseAlarmViewHolder.alarmsView.cancelAlarm(alarm, true, true);
        } 
      }
    });
  }

  @Override
  public void unbind() {
    BaseAlarmViewHolder baseAlarmViewHolder = this.target;
    if (baseAlarmViewHolder != null) {
      // target is nulled first, so a repeat call falls through to the exception below.
      this.target = null;
      baseAlarmViewHolder.mTime = null;
      baseAlarmViewHolder.mSwitch = null;
      baseAlarmViewHolder.mLabel = null;
      baseAlarmViewHolder.mDismissButton = null;
      // Removing the listeners drops the views' references to the anonymous classes that capture
      // the holder.
      this.timeView.setOnClickListener(null);
      this.timeView = null;
      ((CompoundButton)this.switchView).setOnCheckedChangeListener(null);
      this.switchView.setOnTouchListener(null);
      this.switchView = null;
      this.labelView.setOnClickListener(null);
      this.labelView = null;
      this.dismissView.setOnClickListener(null);
      this.dismissView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
