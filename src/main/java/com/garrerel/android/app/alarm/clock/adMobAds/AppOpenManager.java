/*
 * Keeps at most one app open ad loaded and shows it when an activity resumes after the app was
 * seen as backgrounded, unless the user is ad-free. The constructor registers the instance for
 * both activity callbacks and process lifecycle events, so it only has to be created once with the
 * Application. Activity callbacks keep currentActivity pointing at the latest activity, which is
 * where the ad is shown. Process state decides foreground versus background: isForeground drops to
 * false while the process is not resumed, and the first later callback that finds it resumed while
 * isForeground is false calls showAdIfAvailable. A pause seen in the background starts a load, and
 * a dismissed ad is cleared so that a later show attempt loads another.
 */
package com.garrerel.android.app.alarm.clock.adMobAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garrerel.android.app.alarm.clock.R;

import f.b.b.a.a.AdError;
import f.b.b.a.a.FullScreenContentCallback;
import f.b.b.a.a.LoadAdError;
import f.b.b.a.a.u.AppOpenAd;
import f.b.b.a.b.i.Preconditions;
import f.b.b.a.e.a.cs;
import f.b.b.a.e.a.fr;
import f.b.b.a.e.a.hr;
import f.b.b.a.e.a.iq;
import f.b.b.a.e.a.jq;
import f.b.b.a.e.a.m50;
import f.b.b.a.e.a.pq;
import f.b.b.a.e.a.pt;
import f.b.b.a.e.a.qk;
import f.b.b.a.e.a.qt;
import f.b.b.a.e.a.yq;
import com.garrerel.android.app.alarm.clock.util.state.AppPurchaseDetails;

