package com.garrerel.android.app.alarm.clock.activity.dash.alarms.model;

import java.io.Serializable;

/**
 * One day button's state as the add screen returns it: the day index (0 = Sunday) and whether
 * the day is on.
 */
public class AlarmDay implements Serializable {
  public int dayCode;
  public boolean enabled;
}
