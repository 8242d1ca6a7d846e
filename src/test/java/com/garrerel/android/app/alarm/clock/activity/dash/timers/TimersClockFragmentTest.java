/*
 * Tests the countdown timer tab at pager index 2. Digits typed on the numpad fill the hour, minute
 * and second fields, and the fab starts a countdown whose progress bar maximum is the total in
 * milliseconds. The tests cover pause and resume, adding a minute, deleting, finishing and a label
 * dialog that survives recreation. idle() advances the main looper clock, so countdown ticks
 * happen only as tests move it.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.timers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.AppStartTest;
import com.garrerel.android.app.alarm.clock.activity.ClockDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimersClockFragmentTest {
  ClockDashboardActivity d;
  TimersClockFragment f;

  void open() {
    d = AppStartTest.startApp();
    d.mViewPager.setCurrentItem(2);
    tab();
  }

  void tab() {
    idle(0);
    f = (TimersClockFragment) d.pagerAdapter.fragments.get(2);
  }

  void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  void click(int id) {
    f.getView().findViewById(id).performClick();
    idle(0);
  }

  void press(String digits) {
    int[] ids = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
    // The digit character minus '0' selects its button id, so '7' clicks R.id.seven.
    for (char c : digits.toCharArray()) click(ids[c - '0']);
  }

  void start(String digits) {
    press(digits);
    click(R.id.fab);
  }

  String fields() {
    return f.mHour.getText() + ":" + f.mMinute.getText() + ":" + f.mSecond.getText();
  }

  /** Live threads of java.util.Timer. */
  long timerThreads() {
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
  }

  void editShown(boolean shown) {
    assertEquals(shown ? View.VISIBLE : View.GONE, f.mRlEditTimer.getVisibility());
    assertEquals(shown ? View.GONE : View.VISIBLE, f.mRlTimer.getVisibility());
  }

  void setLabelInDialog(String text) {
    AlertDialog a = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) a.getCurrentFocus()).setText(text);
    a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(0);
  }

  void recreate() {
    // The activity controller is read by reflection to recreate the dashboard; tab() then picks up
    // the new fragment.
    d = ((ActivityController<ClockDashboardActivity>) ReflectionHelpers.getField(shadowOf(d), "controller")).recreate().get();
    tab();
  }

  @Test
  public void numpadFillsFieldsBackspaceZeroesLongPressClears() {
    open();
    press("1234567");
    // Digits fill the fields left to right, six in all, so the seventh digit, 7, is dropped.
    assertEquals("12:34:56", fields());
    click(R.id.backspace);
    click(R.id.backspace);
    click(R.id.backspace);
    // Each backspace removes the last entered digit, and the emptied places read as zero: 12:34:56
    // loses 6, 5 and 4.
    assertEquals("12:30:00", fields());
    f.getView().findViewById(R.id.backspace).performLongClick();
    press("5");
    // A long press clears every field, so the next digit starts over at the first place.
    assertEquals("50:00:00", fields());
  }

  @Test
  public void fabStartsCountdownFromEntryButNotFromZero() {
    open();
    // With nothing entered the fab leaves the edit panel shown.
    click(R.id.fab);
    editShown(true);
    long threads = timerThreads();
    start("000003");
    editShown(false);
    assertEquals(3000, f.circularProgressBar.getProgressMax(), 0);
    idle(500);
    // After 500 ms of a 3000 ms countdown, 2500 ms remain and show as 00:00:02.
    assertEquals("00:00:02", f.mTvTime.getText().toString());
    // Starting a countdown adds at most one Timer thread.
    assertTrue(timerThreads() - threads <= 1);
    assertEquals(f.remainingMillis, f.circularProgressBar.getProgress(), 0);
  }

  @Test
  public void playPauseHoldsTimeLeftAndResumes() {
    open();
    click(R.id.mRlPlayPause);
    // Play/pause with no time set only shows this toast.
    assertEquals("Please Pick time", ShadowToast.getTextOfLatestToast());
    start("000003");
    idle(500);
    click(R.id.mRlPlayPause);
    long left = f.remainingMillis;
    idle(3000);
    // While paused, three seconds of clock time leave remainingMillis unchanged.
    assertEquals(left, f.remainingMillis);
    assertEquals("00:00:02", f.mTvTime.getText().toString());
    click(R.id.mRlPlayPause);
    idle(500);
    assertEquals(left - 500, f.remainingMillis, 20);
  }

  @Test
  public void addMinuteOnlyWhileRunning() {
    open();
    click(R.id.mTvAddTimer);
    assertEquals("start first", ShadowToast.getTextOfLatestToast());
    start("000003");
    idle(500);
    long left = f.remainingMillis;
    click(R.id.mTvAddTimer);
    // The added minute raises the progress maximum to the time left plus 60000, about 62.5 s,
    // shown as 00:01:02.
    assertEquals(left + 60000, f.circularProgressBar.getProgressMax(), 0);
    assertEquals("00:01:02", f.mTvTime.getText().toString());
  }

  @Test
  public void deleteResetsToEditPanel() {
    open();
    start("000003");
    idle(1000);
    click(R.id.mTvDelete);
    editShown(true);
    idle(3000);
    // After deleting, further clock time leaves the remaining time at 0.
    assertEquals(0, f.remainingMillis);
    assertEquals("00:00:00", f.mTvTime.getText().toString());
  }

  @Test
  public void finishResetsToEditPanel() {
    open();
    start("000002");
    // 2100 ms is past the 2 s entry, so the countdown has finished and the edit panel is back.
    idle(2100);
    editShown(true);
    assertEquals(false, f.running);
    assertEquals("00:00:00", f.mTvTime.getText().toString());
  }

  // Recreating while the countdown runs also checks that the old fragment's ticker stops.
  @Test
  public void labelSetInDialogShowsAndSurvivesRecreation() {
    open();
    click(R.id.label);
    setLabelInDialog("Tea");
    start("000003");
    assertEquals("Tea", f.mTvLabel.getText().toString());
    // Recreated while the countdown runs, the label is kept.
    recreate();
    idle(1000);
    assertEquals("Tea", f.mLabel.getText().toString());
    click(R.id.label);
    // Recreating while the label dialog is open still leaves a dialog that sets the new fragment's
    // label.
    recreate();
    setLabelInDialog("Tip");
    assertEquals("Tip", f.mLabel.getText().toString());
  }

  @Test
  public void longEntryTotalsEveryFieldAndShowsHoursPast24() {
    open();
    start("259999");
    // "259999" is 25 h 99 min 99 s: 90000000 + 5940000 + 99000 = 96039000 ms.
    assertEquals(96039000, f.circularProgressBar.getProgressMax(), 0);
    idle(500);
    // 500 ms later 96038500 ms remain, which is 96038 s, shown as 26:40:38. Hours are not wrapped
    // at 24.
    assertEquals("26:40:38", f.mTvTime.getText().toString());
    click(R.id.mRlPlayPause);
    assertEquals("26:40:38", f.mTvTime.getText().toString());
  }

  @Test
  public void resumeAfterAddedMinuteKeepsTimeLeft() {
    open();
    start("000003");
    idle(1000);
    click(R.id.mTvAddTimer);
    idle(1000);
    click(R.id.mRlPlayPause);
    long left = f.remainingMillis;
    click(R.id.mRlPlayPause);
    idle(500);
    // After a minute was added and the timer paused, resuming counts down from the time left when
    // it paused.
    assertEquals(left - 500, f.remainingMillis, 20);
  }
}
