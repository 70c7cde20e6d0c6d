/*
 * Inflates the dlg_internet layout without a title bar and makes this dialog the OK button's click
 * listener. The handler dismisses only for that button's id, so while the dialog is shown not
 * cancelable it has no other way out.
 */
package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.PrincessMessyKitchenCleaning.R;

/**
 * Tells the player there is no internet connection. Callers show it not cancelable, so its OK
 * button is what closes it.
 */
public class InternetDialog extends Dialog implements android.view.View.OnClickListener {
    public Activity mActivity;

    public InternetDialog(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_internet);

        findViewById(R.id.dlg_internet_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_internet_ok:
                dismiss();
                break;
        }
    }
}
