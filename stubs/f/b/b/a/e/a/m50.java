// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

/** The mediation adapter creator. */
public class m50 {
}
