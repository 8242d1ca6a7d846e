/*
 * Tracks one interstitial through its full-screen life. Showing flags AdManager as showing and
 * records the covered activity in AdState. Dismissal and a failure to show both clear that state
 * and drop the stored ad.
 */
package com.garrerel.android.app.alarm.clock.ads;

import android.app.Activity;
import android.util.Log;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.AdState;

import f.b.b.a.a.AdError;
import f.b.b.a.a.FullScreenContentCallback;

/** Hears the interstitial shown over an activity; once it closes, it is used up. */
public class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager adManager;
    public final AdState adState;
    public final Activity activity;

    public InterstitialCallback(AdManager adManager, AdState adState, Activity activity) {
        this.adManager = adManager;
        this.adState = adState;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adManager.isShowing = true;
        // Kept in the shared AdState until release clears it.
        adState.coveredActivity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        release();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("Ads", "Interstitial failed to show: " + adError.getMessage());
        release();
    }

    /**
     * Clearing isLoaded and interstitialAd together means another show needs a new load; isLoading
     * needs no reset, since AdManager cleared it on load.
     */
    private void release() {
        adManager.isShowing = false;
        adManager.isLoaded = false;
        adManager.interstitialAd = null;
        adState.coveredActivity = null;
    }
}
