// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

import android.content.Context;

/** A banner. */
public class i_2 extends k_2 {
  public i_2(Context context) {
    super(context);
  }
}
