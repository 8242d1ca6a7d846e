/*
 * Shows stopwatch laps in a list and a circular seek bar that counts down one lap length. The
 * stopwatch state is read from default shared preferences: start_time, pause_time,
 * chronometer_running and the stored first-lap length. onCreateView, onResume and the preference
 * listener rebuild the chronometer base, the icon and the button visibility from these values.
 * When the laps loader delivers, onLoadFinished takes the first two cursor rows and their time
 * difference, may store it as the first-lap length, and starts a ChronoTimer. A finished timer, or
 * one with a non-positive length, resets the bar and calls blinkSeekBarColors. That starts the
 * next countdown, so the countdown repeats while a start time and a length are stored.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.stopwatch;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.adapter.LapsAdapter;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.adapter.StopWatchChronoWithMeterMillis;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data.LapCursor;
import com.garrerel.android.app.alarm.clock.activity.dash.stopwatch.data.LapsLoader;
import com.garrerel.android.app.alarm.clock.adapter.AlarmListResult;
import com.garrerel.android.app.alarm.clock.adapter.ExpandableAdapter;
import com.garrerel.android.app.alarm.clock.adapter.RecyclerViewFragment;
import com.garrerel.android.app.alarm.clock.timer.PausableCountdownTimer;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Purpose: A fragment which displays lap time checkpoints.
 *
 * @see RecyclerViewFragment
 */
