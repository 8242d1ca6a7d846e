// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

/** The client singleton {@code f}, holding the client factory {@code b}. */
public class hr {
  public static final hr f = new hr();
  public final fr b = new fr();
}
