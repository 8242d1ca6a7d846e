package com.garrerel.android.app.alarm.clock.util.state;

import com.garrerel.android.app.alarm.clock.util.AppUtils;

/**
 * State of the screens that outlives one of them: a message waiting to be shown.
 */
public final class UiState {
  /** Shown once by the alarms tab when it resumes, then cleared. */
  public static CharSequence pendingMessage;

  private UiState() {
  }

  /**
   * The tag under which a dialog opened from the given view of a class is kept.
   */
  public static String forView(Class<?> cls, int viewId) {
    return AppUtils.makeTag(cls, viewId);
  }
}