public class ClockWatchStopFragment
        extends RecyclerViewFragment {
  /**
   * Set in onCreate; nearly every other method reads it, so none of them may run before onCreate.
   */
  public SharedPreferences preferences;
  public Drawable playIcon;
  public Drawable pauseIcon;
  @BindView(R.id.mImgAdd)
  public ImageView mImgAdd;
  @BindView(R.id.chronometer)
  public StopWatchChronoWithMeterMillis mChronometer;
  @BindView(R.id.new_lap)
  public ImageButton mNewLapButton;
  @BindView(R.id.stop)
  public ImageButton mStopButton;
  @BindView(R.id.seek_bar1)
  public CircularSeekBar mSeekBar1;

  /**
   * The one current countdown; startTimer replaces it, and a ChronoTimer that finds itself
   * replaced cancels itself on its next tick.
   */
  public PausableCountdownTimer chronoTimer;

  /**
   * Set true by ChronoTimer's first tick and false by the stop click. In onLoadFinished it picks
   * between restarting from the stored length and measuring a new one. In the start/pause click it
   * decides whether the countdown is paused or resumed.
   */
  public boolean trackingEnabled = false;
  /**
   * Set by the pause click; the next onLoadFinished while running skips its restart once and
   * clears it.
   */
  public boolean paused = false;
  /**
   * Once cleared, a reload while tracking restarts the countdown at the stored length instead of
   * the measured difference.
   */
  public boolean firstLoad = true;
  /**
   * While the chronometer is not running, only the first load draws the lap progress on the bar.
   */
  public boolean initialLoad = true;
  /**
   * Milliseconds of the first lap; 0 means none is stored, and the stop click writes 0.
   */
  public String firstLapTimeKey = "KEY_FIRST_LAP_TIME";
  public static final int DEFAULT_OFFSET = 0;
  public long lapTime = 3000;

  public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener
          = new SharedPreferences.OnSharedPreferenceChangeListener() {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
      // Every change, whatever its key, re-reads all stopwatch keys.
      final long startTime = sharedPreferences.getLong("start_time", 0);
      final long pauseTime = sharedPreferences.getLong("pause_time", 0);
      final boolean running = sharedPreferences.getBoolean("chronometer_running", false);
      // The lap and stop buttons show only once a start time exists.
      setButtonsVisible(startTime > 0);
      mImgAdd.setImageDrawable(running ? pauseIcon : playIcon);
      // With no stored start time the base falls back to the current elapsed-realtime clock
      // instead of 0; while paused it is shifted forward by the time spent paused, as in
      // onCreateView.
      long newBase = startTime == 0 ? SystemClock.elapsedRealtime()
          : pauseTime > 0 ? SystemClock.elapsedRealtime() - pauseTime + startTime : startTime;
      mChronometer.setBase(newBase);
      mChronometer.setStarted(running);
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    // Re-syncs the buttons and the play/pause icon with the stored state each time the fragment
    // resumes.
    boolean started = preferences.getLong("start_time", 0) > 0;
    setButtonsVisible(started);
    boolean running = isChronometerRunning();
    updatePlayIcon(running);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_clock_watch_stop;
  }

  @Override
  public boolean shouldShowEmptyView() {
    return false;
  }

  @Override
  public ExpandableAdapter createAdapter() {
    return new LapsAdapter();
  }

  @Override
  public void onItemInserted(Object item) {
    this.onItemAdded();
  }

  @Override
  public void onItemDeleted(Object item, int position) {
    this.onItemRemoved();
  }

  @Override
  public void onItemClick(long id, int position) {
    throw new UnsupportedOperationException();
  }

  public void onItemAdded() {
    throw new UnsupportedOperationException();
  }


  public void onItemRemoved() {
    throw new UnsupportedOperationException();
  }

  /** The list has already scrolled to the lap; nothing else to do. */
  @Override
  public void onIdPositionFound(long id, int position) {
  }

  /**
   * Replaces chronoTimer with a new countdown. A non-positive length never starts counting: it
   * resets the seek bar and blinks. Blinking starts another timer for the stored first-lap length
   * when a start time and that length exist.
   */
  public final void startTimer(long futureTV, long interval, boolean start) {

    PausableCountdownTimer timer = new ChronoTimer(this, futureTV, interval, start);
    // Assigned before finishing, so resetSeekBar cancels this timer and the startTimer call inside
    // blinkSeekBarColors replaces it.
    chronoTimer = timer;
    synchronized (timer) {
      long millisInFuture = timer.millisInFuture;
      // If blinking has replaced chronoTimer, this timer may still start below; its first tick
      // sees it is no longer current and cancels itself.
      if (millisInFuture <= 0) {
        // Nothing left to count down: finish right away.
        ClockWatchStopFragment fragment = ((ChronoTimer) timer).fragment;
        try {
          fragment.resetSeekBar();
          fragment.blinkSeekBarColors();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
      } else {
        // A positive length starts with all of it remaining; the pause click later overwrites this
        // with timeLeft().
        timer.millisRemaining = millisInFuture;
      }
      if (timer.runAtStart) {
        timer.start();
      }
    }
  }

  public final boolean isChronometerRunning() {
    // Either the chronometer's in-memory flag or the stored flag is enough to count as running.
    return mChronometer.running || preferences
            .getBoolean("chronometer_running", false);
  }

  public void onLoadFinished(Loader<LapCursor> loader,
                             LapCursor data) {
    Log.d("StopwatchFragment", "onLoadFinished()");
    super.onLoadFinished(loader, data);
    Lap lastStoredLap = null;
    Lap firstStoredLap = null;
    if (data.moveToFirst()) {
      // We need to get the first and the second item in the list.
      lastStoredLap = data.getItem();
    }
    // With fewer than two rows, one lap stays null and nothing past super.onLoadFinished happens.
    if (data.moveToNext()) {
      firstStoredLap = data.getItem();
    }
    if (lastStoredLap != null && firstStoredLap != null) {
      boolean isRunning = isChronometerRunning();
      if (isRunning) {

        // A reload while paused only clears the flag, so the countdown is not restarted under a
        // pause.
        if (!paused) {

          // Rows at 5000 then 8000 give 8000 - 5000 = 3000, since the first row is passed as the
          // first argument.
          final long firstToLastDifference
                  = computeElapsed(lastStoredLap, firstStoredLap);
          if (firstToLastDifference > 0) {

            mSeekBar1.setVisibility(View.VISIBLE);
            // When tracking is already on, the running countdown is cancelled and the bar
            // restyled; the first such load falls through and counts down the measured difference.
            if (trackingEnabled) {

              if (chronoTimer != null) {
                chronoTimer.cancel();
              }

              mSeekBar1.setMax((int) preferences.getLong(firstLapTimeKey, 0));
              mSeekBar1.setCircleColor(getResources().getColor(R.color.white));
              mSeekBar1.setCircleProgressColor(getResources().getColor(R.color.app_color));
              mSeekBar1.setCircleStyle(Paint.Cap.ROUND);

              if (!firstLoad) {

                startTimer(
                        preferences.getLong(
                                firstLapTimeKey, 0), 10, true);
                return;
              }

              firstLoad = false;
            }
            else {
              // Not tracking yet: the difference is stored only if no length is stored, so the
              // first measured lap stays fixed until the stop click clears it. The countdown still
              // uses this load's difference even when an earlier length was already stored.
              firstLoad = false;
              lapTime = firstToLastDifference;
              if (preferences.getLong(firstLapTimeKey, 0) == 0) {
                preferences.edit().putLong(firstLapTimeKey, lapTime).apply();
              }
              mSeekBar1.setMax((int)
                      preferences.getLong(firstLapTimeKey, 0));
              mSeekBar1.setCircleStyle(Paint.Cap.ROUND);
              startTimer(lapTime,10,true);
              return;
            }

            startTimer(firstToLastDifference, 10, true);
          }
        }
        else {
          paused = false;
        }
      }
      else {

        // While stopped, only the first load shows the lap as static progress, with no countdown.
        if (initialLoad) {

          initialLoad = false;

          final long firstToLastDifference = computeElapsed(lastStoredLap, firstStoredLap);

          if (firstToLastDifference > 0) {

            mSeekBar1.setMax((int) preferences.getLong(firstLapTimeKey, 0));
            mSeekBar1.setCircleStyle(Paint.Cap.ROUND);

            mSeekBar1.setProgress(firstToLastDifference);
          }
        }
      }
    }
  }

  /**
   * The loader callback RecyclerViewFragment receives; the loader here always delivers a LapCursor.
   */
  @Override
  public void onLoadFinished(Loader loader, AlarmListResult data) {
    onLoadFinished(loader, (LapCursor) data);
  }

  /**
   * Returns last minus first. A negative difference is folded into the stored first-lap length.
   * Example: stored 3000, first 10000, last 2500 gives -7500. Folding 7500 gives 4500, then 1500,
   * so the result is 3000 - 1500 = 1500. A folded value equal to the stored length returns 0.
   * With no stored length (0) nothing is folded and the result is 0 minus the difference.
   */
  public final long computeElapsed(Lap first, Lap last) {
    if (first == null || last == null) {
      return 0;
    }
    long firstToLastDifference = last.getTime() - first
            .getTime();
    if (firstToLastDifference >= 0) {
      return firstToLastDifference;
    }
    // Wrap a negative difference into the stored first lap length; with none stored it stays
    // negative.
    long difference = -firstToLastDifference;

    // Requiring a positive stored length keeps the loop from running forever when the length is 0.
    while (preferences.getLong(firstLapTimeKey, 0) > 0
            && difference > preferences.getLong(firstLapTimeKey, 0)) {
      difference -= preferences.getLong(firstLapTimeKey, 0);
    }
    firstToLastDifference = preferences.getLong(firstLapTimeKey, 0) - difference;
    return firstToLastDifference;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    View view = super
        .onCreateView(inflater, container, savedInstanceState);
    mChronometer.setDisplayFlags(true, true);
    final long startTime = preferences.getLong("start_time", 0);
    final long pauseTime = preferences.getLong("pause_time", 0);
    long newBase = startTime;
    // Paused example: start 1000, pause 6000 and now 20000 give a base of 15000. The shown time is
    // 20000 - 15000 = 5000, the time run before the pause.
    if (startTime > 0) {
      if (pauseTime > 0) {
        newBase = SystemClock.elapsedRealtime() - pauseTime + startTime;
      }
      mChronometer.setBase(newBase);
    }
    final boolean running = isChronometerRunning();
    if (running) {
      mChronometer.started = true;
      mChronometer.updateRunning();
    }
    // The buttons appear only when a start time was restored.
    setButtonsVisible(newBase > 0);
    // Unregistered again in onDestroyView().
    preferences
        .registerOnSharedPreferenceChangeListener(preferenceListener);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The preferences and icons are loaded here, before onCreateView and the listener need them.
    preferences = PreferenceManager.
            getDefaultSharedPreferences(requireActivity());
    playIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.vector_play_arrow);
    pauseIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.vector_pause_ll);
  }

  @Override public void onActivityCreated(Bundle
      savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // On recreation the icon is restored from the running state.
    if (savedInstanceState != null && isAdded())
    {
      boolean running = isChronometerRunning();
      updatePlayIcon(running);
    }
  }

  public final void updatePlayIcon(boolean running) {
    mImgAdd.setImageDrawable(running ? pauseIcon : playIcon);
  }

  /**
   * Swaps the circle and progress colors between app_color and white, treating any other color as
   * white. It then restarts the countdown for the stored first-lap length. Without a start time or
   * that length it only resets the seek bar.
   */
  public final void blinkSeekBarColors()
  {
    try {
      if (preferences.getLong("start_time", 0) > 0 && preferences.getLong(firstLapTimeKey, 0) > 0)
      {
        if (mSeekBar1.getCircleColor()==
                ContextCompat.getColor(requireActivity(), R.color.app_color)) {

          mSeekBar1.setCircleColor
                  (ContextCompat.getColor(requireActivity(), R.color.white));
        }
        else {
          mSeekBar1.setCircleColor
                (ContextCompat.getColor(requireActivity(), R.color.app_color));
        }

        if (mSeekBar1.getCircleProgressColor()==
                      ContextCompat.getColor(requireActivity(), R.color.app_color)) {

              mSeekBar1.setCircleProgressColor
                      (ContextCompat.getColor(requireActivity(), R.color.white));
            }
            else {
             mSeekBar1.setCircleProgressColor
                      (ContextCompat.getColor(requireActivity(), R.color.app_color));
            }


        mSeekBar1.setMax(
                (int) preferences.getLong(firstLapTimeKey, 0));

        // The countdown is restarted here; its finish calls resetSeekBar and then this method
        // again, which forms the repeating loop.
        startTimer(
                preferences.getLong(firstLapTimeKey, 0),10,true);
      } else {
        resetSeekBar();
      }
    } catch (NullPointerException e){
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    if (chronoTimer != null) {
      // Cancelled so no more ticks reach this fragment's views after it is destroyed.
      chronoTimer.cancel();
    }
    super.onDestroy();
  }

  @Override public void onDestroyView()
  {
    super.onDestroyView();
    unbinder.unbind();
    // Unregistered right after unbinding, so later preference changes don't reach the now-null
    // view fields.
    preferences
        .unregisterOnSharedPreferenceChangeListener(preferenceListener);
  }

  public final void resetSeekBar() {
    try {
      // The bar is zeroed before the cancel, so when chronoTimer is null the exception is caught
      // with the bar already cleared.
      mSeekBar1.setMax(0);
      mSeekBar1.setProgress(0);
      chronoTimer.cancel();
    } catch (NullPointerException e){
      e.printStackTrace();
    }
  }

  public final void setButtonsVisible(boolean visible) {
    // INVISIBLE keeps the buttons' layout space, so the layout doesn't shift when they appear.
    final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
    mNewLapButton.setVisibility(visibility);
    mStopButton.setVisibility(visibility);
  }

  @Override public Loader<LapCursor>
          onCreateLoader(int id, Bundle args) {
    // Supplies the LapCursor that onLoadFinished reads.
    return new LapsLoader(requireActivity());
  }
}
