/*
 * Hands each native ad that finishes loading to the container it was built with, which shows it;
 * AdLoadListener hides such a container when a load fails.
 */
package com.garrerel.android.app.alarm.clock.ads;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.NativeAdContainer;

import f.b.b.a.a.UnifiedNativeAd;

/** Puts a loaded native ad into its container. */
public class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdContainer container;

    public NativeAdBinder(NativeAdContainer container) {
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        container.show(ad);
    }
}
