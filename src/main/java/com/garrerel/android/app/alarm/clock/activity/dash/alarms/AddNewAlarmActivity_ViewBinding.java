/*
 * Wires AddNewAlarmActivity's views and clicks, as the generated ButterKnife binder for that
 * activity. The constructor finds each required view, checks its type and stores it either in the
 * activity or in a field here, then attaches debounced click listeners. Back finishes the screen
 * and done returns the collected settings. Time, label and ringtone open dialogs the activity
 * creates in onCreate, and the seven day buttons all route to onDayToggled. unbind undoes every
 * field and listener, and may be called only once.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.BaseActivity_ViewBinding;

import io.github.deweyreed.scrollhmspicker.ScrollHmsPicker;

public class AddNewAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind. Null afterwards, which is how a second unbind is detected.
   */
  public AddNewAlarmActivity target;

  /**
   * View fields here are kept only so unbind can remove their click listeners. The activity never
   * receives them.
   */
  public View backView;

  public View doneView;

  public View timeView;

  public View labelView;

  public View ringtoneView;

  public View day0View;

  public View day1View;

  public View day2View;

  public View day3View;

  public View day4View;

  public View day5View;

  public View day6View;

  public AddNewAlarmActivity_ViewBinding(AddNewAlarmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. A missing view therefore fails at bind
    // time, not at first click.
    view = Utils.findRequiredView(source, R.id.mImgBack, "field 'mImgBack' and method 'back'");
    // The cast result is discarded. The call only confirms the view is an ImageView and throws
    // otherwise.
    Utils.castView(view, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    this.backView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first, so quick double taps do not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgDone, "field 'mImgDone' and method 'done'");
    Utils.castView(view, R.id.mImgDone, "field 'mImgDone'", ImageView.class);
    this.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Returns the chosen alarm settings to the caller
        Intent intent = target.getIntent();
        // Hour and minute come from the scroll picker on screen, not from the separate time
        // dialog.
        intent.putExtra("HOUR", target.scrollHmsPicker.getHours());
        intent.putExtra("MINUTE", target.scrollHmsPicker.getMinutes());
        intent.putExtra("LABEL", target.labelText);
        intent.putExtra("RINGTONE", target.ringtoneUri);
        intent.putExtra("VIBRATE", target.vibrateEnabled);
        intent.putExtra("REPEAT", target.repeatEnabled);
        // ArrayList is sent through the Serializable overload of putExtra, so every AlarmDay in it
        // is serialized with the result.
        intent.putExtra("DAYS", target.selectedDays);
        // The result has to be set before finish for the caller to receive it.
        target.setResult(Activity.RESULT_OK, intent);
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'openTimePicker'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    this.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads target.timePicker at click time. It works because onCreate creates it right after
        // binding, before any click can arrive.
        target.timePicker.show(0, 0, AddNewAlarmActivity.getResourceName(R.id.time));
      }
    });
    target.mLabel = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'mLabel'"), R.id.label, "field 'mLabel'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.mTvLabel, "field 'mTvLabel'"), R.id.mTvLabel, "field 'mTvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlLabel, "field 'mLlLabel' and method 'openLabelEditor'");
    Utils.castView(view, R.id.mLlLabel, "field 'mLlLabel'", LinearLayout.class);
    this.labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the label currently shown so the editor opens with that text.
        target.labelEditor.show(target.mLabel.getText(), AddNewAlarmActivity.getResourceName(R.id.label));
      }
    });
    view = Utils.findRequiredView(source, R.id.ringtone, "field 'mRingtone' and method 'showRingtonePickerDialog'");
    target.mRingtone = Utils.castView(view, R.id.ringtone, "field 'mRingtone'", Button.class);
    this.ringtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The picker starts from the current default alarm sound. That URI is null when none is
        // set.
        target.ringtonePicker.show(RingtoneManager.getActualDefaultRingtoneUri(target.hostActivity, RingtoneManager.TYPE_ALARM),
                AddNewAlarmActivity.getResourceName(R.id.ringtone));
      }
    });
    target.mSwitchVibrate = Utils.castView(Utils.findRequiredView(source, R.id.mSwitchVibrate, "field 'mSwitchVibrate'"), R.id.mSwitchVibrate, "field 'mSwitchVibrate'", SwitchCompat.class);
    target.mSwitchRepeat = Utils.castView(Utils.findRequiredView(source, R.id.mSwitchRepeat, "field 'mSwitchRepeat'"), R.id.mSwitchRepeat, "field 'mSwitchRepeat'", SwitchCompat.class);
    target.scrollHmsPicker = Utils.castView(Utils.findRequiredView(source, R.id.scrollHmsPicker, "field 'scrollHmsPicker'"), R.id.scrollHmsPicker, "field 'scrollHmsPicker'", ScrollHmsPicker.class);
    view = Utils.findRequiredView(source, R.id.day0, "method 'onDayToggled'");
    this.day0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a ToggleButton and throws with these names if
        // not. All seven day buttons share this path.
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.day1, "method 'onDayToggled'");
    this.day1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.day2, "method 'onDayToggled'");
    this.day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.day3, "method 'onDayToggled'");
    this.day3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.day4, "method 'onDayToggled'");
    this.day4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.day5, "method 'onDayToggled'");
    this.day5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.day6, "method 'onDayToggled'");
    this.day6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayToggled(Utils.castParam(v, "doClick", 0, "onDayToggled", 0, ToggleButton.class));
      }
    });
    // findRequiredView never returns null, so the filtered array always holds seven buttons, in
    // day0 to day6 order. onCreate pairs each with its index.
    target.mDays = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.day0, "field 'mDays'"), R.id.day0, "field 'mDays'", ToggleButton.class), Utils.castView(Utils.findRequiredView(source, R.id.day1, "field 'mDays'"), R.id.day1, "field 'mDays'", ToggleButton.class), Utils.castView(Utils.findRequiredView(source, R.id.day2, "field 'mDays'"), R.id.day2, "field 'mDays'", ToggleButton.class), Utils.castView(Utils.findRequiredView(source, R.id.day3, "field 'mDays'"), R.id.day3, "field 'mDays'", ToggleButton.class), Utils.castView(Utils.findRequiredView(source, R.id.day4, "field 'mDays'"), R.id.day4, "field 'mDays'", ToggleButton.class), Utils.castView(Utils.findRequiredView(source, R.id.day5, "field 'mDays'"), R.id.day5, "field 'mDays'", ToggleButton.class), Utils.castView(Utils.findRequiredView(source, R.id.day6, "field 'mDays'"), R.id.day6, "field 'mDays'", ToggleButton.class));
  }

  @Override
  public void unbind() {
    AddNewAlarmActivity target = this.target;
    // A second unbind throws. target is cleared first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views gets a NullPointerException instead of
    // using detached views.
    target.mTime = null;
    target.mLabel = null;
    target.mRingtone = null;
    target.mSwitchVibrate = null;
    target.mSwitchRepeat = null;
    target.scrollHmsPicker = null;
    target.mDays = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.doneView.setOnClickListener(null);
    this.doneView = null;
    this.timeView.setOnClickListener(null);
    this.timeView = null;
    this.labelView.setOnClickListener(null);
    this.labelView = null;
    this.ringtoneView.setOnClickListener(null);
    this.ringtoneView = null;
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

    // Runs last, after this subclass has cleared everything it set.
    super.unbind();
  }
}
