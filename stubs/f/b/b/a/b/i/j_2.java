// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.b.i;

/** Preconditions under its other name: {@code f} = checkNotNull. */
public final class j_2 {
  public static <T> T f(T reference, Object errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
