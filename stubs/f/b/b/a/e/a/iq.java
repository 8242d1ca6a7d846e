// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import android.content.Context;

/** The request converter {@code a}: the stand-in sends the request as it is. */
public class iq {
  public static final iq a = new iq();

  public qt a(Context context, qt request) {
    return request;
  }
}
