package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads the laps, and loads them again whenever LapsDatabase.CONTENT_URI is notified. The cursor
 * delivered before is closed by RecyclerViewFragment when it swaps in the new one.
 */
public class LapsLoader extends AsyncTaskLoader<LapCursor> {
  public final LapsDatabase database;
  public final ForceLoadContentObserver observer = new ForceLoadContentObserver();
  public LapCursor laps;

  public LapsLoader(Context context) {
    super(context);
    database = new LapsDatabase(context);
    context.getContentResolver().registerContentObserver(LapsDatabase.CONTENT_URI, false, observer);
  }

  @Override
  public LapCursor loadInBackground() {
    LapCursor cursor = new LapCursor(database.queryLaps(),
        PreferenceManager.getDefaultSharedPreferences(getContext()));
    // Fills the cursor's window off the main thread.
    cursor.getCount();
    return cursor;
  }

  @Override
  public void deliverResult(LapCursor data) {
    laps = data;
    if (isStarted()) {
      super.deliverResult(data);
    }
  }

  @Override
  public void onCanceled(LapCursor data) {
    if (data != null) {
      data.close();
    }
  }

  @Override
  protected void onStartLoading() {
    if (laps != null) {
      deliverResult(laps);
    }
    if (takeContentChanged() || laps == null) {
      forceLoad();
    }
  }

  @Override
  protected void onStopLoading() {
    cancelLoad();
  }

  @Override
  protected void onReset() {
    onStopLoading();
    getContext().getContentResolver().unregisterContentObserver(observer);
    if (laps != null) {
      laps.close();
    }
    laps = null;
  }
}
