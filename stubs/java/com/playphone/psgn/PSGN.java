/*
 * Stand-in for the PlayPhone PSGN game network, which is not rebuilt here: it reports each call,
 * and init completes on the main looper.
 */
package com.playphone.psgn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class PSGN {
    private static final String TAG = "PSGN";

    public static void setProperty(String name, String value, Context context) {
        Log.d(TAG, "setProperty " + name + " " + value);
    }

    public static void init(Activity activity, final PSGNHandler handler) {
        Log.d(TAG, "init");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { handler.onComplete(new HashMap<String, Object>()); }
        });
    }

    public static void doAction(String action) { Log.d(TAG, "doAction " + action); }

    public static void incrementActivity(Activity activity) { Log.d(TAG, "incrementActivity"); }

    public static void decrementActivity(Activity activity) { Log.d(TAG, "decrementActivity"); }
}
