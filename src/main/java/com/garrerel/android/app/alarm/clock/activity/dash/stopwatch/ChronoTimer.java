package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch;

import com.garrerel.android.app.alarm.clock.timer.PausableCountdownTimer;

/**
 * Countdown timer that keeps the fragment it was started from, so startTimer can reach it.
 */
public class ChronoTimer extends PausableCountdownTimer
{
  public final ClockWatchStopFragment fragment;

  public ChronoTimer(ClockWatchStopFragment fragment, long futureTV, long interval, boolean start)
  {
    super(futureTV, interval, start);
    this.fragment = fragment;
  }

  /**
   * Moves the seek bar to the time left; from the first tick on, the fragment's start and pause
   * clicks pause and resume this countdown. A timer the fragment has replaced stops itself.
   */
  @Override
  public void onTick(long millisUntilFinished)
  {
    if (fragment.chronoTimer != this) {
      cancel();
      return;
    }
    fragment.trackingEnabled = true;
    fragment.mSeekBar1.setProgress(millisUntilFinished);
  }

  /**
   * What startTimer does for a non-positive length: resets the seek bar, then blinks, which starts
   * the next countdown of the stored first-lap length.
   */
  @Override
  public void onFinish()
  {
    fragment.resetSeekBar();
    fragment.blinkSeekBarColors();
  }
}
