package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch;

import com.garrerel.android.app.alarm.clock.adapter.Item;

/**
 * One lap of the stopwatch. Times are stopwatch time (paused spans not counted) in milliseconds:
 * start is the total when the lap began, end the total when it ended (for the lap still running,
 * the total now).
 */
public class Lap implements Item {
  public final long id;
  /** 1 for the first lap. */
  public final int number;
  public final long start;
  public final long end;

  public Lap(long id, int number, long start, long end) {
    this.id = id;
    this.number = number;
    this.start = start;
    this.end = end;
  }

  @Override
  public long getId() {
    return id;
  }

  /** The lap's length (for the running lap, its length so far). */
  public long getTime() {
    return end - start;
  }

  /** The stopwatch's total at the end of the lap. */
  public long getTotal() {
    return end;
  }
}
