package com.garrerel.android.app.alarm.clock.activity.dash.alarms.model;

/**
 * Values of an alarm that is still being put together.
 */
public final class AlarmValue {

  private AlarmValue() {
  }

  /**
   * The builder that Alarm.builder() hands out for a new alarm.
   */
  public static class AlarmDraft extends Alarm.Builder {
  }
}
