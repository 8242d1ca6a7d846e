package com.garrerel.android.app.alarm.clock.adapter;

/**
 * Told when a row of a list is clicked.
 */
public interface ListActions {
  default void onItemClick(long id, int position) {
  }
}
