package com.garrerel.android.app.alarm.clock.util.state;

/**
 * Whether the user bought the ad-free version. No purchase exists in this build, so it stays
 * false; only a test may set it.
 */
public final class AppPurchaseDetails {
  public static boolean isAdFree = false;

  private AppPurchaseDetails() {
  }
}
