// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

import android.content.Context;

/** The context module the update component is made from. */
public class i_2 {
  public i_2(Context context) {
  }
}
