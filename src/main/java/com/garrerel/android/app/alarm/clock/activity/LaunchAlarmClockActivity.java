/*
 * Shows the launch layout, starts ad preloading and sets AppState.disableAutoDismiss to true.
 * After launchDelayMillis (1000 ms) it runs LaunchRunnable through a Handler on the thread that
 * called onCreate; ClockDashboardActivity clears the flag again in its own onCreate.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.ads.AdmobAdManager;
import com.garrerel.android.app.alarm.clock.util.state.AppState;

public class LaunchAlarmClockActivity extends AppCompatActivity {

  public int launchDelayMillis = 1000;

  public Activity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch_alarm_clock);

    activity = this;

    AdmobAdManager.getInstance().preloadAds(this);

    AppState.disableAutoDismiss = true;
    new Handler().postDelayed(new LaunchRunnable(this), launchDelayMillis);
  }
}
