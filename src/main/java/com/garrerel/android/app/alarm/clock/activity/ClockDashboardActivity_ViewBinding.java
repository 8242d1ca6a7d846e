/*
 * Binds ClockDashboardActivity's label, pager and tab fields on top of the toolbar binding done by
 * BaseActivity_ViewBinding, and clears them again in unbind. The pager and tabs use required
 * lookups, so a layout without R.id.container or R.id.tabs throws during binding; the label, like
 * the toolbar, may be missing and stays null.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrerel.android.app.alarm.clock.R;

import butterknife.internal.Utils;

public class ClockDashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ClockDashboardActivity target;

  public ClockDashboardActivity_ViewBinding(ClockDashboardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.label = Utils.castView(source.findViewById(R.id.label), R.id.label, "field 'label'", TextView.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'mViewPager'"), R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ClockDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Each class keeps its own target field, and this one shadows the parent's. This level clears
    // its fields first and super then clears the toolbar, so a second unbind throws at this
    // class's check before reaching the parent.
    super.unbind();
  }
}
