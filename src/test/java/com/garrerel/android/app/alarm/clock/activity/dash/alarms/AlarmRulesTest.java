/*
 * Checks alarm rules under Robolectric: when an alarm rings next, how weekday buttons map to day
 * codes under a locale's first day of the week, how the add-alarm result turns a list of days into
 * stored alarms, and whether an alarm's fields survive a round trip through parcel bytes. Times
 * are built on fixed calendar days, so the expected instants can be written out exactly.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.garrerel.android.app.alarm.clock.activity.AppStartTest;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.AlarmDay;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.util.DayUtils;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {

  static long jan2025(int day, int hour, int minute) {
    // clear() zeroes the seconds and milliseconds, so the results compare exactly; the default
    // time zone applies to both sides of each comparison.
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(2025, Calendar.JANUARY, day, hour, minute);
    return c.getTimeInMillis();
  }

  static AlarmDay day(int code, boolean on) {
    AlarmDay d = new AlarmDay();
    d.dayCode = code;
    d.enabled = on;
    return d;
  }

  @Test
  public void ringsTodayTomorrowOnNextRecurringDayOrAtSnoozeEnd() {
    long now = jan2025(1, 8, 0); // a Wednesday
    assertEquals(jan2025(1, 9, 30), Alarm.builder().hour(9).minutes(30).build().ringsAt(now));
    Alarm a = Alarm.builder().hour(8).build();
    // 8:00 equals now and is not later than it, so the alarm moves to the next day, day 2.
    assertEquals(jan2025(2, 8, 0), a.ringsAt(now));
    a.setRecurring(3, true);
    a.setRecurring(1, true);
    // The results make code 3 Wednesday and code 1 Monday: the 8:00 Wednesday slot has passed, so
    // Monday, day 6, comes next; once Monday is removed, the next Wednesday, day 8, is chosen.
    assertEquals(jan2025(6, 8, 0), a.ringsAt(now));
    a.setRecurring(1, false);
    assertEquals(jan2025(8, 8, 0), a.ringsAt(now));
    // A snooze ending 300000 ms, 5 minutes, from now wins over the schedule; a snooze that has
    // already ended is ignored.
    a.snoozingUntilMillis = now + 300000;
    assertEquals(now + 300000, a.ringsAt(now));
    a.snoozingUntilMillis = now - 1;
    assertEquals(jan2025(8, 8, 0), a.ringsAt(now));
  }

  @Test
  public void dayButtonsFollowTheLocaleFirstDayOfWeek() {
    DayUtils us = DayUtils.forContext(RuntimeEnvironment.getApplication());
    // Under the default locale, button positions and day codes are the same numbers.
    assertEquals(0, us.toDayCode(0));
    assertEquals(6, us.toPosition(6));
    // fr-FR starts the week on Monday, so position 0 holds code 1 and the last position holds code
    // 0.
    RuntimeEnvironment.setQualifiers("fr-rFR");
    DayUtils fr = DayUtils.forContext(RuntimeEnvironment.getApplication());
    assertEquals(1, fr.toDayCode(0));
    assertEquals(0, fr.toDayCode(6));
    assertEquals(6, fr.toPosition(0));
    AddNewAlarmActivity a = Robolectric.buildActivity(AddNewAlarmActivity.class).setup().get();
    // Under that locale, the first day button of a new alarm selects code 1.
    a.mDays[0].performClick();
    assertEquals(1, a.selectedDays.get(0).dayCode);
    assertTrue(a.selectedDays.get(0).enabled);
  }

  @Test
  public void daysExtraSetsEachDayLatestStateAndRepeatSetsAll() {
    WholeAlarmsFragment f = (WholeAlarmsFragment) AppStartTest.startApp().pagerAdapter.fragments.get(0);
    // Code 3 is listed as on and then off; the later entry wins, so only code 1 stays set.
    ArrayList<AlarmDay> days = new ArrayList<>(Arrays.asList(day(1, true), day(3, true), day(3, false)));
    // Request code 5 with RESULT_OK makes the fragment save an alarm; the two calls are read back
    // as ids 1 and 2.
    f.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("DAYS", days));
    // With REPEAT set, the days list is overridden and all seven days are set.
    f.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("REPEAT", true).putExtra("DAYS", days));
    AlarmsRepository repo = new AlarmsRepository(RuntimeEnvironment.getApplication());
    assertArrayEquals(new boolean[] {false, true, false, false, false, false, false}, repo.getAlarm(1).recurringDays);
    assertArrayEquals(new boolean[] {true, true, true, true, true, true, true}, repo.getAlarm(2).recurringDays);
  }

  @Test
  public void alarmSurvivesMarshalling() {
    Alarm a = Alarm.builder().hour(6).minutes(45).setVibrates(true).build();
    a.id = 9;
    a.label = "L";
    a.ringtone = "content://r";
    a.enabled = true;
    a.setRecurring(6, true);
    a.snoozingUntilMillis = 123;
    Alarm b = AppUtils.unmarshall(AppUtils.marshall(a), Alarm.CREATOR);
    // The boxed types must match, so 9L and 123L are written for the long fields, because a Long
    // never equals an Integer; the arrays are compared separately, since list equality would
    // compare them by identity.
    assertEquals(Arrays.asList(9L, 6, 45, "L", "content://r", true, true, 123L),
        Arrays.asList(b.id, b.hour, b.minutes, b.label, b.ringtone, b.vibrates, b.enabled, b.snoozingUntilMillis));
    assertArrayEquals(a.recurringDays, b.recurringDays);
  }
}
