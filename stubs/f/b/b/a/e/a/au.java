// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

import android.os.RemoteException;

import f.b.b.a.a.LoadAdError;

/** The native ad loader: a load ({@code Y}) fails and tells its builder's ad listener. */
public class au {
  public final yr builder;

  public au(yr builder) {
    this.builder = builder;
  }

  public void Y(qt request) throws RemoteException {
    if (builder.adListener != null) {
      builder.adListener.a.onAdFailedToLoad(LoadAdError.NOT_SERVED);
    }
  }
}
