// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.e.a;

/** The native ad options. */
public class ix {
  public ix(int version, boolean returnUrlsForImageAssets, int imageOrientation,
      boolean requestMultipleImages, int adChoicesPlacement, lu videoOptions,
      boolean customMuteThisAd, int mediaAspectRatio) {
  }
}
