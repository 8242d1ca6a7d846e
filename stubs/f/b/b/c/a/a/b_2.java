// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

import android.app.Activity;

import f.b.b.a.g.q;

/** The app update manager. It never finds an update, so no install ever runs. */
public class b_2 {
  /** Registers an install listener: no install runs, so the listener is never called. */
  public void a(InstallStateUpdatedListener listener) {
  }

  /** Unregisters an install listener; none is held. */
  public void unregisterListener(InstallStateUpdatedListener listener) {
  }

  /** The update info: a finished task whose info says no update is available. */
  public q<AppUpdateInfo> b() {
    return new q<>(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
  }

  /** Would start the store's update screen; there is none, so it returns false. */
  public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, int requestCode) {
    return false;
  }
}
