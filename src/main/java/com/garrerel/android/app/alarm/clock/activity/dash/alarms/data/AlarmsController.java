package com.garrerel.android.app.alarm.clock.activity.dash.alarms.data;

import android.content.Context;
import android.view.View;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.adapter.ListEvents;

/**
 * Saves the alarms the alarms tab adds or edits and schedules the enabled ones; AlarmsView shows
 * the snackbar on the tab's main content.
 */
public class AlarmsController {
  public final AlarmsView alarmsView;

  public AlarmsController(Context context, View mainContent, ListEvents.Listener listener, AlarmsView alarmsView) {
    this.alarmsView = alarmsView;
  }

  public void save(Alarm alarm) {
    alarmsView.save(alarm);
    if (alarm.enabled) {
      alarmsView.scheduleAlarm(alarm, true);
    }
  }
}
