package com.garrerel.android.app.alarm.clock.activity.dash.worldclock.zone;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;

import java.util.Date;

/**
 * Formats a moment as the local time or date of a time zone, in the default locale's style.
 */
public class ZoneHelper {

    /** e.g. "3:04 PM" */
    public static String formatTime(String zoneId, long millis) {
        return format(DateFormat.getTimeInstance(DateFormat.SHORT), zoneId, millis);
    }

    /** e.g. "Thursday, January 1, 1970" */
    public static String formatDate(String zoneId, long millis) {
        return format(DateFormat.getDateInstance(DateFormat.FULL), zoneId, millis);
    }

    private static String format(DateFormat format, String zoneId, long millis) {
        format.setTimeZone(TimeZone.getTimeZone(zoneId));
        return format.format(new Date(millis));
    }
}
