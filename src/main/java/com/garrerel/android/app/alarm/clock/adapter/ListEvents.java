package com.garrerel.android.app.alarm.clock.adapter;

import android.view.ViewGroup;

/**
 * Events that the rows of the alarm list send to the screen that holds them.
 */
public interface ListEvents {
  interface Listener {
    void saveAlarm(Object alarm);

    void onRowCollapse(Object alarm, int adapterPosition);

    void onViewLaidOut(ViewGroup view, int width, int height);
  }
}
