/*
 * Shows a searchable list of time-zone cities for the user to pick from. onCreate binds the views
 * first, then fills searchResults from CityRepository.searchCities with an empty query. It then
 * attaches a SearchTextWatcher that holds this activity, and a shared item click listener. The
 * keyboard is forced open once the search field takes focus. filteredList and searchResults are
 * public, so the watcher and listener can reach them.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.BaseActivity;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data.CityRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.model.TimeZoneCity;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.zone.ZoneHelper;

import java.util.ArrayList;

public class TimeZoneClockLookActivity extends BaseActivity {

    public CityRepository citySearcher;
    public ZoneHelper zoneHelper;
    public ArrayList<TimeZoneCity> searchResults;

    public static final int defaultFilterMode = 0;

    /**
     * Null until onCreate swaps in an empty list, so anything reading it before onCreate sees
     * null.
     */
    public ArrayList<TimeZoneCity> filteredList = null;

    @BindView(R.id.mLlEmpty)
    public LinearLayout mLlEmpty;
    @BindView(R.id.mListView)
    public ListView mListView;
    @BindView(R.id.mEtSearch)
    public EditText mEtSearch;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_time_clock_zone_look;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: mEtSearch and mListView are used below and stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, getWindow().getDecorView());
        
        citySearcher = CityRepository.getInstance(this);

        searchResults = new ArrayList<>();
        filteredList = new ArrayList<>();

        // A null result is tolerated and leaves searchResults empty rather than throwing.
        ArrayList<TimeZoneCity> tempList = citySearcher.searchCities("");
        if (tempList != null) {
            searchResults.addAll(tempList);
        }

        mEtSearch.addTextChangedListener(new SearchTextWatcher(this));
        mListView.setTextFilterEnabled(true);
        mListView.setOnItemClickListener(TimeZoneItemClickListener.INSTANCE);

        // The soft input mode is only changed when the field actually gained focus (requestFocus
        // returned true).
        if (mEtSearch.requestFocus()) {
            Window window = getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
