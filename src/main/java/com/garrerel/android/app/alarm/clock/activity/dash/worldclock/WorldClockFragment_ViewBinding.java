/*
 * Binds WorldClockFragment to its inflated view. The constructor copies the clock TextView, date
 * TextView and ListView into the fragment's fields. It also hooks the add-clock floating button to
 * open TimeZoneClockLookActivity. unbind nulls those fields and removes the button listener;
 * target acts as the flag that stops a second unbind.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrerel.android.app.alarm.clock.R;

public class WorldClockFragment_ViewBinding implements Unbinder {

    public WorldClockFragment target;

    /**
     * Held only so unbind can remove its click listener; the fragment itself gets no field for the
     * button.
     */
    public View addClockView;

    public WorldClockFragment_ViewBinding(final WorldClockFragment target, View fragment) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, so a broken
        // layout fails when the fragment binds.
        target.mTvClock = Utils.castView(Utils.findRequiredView(fragment, R.id.mTvClock, "field 'mTvClock'"),
                R.id.mTvClock, "field 'mTvClock'", TextView.class);
        target.mTvDate = Utils.castView(Utils.findRequiredView(fragment, R.id.mTvDate, "field 'mTvDate'"),
                R.id.mTvDate, "field 'mTvDate'", TextView.class);
        target.mListView = Utils.castView(Utils.findRequiredView(fragment, R.id.mListView, "field 'mListView'"),
                R.id.mListView, "field 'mListView'", ListView.class);

        View view = Utils.findRequiredView(fragment, R.id.addClock, "field 'addClock' and method 'AddMoreClock'");
        // only checks the view type, the view itself is not kept
        Utils.castView(view, R.id.addClock, "field 'addClock'", FloatingActionButton.class);
        addClockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // getContext comes from the fragment, so the click only works while the fragment
                // is attached to an activity.
                Intent intent = new Intent(target.getContext(), TimeZoneClockLookActivity.class);
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        WorldClockFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvClock = null;
        target.mTvDate = null;
        target.mListView = null;

        // Detaching the listener lets the button stop referencing the anonymous class, which
        // captured the fragment.
        addClockView.setOnClickListener(null);
        addClockView = null;
    }
}
