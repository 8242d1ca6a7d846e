package com.garrerel.android.app.alarm.clock.activity.dash.alarms.data;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads every alarm, as CursorLoader does: the cursor it delivers watches the table, and any
 * write to it starts a new load. The receiver of a new cursor closes the old one.
 */
public class AlarmsLoader extends AsyncTaskLoader<AlarmsData> {
  public final ForceLoadContentObserver observer = new ForceLoadContentObserver();
  public AlarmsData data;

  public AlarmsLoader(Context context) {
    super(context);
  }

  @Override
  public AlarmsData loadInBackground() {
    AlarmsData data = new AlarmsRepository(getContext()).queryAlarms();
    // Fills the cursor window here, off the main thread.
    data.getCount();
    data.registerContentObserver(observer);
    return data;
  }

  @Override
  public void deliverResult(AlarmsData data) {
    if (isReset()) {
      if (data != null) data.close();
      return;
    }
    this.data = data;
    if (isStarted()) super.deliverResult(data);
  }

  @Override
  protected void onStartLoading() {
    if (data != null) deliverResult(data);
    if (takeContentChanged() || data == null) forceLoad();
  }

  @Override
  protected void onStopLoading() {
    cancelLoad();
  }

  @Override
  public void onCanceled(AlarmsData data) {
    if (data != null) data.close();
  }

  @Override
  protected void onReset() {
    onStopLoading();
    if (data != null) data.close();
    data = null;
  }
}
