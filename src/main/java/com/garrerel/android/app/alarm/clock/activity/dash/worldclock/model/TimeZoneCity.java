package com.garrerel.android.app.alarm.clock.activity.dash.worldclock.model;

import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.zone.ZoneHelper;

/**
 * A city of the city database (row _id, names, and its time zone id such as "Europe/Paris").
 */
public class TimeZoneCity {

    public final long id;
    public final String city;
    public final String country;
    public final String zoneId;

    public TimeZoneCity(long id, String city, String country, String zoneId) {
        this.id = id;
        this.city = city;
        this.country = country;
        this.zoneId = zoneId;
    }

    /** The city's local time at the given moment, e.g. "3:04 PM". */
    public String getLocalTime(long millis) {
        return ZoneHelper.formatTime(zoneId, millis);
    }
}
