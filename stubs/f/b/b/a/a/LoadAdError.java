// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a;

/** Why an ad did not load. */
public class LoadAdError extends AdError {
  /** The only answer of the stand-in: code 0 (internal error). */
  public static final LoadAdError NOT_SERVED = new LoadAdError(0, "No ad service in this build.");

  public LoadAdError(int code, String message) {
    super(code, message);
  }
}
