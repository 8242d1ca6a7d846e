package com.garrerel.android.app.alarm.clock.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * Shows the label dialog under a tag, so a dialog left open across recreation is found again by
 * that tag and given this editor's listener (restore).
 */
public class LabelEditor {
    private final FragmentManager fragmentManager;
    private final LabelDialog.OnLabelSetListener listener;

    public LabelEditor(FragmentManager fragmentManager, LabelDialog.OnLabelSetListener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    public void show(CharSequence currentLabel, String tag) {
        // A dialog already showing under the tag stays as it is.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            LabelDialog.newInstance(currentLabel, listener).show(fragmentManager, tag);
        }
    }

    public void restore(String tag) {
        LabelDialog dialog = (LabelDialog) fragmentManager.findFragmentByTag(tag);
        if (dialog != null) {
            dialog.listener = listener;
        }
    }
}
