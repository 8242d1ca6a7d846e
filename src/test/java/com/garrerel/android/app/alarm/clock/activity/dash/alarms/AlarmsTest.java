/*
 * Robolectric tests that drive the alarms tab of the dashboard the way a user would. They add
 * alarms through the add screen and its time and label dialogs, then switch, dismiss, edit, delete
 * and ring them, and also cover rescheduling at boot. Each test checks the rows in
 * AlarmsRepository, the list shown, and the entries held by the shadow AlarmManager. start() opens
 * a fresh app for every test. open() stores the request intent in req, and close() needs that
 * intent to hand the add screen's result back to the dashboard. settle() polls until the list's
 * background cursor reload shows the expected row count.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.AppStartTest;
import com.garrerel.android.app.alarm.clock.activity.ClockDashboardActivity;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter.AlarmsAdapter;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter.BaseAlarmViewHolder;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter.CollapsedAlarmViewHolder;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter.ExpandedAlarmViewHolder;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.service.OnBootUpAlarmScheduler;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.service.WholeAlarmPendingScheduler;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.service.WholeAlarmReceiver;
import com.garrerel.android.app.alarm.clock.alarmTone.AlarmClockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
  /**
   * JUnit builds a new instance per test, so these three fields are set up again for each test,
   * against the same application the dashboard uses.
   */
  Application app = RuntimeEnvironment.getApplication();
  AlarmsRepository repo = new AlarmsRepository(app);
  ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
  ClockDashboardActivity d;
  WholeAlarmsFragment f;
  /**
   * Written by open() and read by close(), so the two calls must come in that order.
   */
  Intent req;

  @Before
  public void start() {
    d = AppStartTest.startApp();
    // The fragment at pager index 0 is the alarms list.
    f = (WholeAlarmsFragment) d.pagerAdapter.fragments.get(0);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits for the loader's background reload until the list has this many rows. */
  void settle(int rows) throws InterruptedException {
    // The first five passes always run, so a reload still in flight gets about 200 ms to land even
    // when the count already matches. After that the loop stops at a match or after 100 passes,
    // about four seconds, and the assert below reports a miss.
    for (int i = 0; i < 100 && (i < 5 || f.adapter.cursor == null || f.adapter.getItemCount() != rows); i++) {
      Thread.sleep(40);
      idle();
    }
    assertEquals(rows, f.adapter.getItemCount());
  }

  BaseAlarmViewHolder row(int pos) {
    // Returns null when the row at that position is not laid out.
    return (BaseAlarmViewHolder) f.mList.findViewHolderForAdapterPosition(pos);
  }

  AddNewAlarmActivity open() {
    f.getView().findViewById(R.id.mImgAdd).performClick();
    idle();
    // Takes the intent the dashboard started for a result, so close() can answer it.
    req = shadowOf(d).getNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(AddNewAlarmActivity.class, req).setup().get();
  }

  void close(AddNewAlarmActivity a, int button) {
    a.findViewById(button).performClick();
    idle();
    assertTrue(a.isFinishing());
    // Delivers the add screen's result code and data to the dashboard as if the screen had
    // returned.
    shadowOf(d).receiveResult(req, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    idle();
  }

  /** Adds hour:30 labelled "Wake", vibrating, on the day button at dayButton (-1: none). */
  void add(int hour, int dayButton, int rows) throws InterruptedException {
    AddNewAlarmActivity a = open();
    a.mTime.performClick();
    idle();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // The minute is always 30, so every added alarm is at hour:30.
    time.updateTime(hour, 30);
    time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
    idle();
    a.findViewById(R.id.mLlLabel).performClick();
    idle();
    AlertDialog label = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) ((ViewGroup) label.findViewById(R.id.custom)).getChildAt(0)).setText("Wake");
    label.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    // Indexes a.mDays: index 1 shows as "Mon" in the row and makes isRecurring(1) true.
    if (dayButton >= 0) a.mDays[dayButton].performClick();
    // One click leaves vibrates true in the saved alarm, as the next test checks, so the switch
    // starts off.
    a.mSwitchVibrate.performClick();
    idle();
    close(a, R.id.mImgDone);
    // rows is the list size expected once this alarm is added.
    settle(rows);
  }

  String target(ScheduledAlarm s) {
    // Class name of the component the scheduled PendingIntent would start.
    return shadowOf(s.operation).getSavedIntent().getComponent().getClassName();
  }

  @Test
  public void emptyListShowsEmptyText() throws Exception {
    settle(0);
    assertTrue(f.mEmptyView.isShown());
    assertEquals(app.getString(R.string.empty_alarms_container), f.mEmptyView.getText().toString());
  }

  @Test
  public void addSavesSchedulesAndListsAlarmsWithAdStandIns() throws Exception {
    // Leaving with back saves nothing, so the list stays empty.
    close(open(), R.id.mImgBack);
    settle(0);
    add(7, 1, 1);
    // The first alarm in a fresh database is read back with id 1.
    Alarm saved = repo.getAlarm(1);
    assertTrue(saved.enabled && saved.vibrates && saved.isRecurring(1) && !saved.isRecurring(0));
    assertEquals("Wake", saved.label);
    assertEquals(30, saved.minutes);
    ScheduledAlarm s = am.getScheduledAlarms().get(0);
    // The scheduled trigger time must equal the alarm's own next ring time.
    assertEquals(saved.ringsAt(), s.triggerAtTime);
    assertEquals(WholeAlarmReceiver.class.getName(), target(s));
    CollapsedAlarmViewHolder h = (CollapsedAlarmViewHolder) row(0);
    assertEquals("07:30 Wake Mon", h.mTime.getText() + " " + h.mLabel.getText() + " " + h.mDays.getText());
    assertTrue(h.mCountdown.getText().toString().startsWith("in "));
    assertFalse(f.mEmptyView.isShown());
    // An alarm with no days still adds a second row.
    add(8, -1, 2);
  }

  @Test
  public void switchCancelsAndReschedules() throws Exception {
    add(7, -1, 1);
    // Switching off must remove the scheduled entry and store enabled false.
    toggle(row(0), false);
    assertTrue(am.getScheduledAlarms().isEmpty());
    assertFalse(repo.getAlarm(1).enabled);
    settle(1);
    toggle(row(0), true);
    assertEquals(1, am.getScheduledAlarms().size());
    assertTrue(repo.getAlarm(1).enabled);
    // Advances the clock two seconds so the snackbar is shown before its text is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(((TextView) d.findViewById(R.id.snackbar_text)).getText().toString().startsWith("Alarm set for"));
  }

  void toggle(BaseAlarmViewHolder h, boolean on) {
    // Marks the switch pressed before changing it, as a touch would.
    h.mSwitch.setPressed(true);
    h.mSwitch.setChecked(on);
    idle();
  }

  @Test
  public void dismissSwitchesOffOneOffAndSkipsRecurringRing() throws Exception {
    add(7, -1, 1);
    add(8, 2, 2);
    // Row 0 is the one-off 7:30 alarm, which a dismiss switches off.
    row(0).mDismissButton.performClick();
    idle();
    assertFalse(repo.getAlarm(1).enabled);
    settle(2);
    // Dismissing the recurring alarm leaves a single entry aimed at WholeAlarmPendingScheduler
    // instead of the receiver.
    row(1).mDismissButton.performClick();
    idle();
    List<ScheduledAlarm> alarms = am.getScheduledAlarms();
    assertEquals(1, alarms.size());
    assertEquals(WholeAlarmPendingScheduler.class.getName(), target(alarms.get(0)));
    am.fireAlarm(alarms.get(0));
    idle();
    // Polls for up to two seconds of real time until the fired entry schedules the next ring.
    for (int i = 0; i < 100 && am.getScheduledAlarms().isEmpty(); i++) Thread.sleep(20);
    ScheduledAlarm next = am.getScheduledAlarms().get(0);
    assertEquals(WholeAlarmReceiver.class.getName(), target(next));
    // The request code of the new entry is 2, the id of the recurring alarm.
    assertEquals(2, shadowOf(next.operation).getRequestCode());
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void editInPlaceSavesDaysSurvivesRecreationAndDeletes() throws Exception {
    add(7, -1, 1);
    row(0).itemView.performClick();
    idle();
    ExpandedAlarmViewHolder e = (ExpandedAlarmViewHolder) row(0);
    // Each day label in the expanded row must fit on one line.
    for (TextView day : e.mDays) assertEquals(1, day.getLineCount());
    // A day toggled in place is saved at once and the alarm is rescheduled to the new ring time.
    e.mDays[3].performClick();
    idle();
    Alarm saved = repo.getAlarm(1);
    assertTrue(saved.isRecurring(3));
    assertEquals(saved.ringsAt(), am.getScheduledAlarms().get(0).triggerAtTime);
    // The controller is read by reflection so the same activity can be recreated.
    ActivityController<?> c = ReflectionHelpers.getField(shadowOf(d), "controller");
    c.recreate();
    d = (ClockDashboardActivity) c.get();
    f = (WholeAlarmsFragment) d.pagerAdapter.fragments.get(0);
    settle(1);
    // Row 0 stays expanded after recreation.
    assertEquals(0, ((AlarmsAdapter) f.adapter).expandedPosition);
    ((ExpandedAlarmViewHolder) row(0)).mDelete.performClick();
    idle();
    assertNull(repo.getAlarm(1));
    assertTrue(am.getScheduledAlarms().isEmpty());
    settle(0);
  }

  @Test
  public void vibrateToggleOnSwitchedOffRowSavesWithoutScheduling() throws Exception {
    add(7, -1, 1);
    toggle(row(0), false);
    settle(1);
    row(0).itemView.performClick();
    idle();
    ((ExpandedAlarmViewHolder) row(0)).mVibrate.performClick();
    idle();
    // A second click on vibrate turns it off in storage, while the switched-off alarm stays
    // unscheduled.
    assertFalse(repo.getAlarm(1).vibrates);
    assertTrue(am.getScheduledAlarms().isEmpty());
  }

  @Test
  public void ringOpensScreenThatSnoozesAndDismisses() throws Exception {
    add(7, -1, 1);
    // With a snooze length of "5", snoozing adds 5 × 60000 = 300000 ms, checked below within 5 s.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("snooze_length", "5").commit();
    am.fireAlarm(am.getScheduledAlarms().get(0));
    idle();
    // Without overlay permission a full-screen notification opens the ringing screen.
    ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
    Intent ring = shadowOf(nm.getAllNotifications().get(0).fullScreenIntent).getSavedIntent();
    assertEquals(AlarmClockActivity.class.getName(), ring.getComponent().getClassName());
    Activity r = Robolectric.buildActivity(AlarmClockActivity.class, ring).setup().get();
    assertEquals("Wake", ((TextView) r.findViewById(R.id.label)).getText().toString());
    // Opening the ringing screen removes the notification.
    assertTrue(nm.getAllNotifications().isEmpty());
    r.findViewById(R.id.snooze).performClick();
    long until = repo.getAlarm(1).snoozingUntilMillis;
    assertEquals(300000, until - System.currentTimeMillis(), 5000);
    // Snoozing schedules the alarm for the stored snoozingUntilMillis.
    assertEquals(until, am.getScheduledAlarms().get(0).triggerAtTime);
    assertTrue(r.isFinishing());
    r = Robolectric.buildActivity(AlarmClockActivity.class, ring).setup().get();
    r.findViewById(R.id.dismiss).performClick();
    assertFalse(repo.getAlarm(1).enabled);
    assertTrue(am.getScheduledAlarms().isEmpty());
    // With overlay permission, firing starts the ringing screen directly rather than through a
    // notification.
    ShadowSettings.setCanDrawOverlays(true);
    add(8, 2, 2);
    am.fireAlarm(am.getScheduledAlarms().get(0));
    idle();
    Robolectric.buildActivity(AlarmClockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().onBackPressed();
    // After backing out of the ringing screen, the scheduled entry has request code 2, the id of
    // the second alarm.
    assertEquals(2, shadowOf(am.getScheduledAlarms().get(0).operation).getRequestCode());
  }

  @Test
  public void bootSchedulesOnlyEnabledAlarms() throws Exception {
    // Only this alarm is set enabled; the one at 7 keeps the builder's state.
    Alarm on = Alarm.builder().hour(6).build();
    on.enabled = true;
    repo.insert(on);
    repo.insert(Alarm.builder().hour(7).build());
    settle(2);
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    idle();
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(OnBootUpAlarmScheduler.class.getName(), service.getComponent().getClassName());
    // The started service is created and its onHandleIntent run here, so scheduling happens inside
    // the test.
    Robolectric.buildService(OnBootUpAlarmScheduler.class, service).create().get().onHandleIntent(service);
    List<ScheduledAlarm> alarms = am.getScheduledAlarms();
    assertEquals(1, alarms.size());
    // One entry is scheduled, and it is for the enabled alarm's ring time.
    assertEquals(on.ringsAt(), alarms.get(0).triggerAtTime);
  }
}
