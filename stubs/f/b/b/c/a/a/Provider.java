// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.c.a.a;

/** Hands out one instance ({@code zza}). */
public class Provider {
  private final Object instance;

  public Provider(Object instance) {
    this.instance = instance;
  }

  public Object zza() {
    return instance;
  }
}
