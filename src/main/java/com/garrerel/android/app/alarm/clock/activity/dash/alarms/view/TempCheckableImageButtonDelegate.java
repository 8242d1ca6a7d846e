/*
 * Reports a TempCheckableImageButton to accessibility services as checkable. It reads the button's
 * isChecked() each time an event or node info is built, so the spoken state follows the button
 * without any extra call.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Tells accessibility services that the button is checkable and whether it is checked.
 */
public class TempCheckableImageButtonDelegate extends AccessibilityDelegateCompat {
  public final TempCheckableImageButton button;

  public TempCheckableImageButtonDelegate(TempCheckableImageButton button) {
    this.button = button;
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(host, event);
    // Events carry the checked state read at the moment they are sent.
    event.setChecked(button.isChecked());
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // The node is always marked checkable, even while it is unchecked.
    info.setCheckable(true);
    info.setChecked(button.isChecked());
  }
}
