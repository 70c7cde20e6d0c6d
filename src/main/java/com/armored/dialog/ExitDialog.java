/*
 * Inflates the dlg_exit layout without a title bar and sends both of its buttons to one click
 * handler, which branches on the clicked view's id and then dismisses the dialog in every case.
 */
package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.PrincessMessyKitchenCleaning.R;

/**
 * Asks whether to leave the game. Yes finishes the activity, No only closes the dialog.
 */
public class ExitDialog extends Dialog implements android.view.View.OnClickListener {
    public Activity mExitActivity;

    public ExitDialog(Activity mExitActivity) {
        super(mExitActivity);
        this.mExitActivity = mExitActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects a window feature requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_exit);

        findViewById(R.id.dlg_exit_yes).setOnClickListener(this);
        findViewById(R.id.dlg_exit_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_exit_yes:
                mExitActivity.finish();
                break;
            case R.id.dlg_exit_no:
                break;
        }
        dismiss();
    }
}
