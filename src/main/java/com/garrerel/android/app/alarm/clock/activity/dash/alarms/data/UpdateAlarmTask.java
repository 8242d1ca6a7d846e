package com.garrerel.android.app.alarm.clock.activity.dash.alarms.data;

import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;

/**
 * Saves an edited alarm through the controller. One small SQLite write: it runs inline.
 */
public class UpdateAlarmTask {
  public final AlarmsController controller;
  public final Alarm alarm;

  public UpdateAlarmTask(AlarmsController controller, Alarm alarm) {
    this.controller = controller;
    this.alarm = alarm;
  }

  public void execute() {
    controller.save(alarm);
  }
}
