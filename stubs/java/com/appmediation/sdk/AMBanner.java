/*
 * Stand-in for the AppMediation banner, which is not rebuilt here: it only reports the request.
 */
package com.appmediation.sdk;

import android.app.Activity;
import android.util.Log;

public class AMBanner {
    public static void show(Activity activity, int gravity) {
        Log.d(AMSDK.TAG, "banner show, gravity " + gravity);
    }
}
