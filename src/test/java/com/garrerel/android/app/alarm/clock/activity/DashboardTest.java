/*
 * Drives the dashboard and the screens around it under Robolectric, one behaviour per test. Most
 * tests reach the dashboard through AppStartTest.startApp. They then act by taps, back presses,
 * intents or lifecycle calls, and check the outcome through Robolectric's records of dialogs, logs
 * and started activities, and through private fields read by reflection. After each action the
 * main looper is drained so that posted work has run before the asserts. Static app flags, the
 * default locale and the overlay permission outlive a test in the same JVM, so tearDown puts each
 * of them back.
 */
package com.garrerel.android.app.alarm.clock.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.test.platform.app.InstrumentationRegistry;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.adMobAds.AppOpenManager;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter.AlarmsAdapter;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.update.AlertDialogActivity;
import com.garrerel.android.app.alarm.clock.adapter.RecyclerViewFragment;
import com.garrerel.android.app.alarm.clock.settings.SettingsActivity;
import com.garrerel.android.app.alarm.clock.util.state.AppPurchaseDetails;
import com.garrerel.android.app.alarm.clock.util.state.AppState;
import com.google.android.material.shape.MaterialShapeDrawable;
import f.b.b.a.a.AdError;
import f.b.b.a.a.FullScreenContentCallback;
import f.b.b.a.a.u.AppOpenAd;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  /**
   * Captured when JUnit builds the instance for each test, before the test runs, so tearDown can
   * restore whatever default locale a language change leaves behind.
   */
  private final Locale locale = Locale.getDefault();

  @After
  public void tearDown() {
    Locale.setDefault(locale);
    // These static flags live as long as the JVM; the settings test leaves isLanguageChanged set,
    // and a stale value would carry into the dashboards of later tests.
    AppState.isLanguageChanged = AppState.disableAutoDismiss = false;
    // The overlay test grants the permission; setting it back to false makes the next start show
    // the overlay prompt again, which that test expects.
    ShadowSettings.setCanDrawOverlays(false);
  }

  /**
   * Runs every task that is already due on the main looper; tasks delayed further into the future
   * stay queued, which is why the splash checks use idleFor instead.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Intent page(int page) {
    // A page of -1 means an intent with no page extra at all, so pagesOutsideRangeAreIgnored can
    // check how a missing page is handled.
    Intent i = new Intent("com.garrerel.android.app.alarm.clock.adapter.list.action.SCROLL_TO_STABLE_ID");
    return page < 0 ? i : i.putExtra("com.garrerel.android.app.alarm.clock.extra.SHOW_PAGE", page);
  }

  private static AlertDialog click(int button) {
    // Takes whichever dialog Robolectric saw shown last, so the caller must have just opened the
    // one it means; the cast fails on a platform dialog that is not the appcompat AlertDialog.
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    // The button's text must reach a contrast ratio above 3 against white; this is checked before
    // the click, so an unreadable button fails the test.
    assertTrue(ColorUtils.calculateContrast(d.getButton(button).getCurrentTextColor(), Color.WHITE) > 3);
    d.getButton(button).performClick();
    // Draining the looper makes the click's effects, such as finishing or starting an activity,
    // visible to the caller; the dialog is returned so its views can still be read after it
    // closes.
    idle();
    return d;
  }

  @Test // The splash shows its layout and preloads an ad, and waits a full second from onCreate.
  public void splashShowsLayoutAndPreloadsAds() {
    // Only create() runs, so the checks see what onCreate alone does: the layout, the ad preload
    // log and the delayed handoff it schedules.
    LaunchAlarmClockActivity splash = Robolectric.buildActivity(LaunchAlarmClockActivity.class).create().get();
    ArrayList<View> shown = new ArrayList<>();
    // findViewsWithText matches any view whose text contains the app name, ignoring case; exactly
    // one match means the name appears once on the splash.
    splash.getWindow().getDecorView().findViewsWithText(shown, splash.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, shown.size());
    assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
    // 999 ms is one short of the one-second wait, so the dashboard must not have been started yet
    // and the splash must still be running.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(splash.isFinishing());
  }

  @Test // Tabs hold the four pages in order with whole captions and tinted icons, the selected one
  // set apart and seen on the bar; tapping and swiping change the page.
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tabsAreTintedAndFollowThePager() {
    ClockDashboardActivity d = AppStartTest.startApp();
    String[] pages = {"WholeAlarms", "WorldClock", "TimersClock", "ClockWatchStop"};
    ColorStateList colors = d.getColorStateList(R.color.tab_icon_color);
    for (int i = 0; i < 4; i++) {
      assertEquals(pages[i] + "Fragment", d.pagerAdapter.fragments.get(i).getClass().getSimpleName());
      // Reads the tint from the icon drawable's private bitmap state, and compares string forms
      // because the tint is a different ColorStateList object from the one loaded here.
      Object tint = ReflectionHelpers.getField(ReflectionHelpers.getField(d.mTabLayout.getTabAt(i).getIcon(), "mBitmapState"), "mTint");
      assertEquals(colors.toString(), tint.toString());
      // An ellipsis count of 0 on the caption's first line means the whole caption fits; the fixed
      // qualifiers set the 360 dp width it must fit in.
      assertEquals(0, ((TextView) ReflectionHelpers.getField(d.mTabLayout.getTabAt(i).view, "textView")).getLayout().getEllipsisCount(0));
    }
    // This is the colour for state_selected, with 0 when no state matches; it must differ from the
    // unselected default and stand out from the tab bar's fill by a ratio above 3.
    int selected = colors.getColorForState(new int[] {android.R.attr.state_selected}, 0);
    int bar = ((MaterialShapeDrawable) d.mTabLayout.getBackground()).getFillColor().getDefaultColor();
    assertTrue(selected != colors.getDefaultColor() && ColorUtils.calculateContrast(selected, bar) > 3);
    // The link is checked in both directions: tapping tab 2 moves the pager, and moving the pager
    // to 3 moves the tab selection.
    d.mTabLayout.getTabAt(2).view.performClick();
    idle();
    assertEquals(2, d.mViewPager.getCurrentItem());
    d.mViewPager.setCurrentItem(3);
    idle();
    assertEquals(3, d.mTabLayout.getSelectedTabPosition());
  }

  @Test // The intent expands its stable id's row at start and switches the tab while running.
  public void intentOpensTabAndRow() throws Exception {
    Alarm alarm = Alarm.builder().hour(7).build();
    new AlarmsRepository(RuntimeEnvironment.getApplication()).insert(alarm);
    // The dashboard is built directly instead of through startApp, so the stable-id and page
    // extras are there when it is created.
    ClockDashboardActivity d = Robolectric.buildActivity(ClockDashboardActivity.class,
        page(0).putExtra(ShowPageRunnable.EXTRA_STABLE_ID, alarm.id)).setup().get();
    AlarmsAdapter rows = (AlarmsAdapter) ((RecyclerViewFragment) d.pagerAdapter.fragments.get(0)).adapter;
    // Expanding the row can depend on work outside the main looper, so the loop waits in real time
    // for up to 100 rounds of 50 ms, about 5 seconds, and drains the looper each round.
    for (int i = 0; i < 100 && rows.expandedId != alarm.id; i++) {
      Thread.sleep(50);
      idle();
    }
    assertEquals(alarm.id, rows.expandedId);
    // A second intent sent to the running activity switches the tab without recreating the
    // activity.
    d.onNewIntent(page(2));
    idle();
    assertEquals(2, d.mViewPager.getCurrentItem());
  }

  @Test // Pages outside 0-3 (4, and -1 when missing) are ignored by handleIntent and have no caption.
  public void pagesOutsideRangeAreIgnored() {
    ClockDashboardActivity d = AppStartTest.startApp();
    // Each pair is a page sent and the page expected after it, and the order matters: 4 arrives
    // while page 0 is showing, so staying on 0 proves it was ignored, and the intent with no page
    // follows 3, so staying on 3 proves the same.
    int[][] sentAndShown = {{4, 0}, {3, 3}, {-1, 3}, {0, 0}};
    for (int[] s : sentAndShown) {
      d.onNewIntent(page(s[0]));
      idle();
      assertEquals(s[1], d.mViewPager.getCurrentItem());
    }
    // The adapter has no fifth page, so that page's caption is null.
    assertNull(d.pagerAdapter.getPageTitle(4));
  }

  @Test // Back shows the rate dialog; its close icon only closes it, cancel leaves the app.
  public void backShowsRateDialog() {
    ClockDashboardActivity d = AppStartTest.startApp();
    // On the first back press the rate dialog appears; closing it with the icon must neither leave
    // it showing nor finish the dashboard.
    d.onBackPressed();
    Dialog rate = ShadowDialog.getLatestDialog();
    rate.findViewById(R.id.ivCloseRate).performClick();
    assertFalse(rate.isShowing() || d.isFinishing());
    // A second back press shows the dialog again, so closing it with the icon did not turn the
    // prompt off.
    d.onBackPressed();
    rate = ShadowDialog.getLatestDialog();
    assertTrue(rate.isShowing());
    rate.findViewById(R.id.cancel).performClick();
    assertFalse(rate.isShowing());
    assertTrue(d.isFinishing());
  }

  @Test // Rate opens the store page and stores IsRateUs false; from then on back asks to exit.
  public void afterRatingBackAsksToExit() {
    ClockDashboardActivity d = AppStartTest.startApp();
    d.onBackPressed();
    // The rate button's target is read from the data of the next started activity: a market: link
    // for this package.
    ShadowDialog.getLatestDialog().findViewById(R.id.llOkRate).performClick();
    assertEquals("market://details?id=" + d.getPackageName(), shadowOf(d).getNextStartedActivity().getDataString());
    // The value is read with true as the default, so false proves the flag was written and is not
    // just absent.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(d).getBoolean("IsRateUs", true));
    d.onBackPressed();
    // The exit dialog's negative button only closes it; the returned dialog still holds its
    // message view for the text check.
    TextView message = click(BUTTON_NEGATIVE).findViewById(android.R.id.message);
    assertEquals("Are you sure you want to exit?", message.getText().toString());
    assertFalse(d.isFinishing());
    d.onBackPressed();
    // Another back press shows the exit dialog again, and its positive button finishes the
    // dashboard.
    click(BUTTON_POSITIVE);
    assertTrue(d.isFinishing());
  }

  @Test // Without overlay permission the dashboard asks; Ok opens the system screen, Cancel closes.
  public void overlayPromptOpensPermissionScreen() {
    ClockDashboardActivity d = AppStartTest.startApp();
    // With overlays not allowed, the latest dialog after start is the prompt; its positive button
    // opens the system overlay screen for this package.
    click(BUTTON_POSITIVE);
    Intent open = shadowOf(d).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, open.getAction());
    assertEquals("package:" + d.getPackageName(), open.getDataString());
    // A fresh start shows the prompt again; declining closes it and starts nothing.
    d = AppStartTest.startApp();
    assertFalse(click(BUTTON_NEGATIVE).isShowing());
    assertNull(shadowOf(d).getNextStartedActivity());
    // Shown dialogs accumulate over the whole test, so an unchanged count after a start with the
    // permission granted means no dialog at all was shown.
    int shown = ShadowDialog.getShownDialogs().size();
    ShadowSettings.setCanDrawOverlays(true);
    AppStartTest.startApp();
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
  }

  @Test // The menu opens the settings; a language change is stored and restarts the dashboard in it.
  public void settingsChangeLanguage() {
    ClockDashboardActivity d = AppStartTest.startApp();
    // The settings open through the dashboard's menu; SettingsActivity is then built by hand from
    // the intent that was started.
    d.menu.performIdentifierAction(R.id.action_settings, 0);
    Intent open = shadowOf(d).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
    SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
    idle();
    PreferenceFragment f = (PreferenceFragment) s.getFragmentManager().findFragmentById(R.id.settings_content);
    // The snooze length starts at its default, stored as the string "10".
    assertEquals("10", ((ListPreference) f.findPreference("snooze_length")).getValue());
    ((ListView) f.getView().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
    // Tapping the first row of the preference list opens the language list, a platform AlertDialog
    // and not an appcompat one; its item 1 is stored as "de".
    android.app.AlertDialog choice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    choice.getListView().performItemClick(null, 1, 1);
    choice.dismiss();
    idle();
    assertEquals("de", PreferenceManager.getDefaultSharedPreferences(s).getString("language", null));
    // Resuming the first dashboard sees the language flag, finishes that dashboard and starts a
    // new one; the new instance is built from the recorded intent so its locale can be checked.
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
    assertTrue(d.isFinishing());
    Intent restart = shadowOf(d).getNextStartedActivity();
    assertEquals(ClockDashboardActivity.class.getName(), restart.getComponent().getClassName());
    ClockDashboardActivity again = Robolectric.buildActivity(ClockDashboardActivity.class, restart).setup().get();
    assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test // The update check hears "no update"; the update dialog's OK closes it and its screen.
  public void updateCheckAndDialog() {
    AppStartTest.startApp();
    assertEquals("No update available", ShadowLog.getLogsForTag("update_in_app").get(1).msg);
    // The update dialog's screen is built on its own, without the dashboard.
    AlertDialogActivity a = Robolectric.buildActivity(AlertDialogActivity.class).setup().get();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("Update Successfully", ((TextView) dialog.findViewById(R.id.tvUpdateTitle)).getText().toString());
    dialog.findViewById(R.id.tvOkUpdate).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(a.isFinishing());
  }

  @Test // The banner and the app-open ad go through the ad stand-in without effect.
  public void adsRunThroughStandIn() {
    // The platform starts the manifest's providers with the process; Robolectric does not.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ClockDashboardActivity d = AppStartTest.startApp();
    assertTrue(((FrameLayout) d.findViewById(R.id.banner_frame)).getChildAt(0) instanceof f.b.b.a.a.i_2);
    // This is the application's private list of lifecycle callbacks; the first entry is expected
    // to be the AppOpenManager, which must have recorded the resumed dashboard.
    List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
    AppOpenManager open = (AppOpenManager) callbacks.get(0);
    assertSame(d, open.currentActivity);
    // The user leaves for another app and comes back: the return asks for an ad.
    ActivityController<?> c = ReflectionHelpers.getField(shadowOf(d), "controller");
    // The shadow's own controller is used so that the same instance goes to the background; the
    // one-second idle covers ProcessLifecycleOwner's 700 ms delay before it reports the stop.
    c.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The log is cleared first, so any LOG_TAG entry found after this comes from the return.
    ShadowLog.clear();
    // The full return sequence, through postResume, brings the process back to the foreground and
    // triggers the ad request.
    c.restart().start().resume().postResume();
    assertFalse(ShadowLog.getLogsForTag("LOG_TAG").isEmpty());
    assertNull(open.appOpenAd);
    assertFalse(open.isLoadingAd || AppPurchaseDetails.isAdFree);
    // A held ad that fails to show is dropped, so the next return loads a new one.
    open.appOpenAd = new AppOpenAd() {
      FullScreenContentCallback callback;
      @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
      @Override public void show(Activity a) { callback.onAdFailedToShowFullScreenContent(new AdError(0, "")); }
    };
    open.showAdIfAvailable();
    assertNull(open.appOpenAd);
  }
}
