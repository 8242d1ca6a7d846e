/*
 * Fills and clears BaseActivity's toolbar field. The constructor looks up the toolbar in the given
 * view, and unbind nulls both the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garrerel.android.app.alarm.clock.R;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // This uses a plain findViewById rather than a required lookup, so a layout without a toolbar
    // is allowed.
    target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
