// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** A native ad. None is ever loaded. */
public abstract class UnifiedNativeAd {
  public abstract String getHeadline();

  /** Receives a loaded native ad. */
  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
  }
}
