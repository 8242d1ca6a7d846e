package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.model.TimeZoneCity;

import java.util.List;

/**
 * Rows of cities: name and country, and the current local time when the row layout has a cityTime
 * view (the world clock's rows do, the search rows don't).
 */
public class CityAdapter extends ArrayAdapter<TimeZoneCity> {

    public final int rowLayout;

    public CityAdapter(Context context, int rowLayout, List<TimeZoneCity> cities) {
        super(context, rowLayout, cities);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        TimeZoneCity city = getItem(position);
        ((TextView) row.findViewById(R.id.cityName)).setText(city.city);
        ((TextView) row.findViewById(R.id.cityCountry)).setText(city.country);
        TextView time = row.findViewById(R.id.cityTime);
        if (time != null) {
            time.setText(city.getLocalTime(System.currentTimeMillis()));
        }
        return row;
    }
}
