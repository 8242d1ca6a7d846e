// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

/** The app-open ad options (its orientation). */
public class pq {
  public pq(int orientation) {
  }
}
