// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** Hears a full-screen ad (app-open, interstitial) show, fail to show and close. */
public abstract class FullScreenContentCallback {
  public abstract void onAdDismissedFullScreenContent();

  public abstract void onAdFailedToShowFullScreenContent(AdError adError);

  public abstract void onAdShowedFullScreenContent();
}
