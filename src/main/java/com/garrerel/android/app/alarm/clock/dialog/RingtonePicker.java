package com.garrerel.android.app.alarm.clock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Lists the device's alarm sounds for a single choice and hands the chosen one's Uri to the
 * listener. Built with a fragment manager and a listener, it shows itself: show(current, tag), or
 * show(fragmentManager, tag) with {@link #current} set.
 */
public class RingtonePicker extends DialogFragment {
  public FragmentManager fragmentManager;
  public OnRingtoneSelectedListener listener;
  /** The sound checked when the list opens; null for none. */
  public Uri current;

  public interface OnRingtoneSelectedListener {
    void onRingtoneSelected(Uri uri);
  }

  public RingtonePicker() {
  }

  public RingtonePicker(FragmentManager fragmentManager, OnRingtoneSelectedListener listener) {
    this.fragmentManager = fragmentManager;
    this.listener = listener;
  }

  public void show(Uri current, String tag) {
    this.current = current;
    show(fragmentManager, tag);
  }

  /** The title of the sound at this Uri string: "Default" for none, the Uri when unknown. */
  public static String getTitle(Context context, String uri) {
    if (TextUtils.isEmpty(uri)) return "Default";
    Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
    return ringtone == null ? uri : ringtone.getTitle(context);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final RingtoneManager ringtoneManager = new RingtoneManager(requireContext());
    ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
    return new AlertDialog.Builder(requireContext())
        .setTitle("Ringtone")
        .setSingleChoiceItems(ringtoneManager.getCursor(), ringtoneManager.getRingtonePosition(current),
            MediaStore.MediaColumns.TITLE, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Null when recreated: the host did not survive to listen.
                if (listener != null) listener.onRingtoneSelected(ringtoneManager.getRingtoneUri(which));
                dismiss();
              }
            })
        .create();
  }
}
