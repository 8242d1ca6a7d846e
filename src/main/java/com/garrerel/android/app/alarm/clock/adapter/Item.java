package com.garrerel.android.app.alarm.clock.adapter;

/**
 * A row of a list, known by the stable id it has in its table.
 */
public interface Item {
  long getId();
}
