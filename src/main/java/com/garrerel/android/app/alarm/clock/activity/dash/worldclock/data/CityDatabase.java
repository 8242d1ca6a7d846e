package com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.icu.util.TimeZone;

import java.util.Locale;

/**
 * The city database. Table data has one row per time zone location the platform knows: _id, city,
 * country, zone_id, and chosen (0, or the time the city was added to the world clock).
 */
public class CityDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public CityDatabase(Context context) {
        super(context, "cities.db", null, 1);
        database = getWritableDatabase();
    }

    /** Fills the table once: "Europe/Paris" becomes city "Paris", country "France". */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table data (_id integer primary key, city text not null, country text not null,"
                + " zone_id text not null, chosen integer not null default 0)");
        ContentValues values = new ContentValues();
        for (String zoneId : TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, null, null)) {
            values.put("city", zoneId.substring(zoneId.lastIndexOf('/') + 1).replace('_', ' '));
            values.put("country", new Locale("", TimeZone.getRegion(zoneId)).getDisplayCountry());
            values.put("zone_id", zoneId);
            db.insert("data", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
