package com.garrerel.android.app.alarm.clock.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrerel.android.app.alarm.clock.adapter.ListEvents;

/**
 * Shows the time picker dialog under a tag. The chosen time goes to the listener's
 * onViewLaidOut(view, hourOfDay, minute); bind re-attaches the listener to a dialog left open
 * across recreation.
 */
public class FabController {
  public final FragmentManager fragmentManager;
  public final ListEvents.Listener listener;

  /** The context is the host's; the dialog uses its own after recreation. */
  public FabController(FragmentManager fragmentManager, Context context, ListEvents.Listener listener) {
    this.fragmentManager = fragmentManager;
    this.listener = listener;
  }

  public void show(int hour, int minute, String tag) {
    TimePickerFragment dialog = new TimePickerFragment();
    Bundle args = new Bundle();
    args.putInt("hour", hour);
    args.putInt("minute", minute);
    dialog.setArguments(args);
    dialog.listener = listener;
    dialog.show(fragmentManager, tag);
  }

  public void bind(String tag) {
    TimePickerFragment dialog = (TimePickerFragment) fragmentManager.findFragmentByTag(tag);
    if (dialog != null) {
      dialog.listener = listener;
    }
  }

  /**
   * The platform time picker dialog, kept as a fragment so it survives recreation.
   */
  public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public ListEvents.Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      return new TimePickerDialog(requireContext(), this, requireArguments().getInt("hour"),
          requireArguments().getInt("minute"), DateFormat.is24HourFormat(requireContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
      // Null when recreated under a host that did not call bind.
      if (listener != null) listener.onViewLaidOut(view, hourOfDay, minute);
    }
  }
}
