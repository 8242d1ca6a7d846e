/*
 * Hosts the main four-tab screen. onCreate builds a ViewPager with one fragment per tab (alarm,
 * world clock, timer, stopwatch) and links it to the tab strip with tinted icons. It then shows a
 * page requested by the launch intent, loads a banner when the ad manager allows, asks for the
 * overlay permission on Android M and later, and starts an update check whose listeners receive
 * this activity. Back presses show either a rating dialog or an exit confirmation, depending on a
 * stored flag. onResume restarts the activity after AppState reports a language change.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.WholeAlarmsFragment;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.ClockWatchStopFragment;
import com.garrerel.android.app.alarm.clock.activity.dash.timers.TimersClockFragment;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.WorldClockFragment;
import com.garrerel.android.app.alarm.clock.ads.AdmobAdManager;
import com.garrerel.android.app.alarm.clock.ads.BannerAdListener;
import com.garrerel.android.app.alarm.clock.settings.SettingsActivity;
import com.garrerel.android.app.alarm.clock.util.state.AppState;

import f.b.b.a.a.f_2;
import f.b.b.a.a.k_2;
import f.b.b.a.g.m;
import f.b.b.a.g.q;
import f.b.b.c.a.a.b_2;
import f.b.b.c.a.a.t;

import java.util.concurrent.Executor;

public class ClockDashboardActivity extends BaseActivity {

  /**
   * The {@link ViewPager} that will host the section contents.
   */
  @BindView(R.id.container)
  public ViewPager mViewPager;
  @BindView(R.id.tabs)
  public TabLayout mTabLayout;
  @BindView(R.id.label)
  public TextView label;

  public TabPagerAdapter pagerAdapter;

  public static final int DEFAULT_PAGE = 0; // 0 = alarm, 1 = clock, 2 = timer, 3 = stopwatch
  // The request code must be 0 or greater.
  public int PLAY_UPDATE_REQUEST_CODE = 200;
  public String TAG = "update_in_app";
  public b_2 appUpdateManager;
  public AppUpdateListener appUpdateListener;

  /**
   * position must name an existing tab, so this only works after setupWithViewPager has created
   * the tabs. mutate gives the icon its own drawable state, so tinting it leaves other users of
   * the same resource unchanged.
   */
  public final void setTabIcon(int position, int iconId, ColorStateList colorStateList) {
    TabLayout.Tab tab = mTabLayout.getTabAt(position);

    // Wrap and tint icon
    Drawable icon = ContextCompat.getDrawable(this, iconId).mutate();
    icon = DrawableCompat.wrap(icon);
    DrawableCompat.setTintList(icon, colorStateList);
    tab.setIcon(icon);
  }

    @Override
  public void onBackPressed() {
    // "IsRateUs" defaults to true, so until false is stored the rating dialog shows instead of the
    // exit prompt; super.onBackPressed is never called here, so leaving depends on the dialog
    // listeners.
    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("IsRateUs", true)) {
      final Dialog dialog = new Dialog(this, R.style.WideDialog);
      dialog.setContentView(R.layout.dialog_user_experience_about_clock_alarm);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.show();
      LinearLayout okRate = dialog.findViewById(R.id.llOkRate);
      ImageView ivCloseRate = dialog.findViewById(R.id.ivCloseRate);
      final TextView cancel = dialog.findViewById(R.id.cancel);

      ivCloseRate.setOnClickListener(new RateDialogCloseListener(dialog));

      cancel.setOnClickListener(new RateDialogCancelListener(this , dialog));

      okRate.setOnClickListener(new RateDialogOkListener(this, dialog));
    }else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
      // Because setCancelable(false) is set, the prompt can only be left through Yes or No, not by
      // back or by touching outside it.
      builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new ExitConfirmListener(this)).setNegativeButton("No", ExitCancelListener.INSTANCE).create().show();
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this, this.getWindow().getDecorView());

    // Clears the flag that LaunchAlarmClockActivity sets to true before it posts its launch
    // runnable.
    AppState.disableAutoDismiss = false;
    
    // Create the adapter that will return a fragment for each of the
    // primary sections of the app.
    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

    // Set up the ViewPager with the sections adapter.
    mViewPager.setAdapter(pagerAdapter);
    // With four pages, a limit of 4 keeps every page's fragment once it is created, so switching
    // tabs does not rebuild them.
    mViewPager.setOffscreenPageLimit(4);

    mViewPager.addOnPageChangeListener(new DashboardPageChangeListener(this));

    // Creates the tabs from the adapter's page titles; the setTabIcon calls below depend on this
    // having run first.
    mTabLayout.setupWithViewPager(mViewPager);

    ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.tab_icon_color);
    setTabIcon(TabPagerAdapter.ALARM, R.drawable.vector_dashboard_alarm, colorStateList);
    setTabIcon(TabPagerAdapter.CLOCK, R.drawable.vector_schedule, colorStateList);
    setTabIcon(TabPagerAdapter.TIMER, R.drawable.vector_timer_start, colorStateList);
    setTabIcon(TabPagerAdapter.STOPWATCH, R.drawable.vector_stop_watch, colorStateList);

    // false marks a call from onCreate, as opposed to onNewIntent, and is passed on to
    // ShowPageRunnable.
    handleIntent(getIntent(), false);


    // Any exception while building or loading the banner is logged and swallowed, so an ad failure
    // does not stop the screen from starting; the container is cleared first so it holds only the
    // view built here.
    FrameLayout adContainerView = findViewById(R.id.banner_frame);
    AdmobAdManager adManager = AdmobAdManager.getInstance();
    try {
      if (adManager.shouldShowAds(this)) {
        k_2 adView = new f.b.b.a.a.i_2(this);
        adView.setAdUnitId(getString(R.string.unit_id_banner));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(adManager.getAdSize(this, adContainerView));
        f_2 adRequest = new f_2(new f_2.a());
        adView.setAdListener(new BannerAdListener(adManager, null));
        adView.a(adRequest);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("AdmobAdManager", "LoadAdaptiveBanner: " + e.toString());
    }


    // Settings.canDrawOverlays exists from API 23, so on older versions the check is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.canDrawOverlays(ClockDashboardActivity.this)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ClockDashboardActivity.this, R.style.AlertDialogDanger);
        // Nothing here records a refusal, so this prompt appears on every onCreate while the
        // permission is missing.
        builder.setMessage("For working Alarm properly app is needed system alert window permission to show you an alert when alarm is ringing.").setCancelable(false).setPositiveButton("Ok", new OverlayPermissionOkListener(ClockDashboardActivity.this)).setNegativeButton("Cancel", OverlayPermissionCancelListener.INSTANCE).create().show();
      }
    }

    //App Update Code
    Log.e(TAG, "App Version Code: " + 3);
    // Creates instance of the manager.
    t updateComponent;
    // Locking on the class makes the null check and the creation atomic, so the static instance is
    // created only once and later activities reuse it; a null application context falls back to
    // this activity.
    synchronized (f.b.b.b.a.class) {
      if (f.b.b.b.a.a_3 == null) {
        Context applicationContext = getApplicationContext();
        f.b.b.c.a.a.i_2 contextModule = new f.b.b.c.a.a.i_2(applicationContext == null ? this : applicationContext);
        f.b.b.b.a.a_3 = new t(contextModule);
      }
      updateComponent = f.b.b.b.a.a_3;
    }
    appUpdateManager = (b_2) updateComponent.f_3.zza();
    // Unregistered in onDestroy, so the shared manager does not keep this activity.
    appUpdateManager.a(appUpdateListener = new AppUpdateListener(this));
    // Checks that the platform will allow the specified type of update.
    q appUpdateInfoTask = appUpdateManager.b();
    AppUpdateInfoListener updateInfoListener = new AppUpdateInfoListener(this);
    Executor executor = f.b.b.a.g.e_2.a;
    appUpdateInfoTask.b.a(new m(executor, updateInfoListener));
    appUpdateInfoTask.f();

  }


  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before restarting so the new instance does not restart again.
    // overridePendingTransition(0, 0) around finish, together with FLAG_ACTIVITY_NO_ANIMATION,
    // suppresses the transition so the reload looks instant.
    if (AppState.isLanguageChanged) {
      AppState.isLanguageChanged = false;
      Intent dbIntent = getIntent();
      overridePendingTransition(0, 0);
      dbIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      finish();
      overridePendingTransition(0, 0);
      startActivity(dbIntent);
    }
  }    

  @Override
  public int getMenuResId() {
    return R.menu.menu_main;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_clock_dashboardx;
  }

  /**
   * Acts only on the SCROLL_TO_STABLE_ID action. The SHOW_PAGE extra must be between 0 and 3; a
   * missing extra gives -1 and is ignored, while 2, for example, posts a request for the timer
   * page. post runs ShowPageRunnable later on the UI thread rather than inside this call.
   */
  public final void handleIntent(Intent intent, boolean fromOnNewIntent) {
    if ("com.garrerel.android.app.alarm.clock.adapter.list.action.SCROLL_TO_STABLE_ID".equals(intent.getAction())) {
      int tabToShow = intent.getIntExtra("com.garrerel.android.app.alarm.clock.extra.SHOW_PAGE", -1);
      if (tabToShow >= 0 && tabToShow <= TabPagerAdapter.STOPWATCH) {
        mViewPager.post(new ShowPageRunnable(this, tabToShow, intent, fromOnNewIntent));
      }
    }
  }

  @SuppressWarnings("deprecation")
  public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public static final int ALARM = 0;
    public static final int CLOCK = 1;
    public static final int TIMER = 2;
    public static final int STOPWATCH = 3;

    /**
     * Holds only the pages that are currently instantiated: instantiateItem adds them and
     * destroyItem removes them, so get returns null for a page that is not alive.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>(4);

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Any position other than 0, 1 or 2 falls through to the stopwatch fragment.
      if (position == ALARM) {
        return new WholeAlarmsFragment();
      } else if (position == CLOCK) {
        return new WorldClockFragment();
      } else if (position == TIMER) {
        return new TimersClockFragment();
      }
      return new ClockWatchStopFragment();
    }

    @Override
    public int getCount() {
      // Equals STOPWATCH + 1; the range check in handleIntent and the offscreen limit in onCreate
      // both assume four pages.
      return 4;
    }

    /**
     * Keeps each page's fragment by position, also one the manager restored, for ShowPageRunnable.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      fragments.put(position, fragment);
      return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      if (position == ALARM) {
        return getResources().getString(R.string.title_alarm);
      } else if (position == CLOCK) {
        return getResources().getString(R.string.title_worldclock);
      } else if (position == TIMER) {
        return getResources().getString(R.string.title_timer);
      } else if (position == STOPWATCH) {
        return getResources().getString(R.string.title_stopwatch);
      }
      // Positions outside 0 to 3 have no title.
      return null;
    }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the fragment is destroyed, so the map never holds a
        // destroyed page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
      }
    }

  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();

    if (id == R.id.action_settings) {
        Intent ia = new Intent(this, SettingsActivity.class);
        startActivity(ia);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    appUpdateManager.unregisterListener(appUpdateListener);
    super.onDestroy();
  }

    @Override
  public boolean shouldShowHomeUp() {
    // BaseActivity.onCreate reads this when it sets up the action bar, so the dashboard shows no
    // up arrow.
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for PLAY_UPDATE_REQUEST_CODE (200) are logged; other request codes are left to
    // super.
    if (requestCode == PLAY_UPDATE_REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        Log.e(TAG, "Update flow Success! Result code: " + resultCode);
      } else {
        Log.e(TAG, "Update flow failed! Result code: " + resultCode);
      }
    }
  }
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // true tells ShowPageRunnable that the intent reached an instance that is already running.
    handleIntent(intent, true);
  }
  }
