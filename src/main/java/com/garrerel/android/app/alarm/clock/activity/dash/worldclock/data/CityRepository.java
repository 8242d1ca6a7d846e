package com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data;

import android.content.Context;
import android.database.Cursor;

import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.model.TimeZoneCity;

import java.util.ArrayList;

/**
 * Reads the cities and keeps the user's chosen ones (the chosen column).
 */
public class CityRepository extends CityDatabase {

    private static CityRepository instance;

    public final Context context;

    public CityRepository(Context context) {
        super(context);
        this.context = context;
    }

    /** One repository per application (a new application, as each Robolectric test has, gets its own). */
    public static CityRepository getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new CityRepository(app);
        }
        return instance;
    }

    /** Cities whose name starts with prefix, ignoring case (the same `like` the provider uses). */
    public ArrayList<TimeZoneCity> searchCities(String prefix) {
        return read(database.rawQuery("select _id, city, country, zone_id from data where city like ? order by city",
                new String[]{prefix + "%"}));
    }

    /** The chosen cities, in the order they were added. */
    public ArrayList<TimeZoneCity> getChosenCities() {
        return read(database.rawQuery("select _id, city, country, zone_id from data where chosen > 0 order by chosen, _id",
                null));
    }

    public void addChosenCity(long id) {
        database.execSQL("update data set chosen = ? where _id = ?", new Object[]{System.currentTimeMillis(), id});
    }

    private static ArrayList<TimeZoneCity> read(Cursor cursor) {
        ArrayList<TimeZoneCity> cities = new ArrayList<>();
        while (cursor.moveToNext()) {
            cities.add(new TimeZoneCity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return cities;
    }
}
