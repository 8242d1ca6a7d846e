package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garrerel.android.app.alarm.clock.R;

/**
 * Lists the cities starting with the search text, on every change. Made when the screen opens, it
 * lists them all at once; no match shows the empty view instead of the list.
 */
public class SearchTextWatcher implements TextWatcher {

    public final TimeZoneClockLookActivity activity;

    public SearchTextWatcher(TimeZoneClockLookActivity activity) {
        this.activity = activity;
        show(activity.mEtSearch.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        show(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void show(String text) {
        activity.filteredList = activity.citySearcher.searchCities(text);
        activity.mListView.setAdapter(new CityAdapter(activity, R.layout.item_city, activity.filteredList));
        boolean none = activity.filteredList.isEmpty();
        activity.mLlEmpty.setVisibility(none ? View.VISIBLE : View.GONE);
        activity.mListView.setVisibility(none ? View.GONE : View.VISIBLE);
    }
}
