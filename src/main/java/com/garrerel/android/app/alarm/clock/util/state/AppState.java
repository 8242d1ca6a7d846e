package com.garrerel.android.app.alarm.clock.util.state;

/**
 * State shared by the screens while the process lives.
 */
public final class AppState {
  /** True from the launch screen until the dashboard opens. */
  public static boolean disableAutoDismiss = false;
  /** Set when the language setting changes; the dashboard restarts once and clears it. */
  public static boolean isLanguageChanged = false;

  private AppState() {
  }
}
