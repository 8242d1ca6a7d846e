/*
 * Logs a failed native ad load with the error's message and hides the container given at
 * construction, so no empty ad space stays on screen.
 */
package com.garrerel.android.app.alarm.clock.ads;

import android.util.Log;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.NativeAdContainer;

import f.b.b.a.a.AdListener;
import f.b.b.a.a.LoadAdError;

/** Hears the native ad load: on failure the ad container is hidden. */
public class AdLoadListener extends AdListener {
    public final NativeAdContainer container;

    public AdLoadListener(AdManager adManager, NativeAdContainer container) {
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("Ads", "Native ad failed to load: " + error.getMessage());
        // Only failure is handled here.
        container.hide();
    }
}
