/*
 * Base for list fragments that show loader results in a RecyclerView through an expandable
 * adapter. onCreateView sets up the list and the adapter, and onActivityCreated starts loader 0
 * with this fragment as its callback. Each finished load swaps the adapter's cursor, updates the
 * empty view and applies any pending scroll. Subclasses supply the adapter and decide what happens
 * when a row is found.
 */
package com.garrerel.android.app.alarm.clock.adapter;

import android.database.CursorWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garrerel.android.app.alarm.clock.R;

import com.garrerel.android.app.alarm.clock.BaseFragment;

public abstract class RecyclerViewFragment<T extends Item,
        VH extends ItemViewHolder<T>,
        C extends AlarmListResult<T>,
        A extends ExpandableAdapter<T, VH, C>>
        extends BaseFragment
        implements LoaderManager.LoaderCallbacks<C>, ListCallbacks<T> , ListActions{

    public A adapter;
    /**
     * Row id to scroll to after the next finished load; -1 means none.
     */
    public long pendingScrollId = -1;

    @BindView(R.id.list)
    public RecyclerView mList;
    /**
     * Optional in the layout, so it may be null, and every use checks for that.
     */
    @BindView(R.id.empty_view)
    public TextView mEmptyView;


    public abstract A createAdapter();
    public abstract void onIdPositionFound(long id, int position);

    public boolean shouldShowEmptyView() {
        return true;
    }

    public int getEmptyTextResId() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses loader id 0 with no args; initLoader reuses an existing loader for that id, so a
        // recreated fragment gets the last result instead of starting a new query.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }



    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        // mList is used right after super returns, so the views must already be bound by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only here, so the loader callbacks that use it depend on
        // onCreateView having run.
        mList.setAdapter(adapter = createAdapter());

        if (shouldShowEmptyView() && mEmptyView != null) {
            mEmptyView.setText(getEmptyTextResId());
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onLoadFinished(
            Loader<C> loader,  C data) {

        // Swap in the new cursor and close the previous one
        CursorWrapper oldCursor = adapter.cursor;
        // If the same cursor comes back it is left in place; only a different one closes the old
        // cursor and refreshes the list.
        if (oldCursor != data) {
            if (oldCursor != null) {
                oldCursor.close();
            }
            adapter.cursor = data;
            adapter.notifyDataSetChanged();
        }
        if (shouldShowEmptyView() && mEmptyView != null) {
            // Visibility follows the item count after the swap, so an empty result shows the empty
            // view.
            mEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }

        scrollToId(pendingScrollId);
        // Cleared after each attempt whether or not the row was found, so a pending scroll applies
        // to one load only.
        pendingScrollId = -1;
    }


    @Override
    public void onLoaderReset(Loader<C> loader) {
        // Drops the adapter's cursor without closing it and refreshes, so the list shows no rows.
        adapter.cursor = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the list to the row with the specified id, if the adapter contains it,
     * and reports the position it was found at.
     *
     * @param id the id of interest or -1 if the view should not be scrolled
     */
    public final void scrollToId(long id) {
        if (id == -1) {
            return;
        }
        int pos = -1;
        // Linear search for the first position whose item id matches; for example, ids 5, 9, 12
        // and id 9 give position 1, so the list scrolls there and onIdPositionFound(9, 1) runs,
        // while id 7 finds nothing and neither happens.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == id) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            mList.scrollToPosition(pos);
            onIdPositionFound(id, pos);
        }
    }


}
