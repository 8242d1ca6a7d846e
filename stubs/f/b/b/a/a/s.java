// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** Video options, built from {@link a}. */
public class s {
  public s(a builder) {
  }

  /** The options builder; {@code a} = start muted. */
  public static class a {
    public boolean a;
  }
}
