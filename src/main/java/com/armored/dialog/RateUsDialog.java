/*
 * Inflates dlg_rateus without a title and routes both buttons to one handler, which acts on the
 * view id and then always dismisses. The rate branch falls back only when startActivity throws
 * ActivityNotFoundException, that is, when no installed activity takes the link.
 */
package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.PrincessMessyKitchenCleaning.R;

/**
 * Asks the player to rate the game. Rate opens this app's store page, in the store app when one
 * takes the market URI, else on the store's web page, else nowhere; Later only closes the dialog.
 */
public class RateUsDialog extends Dialog implements android.view.View.OnClickListener {
    public Activity mActivity;

    public RateUsDialog(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_rateus);

        findViewById(R.id.dlg_rate_rate).setOnClickListener(this);
        findViewById(R.id.dlg_rate_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_rate_rate:
                String id = mActivity.getPackageName();
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    try {
                        // Reached when nothing handles market links; if no browser takes the https
                        // link either, that exception is caught too and the tap just closes the
                        // dialog.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                    } catch (ActivityNotFoundException e2) {
                    }
                }
                break;
            case R.id.dlg_rate_later:
                break;
        }
        dismiss();
    }
}
