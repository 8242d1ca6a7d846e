package com.garrerel.android.app.alarm.clock.activity.dash.alarms.util;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Maps the positions of the seven day buttons, which start at the locale's first day of week, to
 * day indexes (0 = Sunday .. 6 = Saturday) and back, and names the days.
 */
public class DayUtils {
  /** Day index of the first button. */
  public final int firstDay;

  public DayUtils(int firstDay) {
    this.firstDay = firstDay;
  }

  public static DayUtils forContext(Context context) {
    Calendar calendar = Calendar.getInstance(context.getResources().getConfiguration().getLocales().get(0));
    return new DayUtils(calendar.getFirstDayOfWeek() - Calendar.SUNDAY);
  }

  public int toDayCode(int buttonPosition) {
    return (firstDay + buttonPosition) % 7;
  }

  public int toPosition(int dayCode) {
    return (dayCode - firstDay + 7) % 7;
  }

  /** The short name of the day, e.g. "Mon". */
  public static String getDayName(int dayCode) {
    return DateFormatSymbols.getInstance().getShortWeekdays()[dayCode + Calendar.SUNDAY];
  }
}
