/*
 * Connects TimeZoneClockLookActivity to its layout. The constructor finds each required view by id
 * and type-checks it. It stores mLlEmpty, mListView and mEtSearch in the activity and wires two
 * click handlers: back finishes the activity and close empties the search field. unbind undoes
 * this by clearing the target, its view fields and both listeners, then defers to the base
 * binding. It may run only once per constructed binding, since target doubles as the "already
 * unbound" flag.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.BaseActivity_ViewBinding;

public class TimeZoneClockLookActivity_ViewBinding extends BaseActivity_ViewBinding {

    public TimeZoneClockLookActivity target;

    /**
     * Both views are kept only so unbind can detach their click listeners.
     */
    public View imgBackView;
    public View imgCloseView;

    public TimeZoneClockLookActivity_ViewBinding(final TimeZoneClockLookActivity target, View view) {
        super(target, view);
        this.target = target;

        View backView = Utils.findRequiredView(view, R.id.mImgBack, "field 'mImgBack' and method 'onBack'");
        // only checks the view type, the view itself is not kept
        Utils.castView(backView, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
        imgBackView = backView;
        // ButterKnife's debouncing listener drops clicks that arrive while another debounced click
        // is still being handled, so a double tap cannot call finish twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });

        View closeView = Utils.findRequiredView(view, R.id.mImgClose, "field 'mImgClose' and method 'onClose'");
        Utils.castView(closeView, R.id.mImgClose, "field 'mImgClose'", ImageView.class);
        imgCloseView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // setText fires the field's TextWatcher callbacks, so the list reacts as if the
                // user had erased the query by hand.
                target.mEtSearch.setText("");
            }
        });

        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not a LinearLayout, so a layout mismatch fails here at bind time.
        target.mLlEmpty = Utils.castView(Utils.findRequiredView(view, R.id.mLlEmpty, "field 'mLlEmpty'"),
                R.id.mLlEmpty, "field 'mLlEmpty'", LinearLayout.class);
        target.mListView = Utils.castView(Utils.findRequiredView(view, R.id.mListView, "field 'mListView'"),
                R.id.mListView, "field 'mListView'", ListView.class);
        target.mEtSearch = Utils.castView(Utils.findRequiredView(view, R.id.mEtSearch, "field 'mEtSearch'"),
                R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        TimeZoneClockLookActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlEmpty = null;
        target.mListView = null;
        target.mEtSearch = null;
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
