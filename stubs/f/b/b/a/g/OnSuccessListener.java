// Stand-in for the task classes that Play Core in-app updates answer with (not rebuilt here),
// under the name and members the app calls.
package f.b.b.a.g;

/** Receives a task's result. */
public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
