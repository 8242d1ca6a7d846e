package com.garrerel.android.app.alarm.clock.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garrerel.android.app.alarm.clock.adapter.RecyclerViewFragment;

/**
 * Shows a tab of the dashboard. A stable id in the intent goes to that tab's list: kept as the
 * pending scroll when the intent came from onCreate (the list is not loaded yet), scrolled to at
 * once when it came from onNewIntent.
 */
public class ShowPageRunnable implements Runnable {
  public static final String EXTRA_STABLE_ID = "com.garrerel.android.app.alarm.clock.adapter.list.extra.STABLE_ID";

  public final ClockDashboardActivity activity;
  public final int page;
  public final Intent intent;
  public final boolean fromOnNewIntent;

  public ShowPageRunnable(ClockDashboardActivity activity, int page, Intent intent, boolean fromOnNewIntent) {
    this.activity = activity;
    this.page = page;
    this.intent = intent;
    this.fromOnNewIntent = fromOnNewIntent;
  }

  @Override
  public void run() {
    activity.mViewPager.setCurrentItem(page);
    long stableId = intent.getLongExtra(EXTRA_STABLE_ID, -1);
    Fragment fragment = activity.pagerAdapter.fragments.get(page);
    if (stableId != -1 && fragment instanceof RecyclerViewFragment) {
      RecyclerViewFragment<?, ?, ?, ?> list = (RecyclerViewFragment<?, ?, ?, ?>) fragment;
      if (fromOnNewIntent) {
        list.scrollToId(stableId);
      } else {
        list.pendingScrollId = stableId;
      }
    }
  }
}
