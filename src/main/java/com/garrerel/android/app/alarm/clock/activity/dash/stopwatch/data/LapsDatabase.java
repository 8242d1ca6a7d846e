package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The laps table. A row is a lap by the stopwatch time it began at (lap_start); a lap ends where
 * the next one begins, and the newest lap is the one still running. Writers notify CONTENT_URI.
 */
public class LapsDatabase extends SQLiteOpenHelper {
  /**
   * Observers of this Uri (LapsLoader) are told when the laps change. It uses the authority of the
   * app's declared provider: since API 26 observing a Uri needs one.
   */
  public static final Uri CONTENT_URI = Uri.parse("content://com.garrerel.android.app.alarm.clock.provider/laps");
  public static final String TABLE = "laps";

  public final Context context;

  public LapsDatabase(Context context) {
    super(context, "laps.db", null, 1);
    this.context = context.getApplicationContext();
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE laps (_id INTEGER PRIMARY KEY AUTOINCREMENT, lap_start INTEGER NOT NULL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /** The laps, newest first, with lap_end: the next lap's start, or null for the running lap. */
  public Cursor queryLaps() {
    return getReadableDatabase().rawQuery("SELECT _id, lap_start, (SELECT MIN(b.lap_start) FROM laps b"
        + " WHERE b._id > a._id) AS lap_end FROM laps a ORDER BY _id DESC", null);
  }

  /** The start of the running lap. */
  public long runningLapStart() {
    return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT MAX(lap_start) FROM laps", null);
  }

  /** Ends the running lap (if any) at start and begins the next one there. */
  public void insertLap(long start) {
    ContentValues values = new ContentValues();
    values.put("lap_start", start);
    getWritableDatabase().insert(TABLE, null, values);
    notifyChange();
  }

  public void deleteLaps() {
    getWritableDatabase().delete(TABLE, null, null);
    notifyChange();
  }

  public void notifyChange() {
    context.getContentResolver().notifyChange(CONTENT_URI, null);
  }
}
