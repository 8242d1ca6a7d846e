/*
 * Gives the app's activities a common setup. onCreate loads default preference values, inflates
 * the layout a subclass names through getLayoutResId, sends the hardware volume keys to the alarm
 * stream, binds views and, when a toolbar was bound, installs it as the action bar. Subclasses
 * also pick the options menu through getMenuResId and whether the up arrow shows through
 * shouldShowHomeUp.
 */
package com.garrerel.android.app.alarm.clock.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrerel.android.app.alarm.clock.R;

public abstract class BaseActivity extends AppCompatActivity {
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  public Menu menu;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With false, defaults are written only the first time, so values the user has changed are not
    // reset on every launch.
    PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    setContentView(getLayoutResId());
    setVolumeControlStream(AudioManager.STREAM_ALARM);
    // Binding must come after setContentView because the toolbar is looked up in the inflated view
    // tree; a layout without R.id.toolbar leaves mToolbar null.
    ButterKnife.bind(this, this.getWindow().getDecorView());
    // set up the toolbar, if it exists
    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
      ActionBar ab = getSupportActionBar();
      if (ab != null) {
        ab.setDisplayHomeAsUpEnabled(shouldShowHomeUp());
        ab.setDisplayShowTitleEnabled(false);
      }
    }
  }

  public abstract int getLayoutResId();

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // A subclass that returns 0 gets no menu inflated, and the menu field is not set.
    if (getMenuResId() != 0) {
      getMenuInflater().inflate(getMenuResId(), menu);
      this.menu = menu;
    }
    return super.onCreateOptionsMenu(menu);
  }

  public abstract int getMenuResId();

  public boolean shouldShowHomeUp() {
    return true;
  }
}
