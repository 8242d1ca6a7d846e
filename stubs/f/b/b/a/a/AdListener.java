// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** Hears how a banner or native ad load ended; the stand-in only ever reports failure. */
public abstract class AdListener {
  public abstract void onAdFailedToLoad(LoadAdError error);
}
