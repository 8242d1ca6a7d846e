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
}
