package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import f.b.b.a.a.UnifiedNativeAd;

/** The frame of the add-alarm screen that shows the native ad. */
public class NativeAdContainer {
    public final Activity activity;
    public final FrameLayout frame;

    public NativeAdContainer(Activity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    /** Shows the ad's headline in the frame. */
    public void show(UnifiedNativeAd ad) {
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        frame.removeAllViews();
        frame.addView(headline);
        frame.setVisibility(View.VISIBLE);
    }

    /** Hides the frame, so the screen gives it no room. */
    public void hide() {
        frame.setVisibility(View.GONE);
    }
}
