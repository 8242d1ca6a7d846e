// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

/** The state of an update install. */
public class InstallState {
  public static final int INSTALLED = 4;

  private final int installStatus;

  public InstallState(int installStatus) {
    this.installStatus = installStatus;
  }

  public int installStatus() {
    return installStatus;
  }
}
