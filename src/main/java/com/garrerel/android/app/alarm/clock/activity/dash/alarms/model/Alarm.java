/*
 * Alarm holds one alarm's values and copies them into a Builder, into another Alarm and across a
 * Parcel, and computes the next time it rings. Each copy clones recurringDays, so two alarms or an
 * alarm and its builder never share one day array. writeToParcel and CREATOR must read and write
 * the fields in the same order, or the fields read back shift.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrerel.android.app.alarm.clock.adapter.Item;

import java.util.Calendar;

/**
 * An alarm as stored in the alarms table. Days are indexed 0 = Sunday to 6 = Saturday.
 */
public class Alarm implements Item, Parcelable {
  /** -1 until the alarm is saved. */
  public long id = -1;
  public int hour;
  public int minutes;
  public String label = "";
  public String ringtone = "";
  public boolean vibrates;
  public boolean enabled;
  public boolean[] recurringDays = new boolean[7];
  /** While snoozed, the time it rings again; 0 otherwise. */
  public long snoozingUntilMillis;

  public static Builder builder() {
    // The AlarmDraft adds nothing to Builder, so a new alarm starts with the Builder defaults: id
    // -1, empty strings, no days and not enabled.
    return new AlarmValue.AlarmDraft();
  }

  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.hour = hour;
    builder.minutes = minutes;
    builder.label = label;
    builder.ringtone = ringtone;
    builder.vibrates = vibrates;
    builder.enabled = enabled;
    // Cloned so that editing the builder's days leaves this alarm's days unchanged.
    builder.recurringDays = recurringDays.clone();
    builder.snoozingUntilMillis = snoozingUntilMillis;
    return builder;
  }

  /**
   * Copies every value of the other alarm into this one.
   */
  public void syncWith(Alarm other) {
    id = other.id;
    hour = other.hour;
    minutes = other.minutes;
    label = other.label;
    ringtone = other.ringtone;
    vibrates = other.vibrates;
    enabled = other.enabled;
    // Cloned so that this alarm and the other alarm do not share one day array.
    recurringDays = other.recurringDays.clone();
    snoozingUntilMillis = other.snoozingUntilMillis;
  }

  @Override
  public long getId() {
    return id;
  }

  public void setRecurring(int day, boolean recurring) {
    // day must be 0 to 6, or the array access throws.
    recurringDays[day] = recurring;
  }

  public boolean isRecurring(int day) {
    return recurringDays[day];
  }

  /**
   * True when at least one day is set, which the loop in ringsAt relies on to end.
   */
  public boolean isRecurring() {
    for (boolean day : recurringDays) {
      if (day) return true;
    }
    return false;
  }

  /**
   * The next time this alarm rings after now: the snooze end while snoozed, else the set time
   * today if it is still ahead, else on the next day, or on the next recurring day.
   */
  public long ringsAt(long now) {
    // A snooze end equal to now does not count, so the set time is used.
    if (snoozingUntilMillis > now) {
      return snoozingUntilMillis;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(now);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minutes);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // Uses <= so that a time exactly at now moves to tomorrow. Example: 07:30 with now at
    // Wednesday 08:00 gives Thursday 07:30.
    if (calendar.getTimeInMillis() <= now) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    if (isRecurring()) {
      // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 gives the 0 = Sunday index. With only
      // Monday set, the Thursday 07:30 above steps forward to Monday 07:30.
      while (!recurringDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
      }
    }
    return calendar.getTimeInMillis();
  }

  public long ringsAt() {
    // Uses the wall clock as now.
    return ringsAt(System.currentTimeMillis());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeInt(hour);
    dest.writeInt(minutes);
    dest.writeString(label);
    dest.writeString(ringtone);
    // Booleans travel as 1 or 0 and are read back by comparing with 1.
    dest.writeInt(vibrates ? 1 : 0);
    dest.writeInt(enabled ? 1 : 0);
    dest.writeBooleanArray(recurringDays);
    dest.writeLong(snoozingUntilMillis);
  }

  public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
    @Override
    public Alarm createFromParcel(Parcel in) {
      Alarm alarm = new Alarm();
      alarm.id = in.readLong();
      alarm.hour = in.readInt();
      alarm.minutes = in.readInt();
      alarm.label = in.readString();
      alarm.ringtone = in.readString();
      alarm.vibrates = in.readInt() == 1;
      alarm.enabled = in.readInt() == 1;
      // Reads into the alarm's existing seven-slot array, so the written array has to have the
      // same length.
      in.readBooleanArray(alarm.recurringDays);
      alarm.snoozingUntilMillis = in.readLong();
      return alarm;
    }

    @Override
    public Alarm[] newArray(int size) {
      return new Alarm[size];
    }
  };

  /**
   * Builds an alarm from values set one at a time.
   */
  public static class Builder {
    /**
     * -1 means a built alarm counts as not yet saved.
     */
    public long id = -1;
    public int hour;
    public int minutes;
    public String label = "";
    public String ringtone = "";
    public boolean vibrates;
    public boolean enabled;
    public boolean[] recurringDays = new boolean[7];
    public long snoozingUntilMillis;

    public Builder hour(int hour) {
      this.hour = hour;
      return this;
    }

    public Builder minutes(int minutes) {
      this.minutes = minutes;
      return this;
    }

    public Builder setVibrates(boolean vibrates) {
      this.vibrates = vibrates;
      return this;
    }

    /**
     * A null label or ringtone becomes "", so a built alarm always has non-null strings.
     */
    public Alarm build() {
      Alarm alarm = new Alarm();
      alarm.id = id;
      alarm.hour = hour;
      alarm.minutes = minutes;
      alarm.label = label == null ? "" : label;
      alarm.ringtone = ringtone == null ? "" : ringtone;
      alarm.vibrates = vibrates;
      alarm.enabled = enabled;
      alarm.recurringDays = recurringDays.clone();
      alarm.snoozingUntilMillis = snoozingUntilMillis;
      return alarm;
    }
  }
}
