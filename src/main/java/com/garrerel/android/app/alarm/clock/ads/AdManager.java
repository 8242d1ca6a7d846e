package com.garrerel.android.app.alarm.clock.ads;

import android.app.Activity;
import android.util.Log;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.AdState;

import f.b.b.a.a.InterstitialAd;
import f.b.b.a.a.LoadAdError;
import f.b.b.a.a.f_2;

/** Loads and shows the interstitial ad, and keeps its state. */
public class AdManager {
    private static AdManager instance;

    public InterstitialAd interstitialAd;
    public boolean isLoaded;
    public boolean isShowing;
    public boolean isLoading;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Loads an interstitial and shows it over the activity once it has loaded. */
    public void showInterstitial(Activity activity) {
        load(activity, true);
    }

    /** Loads an interstitial (unless one is loading), kept in interstitialAd; shown if asked. */
    public void load(final Activity activity, final boolean show) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        String adUnitId = activity.getString(R.string.unit_id_interstitial);
        InterstitialAd.a(activity, adUnitId, new f_2(new f_2.a()), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isLoaded = true;
                isLoading = false;
                if (show) {
                    ad.b(new InterstitialCallback(AdManager.this, AdState.INSTANCE, activity));
                    ad.d(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
                Log.e("Ads", "Interstitial failed to load: " + error.getMessage());
            }
        });
    }
}
