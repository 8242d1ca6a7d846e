// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import f.b.b.a.a.u.AppOpenAd;

/** Wraps the app's app-open load callback {@code a}. */
public class qk {
  public final AppOpenAd.AppOpenAdLoadCallback a;

  public qk(AppOpenAd.AppOpenAdLoadCallback a, String adUnitId) {
    this.a = a;
  }
}
