package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A chronometer that shows the time elapsed since its base (an elapsed-realtime), with
 * hundredths. It ticks only while started and attached to a window that is not hidden.
 */
public class StopWatchChronoWithMeterMillis extends TextView {
  public long base;
  public boolean started;
  public boolean running;
  public boolean visible;
  public boolean showHundredths = true;
  public boolean smallHundredths;

  public final Runnable tick = new Runnable() {
    @Override
    public void run() {
      updateText();
      postDelayed(this, 10);
    }
  };

  public StopWatchChronoWithMeterMillis(Context context) {
    super(context);
    setBase(SystemClock.elapsedRealtime());
  }

  public StopWatchChronoWithMeterMillis(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBase(SystemClock.elapsedRealtime());
  }

  /** "mm:ss", or "h:mm:ss" from an hour on, then ".hh" when showHundredths (half size when small). */
  public static CharSequence format(long millis, boolean showHundredths, boolean smallHundredths) {
    long time = Math.max(0, millis);
    long hours = time / 3600000;
    String text = hours > 0
        ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, time / 60000 % 60, time / 1000 % 60)
        : String.format(Locale.getDefault(), "%02d:%02d", time / 60000 % 60, time / 1000 % 60);
    if (!showHundredths) {
      return text;
    }
    int length = text.length();
    SpannableString spannable = new SpannableString(
        text + String.format(Locale.getDefault(), ".%02d", time / 10 % 100));
    if (smallHundredths) {
      spannable.setSpan(new RelativeSizeSpan(0.5f), length, spannable.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  public void setBase(long base) {
    this.base = base;
    updateText();
  }

  public void setStarted(boolean started) {
    this.started = started;
    updateRunning();
  }

  /** Whether the hundredths show, and whether they show at half size. */
  public void setDisplayFlags(boolean showHundredths, boolean smallHundredths) {
    this.showHundredths = showHundredths;
    this.smallHundredths = smallHundredths;
    updateText();
  }

  public void updateText() {
    setText(format(SystemClock.elapsedRealtime() - base, showHundredths, smallHundredths));
  }

  /** Ticks exactly while started and visible. */
  public void updateRunning() {
    boolean run = visible && started;
    if (run != running) {
      if (run) {
        post(tick);
      } else {
        removeCallbacks(tick);
      }
      running = run;
    }
  }

  /** Attached counts as visible until the window says otherwise. */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    visible = true;
    updateRunning();
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    visible = visibility == VISIBLE;
    updateRunning();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    visible = false;
    updateRunning();
  }
}
