// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

/** Hears the install state of an update. */
public interface InstallStateUpdatedListener {
  void onStateUpdate(InstallState state);
}
