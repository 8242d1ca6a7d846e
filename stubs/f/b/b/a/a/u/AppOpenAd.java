// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a.u;

import android.app.Activity;

import f.b.b.a.a.FullScreenContentCallback;
import f.b.b.a.a.LoadAdError;

/** An app-open ad. None is ever loaded. */
public abstract class AppOpenAd {
  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);

  /** Hears how an app-open ad load ended. */
  public abstract static class AppOpenAdLoadCallback {
    public abstract void onAdLoaded(AppOpenAd ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
  }
}
