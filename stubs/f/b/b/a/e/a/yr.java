// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import android.os.RemoteException;

/** The native ad loader builder: keeps the ad listener, which the loader tells of its failure. */
public class yr {
  public aq adListener;

  /** Adds the native ad listener; no ad loads, so it is not kept. */
  public void N0(p80 listener) throws RemoteException {
  }

  /** Sets the ad listener. */
  public void W0(aq listener) throws RemoteException {
    adListener = listener;
  }

  /** Sets the native ad options. */
  public void N1(ix options) throws RemoteException {
  }

  /** Builds the loader. */
  public au b() throws RemoteException {
    return new au(this);
  }
}
