package com.garrerel.android.app.alarm.clock.activity.dash.alarms.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.service.WholeAlarmPendingScheduler;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.service.WholeAlarmReceiver;
import com.garrerel.android.app.alarm.clock.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Schedules and cancels alarms with AlarmManager, saves them, and says so in a snackbar on the
 * anchor view when there is one.
 */
public class AlarmsView {
  public static final String EXTRA_ALARM = "com.garrerel.android.app.alarm.clock.extra.ALARM";
  public static final String EXTRA_ALARM_ID =
      "com.garrerel.android.app.alarm.clock.activity.dash.alarms.background.PendingAlarmScheduler.extra.ALARM_ID";

  public final Context context;
  public final View snackbarAnchor;
  public final AlarmManager alarmManager;
  public final AlarmsRepository repository;

  public AlarmsView(Context context, View snackbarAnchor) {
    this.context = context;
    this.snackbarAnchor = snackbarAnchor;
    this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    this.repository = new AlarmsRepository(context);
  }

  /**
   * Sets an alarm clock at the alarm's next ring time that broadcasts it to WholeAlarmReceiver.
   */
  public void scheduleAlarm(Alarm alarm, boolean showSnackbar) {
    long ringsAt = alarm.ringsAt();
    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(ringsAt, null), ringIntent(alarm));
    if (showSnackbar) {
      showSnackbar(context.getString(R.string.alarm_set_for, DateUtils.formatDateTime(context, ringsAt,
          DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)));
    }
  }

  /**
   * Cancels the coming ring. A recurring alarm, when rescheduleIfRecurring, stays on: once the
   * skipped ring time has passed, WholeAlarmPendingScheduler schedules its next occurrence. Any
   * other alarm is saved switched off.
   */
  public void cancelAlarm(Alarm alarm, boolean showSnackbar, boolean rescheduleIfRecurring) {
    long ringsAt = alarm.ringsAt();
    alarmManager.cancel(ringIntent(alarm));
    int message;
    if (rescheduleIfRecurring && alarm.isRecurring()) {
      Intent intent = new Intent(context, WholeAlarmPendingScheduler.class).putExtra(EXTRA_ALARM_ID, alarm.id);
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, ringsAt, PendingIntent.getBroadcast(context,
          (int) alarm.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
      message = R.string.alarm_dismissed;
    } else {
      alarm.enabled = false;
      save(alarm);
      message = R.string.alarm_switched_off;
    }
    if (showSnackbar) {
      showSnackbar(context.getString(message));
    }
  }

  /** Updates the alarm, or inserts it when it has no id yet. */
  public void save(Alarm alarm) {
    if (alarm.id < 0) {
      repository.insert(alarm);
    } else {
      repository.update(alarm);
    }
  }

  public void delete(Alarm alarm) {
    alarmManager.cancel(ringIntent(alarm));
    repository.delete(alarm);
  }

  private PendingIntent ringIntent(Alarm alarm) {
    Intent intent = new Intent(context, WholeAlarmReceiver.class).putExtra(EXTRA_ALARM, AppUtils.marshall(alarm));
    return PendingIntent.getBroadcast(context, (int) alarm.id, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private void showSnackbar(CharSequence text) {
    if (snackbarAnchor != null) {
      Snackbar.make(snackbarAnchor, text, Snackbar.LENGTH_LONG).show();
    }
  }
}
