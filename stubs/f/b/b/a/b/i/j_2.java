// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.b.i;

/** Argument checks under the second name the code calls: {@code f} checks for null. */
public final class j_2 {
  public static <T> T f(T reference, Object errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
