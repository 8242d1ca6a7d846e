package com.garrerel.android.app.alarm.clock.alarmTone;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.service.WholeAlarmReceiver;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

import java.util.Calendar;

/**
 * The ringing screen: shows the alarm's time and label over the lock screen, plays its ringtone on
 * the alarm stream and vibrates if set, until it is dismissed or snoozed.
 */
public class AlarmClockActivity extends AppCompatActivity {
  public static final String EXTRA_RINGING_OBJECT = "com.garrerel.android.app.alarm.clock.ringtone.extra.RINGING_OBJECT";

  public Alarm alarm;
  public MediaPlayer player;
  public Vibrator vibrator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true);
      setTurnScreenOn(true);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
    setContentView(R.layout.activity_alarm_clock);
    alarm = AppUtils.unmarshall(getIntent().getByteArrayExtra(EXTRA_RINGING_OBJECT), Alarm.CREATOR);
    // The screen shows now, so the notification that may have opened it goes.
    NotificationManagerCompat.from(this).cancel(WholeAlarmReceiver.CHANNEL_ID, (int) alarm.id);

    Calendar time = Calendar.getInstance();
    time.set(Calendar.HOUR_OF_DAY, alarm.hour);
    time.set(Calendar.MINUTE, alarm.minutes);
    ((TextView) findViewById(R.id.time)).setText(DateFormat.getTimeFormat(this).format(time.getTime()));
    ((TextView) findViewById(R.id.label)).setText(alarm.label);
    findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    findViewById(R.id.snooze).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        snooze();
      }
    });

    AudioAttributes attributes = new AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ALARM)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build();
    Uri uri = alarm.ringtone.isEmpty()
        ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(alarm.ringtone);
    player = new MediaPlayer();
    player.setAudioAttributes(attributes);
    player.setLooping(true);
    try {
      player.setDataSource(this, uri);
      player.prepare();
      player.start();
    } catch (Exception e) {
      // The screen still shows (and vibrates) when the sound can't be played.
      Log.e("AlarmClockActivity", "Cannot play " + uri, e);
    }
    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    if (alarm.vibrates) {
      vibrator.vibrate(new long[] {0, 1000, 1000}, 0, attributes);
    }
  }

  /** A one-off alarm is switched off; a recurring one is scheduled for its next day. */
  public void dismiss() {
    stopRinging();
    AlarmsView alarmsView = new AlarmsView(this, null);
    if (alarm.isRecurring()) {
      alarmsView.scheduleAlarm(alarm, false);
    } else {
      alarmsView.cancelAlarm(alarm, false, false);
    }
    finish();
  }

  /** Rings again after the snooze length of the settings. */
  public void snooze() {
    stopRinging();
    int minutes = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("snooze_length", "10"));
    alarm.snoozingUntilMillis = System.currentTimeMillis() + minutes * 60000L;
    AlarmsView alarmsView = new AlarmsView(this, null);
    alarmsView.save(alarm);
    alarmsView.scheduleAlarm(alarm, false);
    finish();
  }

  /** Back dismisses, so a recurring alarm keeps its next ring. */
  @Override
  public void onBackPressed() {
    dismiss();
  }

  public void stopRinging() {
    if (player != null) {
      player.release();
      player = null;
    }
    vibrator.cancel();
  }

  @Override
  protected void onDestroy() {
    stopRinging();
    super.onDestroy();
  }
}
