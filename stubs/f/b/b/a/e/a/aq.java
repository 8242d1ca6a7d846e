// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import f.b.b.a.a.AdListener;

/** Wraps the app's ad listener {@code a}. */
public class aq {
  public final AdListener a;

  public aq(AdListener a) {
    this.a = a;
  }
}
