package com.garrerel.android.app.alarm.clock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's views, filled from one item each time the row is bound.
 */
public abstract class ItemViewHolder<T extends Item> extends RecyclerView.ViewHolder {

  public ItemViewHolder(View view) {
    super(view);
  }

  public abstract void onBind(T item);
}
