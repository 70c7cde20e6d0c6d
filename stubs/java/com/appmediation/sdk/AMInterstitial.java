/*
 * Stand-in for the AppMediation interstitial, which is not rebuilt here: load makes an ad ready,
 * show uses it up. Callbacks are posted to the main looper and go to the listener set by then.
 */
package com.appmediation.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appmediation.sdk.listeners.AMListener;
import com.appmediation.sdk.models.AMError;

public class AMInterstitial {
    private static boolean ready;
    private static AMListener listener;

    public static void load(Activity activity) {
        Log.d(AMSDK.TAG, "interstitial load");
        ready = true;
        post(new Runnable() {
            public void run() { if (listener != null) listener.onLoaded(); }
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        Log.d(AMSDK.TAG, "interstitial show, ready " + ready);
        final boolean shown = ready;
        ready = false;
        post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (!shown) {
                    listener.onFailed(AMError.NOT_READY);
                    return;
                }
                listener.onShowed();
                listener.onClosed();
            }
        });
    }

    public static void setListener(AMListener amListener) {
        listener = amListener;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
