/*
 * Binds the stopwatch fragment's views and wires its start/pause, new-lap and stop clicks. Each
 * click sends an intent action to StopwatchNotificationService and then adjusts the fragment's
 * countdown state. The start/pause click toggles the icon and pauses or resumes the countdown; the
 * stop click resets the bar and clears the stored first-lap length. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.adapter.StopWatchChronoWithMeterMillis;
import com.garrerel.android.app.alarm.clock.adapter.RecyclerViewFragment_ViewBinding;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class ClockWatchStopFragment_ViewBinding
        extends RecyclerViewFragment_ViewBinding
{
  public ClockWatchStopFragment target;

  public View mImgAddView;

  public View mNewLapView;

  public View mStopView;

  public ClockWatchStopFragment_ViewBinding(final ClockWatchStopFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with the description string in its message.
    view = Utils.findRequiredView(source, R.id.mImgAdd, "field 'mImgAdd' and method 'startWatch'");
    target.mImgAdd = Utils.castView(view, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    mImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        // Read before the service action, so it holds the state from before this click; the icon
        // shows the opposite.
        final boolean running = target.mChronometer.running;
        target.updatePlayIcon(!running);

        final Intent serviceIntent
                = new Intent(target.requireActivity(),
                StopwatchNotificationService.class);
        final long startTime
                = target.preferences.getLong("start_time", 0);

        if (startTime == 0) {
          // The stop and lap buttons are shown once the stopwatch starts.
          target.setButtonsVisible(true);

          // We start the stopwatch service, as well as sending
          // the action to it.
          target.requireActivity().startService(serviceIntent);
        }

        // The action is sent on every click, including the first, right after the plain service
        // start.
        serviceIntent.setAction("com.garrerel.android.app.alarm.clock.activity.dash.timers.action.START_PAUSE");
        target.requireActivity().startService(serviceIntent);

        // The countdown follows this click only while tracking; otherwise onLoadFinished starts
        // it.
        if(target.trackingEnabled) {
          if (!running) {
            // Resume: an existing paused timer restarts. With no pause recorded, blinking starts a
            // countdown of the stored length.
            if (target.paused) {
              if (target.chronoTimer != null) {
                target.chronoTimer.start();
              }
            }
            else
            {
              target.blinkSeekBarColors();
            }
          } else {
            // Pause: the flag is set even without a timer, so the next onLoadFinished also skips
            // its restart.
            target.paused = true;
            // The remaining time is kept only for a live timer that is not already paused.
            if (target.chronoTimer == null != true && !target.chronoTimer.isPaused())
            {
              target.chronoTimer.millisRemaining
                      = target.chronoTimer.timeLeft();
              target.chronoTimer.cancel();
            }
          }
        }
      }
    });
    target.mChronometer = Utils.castView(
            Utils.findRequiredView(source, R.id.chronometer, "field 'mChronometer'"),
            R.id.chronometer, "field 'mChronometer'", StopWatchChronoWithMeterMillis.class);
    view = Utils.findRequiredView(source, R.id.new_lap, "field 'mNewLapButton' and method 'addNewLap'");
    target.mNewLapButton = Utils.castView(view, R.id.new_lap, "field 'mNewLapButton'", ImageButton.class);
    mNewLapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // We announce the lap click to the stopwatch service.
        final Intent intent = new Intent(target.requireActivity(),
                StopwatchNotificationService.class)
                .setAction("com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.action.ADD_LAP");
        // Only the service is told; the fragment changes no state here.
        target.requireActivity().startService(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'mStopButton' and method 'stop'");
    target.mStopButton = Utils.castView(view, R.id.stop, "field 'mStopButton'", ImageButton.class);
    mStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Stop clears paused, resets the bar and ends tracking. The stored first-lap length is set
        // to 0, so the next run measures and stores a new one.
        target.paused = false;
        final Intent serviceIntent = new Intent(target.requireActivity(),
                StopwatchNotificationService.class)
                .setAction("com.garrerel.android.app.alarm.clock.activity.dash.timers.action.STOP");
        target.requireActivity().startService(serviceIntent);

        target.resetSeekBar();
        target.mSeekBar1.setCircleStyle(Paint.Cap.ROUND);
        target.trackingEnabled = false;
        target.preferences.edit()
                .putLong(target.firstLapTimeKey,0)
                .apply();


      }
    });
    target.mSeekBar1 = Utils.castView(
            Utils.findRequiredView(source, R.id.seek_bar1, "field 'mSeekBar1'"),
            R.id.seek_bar1, "field 'mSeekBar1'", CircularSeekBar.class);
  }

  @Override
  public void unbind() {
    ClockWatchStopFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAdd = null;
    target.mChronometer = null;
    target.mNewLapButton = null;
    target.mStopButton = null;
    target.mSeekBar1 = null;

    // The listeners are removed so the views no longer hold the fragment.
    mImgAddView.setOnClickListener(null);
    mImgAddView = null;
    mNewLapView.setOnClickListener(null);
    mNewLapView = null;
    mStopView.setOnClickListener(null);
    mStopView = null;

    super.unbind();
  }
}
