/*
 * Binds RecyclerView rows from a cursor wrapper. For each position it moves the cursor to that row
 * and reads it as an item, and that item both fills the holder and supplies the stable id.
 */
package com.garrerel.android.app.alarm.clock.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter over the cursor that RecyclerViewFragment hands it. Ids are the items' stable ids.
 */
public abstract class ExpandableAdapter<T extends Item, VH extends ItemViewHolder<T>, C extends AlarmListResult<T>>
        extends RecyclerView.Adapter<VH> {
  public C cursor;

  public ExpandableAdapter() {
    setHasStableIds(true);
  }

  public T getItem(int position) {
    // Every call moves the one shared cursor, so the item comes from whichever row it now points
    // at.
    cursor.moveToPosition(position);
    return cursor.getItem();
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    holder.onBind(getItem(position));
  }

  @Override
  public int getItemCount() {
    // A cursor not yet handed over counts as an empty list.
    return cursor == null ? 0 : cursor.getCount();
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).getId();
  }
}
