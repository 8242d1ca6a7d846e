// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import android.os.RemoteException;

import f.b.b.a.a.LoadAdError;

/** The app-open ad manager: a load ({@code Y}) fails and tells the load callback ({@code v1}). */
public class cs {
  public qk loadCallback;

  /** Sets the app-open ad options. */
  public void m2(pq options) throws RemoteException {
  }

  public void v1(qk callback) throws RemoteException {
    loadCallback = callback;
  }

  public void Y(qt request) throws RemoteException {
    loadCallback.a.onAdFailedToLoad(LoadAdError.NOT_SERVED);
  }
}
