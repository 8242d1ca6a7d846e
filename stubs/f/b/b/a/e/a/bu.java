// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

/** An empty loader builder, for a loader that only fails. */
public class bu extends yr {
}
