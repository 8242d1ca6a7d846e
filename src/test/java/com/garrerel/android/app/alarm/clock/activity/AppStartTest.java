package com.garrerel.android.app.alarm.clock.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  /** Starts the app as the launcher would and hands over from the splash to the dashboard. */
  public static ClockDashboardActivity startApp() {
    resetClickDebounce();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    ActivityController<LaunchAlarmClockActivity> splash = Robolectric.buildActivity(LaunchAlarmClockActivity.class, launch)
        .setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    assertEquals(ClockDashboardActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(true, splash.get().isFinishing());
    // The finished splash leaves the screen as the dashboard comes up.
    splash.pause();
    ClockDashboardActivity dashboard = Robolectric.buildActivity(ClockDashboardActivity.class, next)
        .setup().get();
    splash.stop();
    shadowOf(Looper.getMainLooper()).idle();
    return dashboard;
  }

  /**
   * ButterKnife drops clicks until a main-looper task re-enables them; a test that ends before
   * that task runs would leave clicks off for the tests after it in the same JVM.
   */
  static void resetClickDebounce() {
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void launchReachesDashboardWithFourTabs() {
    ClockDashboardActivity dashboard = startApp();
    TabLayout tabs = dashboard.findViewById(com.garrerel.android.app.alarm.clock.R.id.tabs);
    assertEquals(4, tabs.getTabCount());
    assertEquals("Alarm", tabs.getTabAt(0).getText().toString());
    assertEquals("Clock", tabs.getTabAt(1).getText().toString());
    assertEquals("Timer", tabs.getTabAt(2).getText().toString());
    assertEquals("Stopwatch", tabs.getTabAt(3).getText().toString());
  }
}
