/*
 * LapsAdapter lists the finished laps from a LapCursor, newest first. It hides the cursor's first
 * row, which is the lap still running, by shifting each position by one and shrinking the count by
 * one.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.Lap;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data.LapCursor;
import com.garrerel.android.app.alarm.clock.adapter.ExpandableAdapter;
import com.garrerel.android.app.alarm.clock.adapter.ItemViewHolder;

/**
 * The recorded laps, newest first: number, lap time and total time. The cursor's first row, the
 * lap still running, is not listed.
 */
public class LapsAdapter extends ExpandableAdapter<Lap, LapsAdapter.LapViewHolder, LapCursor> {

  @Override
  public Lap getItem(int position) {
    // Position 0 maps to cursor row 1. Example: rows (running, lap 2, lap 1) show lap 2 at
    // position 0 and lap 1 at position 1.
    return super.getItem(position + 1);
  }

  @Override
  public int getItemCount() {
    // When the underlying count is 0, max keeps the result at 0 rather than -1.
    return Math.max(0, super.getItemCount() - 1);
  }

  @Override
  public LapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new LapViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_lap, parent, false));
  }

  public static class LapViewHolder extends ItemViewHolder<Lap> {
    public final TextView number;
    public final TextView lapTime;
    public final TextView totalTime;

    public LapViewHolder(View view) {
      super(view);
      number = view.findViewById(R.id.lap_number);
      lapTime = view.findViewById(R.id.lap_time);
      totalTime = view.findViewById(R.id.total_time);
    }

    @Override
    public void onBind(Lap lap) {
      number.setText(itemView.getContext().getString(R.string.lap_number, lap.number));
      // Both times show hundredths at full size.
      lapTime.setText(StopWatchChronoWithMeterMillis.format(lap.getTime(), true, false));
      totalTime.setText(StopWatchChronoWithMeterMillis.format(lap.getTotal(), true, false));
    }
  }
}
