package com.garrerel.android.app.alarm.clock.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can be paused: cancel() stops it, and start() counts down again from
 * millisRemaining. Ticks and the finish run on the main looper.
 */
public abstract class PausableCountdownTimer {
  public long millisInFuture;
  public long millisRemaining;
  public boolean runAtStart;
  public final long interval;
  /** The elapsed-realtime at which the running countdown reaches 0. */
  public long stopTimeInFuture;
  public boolean paused = true;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public final Runnable tick = new Runnable() {
    @Override
    public void run() {
      long left = stopTimeInFuture - SystemClock.elapsedRealtime();
      if (left <= 0) {
        paused = true;
        millisRemaining = 0;
        onFinish();
      } else {
        onTick(left);
        handler.postDelayed(this, Math.min(interval, left));
      }
    }
  };

  public PausableCountdownTimer(long millisInFuture, long interval, boolean runAtStart) {
    this.millisInFuture = millisInFuture;
    this.interval = interval;
    this.runAtStart = runAtStart;
  }

  /** Counts down from millisRemaining; with nothing remaining it does not start. */
  public synchronized void start() {
    handler.removeCallbacks(tick);
    if (millisRemaining <= 0) {
      return;
    }
    paused = false;
    stopTimeInFuture = SystemClock.elapsedRealtime() + millisRemaining;
    handler.post(tick);
  }

  /** Stops the countdown; millisRemaining is left as it was. */
  public synchronized void cancel() {
    handler.removeCallbacks(tick);
    paused = true;
  }

  public boolean isPaused() {
    return paused;
  }

  /** The time left: counted from now while running, else millisRemaining. */
  public long timeLeft() {
    return paused ? millisRemaining : Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
  }

  public abstract void onTick(long millisUntilFinished);

  public abstract void onFinish();
}
