package com.garrerel.android.app.alarm.clock.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

/**
 * Helpers shared by the screens: parcel bytes for intent extras, fragment tags and theme colours.
 */
public final class AppUtils {

  private AppUtils() {
  }

  public static byte[] marshall(Parcelable parcelable) {
    Parcel parcel = Parcel.obtain();
    try {
      parcelable.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  /**
   * A tag naming the view of a class that a dialog belongs to.
   */
  public static String makeTag(Class<?> cls, int viewId) {
    return cls.getName() + ":" + viewId;
  }

  /**
   * A tag for the view of one row, so each row's dialog is told apart.
   */
  public static String makeTag(Class<?> cls, int viewId, long itemId) {
    return makeTag(cls, viewId) + ":" + itemId;
  }

  public static int getThemeColor(Context context, int attr) {
    TypedValue value = new TypedValue();
    context.getTheme().resolveAttribute(attr, value, true);
    return value.data;
  }
}
