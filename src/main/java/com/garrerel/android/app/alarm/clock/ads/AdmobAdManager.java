package com.garrerel.android.app.alarm.clock.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.garrerel.android.app.alarm.clock.util.state.AppPurchaseDetails;

import f.b.b.a.a.AdSize;

/** Whether ads show, the dashboard banner's size, and the ad preload of the launch screen. */
public class AdmobAdManager {
    private static AdmobAdManager instance;

    public static synchronized AdmobAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAdManager();
        }
        return instance;
    }

    /** Starts loading an interstitial, so the add-alarm screen can show it at once. */
    public void preloadAds(Activity activity) {
        if (shouldShowAds(activity)) {
            AdManager.getInstance().load(activity, false);
        }
    }

    /** Ads show unless the user bought the ad-free version. */
    public boolean shouldShowAds(Context context) {
        return !AppPurchaseDetails.isAdFree;
    }

    /** A banner as wide as the container (as the screen while the container is not laid out). */
    public AdSize getAdSize(Activity activity, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return new AdSize((int) (widthPixels / metrics.density), 50);
    }
}
