/*
 * Collects the settings for a new alarm on one screen. onCreate binds the views first, may show a
 * full-screen ad, then creates the label, time and ringtone dialogs, labels the seven day toggles
 * and hooks up the repeat and vibrate switches. It then requests a native ad for the banner frame.
 * The chosen values sit in public fields that the generated binding class reads when the done
 * button packs the result intent. onDayToggled appends to selectedDays, so it relies on onCreate
 * having created that list.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.alarms;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.FragmentManager;

import com.garrerel.android.app.alarm.clock.util.AppUtils;
import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.BaseActivity;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.model.AlarmDay;
import com.garrerel.android.app.alarm.clock.activity.dash.alarms.util.DayUtils;
import com.garrerel.android.app.alarm.clock.adMobAds.AppOpenManager;
import com.garrerel.android.app.alarm.clock.ads.AdLoadListener;
import com.garrerel.android.app.alarm.clock.ads.AdManager;
import com.garrerel.android.app.alarm.clock.ads.InterstitialCallback;
import com.garrerel.android.app.alarm.clock.ads.NativeAdBinder;
import com.garrerel.android.app.alarm.clock.dialog.FabController;
import com.garrerel.android.app.alarm.clock.dialog.LabelEditor;
import com.garrerel.android.app.alarm.clock.dialog.RingtonePicker;

import f.b.b.a.a.s;
import f.b.b.a.e.a.aq;
import f.b.b.a.e.a.au;
import f.b.b.a.e.a.bu;
import f.b.b.a.e.a.cr;
import f.b.b.a.e.a.fr;
import f.b.b.a.e.a.hr;
import f.b.b.a.e.a.iq;
import f.b.b.a.e.a.ix;
import f.b.b.a.e.a.lu;
import f.b.b.a.e.a.m50;
import f.b.b.a.e.a.p80;
import f.b.b.a.e.a.pt;
import f.b.b.a.e.a.qt;
import f.b.b.a.e.a.yr;

import io.github.deweyreed.scrollhmspicker.ScrollHmsPicker;

import java.util.ArrayList;
import java.util.Random;

public class AddNewAlarmActivity extends BaseActivity {

    /**
     * Returned by getMenuResId. Zero is never a valid Android resource id.
     */
    public static final int NONE = 0x00;

    public Activity hostActivity;

    @BindView(R.id.scrollHmsPicker)
    public ScrollHmsPicker scrollHmsPicker;
    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.label)
    public TextView mLabel;
    @BindView(R.id.ringtone)
    public Button mRingtone;
    @BindViews({R.id.day0, R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6})
    public ToggleButton[] mDays;
    @BindView(R.id.mSwitchRepeat)
    public SwitchCompat mSwitchRepeat;
    @BindView(R.id.mSwitchVibrate)
    public SwitchCompat mSwitchVibrate;

    //region Members
    public LabelEditor labelEditor;
    public FabController timePicker;
    public RingtonePicker ringtonePicker;
    /**
     * Starts empty rather than null, so the result carries an empty string when no label is
     * chosen.
     */
    public String labelText = "";
    /**
     * Also starts empty, so an alarm saved without picking a sound reports an empty ringtone.
     */
    public String ringtoneUri = "";
    public boolean vibrateEnabled = false;
    public boolean repeatEnabled = false;
    public ColorStateList dayTextColors;
    /**
     * Null until onCreate runs. It then collects one entry per day click, in click order.
     */
    public ArrayList<AlarmDay> selectedDays;
    public FragmentManager fragmentManager;
    //endregion


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_new_alarm;
    }
    @Override
    public int getMenuResId() {
        return NONE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any bound field is used. The binding constructor fills mDays, the
        // switches and scrollHmsPicker, which the rest of onCreate dereferences.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Kept as a field because the binding's ringtone click handler reads target.hostActivity
        // to look up the default alarm sound.
        hostActivity = this;

        // Shows an interstitial on about one in four openings, unless an app-open ad is showing
        AdManager adManager = AdManager.getInstance();
        AdState adState = AdState.INSTANCE;
        if (!AppOpenManager.isShowingAd && new Random().nextInt(4) == 1) {
            if (adManager.interstitialAd != null) {
                // If the ad is not ready, busy or already showing, the chance is skipped for this
                // opening and nothing is retried.
                if (adManager.isLoaded && !adManager.isShowing && !adManager.isLoading) {
                    adManager.interstitialAd.b(new InterstitialCallback(adManager, adState, this));
                    adManager.interstitialAd.d(this);
                } else
                    Log.e("Ads", "Ads still loading!");
            } else if (!TextUtils.isEmpty(getString(R.string.unit_id_interstitial)))
                adManager.showInterstitial(this);
        }

        selectedDays = new ArrayList<>();

        //region Label
        fragmentManager = getSupportFragmentManager();
        labelEditor = new LabelEditor(fragmentManager, new LabelEditorCallback(this));
        //endregion

        //region ScrollHmsPicker
        Typeface typeface = Typeface.createFromAsset(hostActivity.getAssets(), "poppins_r.ttf");
        scrollHmsPicker.setTypeface(typeface);
        //endregion

        //region Time
        timePicker = new FabController(fragmentManager, hostActivity, new TimePickerCallback(this));
        //endregion

        //region Days
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}                             // unchecked
        };

        // Entries line up with states by index. A checked toggle takes the first color (the theme
        // accent), and any other toggle takes the second (white).
        int[] selectedColor = new int[]{
                AppUtils.getThemeColor(hostActivity,
                        R.attr.colorAccent),
                ContextCompat.getColor(hostActivity,
                        R.color.white)
        };

        int[] unselectedColor = new int[]{
                AppUtils.getThemeColor(hostActivity,
                        R.attr.colorAccent),
                ContextCompat.getColor(hostActivity,
                        R.color.white)
        };

        dayTextColors = new ColorStateList(states, selectedColor);
        ColorStateList dayBgColors = new ColorStateList(states, unselectedColor);
        // The buttons name their days from the start, in the locale's first-day-of-week order.
        for (int i = 0; i < mDays.length; i++) {
            mDays[i].setTextColor(dayTextColors);
            String dayName = DayUtils.getDayName(DayUtils.forContext(hostActivity).toDayCode(i));
            mDays[i].setTextOn(dayName);
            mDays[i].setTextOff(dayName);
            // setTextOn and setTextOff only take effect on the next checked change. setText puts
            // the name on screen now.
            mDays[i].setText(dayName);
        }
        //endregion

        //region Ringtone
        ringtonePicker = new RingtonePicker(fragmentManager, new RingtoneCallback(this));
        //endregion

        //region Repeat
        mSwitchRepeat.setOnCheckedChangeListener(new RepeatSwitchListener(this));
        //endregion

        //region Vibrate
        mSwitchVibrate.setOnCheckedChangeListener(new VibrateSwitchListener(this));
        //endregion

        //region AdMob

        FrameLayout bannerFrame = findViewById(R.id.banner_frame);
        AdManager nativeAdManager = AdManager.getInstance();
        NativeAdContainer nativeAdContainer = new NativeAdContainer(this, bannerFrame);
        String adUnitId = getString(R.string.unit_id_native);

        // From here on, each configuration step has its own try block. A RemoteException in one
        // step is logged and the later steps still run.
        f.b.b.a.b.i.j_2.f(this, "context cannot be null");
        fr clientFactory = hr.f.b;
        m50 adapterCreator = new m50();
        cr loaderTask = new cr(clientFactory, this, adUnitId, adapterCreator);
        yr loaderBuilder = (yr) loaderTask.d(this, false);

        NativeAdBinder listener = new NativeAdBinder(nativeAdContainer);
        try {
            loaderBuilder.N0(new p80(listener));
        } catch (RemoteException e) {
            f.b.b.a.a.x.a.e3("Failed to add google native ad listener", e);
        }

        AdLoadListener contentAdListener = new AdLoadListener(nativeAdManager, nativeAdContainer);
        try {
            loaderBuilder.W0(new aq(contentAdListener));
        } catch (RemoteException e) {
            f.b.b.a.a.x.a.e3("Failed to set AdListener.", e);
        }
        s.a videoOptionsBuilder = new s.a();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder);
        try {
            loaderBuilder.N1(new ix(4, false, -1, false, 1, new lu(videoOptions), false, 0));
        } catch (RemoteException e) {
            f.b.b.a.a.x.a.e3("Failed to specify native ad options", e);
        }

        f.b.b.a.a.e_2 adLoader;
        try {
            // If building the loader throws, a loader built from a fresh, unconfigured builder is
            // used instead, so the load request below still runs.
            adLoader = new f.b.b.a.a.e_2(this, loaderBuilder.b(), iq.a);
        } catch (RemoteException e) {
            f.b.b.a.a.x.a.Q2("Failed to build AdLoader.", e);
            bu fallbackBuilder = new bu();
            adLoader = new f.b.b.a.a.e_2(this, new au(fallbackBuilder), iq.a);
        }

        // Request with a registered test device
        pt requestBuilder = new pt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        qt adRequest = new qt(requestBuilder);
        try {
            // The request is sent once per onCreate. A failure is only logged, and the banner
            // frame is left to whatever the listeners do.
            adLoader.c.Y(adLoader.a_3.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            f.b.b.a.a.x.a.Q2("Failed to load ad.", e);
        }

        //endregion
    }

    /**
     * ToggleButton flips its checked state before calling its click listener, so isChecked() here
     * already reports the state after this click.
     */
    @OnClick({R.id.day0, R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6})
    public void onDayToggled(ToggleButton toggleButton) {
        //region Update selected days list
        int dayIndex = ((ViewGroup) toggleButton.getParent()).indexOfChild(toggleButton);
        int dayCode = DayUtils.forContext(hostActivity).toDayCode(dayIndex);

        AlarmDay day = new AlarmDay();
        day.dayCode = dayCode;
        day.enabled = toggleButton.isChecked();
        // Each click appends a new entry. Earlier entries for the same day code stay in the list,
        // so tapping one day on, off and on leaves three entries: true, false, true.
        selectedDays.add(day);
        //endregion

        //region Update day indicators
        for (int i = 0; i < mDays.length; i++) {
            mDays[i].setTextColor(dayTextColors);
            String dayName = DayUtils.getDayName(DayUtils.forContext(hostActivity).toDayCode(i));
            mDays[i].setTextOn(dayName);
            mDays[i].setTextOff(dayName);
        }
        //endregion
    }

    /**
     * Produces the tag the binding passes when it opens the time, label and ringtone dialogs, one
     * per view id.
     */
    public static String getResourceName(int resId) {
        return AppUtils.makeTag(AddNewAlarmActivity.class, resId);
    }
}
