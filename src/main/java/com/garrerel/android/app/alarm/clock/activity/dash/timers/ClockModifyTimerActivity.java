package com.garrerel.android.app.alarm.clock.activity.dash.timers;

/**
 * Only names the timer's label dialog tag (AppUtils.makeTag in TimersClockFragment); nothing
 * starts it, so it is a plain class, not a screen.
 */
public class ClockModifyTimerActivity {
}
