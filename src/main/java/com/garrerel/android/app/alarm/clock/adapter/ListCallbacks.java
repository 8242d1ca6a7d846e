package com.garrerel.android.app.alarm.clock.adapter;

/**
 * Told when an item is added to or removed from a list.
 */
public interface ListCallbacks<T> {
  default void onItemInserted(T item) {
  }

  default void onItemDeleted(T item, int position) {
  }
}
