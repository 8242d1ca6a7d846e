// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** AdRequest, built from its builder {@link a}. */
public class f_2 {
  public f_2(a builder) {
  }

  /** AdRequest.Builder. */
  public static class a {
  }
}
