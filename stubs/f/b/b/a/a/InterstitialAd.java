// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

import android.app.Activity;
import android.content.Context;

/** A full-screen interstitial ad. None is ever loaded. */
public abstract class InterstitialAd {
  /** Sets the callback told of showing and closing. */
  public abstract void b(FullScreenContentCallback callback);

  /** Shows the ad. */
  public abstract void d(Activity activity);

  /** Loads an ad: no ad is served, so the callback hears a failure. */
  public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
    callback.onAdFailedToLoad(LoadAdError.NOT_SERVED);
  }

  /** Hears how an interstitial load ended. */
  public abstract static class LoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
  }
}
