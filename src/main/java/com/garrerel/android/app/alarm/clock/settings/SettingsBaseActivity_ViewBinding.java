/*
 * Puts the activity's toolbar view into its mToolbar field with ButterKnife, and clears it again
 * when unbind is called. Unbind may be called only once.
 */
package com.garrerel.android.app.alarm.clock.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garrerel.android.app.alarm.clock.R;

import butterknife.internal.Utils;

public class SettingsBaseActivity_ViewBinding implements Unbinder {
    public SettingsBaseActivity target;

    public SettingsBaseActivity_ViewBinding(SettingsBaseActivity settingsBaseActivity, View view) {
        this.target = settingsBaseActivity;
        // Utils.castView checks the found view is a Toolbar; the quoted field name is used in its
        // error message.
        settingsBaseActivity.mToolbar = Utils.castView(view.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SettingsBaseActivity settingsBaseActivity = this.target;
        // A second unbind call finds target null and throws.
        if (settingsBaseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        settingsBaseActivity.mToolbar = null;
    }
}
