/*
 * Runs the whole start path once and reports what came up instead of asserting anything. The
 * launcher intent builds the splash, a simulated second lets its delayed handoff fire, and the
 * recorded next intent builds the dashboard, because Robolectric records started activities
 * without creating them. The visible page's text views are then printed depth-first, and the
 * window's decor view is drawn into a PNG.
 */
package com.garrerel.android.app.alarm.clock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.activity.ClockDashboardActivity;
import com.garrerel.android.app.alarm.clock.activity.LaunchAlarmClockActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric (README: mvn -B test -Dtest=StartApp): the launcher intent
 * opens the splash, the splash hands over to the dashboard, and what the screen shows is printed
 * and drawn into target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity splash = Robolectric.buildActivity(LaunchAlarmClockActivity.class, launch).setup().get();
    System.out.println("Started: " + splash.getClass().getSimpleName());
    // One simulated second covers the splash's wait before it starts the dashboard.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Intent next = shadowOf(splash).getNextStartedActivity();
    // visible() attaches the window, so the decor view is laid out with a real size that can be
    // drawn.
    ClockDashboardActivity dashboard = Robolectric.buildActivity(ClockDashboardActivity.class, next)
        .setup().visible().get();
    // Runs what the setup posted, so the pages exist before their views are read.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("In front: " + dashboard.getClass().getSimpleName());
    TabLayout tabs = dashboard.findViewById(R.id.tabs);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
    }
    int current = dashboard.mViewPager.getCurrentItem();
    System.out.println("Visible tab " + current + " shows:");
    // Only the current page is walked, found in the adapter's fragment list by the pager's index.
    printTexts(dashboard.pagerAdapter.fragments.get(current).getView());
    View decor = dashboard.getWindow().getDecorView();
    // The qualifiers give a 360 by 640 dp screen at xhdpi, twice the base density, so the bitmap
    // comes out close to 720 by 1280 pixels.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    // The path is relative to the working directory, which under Maven is the module's root.
    File file = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  private static void printTexts(View view) {
    // Only shown views with some text are printed; isShown also checks every ancestor, so views
    // inside a hidden parent are skipped.
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    // Children are visited in order and each one recursively, so the printout follows the layout
    // tree depth-first.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
