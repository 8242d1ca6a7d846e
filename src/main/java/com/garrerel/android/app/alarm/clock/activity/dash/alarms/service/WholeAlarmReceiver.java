package com.garrerel.android.app.alarm.clock.activity.dash.alarms.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.garrerel.android.app.alarm.clock.alarmTone.AlarmClockActivity;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

/**
 * Handle intents raised by the scheduler/alarm manager at alarm times. Relies on the data of the
 * alarm being stored in the intent. Upon receiving an intent from the scheduler, invoke an activity
 * to ring alarm.
 */

public class WholeAlarmReceiver extends BroadcastReceiver
{
  /*----------------------------------------------------------------------------------------------*
   | BROADCAST RECEIVER                                                                           |
   *----------------------------------------------------------------------------------------------*/

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The alarm arrives as marshalled bytes. It is marshalled again into the activity intent under
    // a different extra key.
    byte[] bytes = intent.getByteArrayExtra("com.garrerel.android.app.alarm.clock.extra.ALARM");
    Alarm alarm = AppUtils.unmarshall(bytes, Alarm.CREATOR);

    // On API 29 and later, the ringing activity is started only when the app may draw overlays.
    // Otherwise this receiver does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) // Api 29; Android 10
    {
      if (Settings.canDrawOverlays(context))
      {
        Intent i = new Intent(context, AlarmClockActivity.class);
        i.putExtra("com.garrerel.android.app.alarm.clock.ringtone.extra.RINGING_OBJECT", AppUtils.marshall(alarm));
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK together
        // with it clears any existing task, so only this ringing screen remains.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
      }
    }else {
      // Below API 29, the activity is started with no overlay check.
      Intent i = new Intent(context, AlarmClockActivity.class);
      i.putExtra("com.garrerel.android.app.alarm.clock.ringtone.extra.RINGING_OBJECT", AppUtils.marshall(alarm));
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TOP |
              Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(i);
    }
  }
}
