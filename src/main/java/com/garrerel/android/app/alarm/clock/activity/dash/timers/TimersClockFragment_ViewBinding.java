/*
 * Connects TimersClockFragment to its inflated view tree. The constructor looks up each required
 * view by id, checks its type, stores it in the fragment's fields, and attaches listeners that
 * forward clicks, touches and long clicks to the fragment's handler methods. Every view that gets
 * a listener is also kept in a field here so unbind can detach it. unbind nulls the fragment's
 * view fields and these references, and a second call throws. Views held only in locals (the
 * play/pause layout, delete, add, fab, the unit labels and the numpad) are just checked for
 * presence and type.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.timers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.garrerel.android.app.alarm.clock.R;

public class TimersClockFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and uses null to detect a repeated call.
     */
    public TimersClockFragment target;

    public View labelView;

    public View hourView;

    public View minuteView;

    public View secondView;

    public View playPauseView;

    public View deleteView;

    public View addTimerView;

    public View fabView;

    public View zeroView;

    public View oneView;

    public View twoView;

    public View threeView;

    public View fourView;

    public View fiveView;

    public View sixView;

    public View sevenView;

    public View eightView;

    public View nineView;

    public View backspaceView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public TimersClockFragment_ViewBinding(final TimersClockFragment target, View source) {
        this.target = target;

        // Holds each view that gets a listener, reused for one view after another; the matching
        // field keeps the reference for unbind.
        View view;
        target.mRlEditTimer = Utils.castView(Utils.findRequiredView(source, R.id.mRlEditTimer, "field 'mRlEditTimer'"), R.id.mRlEditTimer, "field 'mRlEditTimer'", RelativeLayout.class);
        target.mRlTimer = Utils.castView(Utils.findRequiredView(source, R.id.mRlTimer, "field 'mRlTimer'"), R.id.mRlTimer, "field 'mRlTimer'", RelativeLayout.class);
        target.circularProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.circularProgressBar, "field 'circularProgressBar'"), R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
        target.mTvLabel = Utils.castView(Utils.findRequiredView(source, R.id.mTvLabel, "field 'mTvLabel'"), R.id.mTvLabel, "field 'mTvLabel'", TextView.class);
        target.mTvTime = Utils.castView(Utils.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'"), R.id.mTvTime, "field 'mTvTime'", TextView.class);
        // The description names both the field and the method, so a missing-view error says what
        // needed it.
        view = Utils.findRequiredView(source, R.id.mRlPlayPause, "field 'mRlPlayPause' and method 'clickPlayPause'");
        RelativeLayout playPause = Utils.castView(view, R.id.mRlPlayPause, "field 'mRlPlayPause'", RelativeLayout.class);
        playPauseView = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous
        // debounced click has been re-enabled on the next main-loop pass. A fast double tap
        // therefore cannot toggle play and pause twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPlayPause();
            }
        });
        target.mImgPlayPause = Utils.castView(Utils.findRequiredView(source, R.id.mImgPlayPause, "field 'mImgPlayPause'"), R.id.mImgPlayPause, "field 'mImgPlayPause'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mTvDelete, "field 'mTvDelete' and method 'delete'");
        TextView delete = Utils.castView(view, R.id.mTvDelete, "field 'mTvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAddTimer, "field 'mTvAddTimer' and method 'addTimer'");
        TextView addTimer = Utils.castView(view, R.id.mTvAddTimer, "field 'mTvAddTimer'", TextView.class);
        addTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTimer();
            }
        });
        target.mEditFieldsLayout = Utils.castView(Utils.findRequiredView(source, R.id.edit_fields_layout, "field 'mEditFieldsLayout'"), R.id.edit_fields_layout, "field 'mEditFieldsLayout'", ViewGroup.class);
        // The label view is both a fragment field and a click target, so it is kept here as well
        // for unbind.
        view = Utils.findRequiredView(source, R.id.label, "field 'mLabel' and method 'openEditLabelDialog'");
        target.mLabel = Utils.castView(view, R.id.label, "field 'mLabel'", TextView.class);
        labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openEditLabelDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.hour, "field 'mHour' and method 'switchField'");
        target.mHour = Utils.castView(view, R.id.hour, "field 'mHour'", EditText.class);
        hourView = view;
        // A plain touch listener, not debounced, so every touch event reaches switchField, and its
        // return value decides whether the event is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // castParam checks that the touched view is an EditText before switchField gets
                // it; the name and index arguments only feed the error message.
                return target.switchField(Utils.castParam(v, "onTouch", 0, "switchField", 0, EditText.class), event);
            }
        });
        view = Utils.findRequiredView(source, R.id.minute, "field 'mMinute' and method 'switchField'");
        target.mMinute = Utils.castView(view, R.id.minute, "field 'mMinute'", EditText.class);
        minuteView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.switchField(Utils.castParam(v, "onTouch", 0, "switchField", 0, EditText.class), event);
            }
        });
        view = Utils.findRequiredView(source, R.id.second, "field 'mSecond' and method 'switchField'");
        target.mSecond = Utils.castView(view, R.id.second, "field 'mSecond'", EditText.class);
        secondView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.switchField(Utils.castParam(v, "onTouch", 0, "switchField", 0, EditText.class), event);
            }
        });
        // The unit labels are checked for presence and type but are not stored.
        TextView hourLabel = Utils.castView(Utils.findRequiredView(source, R.id.hour_label, "field 'mHourLabel'"), R.id.hour_label, "field 'mHourLabel'", TextView.class);
        TextView minuteLabel = Utils.castView(Utils.findRequiredView(source, R.id.minute_label, "field 'mMinuteLabel'"), R.id.minute_label, "field 'mMinuteLabel'", TextView.class);
        TextView secondLabel = Utils.castView(Utils.findRequiredView(source, R.id.second_label, "field 'mSecondLabel'"), R.id.second_label, "field 'mSecondLabel'", TextView.class);
        // No cast, because the fragment keeps the focus grabber as a plain View.
        target.mFocusGrabber = Utils.findRequiredView(source, R.id.focus_grabber, "field 'mFocusGrabber'");
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'startTimer'");
        FloatingActionButton fab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startTimer();
            }
        });
        // The numpad container is only verified; its keys are bound one by one below.
        GridLayout numpad = Utils.castView(Utils.findRequiredView(source, R.id.numpad, "field 'mNumpad'"), R.id.numpad, "field 'mNumpad'", GridLayout.class);
        // The digit keys fill no field, so the description names only the method. Each view is
        // cast to TextView because onClick reads the digit from its text.
        view = Utils.findRequiredView(source, R.id.zero, "method 'onClick'");
        zeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        // The rest of the digit keys repeat the zero key's wiring. Which digit is entered comes
        // from the pressed view's text, not from which listener fired.
        view = Utils.findRequiredView(source, R.id.one, "method 'onClick'");
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "method 'onClick'");
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "method 'onClick'");
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.four, "method 'onClick'");
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.five, "method 'onClick'");
        fiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.six, "method 'onClick'");
        sixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.seven, "method 'onClick'");
        sevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.eight, "method 'onClick'");
        eightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.nine, "method 'onClick'");
        nineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        // Backspace gets two handlers: a debounced click for backspace and a long click for clear.
        view = Utils.findRequiredView(source, R.id.backspace, "method 'backspace' and method 'clear'");
        backspaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backspace();
            }
        });
        // The long click is not debounced. clear returns true, which consumes the press so no
        // click follows.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.clear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimersClockFragment target = this.target;
        // A second unbind fails, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the work is done, so a repeated call throws even if this one
        // fails partway.
        this.target = null;

        // After this the fragment's view fields are null, so a countdown tick or a delete that
        // arrives later lands in the fragment's NullPointerException catches.
        target.mRlEditTimer = null;
        target.mRlTimer = null;
        target.circularProgressBar = null;
        target.mTvLabel = null;
        target.mTvTime = null;
        target.mImgPlayPause = null;
        target.mEditFieldsLayout = null;
        target.mLabel = null;
        target.mHour = null;
        target.mMinute = null;
        target.mSecond = null;
        target.mFocusGrabber = null;

        // Removing each listener breaks the link from the view through the anonymous listener back
        // to the fragment.
        playPauseView.setOnClickListener(null);
        playPauseView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        addTimerView.setOnClickListener(null);
        addTimerView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        // The three time fields had touch listeners, not click listeners, so touch listeners are
        // what get removed here.
        hourView.setOnTouchListener(null);
        hourView = null;
        minuteView.setOnTouchListener(null);
        minuteView = null;
        secondView.setOnTouchListener(null);
        secondView = null;
        fabView.setOnClickListener(null);
        fabView = null;
        zeroView.setOnClickListener(null);
        zeroView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        fiveView.setOnClickListener(null);
        fiveView = null;
        sixView.setOnClickListener(null);
        sixView = null;
        sevenView.setOnClickListener(null);
        sevenView = null;
        eightView.setOnClickListener(null);
        eightView = null;
        nineView.setOnClickListener(null);
        nineView = null;
        // Backspace is the only view with two listeners, so both are removed before its reference
        // is dropped.
        backspaceView.setOnClickListener(null);
        backspaceView.setOnLongClickListener(null);
        backspaceView = null;
    }
}
