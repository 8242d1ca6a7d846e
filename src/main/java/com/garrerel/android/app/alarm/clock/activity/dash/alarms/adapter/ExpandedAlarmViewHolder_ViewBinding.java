/*
 * Connects the expanded alarm row's layout to its ExpandedAlarmViewHolder. The constructor looks
 * up each required view by id, stores it on the holder or in a field here, and attaches debounced
 * click listeners. The ringtone and vibrate listeners act directly on the holder's state (its
 * alarm, alarmsView, ringtonePickerController and fragment manager). The seven day buttons forward
 * to onDayToggled. The base binding runs first in the constructor and last in unbind(), which may
 * run only once and drops every listener and reference this binding set.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.TempCheckableImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

/**
 * Binds the expanded alarm row's views and click handlers to an ExpandedAlarmViewHolder. target
 * stays non-null from construction until unbind() clears it.
 */
public class ExpandedAlarmViewHolder_ViewBinding extends BaseAlarmViewHolder_ViewBinding {
  public ExpandedAlarmViewHolder target;

  /**
   * Kept only so unbind() can detach the listener set on this view; the same holds for the other
   * view fields below.
   */
  public View okView;

  public View ringtoneView;

  public View vibrateView;

  public View day0View;

  public View day1View;

  public View day2View;

  public View day3View;

  public View day4View;

  public View day5View;

  public View day6View;

  public ExpandedAlarmViewHolder_ViewBinding(final ExpandedAlarmViewHolder target, View source) {
    // Binds the base holder's views before this class's own, the reverse of unbind(), which calls
    // super last.
    super(target, source);

    this.target=target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not a
    // Button; the quoted text only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'save'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", Button.class);
    this.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Does nothing: the holder sets its own ok handler.
      }
    });
    // Delete gets no listener here, so no view field is kept for it and unbind() only nulls
    // mDelete.
    target.mDelete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'mDelete'"), R.id.delete, "field 'mDelete'", Button.class);
    view = Utils.findRequiredView(source, R.id.ringtone, "field 'mRingtone' and method 'showRingtonePickerDialog'");
    target.mRingtone = Utils.castView(view, R.id.ringtone, "field 'mRingtone'", Button.class);
    this.ringtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target.itemId is read at click time, so the dialog tag follows whichever item the holder
        // is bound to when the button is clicked.
        target.ringtonePickerController.show(
            target.getFragmentManager(),
            AppUtils.makeTag(ExpandedAlarmViewHolder.class, R.id.ringtone, target.itemId)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate, "field 'mVibrate' and method 'onVibrateToggled'");
    target.mVibrate = Utils.castView(view, R.id.vibrate, "field 'mVibrate'", TempCheckableImageButton.class);
    this.vibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checked state is read when the click is handled; only when it is true does the
        // device buzz for 300 ms as feedback.
        boolean checked = target.mVibrate.isChecked();
        if (checked) {
          ((Vibrator) target.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300L);
        }
        // Scheduling and saving both use updated, the copy built with setVibrates(checked);
        // syncWith is called on the holder's alarm before either step.
        Alarm alarm = target.alarm;
        Alarm.Builder builder = alarm.toBuilder();
        builder.setVibrates(checked);
        Alarm updated = builder.build();
        alarm.syncWith(updated);
        // A switched-off alarm is saved only: scheduling it would ring it while off.
        if (updated.enabled) target.alarmsView.scheduleAlarm(updated, false);
        // Saving happens whether or not the alarm is enabled, and always after any scheduling.
        target.alarmsView.save(updated);
      }
    });
    // Each day button gets its listener here but is stored in mDays only at the end. All seven
    // listeners pass the clicked view to onDayToggled, and castParam throws if that view is not a
    // ToggleButton.
    view = Utils.findRequiredView(source, R.id.day0, "method 'onDayToggled'");
    this.day0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.day1, "method 'onDayToggled'");
    this.day1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.day2, "method 'onDayToggled'");
    this.day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.day3, "method 'onDayToggled'");
    this.day3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.day4, "method 'onDayToggled'");
    this.day4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.day5, "method 'onDayToggled'");
    this.day5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.day6, "method 'onDayToggled'");
    this.day6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onDayToggled(
            Utils.castParam(p0, "doClick", 0, "onDayToggled", 0, ToggleButton.class)
        );
      }
    });

    // Every lookup is required, so none is null and the filter keeps all seven entries: mDays[0]
    // is day0 through mDays[6] is day6.
    target.mDays = Utils.arrayFilteringNull(
        Utils.castView(Utils.findRequiredView(source, R.id.day0, "field 'mDays'"), R.id.day0, "field 'mDays'", ToggleButton.class),
        Utils.castView(Utils.findRequiredView(source, R.id.day1, "field 'mDays'"), R.id.day1, "field 'mDays'", ToggleButton.class),
        Utils.castView(Utils.findRequiredView(source, R.id.day2, "field 'mDays'"), R.id.day2, "field 'mDays'", ToggleButton.class),
        Utils.castView(Utils.findRequiredView(source, R.id.day3, "field 'mDays'"), R.id.day3, "field 'mDays'", ToggleButton.class),
        Utils.castView(Utils.findRequiredView(source, R.id.day4, "field 'mDays'"), R.id.day4, "field 'mDays'", ToggleButton.class),
        Utils.castView(Utils.findRequiredView(source, R.id.day5, "field 'mDays'"), R.id.day5, "field 'mDays'", ToggleButton.class),
        Utils.castView(Utils.findRequiredView(source, R.id.day6, "field 'mDays'"), R.id.day6, "field 'mDays'", ToggleButton.class));
  }

  @Override
  public void unbind() {
    ExpandedAlarmViewHolder target = this.target;
    // Unbinding may happen only once. A second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields are cleared before the listeners are detached.
    target.mOk = null;
    target.mDelete = null;
    target.mRingtone = null;
    target.mVibrate = null;
    target.mDays = null;

    // Each listener captures target, so detaching them removes the views' path back to the holder.
    this.okView.setOnClickListener(null);
    this.okView = null;
    this.ringtoneView.setOnClickListener(null);
    this.ringtoneView = null;
    this.vibrateView.setOnClickListener(null);
    this.vibrateView = null;
    this.day0View.setOnClickListener(null);
    this.day0View = null;
    this.day1View.setOnClickListener(null);
    this.day1View = null;
    this.day2View.setOnClickListener(null);
    this.day2View = null;
    this.day3View.setOnClickListener(null);
    this.day3View = null;
    this.day4View.setOnClickListener(null);
    this.day4View = null;
    this.day5View.setOnClickListener(null);
    this.day5View = null;
    this.day6View.setOnClickListener(null);
    this.day6View = null;

    // The base binding is unbound last, reversing the constructor's order.
    super.unbind();
  }
}
