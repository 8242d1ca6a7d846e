// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** An ad request, built from its builder {@link a}. */
public class f_2 {
  public f_2(a builder) {
  }

  /** The request builder. */
  public static class a {
  }
}
