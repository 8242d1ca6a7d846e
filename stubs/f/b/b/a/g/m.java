// Stand-in for the task classes that Play Core in-app updates answer with (not rebuilt here),
// under the name and members the app calls.
package f.b.b.a.g;

import java.util.concurrent.Executor;

/** A success listener with the executor it runs on. */
public class m<T> {
  public final Executor executor;
  public final OnSuccessListener<? super T> listener;

  public m(Executor executor, OnSuccessListener<? super T> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  /** Hands the result to the listener on its executor. */
  public void a(final T result) {
    executor.execute(() -> listener.onSuccess(result));
  }
}
