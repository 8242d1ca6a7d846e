// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner view. A load reports failure to its listener and the view stays empty. */
public class k_2 extends FrameLayout {
  private AdListener adListener;

  public k_2(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdSize(AdSize adSize) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Loads an ad. */
  public void a(f_2 request) {
    adListener.onAdFailedToLoad(LoadAdError.NOT_SERVED);
  }
}
