/*
 * Stand-in for the AppMediation ads SDK, which is not rebuilt here: it only records the app key.
 */
package com.appmediation.sdk;

import android.app.Activity;
import android.util.Log;

public class AMSDK {
    static final String TAG = "AppMediation";

    public static void init(Activity activity, String appKey) {
        Log.d(TAG, "init " + appKey);
    }
}
