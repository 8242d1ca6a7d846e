package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.adapter.StopWatchChronoWithMeterMillis;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data.LapsDatabase;

/**
 * Runs the stopwatch for ClockWatchStopFragment. The state lives in the default preferences:
 * start_time (the elapsed-realtime the stopwatch counts from, moved on by each paused span),
 * pause_time (when it was paused, 0 while running) and chronometer_running. Laps go to
 * LapsDatabase. While started, an ongoing notification shows the stopwatch.
 */
public class StopwatchNotificationService extends Service {
  public static final String ACTION_START_PAUSE = "com.garrerel.android.app.alarm.clock.activity.dash.timers.action.START_PAUSE";
  public static final String ACTION_ADD_LAP = "com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.action.ADD_LAP";
  public static final String ACTION_STOP = "com.garrerel.android.app.alarm.clock.activity.dash.timers.action.STOP";
  public static final String CHANNEL_ID = "stopwatch";
  public static final int NOTIFICATION_ID = 3;

  public SharedPreferences preferences;
  public LapsDatabase laps;

  /** The stopwatch's time, in milliseconds, from the stored state. */
  public static long elapsed(SharedPreferences preferences) {
    long startTime = preferences.getLong("start_time", 0);
    if (startTime == 0) {
      return 0;
    }
    return (preferences.getBoolean("chronometer_running", false)
        ? SystemClock.elapsedRealtime() : preferences.getLong("pause_time", 0)) - startTime;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    laps = new LapsDatabase(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
          CHANNEL_ID, getString(R.string.title_stopwatch), NotificationManager.IMPORTANCE_LOW));
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String action = intent == null ? null : intent.getAction();
    long now = SystemClock.elapsedRealtime();
    long startTime = preferences.getLong("start_time", 0);
    long pauseTime = preferences.getLong("pause_time", 0);
    boolean running = preferences.getBoolean("chronometer_running", false);
    if (ACTION_START_PAUSE.equals(action)) {
      if (startTime == 0) {
        preferences.edit().putLong("start_time", now).putLong("pause_time", 0)
            .putBoolean("chronometer_running", true).apply();
        laps.insertLap(0);
      } else if (running) {
        preferences.edit().putLong("pause_time", now).putBoolean("chronometer_running", false).apply();
        // The running lap's time now holds: its readers load it again.
        laps.notifyChange();
      } else {
        // The start moves on by the paused span, so that span is not counted.
        preferences.edit().putLong("start_time", startTime + now - pauseTime).putLong("pause_time", 0)
            .putBoolean("chronometer_running", true).apply();
        laps.notifyChange();
      }
      NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification());
    } else if (ACTION_ADD_LAP.equals(action) && startTime > 0) {
      long total = elapsed(preferences);
      // The first lap's length, which the fragment's seek bar counts down, is known from here on.
      if (preferences.getLong("KEY_FIRST_LAP_TIME", 0) == 0) {
        preferences.edit().putLong("KEY_FIRST_LAP_TIME", total - laps.runningLapStart()).apply();
      }
      laps.insertLap(total);
    } else if (ACTION_STOP.equals(action)) {
      preferences.edit().putLong("start_time", 0).putLong("pause_time", 0)
          .putBoolean("chronometer_running", false).apply();
      laps.deleteLaps();
      NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
      stopSelf();
    }
    return START_NOT_STICKY;
  }

  /** Running: a chronometer counting from the stopwatch's start. Paused: the time it holds. */
  public Notification buildNotification() {
    long elapsed = elapsed(preferences);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.vector_stop_watch)
        .setContentTitle(getString(R.string.title_stopwatch))
        .setOngoing(true)
        .setOnlyAlertOnce(true);
    if (preferences.getBoolean("chronometer_running", false)) {
      builder.setUsesChronometer(true).setWhen(System.currentTimeMillis() - elapsed);
    } else {
      builder.setShowWhen(false).setContentText(getString(R.string.stopwatch_paused,
          StopWatchChronoWithMeterMillis.format(elapsed, false, false)));
    }
    return builder.build();
  }

  @Override
  public void onDestroy() {
    laps.close();
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
