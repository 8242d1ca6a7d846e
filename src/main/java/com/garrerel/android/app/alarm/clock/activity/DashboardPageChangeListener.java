package com.garrerel.android.app.alarm.clock.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the dashboard. The TabLayout follows the pager by itself, so nothing more is
 * needed here.
 */
public class DashboardPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  public final ClockDashboardActivity activity;

  public DashboardPageChangeListener(ClockDashboardActivity activity) {
    this.activity = activity;
  }
}
