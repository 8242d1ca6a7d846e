// Stand-in for Play Core in-app updates (not rebuilt here: no app store service exists, so the
// answer is always "no update available"), under the name and members the app calls.
package f.b.b.b;

import f.b.b.c.a.a.t;

/** Holds the one update component {@code a_3}, made by the first caller. */
public class a {
  public static t a_3;
}
