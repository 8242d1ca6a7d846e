package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.view.ViewGroup;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsData;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.adapter.ExpandableAdapter;
import com.garrerel.android.app.alarm.clock.adapter.ListEvents;

/**
 * Rows of the alarms list: collapsed ones, and at most one expanded row for editing in place.
 */
public class AlarmsAdapter extends ExpandableAdapter<Alarm, BaseAlarmViewHolder, AlarmsData> {
  public static final int VIEW_TYPE_COLLAPSED = 0;
  public static final int VIEW_TYPE_EXPANDED = 1;

  public final ListEvents.Listener listener;
  public final AlarmsView alarmsView;
  /** Id and position of the expanded row; -1 when none is. */
  public long expandedId = -1L;
  public int expandedPosition = -1;

  public AlarmsAdapter(ListEvents.Listener listener, AlarmsView alarmsView) {
    this.listener = listener;
    this.alarmsView = alarmsView;
  }

  @Override
  public int getItemViewType(int position) {
    return getItemId(position) == expandedId ? VIEW_TYPE_EXPANDED : VIEW_TYPE_COLLAPSED;
  }

  @Override
  public BaseAlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType == VIEW_TYPE_EXPANDED
        ? new ExpandedAlarmViewHolder(parent, this) : new CollapsedAlarmViewHolder(parent, this);
  }

  /**
   * Expands the row at this position and collapses the one expanded before. False when the
   * position is not a row or that row is already expanded.
   */
  public boolean expand(int position) {
    if (position < 0 || position >= getItemCount() || getItemId(position) == expandedId) {
      return false;
    }
    int collapsed = expandedPosition;
    expandedId = getItemId(position);
    expandedPosition = position;
    if (collapsed >= 0) {
      notifyItemChanged(collapsed);
    }
    notifyItemChanged(position);
    return true;
  }
}
