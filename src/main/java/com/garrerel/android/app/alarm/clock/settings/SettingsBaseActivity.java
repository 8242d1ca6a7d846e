/*
 * Gives every settings screen the same frame: the shared layout with its toolbar installed as the
 * action bar, and a content area that subclasses fill after calling super.onCreate.
 */
package com.garrerel.android.app.alarm.clock.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrerel.android.app.alarm.clock.R;

/**
 * A settings screen: a toolbar over a content frame (R.id.settings_content) that subclasses fill.
 */
public abstract class SettingsBaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding needs the layout set first, and the toolbar must be bound before it can become
        // the action bar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
    }
}
