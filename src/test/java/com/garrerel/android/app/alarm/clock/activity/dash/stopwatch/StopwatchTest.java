/*
 * Tests the stopwatch tab together with StopwatchNotificationService, which share state through
 * preferences: "start_time", "pause_time", "chronometer_running" and the fragment's first-lap key.
 * A service instance s is built for each test, and p is its preferences, the same store the
 * fragment and LapCursor read. act() clicks a control and passes every service intent the click
 * started to s.onStartCommand. It then waits for the lap cursor to be replaced and advances the
 * main looper clock, so each step moves a set span of time. The choreographer is paused, so frames
 * only come as the looper clock advances.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.AppStartTest;
import com.garrerel.android.app.alarm.clock.activity.ClockDashboardActivity;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data.LapCursor;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data.LapsDatabase;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class StopwatchTest {
  ClockDashboardActivity d;
  ClockWatchStopFragment f;
  /**
   * Created per test instance; its preferences are read directly in the asserts.
   */
  StopwatchNotificationService s = Robolectric.buildService(StopwatchNotificationService.class).create().get();
  SharedPreferences p = s.preferences;
  /**
   * The service intent most recently handled by act().
   */
  Intent last;

  /** The app's start (or a recreation from state), on the Stopwatch tab; frames only as the clock moves. */
  void open(Bundle state) {
    ShadowChoreographer.setPaused(true);
    d = state == null ? AppStartTest.startApp()
        : Robolectric.buildActivity(ClockDashboardActivity.class, d.getIntent()).setup(state).get();
    // Pager index 3 is the stopwatch tab.
    d.mViewPager.setCurrentItem(3);
    idle(100);
    f = (ClockWatchStopFragment) d.pagerAdapter.fragments.get(3);
  }

  /** Clicks v, runs the services it started, waits for the laps to reload; the clock moves ms in all. */
  void act(View v, long ms) throws Exception {
    Object c = f.adapter.cursor;
    long end = SystemClock.uptimeMillis() + ms;
    v.performClick();
    // Drains every service the click started and checks each targets the notification service. An
    // intent that is the very object just handled is not handled again.
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; last = i) {
      assertEquals(StopwatchNotificationService.class.getName(), i.getComponent().getClassName());
      if (i != last) s.onStartCommand(i, 0, 1);
    }
    // Waits up to 500 passes of 5 ms real time, moving the clock 1 ms each, for the adapter to get
    // a new cursor.
    for (int n = 0; n < 500 && f.adapter.cursor == c; n++) {
      Thread.sleep(5);
      idle(1);
    }
    // Advances whatever is left of ms; if the wait already used more, no further time passes.
    idle(end - SystemClock.uptimeMillis());
  }

  void idle(long ms) {
    // Moves the clock in steps of at most 5 ms, so ms = 12 runs as 5, 5 and 2.
    for (long t = 0; t < ms; t += 5) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(5, ms - t)));
  }

  String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  /** The time the chronometer shows, in ms. */
  long shown() {
    String[] t = text(f.mChronometer, R.id.chronometer).split("[:.]");
    // Parses "mm:ss.cc": "00:02.00" splits to 0, 2 and 0, giving 0×60000 + 2×1000 + 0×10 = 2000.
    return Long.parseLong(t[0]) * 60000 + Long.parseLong(t[1]) * 1000 + Long.parseLong(t[2]) * 10;
  }

  String row(int pos) {
    View r = f.mList.getChildAt(pos);
    return text(r, R.id.lap_number) + " " + text(r, R.id.lap_time) + " " + text(r, R.id.total_time);
  }

  int icon() {
    // Resource id of the start/pause button's drawable, which tells play from pause.
    return shadowOf(f.mImgAdd.getDrawable()).getCreatedFromResId();
  }

  Notification note() {
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
        .getNotification(StopwatchNotificationService.NOTIFICATION_ID);
  }

  @Test
  public void startRunsFromStoredStartWithNotification() throws Exception {
    open(null);
    act(f.mImgAdd, 1000);
    // start_time is stored as the elapsed-realtime moment the run began, here 1000 ms before now.
    assertEquals(SystemClock.elapsedRealtime() - 1000, p.getLong("start_time", 0));
    assertTrue(p.getBoolean("chronometer_running", false));
    assertEquals(1000, shown(), 10);
    assertEquals(R.drawable.vector_pause_ll, icon());
    assertEquals(View.VISIBLE, f.mNewLapButton.getVisibility());
    assertEquals(View.VISIBLE, f.mStopButton.getVisibility());
    assertTrue(note().extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
    assertTrue((note().flags & Notification.FLAG_ONGOING_EVENT) != 0);
  }

  /** A lap taken while paused keeps the paused time. */
  @Test
  public void pauseHoldsAndResumeSkipsPausedSpan() throws Exception {
    open(null);
    act(f.mImgAdd, 2000);
    act(f.mImgAdd, 0);
    long held = shown();
    idle(5000);
    assertEquals(2000, held, 20);
    // Five seconds of paused time leave the display unchanged.
    assertEquals(held, shown());
    act(f.mNewLapButton, 0);
    assertEquals(held, shown());
    // pause_time is 2000 ms after start_time, the span that had run.
    assertEquals(p.getLong("start_time", 0) + 2000, p.getLong("pause_time", 0));
    assertEquals(R.drawable.vector_play_arrow, icon());
    act(f.mImgAdd, 1000);
    // 2000 before the pause plus 1000 after the resume; the 5 s paused span is not counted.
    assertEquals(3000, shown(), 30);
    assertEquals(R.drawable.vector_pause_ll, icon());
  }

  @Test
  public void lapsListNewestFirst() throws Exception {
    open(null);
    act(f.mImgAdd, 1000);
    act(f.mNewLapButton, 2000);
    act(f.mNewLapButton, 100);
    assertEquals(2, f.mList.getChildCount());
    // Lap 1 ends after 1000 ms; lap 2 runs 2000 more, so its total is 3000. The newest lap is
    // listed first.
    assertEquals("Lap 2 00:02.00 00:03.00", row(0));
    assertEquals("Lap 1 00:01.00 00:01.00", row(1));
  }

  @Test
  public void stopResetsEverything() throws Exception {
    open(null);
    act(f.mImgAdd, 1000);
    act(f.mNewLapButton, 1000);
    act(f.mStopButton, 1000);
    assertEquals(0, shown());
    assertEquals(0, f.mList.getChildCount());
    assertEquals(View.INVISIBLE, f.mNewLapButton.getVisibility());
    assertEquals(View.INVISIBLE, f.mStopButton.getVisibility());
    assertEquals(R.drawable.vector_play_arrow, icon());
    // Stopping resets the stored first-lap length and start time to 0 and removes the
    // notification.
    assertEquals(0, p.getLong(f.firstLapTimeKey, -1));
    assertEquals(0, p.getLong("start_time", -1));
    assertNull(note());
  }

  @Test
  public void seekBarCountsDownFirstLapWithTheStopwatch() throws Exception {
    open(null);
    act(f.mImgAdd, 1000);
    act(f.mNewLapButton, 400);
    // The first lap's length, 1000 ms, becomes the seek bar's maximum.
    assertEquals(1000, p.getLong(f.firstLapTimeKey, 0));
    assertEquals(1000, f.mSeekBar1.getMax(), 0);
    assertEquals(View.VISIBLE, f.mSeekBar1.getVisibility());
    // The bar counts down within that lap: 400 ms after the lap it shows 1000 − 400 = 600.
    assertEquals(600, f.mSeekBar1.getProgress(), 20);
    act(f.mImgAdd, 0);
    float held = f.mSeekBar1.getProgress();
    idle(3000);
    assertEquals(held, f.mSeekBar1.getProgress(), 0);
    act(f.mImgAdd, 300);
    // Roughly 600 held, minus 300 of running, leaves about 300.
    assertEquals(held - 300, f.mSeekBar1.getProgress(), 20);
    idle((long) held);
    assertEquals(d.getColor(R.color.app_color), f.mSeekBar1.getCircleColor());
    // Running about 600 more passes zero and folds back: 300 − 600 + 1000 = 700. The bar's circle
    // then takes the app color.
    assertEquals(700, f.mSeekBar1.getProgress(), 20);
  }

  /** Recreated while paused, then while running. */
  @Test
  public void recreatedScreenShowsStoredState() throws Exception {
    open(null);
    act(f.mImgAdd, 2000);
    act(f.mImgAdd, 3000);
    Bundle state = new Bundle();
    InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(d, state);
    open(state);
    idle(1000);
    // Recreated while paused, the display holds 2000 ms, and another second of clock time changes
    // nothing.
    assertEquals(2000, shown(), 20);
    assertEquals(R.drawable.vector_play_arrow, icon());
    assertEquals(View.VISIBLE, f.mStopButton.getVisibility());
    act(f.mImgAdd, 1000);
    open(state);
    idle(1000);
    // Though the bundle was saved while paused, the running state is taken from storage: 3000 at
    // the resume plus the 100 ms open() idle plus 1000, giving 4100.
    assertEquals(4100, shown(), 20);
    assertEquals(R.drawable.vector_pause_ll, icon());
  }

  /** Paused spans never count, and the paused notification holds the time. */
  @Test
  public void elapsedSkipsPausedSpans() {
    Intent i = new Intent(StopwatchNotificationService.ACTION_START_PAUSE);
    // Each ACTION_START_PAUSE intent toggles between running and paused.
    s.onStartCommand(i, 0, 1);
    idle(1500);
    s.onStartCommand(i, 0, 1);
    idle(4000);
    assertEquals(1500, StopwatchNotificationService.elapsed(p));
    // The paused notification shows the held time in whole seconds: 1500 ms shows as 00:01.
    assertEquals("Paused at 00:01", note().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    s.onStartCommand(i, 0, 1);
    idle(500);
    // 1500 before the pause plus 500 after the resume; the 4000 ms paused span is excluded.
    assertEquals(2000, StopwatchNotificationService.elapsed(p));
  }

  /** A negative difference folds into the stored first-lap length; with none stored, nothing loops. */
  @Test
  public void computeElapsedFoldsNegativeDifference() {
    open(null);
    p.edit().putLong(f.firstLapTimeKey, 3000).apply();
    // With a first lap of 3000, the laps' values 2500 and 10000 differ by −7500; adding 3000 three
    // times gives 1500.
    assertEquals(1500, f.computeElapsed(new Lap(2, 2, 0, 10000), new Lap(1, 1, 0, 2500)));
    // −6000 plus 3000 twice gives 0.
    assertEquals(0, f.computeElapsed(new Lap(2, 2, 0, 6000), new Lap(1, 1, 0, 0)));
    p.edit().putLong(f.firstLapTimeKey, 0).putLong("start_time", 1000).apply();
    // With no first-lap length stored, the negative difference is not folded.
    assertTrue(f.computeElapsed(new Lap(2, 2, 0, 10000), new Lap(1, 1, 0, 2500)) <= 0);
    // Called with true as its last argument, startTimer leaves chronoTimer paused.
    f.startTimer(0, 10, true);
    assertTrue(f.chronoTimer.isPaused());
  }

  /** A lap ends where the next begins; the running lap at the stopwatch time. */
  @Test
  public void lapTimesFromStoredLaps() {
    // Start 1000 and pause 5000 put the stopwatch time at 4000.
    p.edit().putLong("start_time", 1000).putLong("pause_time", 5000).apply();
    LapsDatabase db = new LapsDatabase(RuntimeEnvironment.getApplication());
    db.insertLap(0);
    db.insertLap(1000);
    db.insertLap(2500);
    LapCursor c = new LapCursor(db.queryLaps(), p);
    String laps = "";
    while (c.moveToNext()) laps += c.getItem().number + ":" + c.getItem().getTime() + "/" + c.getItem().getTotal() + " ";
    // Stored values are where each lap begins: lap 1 runs 0 to 1000, lap 2 runs 1000 to 2500, and
    // the running lap 3 runs from 2500 to the stopwatch time 4000. The list comes newest first.
    assertEquals("3:1500/4000 2:1500/2500 1:1000/1000 ", laps);
  }
}
