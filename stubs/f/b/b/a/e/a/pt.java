// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

/** The ad request builder; {@code d} = test device ids. */
public class pt {
  public final Set<String> d = new HashSet<>();
}
