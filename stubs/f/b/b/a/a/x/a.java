// Stand-in for the Google Mobile Ads SDK (not rebuilt here: no ad service exists, so no ad ever
// loads), under the name and members the app calls.
package f.b.b.a.a.x;

import android.util.Log;

/** The SDK's client log: each method logs a message with its exception. */
public final class a {
  private static final String TAG = "Ads";

  public static void e3(String message, Throwable throwable) {
    Log.e(TAG, message, throwable);
  }

  public static void Q2(String message, Throwable throwable) {
    Log.e(TAG, message, throwable);
  }

  public static void l3(String message, Throwable throwable) {
    Log.w(TAG, message, throwable);
  }
}
