// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

/** The update component: {@code f_3} provides the app update manager. */
public class t {
  public final Provider f_3;

  public t(i_2 contextModule) {
    f_3 = new Provider(new b_2());
  }
}
