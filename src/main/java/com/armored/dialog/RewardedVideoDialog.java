/*
 * Inflates dlg_rewarded without a title. onStart posts one delayed task on a Handler, which after
 * the delay asks AppActivity for the video and then closes the dialog.
 */
package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.PrincessMessyKitchenCleaning.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * Shown while the rewarded video gets ready. A short while after it shows, it asks AppActivity
 * to show the video and closes itself, since it is shown not cancelable.
 */
public class RewardedVideoDialog extends Dialog {
    /**
     * Milliseconds, as postDelayed reads it: the dialog shows for 1.5 s before the video is
     * requested.
     */
    private static final long LOADING_DELAY = 1500;
    public Activity mActivity;

    public RewardedVideoDialog(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_rewarded);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart posts a fresh task, so a dialog shown twice requests the video twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppActivity.showRewardedVideo();
                dismiss();
            }
        }, LOADING_DELAY);
    }
}
