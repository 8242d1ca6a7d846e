/*
 * Runs a countdown timer screen. Digits from an on-screen number pad fill the hour, minute and
 * second fields; starting copies them into hours, minutes and seconds and swaps the edit panel for
 * the running panel. A CountDownTimer subclass writes the HH:MM:SS text and the progress value on
 * each tick and records remainingMillis. clickPlayPause reads remainingMillis together with the
 * running flag to decide between a fresh start, a pause and a resume, and addTimer reads it to
 * extend the run. resetTimer clears that state and brings back the edit panel. The label is kept
 * in a text view, saved across recreation, and changed through a dialog that calls back setLabel.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.timers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.garrerel.android.app.alarm.clock.R;

import com.garrerel.android.app.alarm.clock.BaseFragment;
import com.garrerel.android.app.alarm.clock.dialog.LabelDialog;
import com.garrerel.android.app.alarm.clock.dialog.LabelEditor;
import com.garrerel.android.app.alarm.clock.util.AppUtils;

import java.text.DecimalFormat;
import java.util.Timer;

public class TimersClockFragment extends BaseFragment implements LabelDialog.OnLabelSetListener {
    public static final int ZERO_TIME = 0;




    public View rootView;
    @BindView(R.id.circularProgressBar)
    public CircularProgressBar circularProgressBar;
    /**
     * The active ticker. A CountDownTimer runs only the fixed total it was built with, so every
     * start, resume and add-minute builds a new one instead of adjusting this one.
     */
    public CountdownTicker countdown;
    /**
     * Created by the first tick that finds it null, and cancelled on pause and by resetTimer.
     */
    public Timer tickTimer;
    @BindView(R.id.mRlEditTimer)
    public RelativeLayout mRlEditTimer;
    @BindView(R.id.mRlTimer)
    public RelativeLayout mRlTimer;
    @BindView(R.id.edit_fields_layout)
    public ViewGroup mEditFieldsLayout;
    @BindView(R.id.label)
    public TextView mLabel;
    @BindView(R.id.mTvLabel)
    public TextView mTvLabel;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.mImgPlayPause)
    public ImageView mImgPlayPause;
    /**
     * The duration the current run was started with. getTotalMillis derives the total from these,
     * and all three at zero means no time has been picked.
     */
    public int hours, minutes, seconds;
    @BindView(R.id.minute)
    public EditText mMinute;
    @BindView(R.id.hour)
    public EditText mHour;
    @BindView(R.id.second)
    public EditText mSecond;
    /**
     * Milliseconds left as of the last tick. Zero means no run is in progress; that choice picks
     * the panel in onViewCreated and decides between a fresh start and a resume in clickPlayPause.
     */
    public long remainingMillis = 0;
    public boolean running = false;
    /**
     * Built in onActivityCreated, so openEditLabelDialog needs that callback to have run first.
     */
    public LabelEditor labelEditor;

    @BindView(R.id.focus_grabber)
    public View mFocusGrabber;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_timers_clock;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            mLabel.setText(savedInstanceState.getCharSequence("key_label"));}
        // The fragment's fields outlive its view, so a new view for an instance that still has
        // time left shows the running panel instead of the editor.
        if( remainingMillis > 0){
            mRlEditTimer.setVisibility(View.GONE);
            mRlTimer.setVisibility(View.VISIBLE);
        }else{
            mRlEditTimer.setVisibility(View.VISIBLE);
            mRlTimer.setVisibility(View.GONE);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @OnClick(R.id.fab)
    void startTimer(){
        // The fields must hold digit text, such as the "00" that clear writes; parseInt throws
        // NumberFormatException on empty or non-digit text.
        int iHour = Integer.parseInt(mHour.getText().toString());
        int iMinute = Integer.parseInt(mMinute.getText().toString());
        int iSecond = Integer.parseInt(mSecond.getText().toString());

        // If all three are zero, the edit panel stays and nothing starts.
        if (iHour != 0 || iMinute != 0 || iSecond != 0) {
            mRlEditTimer.setVisibility(View.GONE);
            mRlTimer.setVisibility(View.VISIBLE);
            hours = iHour;
            minutes = iMinute;
            seconds = iSecond;
            mTvLabel.setText(mLabel.getText().toString());
            // The maximum is the full duration in ms, and each tick sets progress to the ms left,
            // so the bar falls toward zero. For example, 1 min 30 s gives a maximum of 90000.
            circularProgressBar.setProgressMax(getTotalMillis());
            // running is false here, so this takes the start branch. After a reset remainingMillis
            // is zero, so a ticker for the full total is built.
            clickPlayPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.label)
    void openEditLabelDialog() {
        // Uses the same tag that onActivityCreated passes to labelEditor.restore.
        labelEditor.show(mLabel.getText(), AppUtils.makeTag(ClockModifyTimerActivity.class, R.id.label));
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        final Resources resources = getResources();

        // In landscape only, the list gets the card margin as start and top padding and zero end
        // padding; its bottom padding is kept.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final RecyclerView list = rootView.findViewById(R.id.list);
            final int padding = resources.getDimensionPixelSize(R.dimen.cardview_margin);
            list.setPaddingRelative(padding, padding, 0, list.getPaddingBottom());

        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mLabel.setText(savedInstanceState.getCharSequence("key_label"));}
        // This fragment is the listener, so the dialog's result arrives through setLabel.
        labelEditor = new LabelEditor(getParentFragmentManager(), this);
        labelEditor.restore(AppUtils.makeTag(ClockModifyTimerActivity.class, R.id.label));

    }

    /**
     * Stops the countdown, whose ticks would otherwise call requireActivity() once the activity
     * is gone (recreation, language change).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) countdown.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "key_label"; both onViewCreated and onActivityCreated read it back.
        outState.putCharSequence("key_label", mLabel.getText());
    }

    /***
     * Set the value of the '.label' text view to the value passed in.
     *
     * @param label 'String'
     */
    @Override
    public void setLabel(final String label) {
        mLabel.setText(label);
    }

    public class CountdownTicker extends CountDownTimer {

        /**
         * Both values are in milliseconds and go straight to CountDownTimer.
         */
        public CountdownTicker(final long total, final long interval) {
            super(total, interval);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // The "00" pattern pads to two digits, so 5 becomes "05".
            DecimalFormat f = new DecimalFormat("00");

            // Hours do not wrap, so 25 hours shows as 25. For example, 3723000 ms left shows 01:02:03.
            long hour = millisUntilFinished / (3600 * 1000);
            long min = (millisUntilFinished / (60 * 1000)) % 60;
            long sec = (millisUntilFinished / 1000) % 60;
            try
            {
                // unbind sets mTvTime to null when the view is released, so a late tick ends up in
                // this catch and does not crash.
                mTvTime.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            // Pause, resume and addTimer all read this value. It is never set to zero here;
            // onFinish does that through resetTimer.
            remainingMillis = millisUntilFinished;
            // One Timer (and its thread) for all ticks, not a new one per tick.
            if (tickTimer == null) tickTimer = new Timer();
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        // The value is the ms left, measured against the maximum set when the run
                        // began.
                        circularProgressBar.setProgress(millisUntilFinished);
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }

                }
            });
        }

        @Override
        public void onFinish() {
            resetTimer();
        }
    }

    /**
     * Cancels both timers, puts the placeholder text back, zeroes the run state and shows the edit
     * panel with the play icon. It dereferences countdown and tickTimer directly, so both must
     * already exist, which needs a run that has ticked at least once.
     */
    public final void resetTimer() {
        countdown.cancel();
        tickTimer.cancel();
        mTvTime.clearComposingText();
        mTvTime.setText("");
        mTvTime.setText(getResources().getString(R.string.txt_count_down));
        remainingMillis = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;

        mRlEditTimer.setVisibility(View.VISIBLE);
        mRlTimer.setVisibility(View.GONE);
        mImgPlayPause.setBackground( getResources()
                .getDrawable(R.drawable.vector_play_arrow));
        running = false;
    }

    @OnClick(R.id.mRlPlayPause)
    public void clickPlayPause() {
        // When no time is set, the only effect is the toast.
        if (hours == 0 && minutes == 0 && seconds == 0) {
            Toast.makeText(requireActivity(), "Please Pick time", Toast.LENGTH_SHORT).show();
        } else {
            // Pause: the ticker is cancelled and the frozen time left is written out, because no
            // more ticks will update the text.
            if (running) {
                //Pause goes here
                mImgPlayPause.setBackground( getResources()
                        .getDrawable(R.drawable.vector_play_arrow));
                running = false;
                countdown.cancel();
                final DecimalFormat df = new DecimalFormat("00");
                // Uses the same split as onTick. For example, 90500 ms shows as 00:01:30.
                final long hour = remainingMillis / (3600 * 1000);
                final long min = (remainingMillis / (60 * 1000)) % 60;
                final long sec = (remainingMillis / 1000) % 60;
                mTvTime.setText(df.format(hour) + ":" + df.format(min) + ":" + df.format(sec));
                tickTimer.cancel();
            } else if (!running) {
                mImgPlayPause.setBackground( getResources()
                        .getDrawable(R.drawable.vector_pause_ll));
                running = true;
                // Zero means either a fresh start or a run that was reset, so the ticker gets the
                // whole duration.
                if (remainingMillis == 0) {
                    countdown = new CountdownTicker(getTotalMillis(), 10);
                } else {
                    // resume from the remaining time
                    long offset = getTotalMillis() - remainingMillis;
                    countdown = new CountdownTicker(getTotalMillis() - offset, 10);
                }
                countdown.start();
            }
        }
    }

    @OnClick(R.id.mTvDelete)
    void delete(){
        try
        {
            // If delete is pressed before any run, countdown is null. resetTimer then throws at
            // its first line, the exception is caught, and nothing is reset.
            resetTimer();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.mTvAddTimer)
    void addTimer(){
        // While running, one minute is added to the time left. The progress maximum becomes that
        // new amount, so the bar starts again from full; for example, 15000 ms left becomes a
        // 75000 ms run. This ticker ticks every 1000 ms, not every 10.
        if(running) {
            countdown.cancel();
            circularProgressBar.setProgressMax(remainingMillis + 60000);
            countdown = new CountdownTicker(remainingMillis + 60000, 1000 );
            countdown.start();
        }else {
            Toast.makeText(requireActivity(),"start first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums in int milliseconds. For example, 1 h 2 min 3 s gives 3600000 + 120000 + 3000 =
     * 3723000.
     */
    public final int getTotalMillis() {
        int totalMillis = 0;
        totalMillis += hours * 3600 * 1000;
        totalMillis += minutes * 60 * 1000;
        totalMillis += seconds * 1000;
        return totalMillis;
    }

    /**
     * The keys onActivityResult reads from the returned intent.
     */
    public static final String
            EXTRA_HOUR = "com.garrerel.android.app.alarm.clock.edittimer.extra.HOUR",
            EXTRA_MINUTE = "com.garrerel.android.app.alarm.clock.edittimer.extra.MINUTE",
            EXTRA_SECOND = "com.garrerel.android.app.alarm.clock.edittimer.extra.SECOND",
            EXTRA_LABEL = "com.garrerel.android.app.alarm.clock.edittimer.extra.LABEL",
            EXTRA_START_TIMER = "com.garrerel.android.app.alarm.clock.edittimer.extra.START_TIMER";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result that carries data. A missing time extra reads as -1 and a
        // missing label as null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int iHour = data.getIntExtra(EXTRA_HOUR, -1);
            int iMinute = data.getIntExtra(EXTRA_MINUTE, -1);
            int iSecond = data.getIntExtra(EXTRA_SECOND, -1);
            String sLabel = data.getStringExtra(EXTRA_LABEL);
            boolean bStartTimer = data.getBooleanExtra(EXTRA_START_TIMER, false);
            mRlEditTimer.setVisibility(View.GONE);
            mRlTimer.setVisibility(View.VISIBLE);
            hours = iHour;
            minutes = iMinute;
            seconds = iSecond;
            mTvLabel.setText(sLabel);
            circularProgressBar.setProgressMax(getTotalMillis());
            // Follows the same path as startTimer, but the only check on the values is
            // clickPlayPause's all-zero test.
            clickPlayPause();
        }
    }

    @OnTouch({R.id.hour, R.id.minute, R.id.second})
    public boolean switchField(EditText editText, MotionEvent motionEvent) {
        // While the field handles the touch (focus and caret placement), its input type is set to
        // TYPE_NULL so no soft keyboard is requested; the old type is then put back.
        int inputType = editText.getInputType();
        editText.setInputType(InputType.TYPE_NULL);
        boolean ret = editText.onTouchEvent(motionEvent);
        editText.setInputType(inputType);
        return ret;
    }

    /**
     * The fields keep a fixed length of two, because deleting writes '0' instead of removing a
     * character. For example, "12" with the caret at 2 becomes "10" with the caret at 1.
     */
    @OnClick(R.id.backspace)
    public void backspace() {
        // When the focus grabber holds focus, focus first moves left into the last field.
        if (mFocusGrabber.isFocused()) {
            View next = mEditFieldsLayout.focusSearch(mFocusGrabber, View.FOCUS_LEFT);
            next.requestFocus();
        }
        EditText field = (EditText) mEditFieldsLayout.findFocus();
        if (field == null) return;
        int position = field.getSelectionStart();
        // At the start of a field, the key moves to the field on the left, puts the caret at its
        // end, and repeats there. It stops when no field lies to the left.
        if (position == 0) {
            View next = field.focusSearch(View.FOCUS_LEFT);
            if (next == null) return;
            if (next.requestFocus()) {
                if (next instanceof EditText) {
                    EditText afield = (EditText) next;
                    afield.setSelection(2);
                }
                backspace();
            }
        } else {
            Editable text = field.getText();
            text.replace(position-1, position, "0");
            field.setSelection(position-1);
        }
    }

    @OnLongClick(R.id.backspace)
    boolean clear() {
        // Resets all three fields to "00" and puts each caret at the start, with focus on the hour
        // field.
        mHour.setText("00");
        mMinute.setText("00");
        mSecond.setText("00");
        mHour.requestFocus();
        mHour.setSelection(0);
        mMinute.setSelection(0);
        mSecond.setSelection(0);
        // Returning true consumes the long press, so no backspace click follows it.
        return true;
    }

    @OnClick({R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine})
    public void onClick(TextView view) {
        try {
            // While the focus grabber holds focus, digit presses are ignored; backspace moves
            // focus back into the fields.
            if (mFocusGrabber.isFocused()) {
                return;
            }
            EditText field = (EditText) mEditFieldsLayout.findFocus();
            // If no field has focus, typing starts in the hour field at position 0 and the soft
            // keyboard is hidden.
            if (field == null) {
                field = rootView.findViewById(R.id.hour);
                field.requestFocus();
                field.setSelection(0);
                InputMethodManager imm = (InputMethodManager) requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
            }
            int position = field.getSelectionStart();
            Editable text = field.getText();
            // At the end of a field with nothing to its right, this range runs past the text. The
            // IndexOutOfBoundsException is caught, so the key has no effect.
            text.replace(position, position+1, view.getText());
            field.setSelection(position+1);
            if (field.getSelectionStart() == 2) {
                View next = field.focusSearch(View.FOCUS_RIGHT);
                if (next != null) {
                    next.requestFocus();
                    if (next instanceof EditText) {
                        ((EditText) next).setSelection(0);
                    }
                }
            }
        }catch (IndexOutOfBoundsException | NullPointerException e){
            e.printStackTrace();
        }
    }


}
