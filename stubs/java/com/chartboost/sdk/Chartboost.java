/*
 * Stand-in for the Chartboost ads SDK, which is not rebuilt here: it reports each call and never
 * shows an ad, so it never takes the back key.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    private static final String TAG = "Chartboost";

    public static void onStart(Activity activity) { Log.d(TAG, "onStart"); }

    public static void onResume(Activity activity) { Log.d(TAG, "onResume"); }

    public static void onPause(Activity activity) { Log.d(TAG, "onPause"); }

    public static void onStop(Activity activity) { Log.d(TAG, "onStop"); }

    public static void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }

    /**
     * Always false here, whereas the Chartboost SDK returns true when the back press closed one of
     * its ads.
     */
    public static boolean onBackPressed() {
        Log.d(TAG, "onBackPressed");
        return false;
    }

    public static void cacheInterstitial(String location) { Log.d(TAG, "cacheInterstitial " + location); }

    public static void cacheMoreApps(String location) { Log.d(TAG, "cacheMoreApps " + location); }

    public static void cacheRewardedVideo(String location) { Log.d(TAG, "cacheRewardedVideo " + location); }

    public static void setAutoCacheAds(boolean autoCache) { Log.d(TAG, "setAutoCacheAds " + autoCache); }
}
