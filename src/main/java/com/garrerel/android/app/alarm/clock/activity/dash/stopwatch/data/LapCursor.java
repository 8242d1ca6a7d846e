package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.Lap;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.StopwatchNotificationService;
import com.garrerel.android.app.alarm.clock.adapter.AlarmListResult;

/**
 * The laps of LapsDatabase.queryLaps(), newest first. The running lap ends at the stopwatch's
 * time at the moment it is read.
 */
public class LapCursor extends AlarmListResult<Lap> {
  public final SharedPreferences preferences;

  public LapCursor(Cursor cursor, SharedPreferences preferences) {
    super(cursor);
    this.preferences = preferences;
  }

  @Override
  public Lap getItem() {
    int end = getColumnIndexOrThrow("lap_end");
    return new Lap(getLong(getColumnIndexOrThrow("_id")), getCount() - getPosition(),
        getLong(getColumnIndexOrThrow("lap_start")),
        isNull(end) ? StopwatchNotificationService.elapsed(preferences) : getLong(end));
  }
}
