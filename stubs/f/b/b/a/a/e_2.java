// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

import android.content.Context;

import f.b.b.a.e.a.au;
import f.b.b.a.e.a.iq;

/** The native ad loader: the loader {@code c}, and {@code a_3} that turns a request into its call. */
public class e_2 {
  public final iq a_3;
  public final Context b;
  public final au c;

  public e_2(Context context, au loader, iq requestConverter) {
    this.a_3 = requestConverter;
    this.b = context;
    this.c = loader;
  }
}
