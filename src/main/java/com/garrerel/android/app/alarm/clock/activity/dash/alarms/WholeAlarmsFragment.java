/*
 * Shows the user's alarms in an expandable list loaded through AlarmsLoader, and turns the result
 * of the new-alarm screen into a saved Alarm. onCreate restores which row was expanded and binds
 * the floating action button. onCreateView builds the AlarmsView and AlarmsController that the
 * adapter and the save paths use. Each finished load reapplies the restored expansion once. Row
 * edits reach saveAlarm and collapse requests reach collapseRow through the ListEvents.Listener
 * callbacks.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.content.Loader;

import com.google.android.material.snackbar.Snackbar;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.adapter.RecyclerViewFragment;

import com.garrerel.android.app.alarm.clock.util.state.UiState;
import com.garrerel.android.app.alarm.clock.adapter.ListEvents;
import com.garrerel.android.app.alarm.clock.dialog.FabController;
import com.garrerel.android.app.alarm.clock.adapter.ExpandableAdapter;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter.AlarmsAdapter;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsController;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsData;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.AlarmsLoader;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.AlarmDay;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.AlarmValue;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.adapter.AlarmListResult;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.data.UpdateAlarmTask;

import java.util.ArrayList;

public class WholeAlarmsFragment extends RecyclerViewFragment implements ListEvents.Listener {
    public AlarmsView alarmsView;
    public View mainContent;
    public AlarmsController alarmsController;
    public FabController fabController;
    /**
     * Row to expand after the next load; -1 means none. It is read from saved state in onCreate
     * and reset in onLoadFinished, so it applies only once.
     */
    public int expandedPosition = -1;



    @Override
    public ExpandableAdapter createAdapter() {
        // The adapter receives this fragment as its listener together with the AlarmsView built in
        // onCreateView.
        return new AlarmsAdapter(this, alarmsView);
    }

    @Override
    public void onIdPositionFound(long id, int position) {
        AlarmsAdapter alarmsAdapter = (AlarmsAdapter) adapter;
            // When expand returns false, the adapter's expanded id and position go back to -1, and
            // only that one row is redrawn so it shows as collapsed.
            if (!alarmsAdapter.expand(position)) {
                // Clear the expanded state and refresh the row
                alarmsAdapter.expandedId = -1L;
                alarmsAdapter.expandedPosition = -1;
                alarmsAdapter.notifyItemRangeChanged(position, 1);
            }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Code 5 is the request code the add button uses to start AddNewAlarmActivity, so only
            // that screen's result is turned into an alarm.
            if (requestCode == 5) { //save data of alarm
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {

                    // Missing HOUR or MINUTE extras default to 0, so an intent without them yields
                    // an alarm at 00:00.
                    int hour = data.getIntExtra("HOUR", 0);

                    int min = data.getIntExtra("MINUTE", 0);
                    String label = data.getStringExtra("LABEL");
                    String ringtone = data.getStringExtra("RINGTONE");

                    boolean vibrate = data.getBooleanExtra("VIBRATE", false);
                    boolean repeat = data.getBooleanExtra("REPEAT", false);
                    // If DAYS is absent while REPEAT is false, days.size() below throws, the catch
                    // at the end absorbs it, and no alarm is saved.
                    ArrayList<AlarmDay> days = (ArrayList<AlarmDay>) data.getSerializableExtra("DAYS");

                    Alarm.Builder builder = Alarm.builder();
                    builder.hour(hour);
                    builder.minutes(min);
                    // Depends on Alarm.builder() returning an AlarmDraft. A different builder type
                    // throws ClassCastException, which is absorbed by the catch below.
                    AlarmValue.AlarmDraft alarmDraft = (AlarmValue.AlarmDraft) builder;
                    alarmDraft.label = label;
                    alarmDraft.ringtone = ringtone;
                    alarmDraft.setVibrates(vibrate);
                    Alarm alarm = alarmDraft.build();

                    // The alarm is switched on after build, so every alarm created here starts
                    // enabled.
                    alarm.enabled = true;
                    if (repeat) {
                        // REPEAT marks all seven day indices, 0 through 6, as recurring and
                        // ignores DAYS entirely.
                        for (int z = 0; z < 7; z++) {
                            alarm.setRecurring(z, repeat);
                        }

                    } else {
                        if (days.size() > 0) {
                            for (int z = 0; z < days.size(); z++) {
                                // Each listed day sets its own dayCode to its enabled flag. Days
                                // that are not listed keep whatever recurrence build gave them.
                                alarm.setRecurring(days.get(z).dayCode, days.get(z).enabled);
                            }
                        }

                    }
                    alarmsController.save(alarm);
                }
            }
        } catch (Exception e){
            // Any failure while reading extras or saving is only printed, so the new alarm is
            // silently lost.
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_whole_alarms;
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.empty_alarms_container;
    }

    @Override
    public void onViewLaidOut(ViewGroup v, int vWidth, int vHeight) {

    }

    @Override
    public Loader<AlarmsData> onCreateLoader(int id, Bundle args) {
        // A new loader is made on every call, using the hosting activity as its context.
        return new AlarmsLoader(requireActivity());
    }

    public void onLoadFinished(Loader<AlarmsData> loader, AlarmsData data) {
        super.onLoadFinished(loader, data);
        Log.d("AlarmsFragment", "onLoadFinished()");
        AlarmsAdapter alarmsAdapter = (AlarmsAdapter) adapter;
        // With no saved state this passes -1. Clearing the field afterwards stops later reloads
        // from re-expanding the same row.
        alarmsAdapter.expand(expandedPosition);

        expandedPosition = -1;

    }

    @Override
    public void onLoadFinished(Loader loader, AlarmListResult data) {
        // Forwards to the typed overload. A result that is not AlarmsData throws
        // ClassCastException.
        onLoadFinished(loader, (AlarmsData) data);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Same funnel as above, for loaders that report an untyped result.
        onLoadFinished(loader, (AlarmsData) data);
    }


    @Override
    public void saveAlarm(Object newAlarm) {
        Alarm alarm = (Alarm) newAlarm;
        // newAlarm must be an Alarm. The update goes through UpdateAlarmTask with the shared
        // controller instead of calling save directly.
        new UpdateAlarmTask(alarmsController, alarm).execute();

    }

    @Override
    public void onRowCollapse(Object object, int adapterPosition) {
        collapseRow(adapterPosition);
    }

    /**
     * Same reset as in onIdPositionFound. A row that expand refuses is cleared and redrawn as a
     * single item.
     */
    public void collapseRow(int adapterPosition) {
        AlarmsAdapter alarmsAdapter = (AlarmsAdapter) adapter;
        if(!alarmsAdapter.expand(adapterPosition)) {
            alarmsAdapter.expandedId = -1L;
            alarmsAdapter.expandedPosition = -1;
            alarmsAdapter.notifyItemRangeChanged(adapterPosition, 1);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // main_content is looked up in the activity's layout, not in this fragment's view. It
        // anchors the alarm views and the snackbar in onResume.
        mainContent = requireActivity().findViewById(R.id.main_content);
        alarmsView = new AlarmsView(requireActivity(), mainContent);
        // Built before the superclass creates the view, so both objects are ready for anything set
        // up during that call.
        alarmsController = new AlarmsController(requireActivity(), mainContent, this, alarmsView);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (savedInstanceState != null) {
            // A missing key falls back to -1, meaning no row is expanded.
            expandedPosition = savedInstanceState.getInt("expanded_position", -1);
        }
        fabController = new FabController(getParentFragmentManager(), requireActivity(), this);
        // Ties the action button to the UI state identified by this fragment class and the fab
        // view id.
        fabController.bind(UiState.forView(WholeAlarmsFragment.class,R.id.fab));


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If no adapter exists yet, nothing is stored, and a later onCreate restores -1.
        if (adapter != null) {
            outState.putInt("expanded_position", ((AlarmsAdapter)adapter).expandedPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("AlarmsFragment", "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("AlarmsFragment", "onResume()");

        // Show a pending message once, then clear it
        if (mainContent != null && UiState.pendingMessage != null) {
            // pendingMessage is static, so clearing it keeps the message from showing again on a
            // later resume.
            Snackbar.make(mainContent, UiState.pendingMessage, Snackbar.LENGTH_LONG).show();
            UiState.pendingMessage = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("AlarmsFragment", "onPause()");

    }


    @Override
    public void onStop() {
        super.onStop();
        // Only logs; it uses the same tag as the other lifecycle hooks.
        Log.d("AlarmsFragment", "onStop()");


    }


}
