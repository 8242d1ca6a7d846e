package com.garrerel.android.app.alarm.clock.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import f.b.b.a.a.AdListener;
import f.b.b.a.a.LoadAdError;

/** Hears the banner load: a failure is logged and hides the given container (null: none). */
public class BannerAdListener extends AdListener {
    public final FrameLayout container;

    public BannerAdListener(AdmobAdManager adManager, FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdmobAdManager", "Banner failed to load: " + error.getMessage());
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
