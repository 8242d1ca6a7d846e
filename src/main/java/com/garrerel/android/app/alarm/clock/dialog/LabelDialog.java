package com.garrerel.android.app.alarm.clock.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for a label in a text field that starts with the current one; OK hands the text to the
 * listener. LabelEditor shows it and sets the listener again after recreation.
 */
public class LabelDialog extends DialogFragment {
    private static final String KEY_LABEL = "label";

    public OnLabelSetListener listener;

    public interface OnLabelSetListener {
        void setLabel(String label);
    }

    public static LabelDialog newInstance(CharSequence label, OnLabelSetListener listener) {
        LabelDialog dialog = new LabelDialog();
        Bundle args = new Bundle();
        args.putCharSequence(KEY_LABEL, label);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText field = new EditText(requireContext());
        field.setText(requireArguments().getCharSequence(KEY_LABEL));
        return new AlertDialog.Builder(requireContext())
                .setTitle("Label")
                .setView(field)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Null when recreated under a host that did not call LabelEditor.restore.
                        if (listener != null) listener.setLabel(field.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
