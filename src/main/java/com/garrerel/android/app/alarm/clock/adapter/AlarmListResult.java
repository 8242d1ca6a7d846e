package com.garrerel.android.app.alarm.clock.adapter;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over a table whose current row can be read as an item.
 */
public abstract class AlarmListResult<T extends Item> extends CursorWrapper {

  public AlarmListResult(Cursor cursor) {
    super(cursor);
  }

  /**
   * The item at the cursor's current position.
   */
  public abstract T getItem();
}
