// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import android.content.Context;

/** The task that makes an app-open ad manager ({@code d}). */
public class yq {
  public yq(fr clientFactory, Context context, jq adSize, String adUnitId, m50 adapterCreator) {
  }

  public Object d(Context context, boolean remote) {
    return new cs();
  }
}
