// Stand-in for the task classes that Play Core in-app updates answer with (not rebuilt here),
// under the name and members the app calls.
package f.b.b.a.g;

/** A finished task: its listeners ({@code b}) get the result when {@code f} flushes them. */
public class q<T> {
  public final ListenerQueue<T> b = new ListenerQueue<>();
  public final T result;

  public q(T result) {
    this.result = result;
  }

  public void f() {
    b.flush(result);
  }
}
