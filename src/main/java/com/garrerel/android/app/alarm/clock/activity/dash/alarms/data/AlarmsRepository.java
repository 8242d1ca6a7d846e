/*
 * Keeps alarms in one SQLite table: toValues maps an Alarm to columns on insert and update, and
 * AlarmsData.getItem maps a row back on read, with the recurring days packed into one integer
 * bitmask. Every query goes through the private query method, whose cursor also closes this helper
 * when it is closed. Every write goes through written() after the database call.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;

/**
 * The SQLite table of alarms. Every write notifies ALARMS_URI, which the query cursors watch, so
 * AlarmsLoader reloads. The database stays open only while one of its cursors is open.
 */
public class AlarmsRepository extends SQLiteOpenHelper {
  /** Uses the authority of the app's declared provider: notifications need one since API 26. */
  public static final Uri ALARMS_URI = Uri.parse("content://com.garrerel.android.app.alarm.clock.provider/alarms");
  public static final String TABLE = "alarms";
  public static final String ID = "_id";
  public static final String HOUR = "hour";
  public static final String MINUTES = "minutes";
  public static final String LABEL = "label";
  public static final String RINGTONE = "ringtone";
  public static final String VIBRATES = "vibrates";
  public static final String ENABLED = "enabled";
  /** Bit i set = recurs on day i (0 = Sunday). */
  public static final String RECURRING_DAYS = "recurring_days";
  public static final String SNOOZING_UNTIL_MILLIS = "snoozing_until_millis";

  public final Context context;

  public AlarmsRepository(Context context) {
    // onCreate runs only when the database file does not exist yet; the version number passed here
    // is 1.
    super(context, "alarms.db", null, 1);
    this.context = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // AUTOINCREMENT keeps SQLite from reusing the id of a deleted alarm, so an id held elsewhere,
    // such as by PendingAlarmScheduler, cannot match a newer alarm.
    db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + HOUR + " INTEGER NOT NULL, " + MINUTES + " INTEGER NOT NULL, " + LABEL + " TEXT, "
        + RINGTONE + " TEXT, " + VIBRATES + " INTEGER NOT NULL, " + ENABLED + " INTEGER NOT NULL, "
        + RECURRING_DAYS + " INTEGER NOT NULL, " + SNOOZING_UNTIL_MILLIS + " INTEGER NOT NULL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public AlarmsData queryAlarms() {
    return query(null, null);
  }

  public AlarmsData queryEnabledAlarms() {
    // Enabled is stored as 1, and SQLite's integer column affinity makes the text argument "1"
    // compare equal to it.
    return query(ENABLED + " = ?", new String[] {"1"});
  }

  /** The alarm with this id, or null if there is none. */
  public Alarm getAlarm(long id) {
    AlarmsData data = query(ID + " = ?", new String[] {String.valueOf(id)});
    try {
      // An id with no row gives null; the finally block closes the cursor, and through its
      // override the database, on both paths.
      return data.moveToFirst() ? data.getAlarm() : null;
    } finally {
      data.close();
    }
  }

  /** Inserts the alarm and sets its id. */
  public long insert(Alarm alarm) {
    // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that value
    // becomes alarm.id either way.
    alarm.id = getWritableDatabase().insert(TABLE, null, toValues(alarm));
    written();
    return alarm.id;
  }

  public void update(Alarm alarm) {
    // Matches by id only; when no row has that id nothing changes, yet observers are still
    // notified.
    getWritableDatabase().update(TABLE, toValues(alarm), ID + " = ?", new String[] {String.valueOf(alarm.id)});
    written();
  }

  public void delete(Alarm alarm) {
    getWritableDatabase().delete(TABLE, ID + " = ?", new String[] {String.valueOf(alarm.id)});
    written();
  }

  private AlarmsData query(String selection, String[] args) {
    // Ordered by _id, so alarms come back in the order they were inserted.
    Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, ID);
    cursor.setNotificationUri(context.getContentResolver(), ALARMS_URI);
    return new AlarmsData(cursor) {
      @Override
      public void close() {
        super.close();
        AlarmsRepository.this.close();
      }
    };
  }

  private void written() {
    close();
    // A null observer argument means every observer registered for ALARMS_URI is told, including
    // the one AlarmsLoader registers on its cursor.
    context.getContentResolver().notifyChange(ALARMS_URI, null);
  }

  private static ContentValues toValues(Alarm alarm) {
    int days = 0;
    for (int i = 0; i < 7; i++) {
      // For example, an alarm recurring on days 1 and 3 gives 2 | 8 = 10, which AlarmsData unpacks
      // back into the same two days.
      if (alarm.isRecurring(i)) days |= 1 << i;
    }
    ContentValues values = new ContentValues();
    values.put(HOUR, alarm.hour);
    values.put(MINUTES, alarm.minutes);
    values.put(LABEL, alarm.label);
    values.put(RINGTONE, alarm.ringtone);
    // ContentValues stores booleans as 1 or 0 in SQLite, matching the == 1 checks in AlarmsData.
    values.put(VIBRATES, alarm.vibrates);
    values.put(ENABLED, alarm.enabled);
    values.put(RECURRING_DAYS, days);
    values.put(SNOOZING_UNTIL_MILLIS, alarm.snoozingUntilMillis);
    return values;
  }
}
