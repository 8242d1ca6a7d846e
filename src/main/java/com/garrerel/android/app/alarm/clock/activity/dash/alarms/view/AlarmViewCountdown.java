package com.garrerel.android.app.alarm.clock.activity.dash.alarms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;

/**
 * Shows the time left until an enabled alarm rings, e.g. "in 3 h 20 min" or "in 2 d 0 h 5 min", refreshed every minute;
 * hidden while the alarm is off.
 */
public class AlarmViewCountdown extends AppCompatTextView {
  public Alarm alarm;

  public final Runnable tick = new Runnable() {
    @Override
    public void run() {
      long minutes = (alarm.ringsAt() - System.currentTimeMillis() + 59999) / 60000;
      setText("in " + (minutes >= 1440 ? minutes / 1440 + " d " : "")
          + (minutes >= 60 ? minutes / 60 % 24 + " h " : "") + minutes % 60 + " min");
      postDelayed(this, 60000);
    }
  };

  public AlarmViewCountdown(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAlarm(Alarm alarm) {
    this.alarm = alarm;
    removeCallbacks(tick);
    setVisibility(alarm.enabled ? View.VISIBLE : View.GONE);
    if (alarm.enabled) tick.run();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeCallbacks(tick);
  }
}
