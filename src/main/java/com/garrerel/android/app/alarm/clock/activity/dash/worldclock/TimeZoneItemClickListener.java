/*
 * Handles a tap on a search result: the tapped city is marked chosen in the repository and the
 * search activity finishes, so WorldClockFragment's onResume reloads the chosen list and shows it.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.view.View;
import android.widget.AdapterView;

import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.model.TimeZoneCity;

/**
 * A tapped city joins the world clock and the search screen closes.
 */
public class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {

    public static final TimeZoneItemClickListener INSTANCE = new TimeZoneItemClickListener();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's context is TimeZoneClockLookActivity itself.
        TimeZoneClockLookActivity activity = (TimeZoneClockLookActivity) parent.getContext();
        TimeZoneCity city = (TimeZoneCity) parent.getItemAtPosition(position);
        activity.citySearcher.addChosenCity(city.id);
        activity.finish();
    }
}