/** Loads app open ads and shows them when the app comes back to the foreground. **/
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Non-null means an ad is ready to show; it is cleared after the ad is dismissed or fails to
     * show.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static, so it is shared by every instance; it becomes true only once the ad reports it is on
     * screen, and false again on dismissal.
     */
    public static boolean isShowingAd = false;
    /**
     * Guards loadAd against overlapping requests; it is reset on load success or failure, when no
     * manager is created, and on RemoteException.
     */
    public boolean isLoadingAd = false;
    /**
     * Starts true; it only becomes false when a callback finds the process not resumed, and
     * showing an ad requires it to be false first.
     */
    public boolean isForeground = true;

    public final Application application;

    /**
     * Registers for activity callbacks and process lifecycle events at once; nothing here
     * unregisters, so both keep this instance for as long as they live.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Returns early while an ad is held or a load is in flight, so repeated pauses and resumes
        // start at most one request.
        if (isAdAvailable() || isLoadingAd)
            return;
        isLoadingAd = true;
        Log.d(LOG_TAG, "onLOadStart");

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.e("LOG_TAG", "::ERROR" + loadAdError.getMessage() + "::" + loadAdError.getCode());
                isLoadingAd = false;
            }
        };

        pt requestBuilder = new pt();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");

        qt request = new qt(requestBuilder);

        String adUnitId = application.getResources().getString(R.string.unit_id_app_open);
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        m50 adapterCreator = new m50();
        iq requestConverter = iq.a;
        try {
            jq adSize = jq.c();
            fr clientApi = hr.f.b;
            cs adManager = (cs) new yq(clientApi, application, adSize, adUnitId, adapterCreator).d(application, false);
            // app open ad orientation: portrait
            pq appOpenOptions = new pq(1);
            // A null result ends the attempt and clears isLoadingAd, so the next loadAd call can
            // try again.
            if (adManager != null) {
                adManager.m2(appOpenOptions);
                adManager.v1(new qk(loadCallback, adUnitId));
                adManager.Y(requestConverter.a(application, request));
            } else {
                isLoadingAd = false;
            }
        } catch (RemoteException e) {
            f.b.b.a.a.x.a.l3("#007 Could not call remote method.", e);
            isLoadingAd = false;
        }
    }


    public boolean isAdAvailable() {
        return appOpenAd != null;
    }


    /**
     * True until the app's process has resumed, so the first resume after the app came back from
     * the background (or started) sees it; the running-task list no longer shows other apps.
     */
    public final boolean isAppInBackground() {
        return !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Shows the held ad on currentActivity when none is already showing; with no ad it starts a
     * load instead, so the ad can appear on a later return but not this one.
     */
    public void showAdIfAvailable() {

        Log.d(LOG_TAG, "ADS:" +isShowingAd + "::::" + isAdAvailable());

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd ) {

            if (isAdAvailable()) {

                Log.d(LOG_TAG, "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                // Clearing isShowingAd lets the next return to the foreground show
                                // a newly loaded ad.
                                isShowingAd = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(LOG_TAG, "Error display show ad." + adError.getMessage());
                                // Dropped, so the next return loads a new ad.
                                appOpenAd = null;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // isShowingAd turns true only here, after the ad reports it is on
                                // screen, not at the moment show() is called.
                                isShowingAd = true;
                            }
                        };

                Log.d(LOG_TAG, String.valueOf(currentActivity));
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // currentActivity is whichever activity last got a create, start or resume
                // callback; it is null after any activity is destroyed, until the next such
                // callback.
                appOpenAd.show(currentActivity);


            } else {
                Log.d(LOG_TAG, "Can not show ad.");
                loadAd();
            }
        }

    }

    /**
     * Registered for the process ON_START event but empty; foreground detection runs in the
     * activity callbacks instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.e(LOG_TAG, "BACK:" + 6666);

        // Example: while the app is away, a callback finds the process not resumed and sets
        // isForeground to false; on return, the first callback that finds it resumed takes the
        // show branch and then sets isForeground to true, so the ad is shown once per return.
        boolean backgrounded = isAppInBackground();
        if (backgrounded) {
            isForeground = false;
        } else {
            if (!isForeground) {
                // Ad-free users skip the ad, yet isForeground is still set to true below.
                if (!AppPurchaseDetails.isAdFree) {
                    showAdIfAvailable();
                }
                Log.d(LOG_TAG, "onStartRESUMEE");
            }
            isForeground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        // When pausing finds the app's process not resumed, the app is marked as backgrounded and a
        // load starts, so an ad can be ready when the user comes back.
        boolean backgrounded = isAppInBackground();
        if (backgrounded) {
            isForeground = false;
            loadAd();
        } else {
            // Same show path as in onActivityResumed, so whichever callback first sees the process
            // resumed after a background spell shows the ad.
            if (!isForeground) {
                if (!AppPurchaseDetails.isAdFree) {
                    showAdIfAvailable();
                }
                Log.d(LOG_TAG, "onStart");
            }
            isForeground = true;
        }


    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }



    /**
     * The Pre and Post callbacks are only delivered on Android 10 (API 29) and later; most of them
     * are empty here.
     */
    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreStarted(Activity activity) {

    }

    @Override
    public void onActivityPostStarted(Activity activity) {

    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        // Sets currentActivity before the activity resumes, on API 29 and later.
        currentActivity = activity;

    }

    @Override
    public void onActivityPostResumed(Activity activity) {

        Log.e(LOG_TAG, "BACK:" + 6666);

        // Repeats the onActivityResumed check after the resume completes; if that check already
        // showed the ad, isForeground is now true and no second ad is shown for the same return.
        boolean backgrounded = isAppInBackground();
        if (backgrounded) {
            isForeground = false;
        } else {
            if (!isForeground) {
                if (!AppPurchaseDetails.isAdFree) {
                    showAdIfAvailable();
                }

                Log.d(LOG_TAG, "onStartRESUMEE");
            }
            isForeground = true;
        }
    }

    @Override
    public void onActivityPrePaused(Activity activity) {

    }

    @Override
    public void onActivityPostPaused(Activity activity) {

    }

    @Override
    public void onActivityPreStopped(Activity activity) {

    }

    @Override
    public void onActivityPostStopped(Activity activity) {

    }

    @Override
    public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {

    }


}
