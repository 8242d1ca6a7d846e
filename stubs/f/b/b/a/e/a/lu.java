// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import f.b.b.a.a.s;

/** The video options, as sent with the native ad options. */
public class lu {
  public lu(s videoOptions) {
  }
}
