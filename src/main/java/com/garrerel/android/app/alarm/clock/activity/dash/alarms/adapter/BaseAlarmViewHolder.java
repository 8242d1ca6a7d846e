/*
 * Shared base of the collapsed and expanded alarm rows, built once per row by AlarmsAdapter and
 * rebound to different alarms through onBind. Each row owns a FabController and a LabelEditor on
 * the hosting activity's fragment manager and is itself their listener. Their dialogs are tagged
 * with the holder class, the view id and the alarm id. A chosen time or label is written into the
 * bound alarm and handed to the adapter's listener, which does the storing. onBind must run before
 * openTimePicker or openLabelEditor, since both read the bound alarm and itemId.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.Alarm;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.view.AlarmsView;
import com.garrerel.android.app.alarm.clock.adapter.ItemViewHolder;
import com.garrerel.android.app.alarm.clock.adapter.ListEvents;
import com.garrerel.android.app.alarm.clock.dialog.FabController;
import com.garrerel.android.app.alarm.clock.dialog.LabelDialog;
import com.garrerel.android.app.alarm.clock.dialog.LabelEditor;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

import java.util.Locale;

/**
 * What both alarm rows show and do: time (tap: time dialog), switch, label (tap: label dialog)
 * and dismiss, wired by the *_ViewBinding classes. Time and label changes are saved through the
 * list's listener.
 */
public abstract class BaseAlarmViewHolder extends ItemViewHolder<Alarm>
    implements ListEvents.Listener, LabelDialog.OnLabelSetListener {
  public TextView mTime;
  public SwitchCompat mSwitch;
  public TextView mLabel;
  public Button mDismissButton;

  public final Context context;
  public final AlarmsAdapter adapter;
  public final AlarmsView alarmsView;
  public final FabController timePicker;
  public final LabelEditor labelEditor;
  public Alarm alarm;
  public long itemId;

  public BaseAlarmViewHolder(ViewGroup parent, int layoutResId, AlarmsAdapter adapter) {
    // attachToRoot is false because RecyclerView adds the item view to its parent itself; a view
    // that already has a parent would make it throw.
    super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    context = parent.getContext();
    this.adapter = adapter;
    alarmsView = adapter.alarmsView;
    // Fills the m* view fields; onBind and the subclasses' constructors use them, so this must
    // come before either.
    ButterKnife.bind(this, itemView);
    timePicker = new FabController(getFragmentManager(), context, this);
    labelEditor = new LabelEditor(getFragmentManager(), this);
  }

  public FragmentManager getFragmentManager() {
    // Works only when the row's context is a FragmentActivity; any other Context fails here with a
    // ClassCastException.
    return ((FragmentActivity) context).getSupportFragmentManager();
  }

  @Override
  public void onBind(Alarm alarm) {
    this.alarm = alarm;
    // Kept beside alarm so the dialog tags built later use the id of the alarm this row currently
    // shows.
    itemId = alarm.id;
    mTime.setText(String.format(Locale.getDefault(), "%02d:%02d", alarm.hour, alarm.minutes));
    mSwitch.setChecked(alarm.enabled);
    mLabel.setText(alarm.label);
    // GONE rather than INVISIBLE, so a disabled alarm's row gives the dismiss button no room.
    mDismissButton.setVisibility(alarm.enabled ? View.VISIBLE : View.GONE);
    // Dialogs left open across recreation report to this row again.
    timePicker.bind(AppUtils.makeTag(getClass(), R.id.time, itemId));
    labelEditor.restore(AppUtils.makeTag(getClass(), R.id.label, itemId));
  }

  public void openTimePicker() {
    // Uses the same tag that onBind passes to bind, so a dialog recreated after a configuration
    // change reports to whichever row now shows this alarm.
    timePicker.show(alarm.hour, alarm.minutes, AppUtils.makeTag(getClass(), R.id.time, itemId));
  }

  public void openLabelEditor() {
    labelEditor.show(mLabel.getText(), AppUtils.makeTag(getClass(), R.id.label, itemId));
  }

  /** The time chosen in the time dialog. */
  @Override
  public void onViewLaidOut(ViewGroup view, int hourOfDay, int minute) {
    // The bound Alarm object is changed in place; nothing is stored until the listener's saveAlarm
    // runs.
    alarm.hour = hourOfDay;
    alarm.minutes = minute;
    saveAlarm(alarm);
  }

  @Override
  public void setLabel(String label) {
    alarm.label = label;
    saveAlarm(alarm);
  }

  @Override
  public void saveAlarm(Object alarm) {
    // Both the time path and the label path end here, so the row itself never writes to storage.
    adapter.listener.saveAlarm(alarm);
  }

  @Override
  public void onRowCollapse(Object alarm, int adapterPosition) {
    // The adapter position comes from the caller; the subclasses pass getAdapterPosition().
    adapter.listener.onRowCollapse(alarm, adapterPosition);
  }
}
