// Stand-in for the ScrollHmsPicker view of io.github.deweyreed:scrollhmspicker (served only by
// JitPack, so not rebuilt here): a small working picker of hours and minutes.
package io.github.deweyreed.scrollhmspicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/** Two scrolling wheels side by side: hours 0-23 and minutes 0-59. */
public class ScrollHmsPicker extends LinearLayout {
  private final NumberPicker hours;
  private final NumberPicker minutes;

  public ScrollHmsPicker(Context context) {
    this(context, null);
  }

  public ScrollHmsPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    hours = addPicker(context, 23);
    minutes = addPicker(context, 59);
  }

  private NumberPicker addPicker(Context context, int maxValue) {
    NumberPicker picker = new NumberPicker(context);
    picker.setMinValue(0);
    picker.setMaxValue(maxValue);
    picker.setFormatter(value -> String.format("%02d", value));
    addView(picker);
    return picker;
  }

  /** Sets the typeface of the wheels' text fields. */
  public void setTypeface(Typeface typeface) {
    for (ViewGroup picker : new ViewGroup[] {hours, minutes}) {
      for (int i = 0; i < picker.getChildCount(); i++) {
        if (picker.getChildAt(i) instanceof TextView) {
          ((TextView) picker.getChildAt(i)).setTypeface(typeface);
        }
      }
    }
  }

  public int getHours() {
    return hours.getValue();
  }

  public int getMinutes() {
    return minutes.getValue();
  }

  public void setHours(int value) {
    hours.setValue(value);
  }

  public void setMinutes(int value) {
    minutes.setValue(value);
  }
}
