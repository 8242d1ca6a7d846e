/*
 * Shows a dialog built from the popus_app_update layout that tells the user the update succeeded,
 * with fixed title, message and button text. Its OK button is handled by OkClickListener, which
 * receives both the dialog and this activity.
 */
package com.garrerel.android.app.alarm.clock.activity.update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrerel.android.app.alarm.clock.R;

public class AlertDialogActivity extends Activity {

    public Activity activity;



    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);

        activity = this;





        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so any layout params on the layout's root view are not
        // applied when it is placed in the dialog.
        final View view = inflater.inflate( R.layout.popus_app_update, null);


        TextView tvUpdateTitle=view.findViewById(R.id.tvUpdateTitle);
        TextView tv_update_message=view.findViewById(R.id.tvUpdateMessage);
        TextView tv_update_button=view.findViewById(R.id.tvOkUpdate);

        tvUpdateTitle.setText("Update Successfully");

        tv_update_message.setText("Application Update Successfully");

        tv_update_button.setText("OK");



        alertDialogBuilder.setView(view);
        // The dialog is made non-cancelable on the builder and again on the dialog, and outside
        // touches are ignored, so Back and taps beside it leave it open until code such as the OK
        // listener dismisses it.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);


        // The listener is given the dialog and this activity, so it can act on either when OK is
        // tapped.
        tv_update_button.setOnClickListener(new OkClickListener(alertDialog,this));




        alertDialog.show();

    }
}
