package com.garrerel.android.app.alarm.clock.activity.dash.alarms.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.alarmTone.AlarmClockActivity;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

/**
 * Handle intents raised by the scheduler/alarm manager at alarm times. Relies on the data of the
 * alarm being stored in the intent. Upon receiving an intent from the scheduler, invoke an activity
 * to ring alarm.
 */

public class WholeAlarmReceiver extends BroadcastReceiver
{
  /** The channel, and the tag, of the notification that opens the ringing screen. */
  public static final String CHANNEL_ID = "alarm";

  /*----------------------------------------------------------------------------------------------*
   | BROADCAST RECEIVER                                                                           |
   *----------------------------------------------------------------------------------------------*/

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The alarm arrives as marshalled bytes. It is marshalled again into the activity intent under
    // a different extra key.
    byte[] bytes = intent.getByteArrayExtra(AlarmsView.EXTRA_ALARM);
    Alarm alarm = AppUtils.unmarshall(bytes, Alarm.CREATOR);

    // On API 29 and later, the ringing activity is started directly only when the app may draw
    // overlays. Otherwise the start would be blocked, so a full-screen notification opens it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) // Api 29; Android 10
    {
      if (Settings.canDrawOverlays(context))
      {
        Intent i = new Intent(context, AlarmClockActivity.class);
        i.putExtra(AlarmClockActivity.EXTRA_RINGING_OBJECT, AppUtils.marshall(alarm));
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK together
        // with it clears any existing task, so only this ringing screen remains.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
      } else {
        Intent i = new Intent(context, AlarmClockActivity.class);
        i.putExtra(AlarmClockActivity.EXTRA_RINGING_OBJECT, AppUtils.marshall(alarm));
        PendingIntent ringing = PendingIntent.getActivity(context, (int) alarm.id, i,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.title_alarm), NotificationManager.IMPORTANCE_HIGH));
        // The ringing screen cancels it once it shows.
        manager.notify(CHANNEL_ID, (int) alarm.id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.vector_dashboard_alarm)
                .setContentTitle(context.getString(R.string.title_alarm))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(ringing)
                .setFullScreenIntent(ringing, true)
                .build());
      }
    }else {
      // Below API 29, the activity is started with no overlay check.
      Intent i = new Intent(context, AlarmClockActivity.class);
      i.putExtra(AlarmClockActivity.EXTRA_RINGING_OBJECT, AppUtils.marshall(alarm));
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TOP |
              Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(i);
    }
  }
}
