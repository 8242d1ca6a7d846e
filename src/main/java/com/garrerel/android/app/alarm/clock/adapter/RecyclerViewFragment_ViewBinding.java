/*
 * Binds the list and empty view of a RecyclerViewFragment from an inflated view and clears them
 * again on unbind.
 */
package com.garrerel.android.app.alarm.clock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garrerel.android.app.alarm.clock.R;

import butterknife.internal.Utils;

public class RecyclerViewFragment_ViewBinding implements Unbinder {
    public RecyclerViewFragment target;

    public RecyclerViewFragment_ViewBinding(
            RecyclerViewFragment target, View source) {
        this.target = target;

        // The list is required, so a layout without R.id.list throws here; the empty view uses a
        // plain lookup and may be null.
        target.mList = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'", RecyclerView.class);
        target.mEmptyView = Utils.castView(source.findViewById(R.id.empty_view), R.id.empty_view, "field 'mEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mEmptyView = null;
    }
}
