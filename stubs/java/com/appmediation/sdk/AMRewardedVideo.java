/*
 * Stand-in for the AppMediation rewarded video, which is not rebuilt here: load makes an ad ready,
 * show uses it up and grants its reward. Callbacks are posted to the main looper and go to the
 * listener set by then.
 */
package com.appmediation.sdk;

import android.app.Activity;
import android.util.Log;

import com.appmediation.sdk.listeners.AMRewardedListener;
import com.appmediation.sdk.models.AMError;

public class AMRewardedVideo {
    private static final String CURRENCY = "coins";
    private static final String AMOUNT = "1";
    private static boolean ready;
    private static AMRewardedListener listener;

    public static void load(Activity activity) {
        Log.d(AMSDK.TAG, "rewarded video load");
        ready = true;
        AMInterstitial.post(new Runnable() {
            public void run() { if (listener != null) listener.onLoaded(CURRENCY, AMOUNT); }
        });
    }

    public static void show(Activity activity) {
        Log.d(AMSDK.TAG, "rewarded video show, ready " + ready);
        final boolean shown = ready;
        ready = false;
        AMInterstitial.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (!shown) {
                    listener.onFailed(AMError.NOT_READY);
                    return;
                }
                listener.onShowed();
                listener.onCompleted(CURRENCY, AMOUNT);
                listener.onClosed();
            }
        });
    }

    public static void setListener(AMRewardedListener amListener) {
        listener = amListener;
    }
}
