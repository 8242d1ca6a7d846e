/*
 * Wraps an alarms-table cursor and builds a fresh Alarm from whatever row the cursor is on;
 * callers position the cursor first, as AlarmsRepository.getAlarm does with moveToFirst.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.data;

import android.database.Cursor;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.adapter.AlarmListResult;

/**
 * A cursor over the alarms table whose current row reads as an Alarm.
 */
public class AlarmsData extends AlarmListResult<Alarm> {

  public AlarmsData(Cursor cursor) {
    super(cursor);
  }

  public Alarm getAlarm() {
    return getItem();
  }

  @Override
  public Alarm getItem() {
    Alarm alarm = new Alarm();
    // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the query
    // must return every column; AlarmsRepository passes a null projection.
    alarm.id = getLong(getColumnIndexOrThrow(AlarmsRepository.ID));
    alarm.hour = getInt(getColumnIndexOrThrow(AlarmsRepository.HOUR));
    alarm.minutes = getInt(getColumnIndexOrThrow(AlarmsRepository.MINUTES));
    alarm.label = getString(getColumnIndexOrThrow(AlarmsRepository.LABEL));
    alarm.ringtone = getString(getColumnIndexOrThrow(AlarmsRepository.RINGTONE));
    // Flags are stored as integers and only exactly 1 reads as true.
    alarm.vibrates = getInt(getColumnIndexOrThrow(AlarmsRepository.VIBRATES)) == 1;
    alarm.enabled = getInt(getColumnIndexOrThrow(AlarmsRepository.ENABLED)) == 1;
    int days = getInt(getColumnIndexOrThrow(AlarmsRepository.RECURRING_DAYS));
    for (int i = 0; i < 7; i++) {
      // Each bit i of the mask sets day i; for example days = 5 (binary 101) marks days 0 and 2
      // recurring and clears the other five.
      alarm.setRecurring(i, (days & (1 << i)) != 0);
    }
    alarm.snoozingUntilMillis = getLong(getColumnIndexOrThrow(AlarmsRepository.SNOOZING_UNTIL_MILLIS));
    return alarm;
  }
}
