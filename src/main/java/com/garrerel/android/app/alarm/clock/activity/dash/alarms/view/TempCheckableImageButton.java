/*
 * Image button that keeps a checked flag and flips it on every click. While checked, it adds the
 * platform checked state to its drawable state, so state-list drawables can draw it differently.
 * Each change of the flag refreshes the drawable and sends an accessibility event. The constructor
 * applies the app's image button style attribute and installs an accessibility delegate built with
 * this button.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.core.view.ViewCompat;

import com.garrerel.android.app.alarm.clock.R;

/**
 * An {@link ImageButton} that implements {@link Checkable}.
 */
public class TempCheckableImageButton extends AppCompatImageButton implements Checkable {
    /**
     * Merged into the drawable state only while mChecked is true, so state_checked selectors match
     * exactly then.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    public boolean mChecked;

    public TempCheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.imageButtonStyle);
        ViewCompat.setAccessibilityDelegate(this, new TempCheckableImageButtonDelegate(this));
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (mChecked) {
            // Room for CHECKED_STATE_SET is requested first; without the extra space,
            // mergeDrawableStates would have no free slots to write into.
            final int[] drawableState = super.onCreateDrawableState(
                    extraSpace + CHECKED_STATE_SET.length);
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick lets the click listener read the new checked state.
        toggle();

        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes the drawable and sends an event, so setting the same value
        // twice has no effect.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
