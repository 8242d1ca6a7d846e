package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.BaseFragment;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data.CityRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.zone.ZoneHelper;

import java.util.TimeZone;

/**
 * The world clock tab: the local time and date, and the chosen cities with their local times. The
 * views are bound by WorldClockFragment_ViewBinding; its add button opens TimeZoneClockLookActivity.
 */
public class WorldClockFragment extends BaseFragment {

    public TextView mTvClock;
    public TextView mTvDate;
    public ListView mListView;

    public CityAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the times now, then again each second until the tab pauses. */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            String zoneId = TimeZone.getDefault().getID();
            mTvClock.setText(ZoneHelper.formatTime(zoneId, now));
            mTvDate.setText(ZoneHelper.formatDate(zoneId, now));
            adapter.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_world_clock;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so a city added in TimeZoneClockLookActivity shows on return.
        adapter = new CityAdapter(requireContext(), R.layout.item_world_clock,
                CityRepository.getInstance(requireContext()).getChosenCities());
        mListView.setAdapter(adapter);
        tick.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }
}
