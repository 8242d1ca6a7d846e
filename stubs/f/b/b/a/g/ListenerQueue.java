// Stand-in for the task classes that Play Core in-app updates answer with (not rebuilt here),
// under the name and members the app calls.
package f.b.b.a.g;

import java.util.ArrayList;
import java.util.List;

/** The listeners waiting for a task's result. */
public class ListenerQueue<T> {
  private final List<m<T>> listeners = new ArrayList<>();

  /** Adds a listener. */
  public void a(m<T> listener) {
    listeners.add(listener);
  }

  /** Hands the result to each listener once. */
  public void flush(T result) {
    for (m<T> listener : listeners) {
      listener.a(result);
    }
    listeners.clear();
  }
}
