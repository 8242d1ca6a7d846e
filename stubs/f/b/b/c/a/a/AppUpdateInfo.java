// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

/** Whether an update is available. */
public class AppUpdateInfo {
  public static final int UPDATE_NOT_AVAILABLE = 1;
  public static final int UPDATE_AVAILABLE = 2;

  private final int updateAvailability;

  public AppUpdateInfo(int updateAvailability) {
    this.updateAvailability = updateAvailability;
  }

  public int updateAvailability() {
    return updateAvailability;
  }
}
