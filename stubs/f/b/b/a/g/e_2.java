// Stand-in for the task classes that Play Core in-app updates answer with (not rebuilt here),
// under the name and members the app calls.
package f.b.b.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for task listeners: {@code a} runs on the main thread. */
public final class e_2 {
  public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
