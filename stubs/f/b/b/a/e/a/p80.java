// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import f.b.b.a.a.UnifiedNativeAd;

/** Wraps the app's native-ad-loaded listener; no ad loads, so it is never called. */
public class p80 {
  public p80(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
  }
}
