/*
 * Connects a game activity to store links, social sharing and ad libraries. The caller passes
 * per-store links to initStore, which keeps them and calls setUpStore to copy one store's pair
 * into MORE_GAME_LINK and RATE_US_GAME_URI. initSocial supplies the share text, and initAdViews
 * attaches a layout and shows a bottom banner. Most show and cache methods post their work to the
 * UI thread with runOnUiThread, so other threads can call them. The fields set by the init methods
 * are read later by rateUs, moreGames and the share methods, so those init calls must come first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.PrincessMessyKitchenCleaning.R;
import com.appmediation.sdk.AMBanner;
import com.appmediation.sdk.AMInterstitial;
import com.appmediation.sdk.AMRewardedVideo;
import com.appmediation.sdk.listeners.AMListener;
import com.appmediation.sdk.models.AMError;
import com.armored.dialog.InternetDialog;
import com.chartboost.sdk.Chartboost;
import com.playphone.psgn.PSGN;
import com.playphone.psgn.PSGNConst;
import com.playphone.psgn.PSGNHandler;

import java.util.HashMap;
import java.util.List;

public class ArmoredSDK {
    /**
     * Defaults to the Google key. A STORE that matches none of the three keys in setUpStore leaves
     * both derived links unchanged, which starts as empty strings.
     */
    private String STORE = "STORE_GOOGLE";
    /**
     * Empty until setUpStore copies a store-specific URI here. rateUs parses whatever value is
     * current when it runs.
     */
    private String RATE_US_GAME_URI = "";
    private String MORE_GAME_LINK = "";
    private String RATE_US_GAME_URI_STORE_GOOGLE;
    private String MORE_GAME_LINK_STORE_GOOGLE;
    private String MORE_GAME_LINK_STORE_PLAYPHONE;
    private String RATE_US_GAME_URI_STORE_PLAYPHONE;
    private String MORE_GAME_LINK_STORE_AMAZONE;
    private String RATE_US_GAME_URI_STORE_AMAZONE;
    /**
     * setUpADs overwrites this with a new layout that it adds to fl.
     */
    private RelativeLayout rl ;
    private FrameLayout fl;
    private String FB_SHARELINK;
    private String GAMELINK;
    private String ON_EXIT_GAMENAME;
    /**
     * Supplies context, resources, the UI thread and startActivity for every instance method.
     */
    private Activity mActivity;
    private static final String TAG = "TAG";

    public ArmoredSDK(Activity activity) {
        this.mActivity = activity;
    }

    public void initializeSdk() {
        // A no-argument Handler binds to the calling thread's looper, so this must be called on a
        // thread that has one, such as the UI thread. The three cache requests then run 5000 ms
        // later on that thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Chartboost.cacheRewardedVideo("Default");
                Chartboost.cacheMoreApps("Default");
                Chartboost.cacheInterstitial("Default");
                Chartboost.setAutoCacheAds(true);
            }
        }, 5000);
    }

    public int getBannerHeight() {
        int h = 0;

        try {
            // If the first lookup throws, the banner is shown at the bottom and the same lookup is
            // retried. An exception from the retry propagates, so the method never falls back to
            // returning the initial 0.
            h = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        } catch (Exception e) {
            AMBanner.show(mActivity, Gravity.BOTTOM);
            h = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        }

        return h;
    }

    public int getScreenHeight() {
        // Fills the metrics from the default display and returns their heightPixels.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Parameter order is not uniform: the Google pair comes rate URI first, but the PlayPhone and
     * Amazon pairs come more-games link first. Callers must match this order or the links are
     * swapped.
     */
    public void initStore (String STORE, String RATE_US_GAME_URI_STORE_GOOGLE, String MORE_GAME_LINK_STORE_GOOGLE, String MORE_GAME_LINK_STORE_PLAYPHONE, String RATE_US_GAME_URI_STORE_PLAYPHONE, String MORE_GAME_LINK_STORE_AMAZONE, String RATE_US_GAME_URI_STORE_AMAZONE) {
        this.STORE  = STORE;
        this.MORE_GAME_LINK_STORE_GOOGLE  = MORE_GAME_LINK_STORE_GOOGLE;
        this.RATE_US_GAME_URI_STORE_GOOGLE = RATE_US_GAME_URI_STORE_GOOGLE;

        this.MORE_GAME_LINK_STORE_PLAYPHONE = MORE_GAME_LINK_STORE_PLAYPHONE;
        this.RATE_US_GAME_URI_STORE_PLAYPHONE = RATE_US_GAME_URI_STORE_PLAYPHONE;

        this.MORE_GAME_LINK_STORE_AMAZONE = MORE_GAME_LINK_STORE_AMAZONE;
        this.RATE_US_GAME_URI_STORE_AMAZONE = RATE_US_GAME_URI_STORE_AMAZONE;

        // Runs only after all six store fields are assigned, because setUpStore copies from them.
        setUpStore();
    }

    public void initAdViews(RelativeLayout mRl, FrameLayout mFl) {
        // mRl is stored, but setUpADs replaces rl straight away, so only mFl shapes the result.
        this.rl = mRl;
        this.fl = mFl;

        setUpADs();
    }

    public void setUpStore() {
        // Comparing from the literal side means a null STORE takes no branch instead of throwing.
        if("STORE_GOOGLE".equals(STORE)) {
            MORE_GAME_LINK = MORE_GAME_LINK_STORE_GOOGLE;
            RATE_US_GAME_URI = RATE_US_GAME_URI_STORE_GOOGLE;
        } else if("STORE_PLAYPHONE".equals(STORE)) {
            // Both properties are set before PSGN.init so that init sees them. The icon gravity is
            // sent as the decimal string of the combined LEFT|TOP flag bits.
            PSGN.setProperty(PSGNConst.PROPERTY_SECRET_KEY, "YOUR_PSGN_SECRET_KEY", mActivity);
            PSGN.setProperty(PSGNConst.PROPERTY_ICON_GRAVITY, String.valueOf(Gravity.LEFT | Gravity.TOP), mActivity);

            PSGN.init(mActivity, new PSGNHandler() {
                @Override
                public void onComplete(HashMap< String, Object > eventData) {
                    // The icon appears only after a successful init. onFail is empty, so a failed
                    // init simply shows no icon.
                    PSGN.doAction(PSGNConst.PSGN_SHOW_ICON);
                }

                @Override
                public void onFail(HashMap< String, Object > eventData) {}
            });

            // These links are assigned as soon as init is requested, without waiting for
            // onComplete.
            MORE_GAME_LINK = MORE_GAME_LINK_STORE_PLAYPHONE;
            RATE_US_GAME_URI = RATE_US_GAME_URI_STORE_PLAYPHONE;
        } else if("STORE_AMAZONE".equals(STORE)) {
            MORE_GAME_LINK = MORE_GAME_LINK_STORE_AMAZONE;
            RATE_US_GAME_URI = RATE_US_GAME_URI_STORE_AMAZONE;
        }
    }

    public void setUpADs() {
        // fl must be non-null here. Each call adds another new layout to it, so calling setUpADs
        // twice leaves two layouts in fl.
        this.rl  = new RelativeLayout(mActivity);
        fl.addView(rl);

        AMBanner.show(mActivity, Gravity.BOTTOM);
    }

    public void initSocial(String GAMELINK, String ON_EXIT_GAMENAME,String FB_SHARELINK) {
        this.GAMELINK = GAMELINK;
        this.ON_EXIT_GAMENAME = ON_EXIT_GAMENAME;
        this.FB_SHARELINK = FB_SHARELINK;
    }

    public void shareTwitter() {
        try
        {
            // getPackageInfo throws when com.twitter.android is not installed. The empty catch
            // swallows that, so the method silently does nothing.
            mActivity.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent i = new Intent(Intent.ACTION_SEND);
            // Targets the composer activity by explicit class name. If the installed app lacks
            // that class, startActivity throws and the same catch swallows it. The text sent is
            // FB_SHARELINK, not GAMELINK.
            i.setClassName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT, FB_SHARELINK);
            mActivity.startActivity(i);
        }
        catch (Exception e)
        {
        }
    }

    public void shareFb() {
        try
        {
            // Same installed-package check as shareTwitter: a missing com.facebook.katana ends the
            // method through the empty catch, before the query below runs.
            mActivity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
            shareIntent.putExtra(Intent.EXTRA_TEXT, FB_SHARELINK);
            PackageManager pm = mActivity.getPackageManager();
            // Lists every activity that accepts a plain-text send. The loop below picks the first
            // whose class name starts with one of the two prefixes and stops there with break. If
            // none match, nothing starts and no error is reported.
            List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

            for (ResolveInfo app : activityList)
            {
                if ((app.activityInfo.name).startsWith("com.facebook.katana"))
                {
                    ActivityInfo activity = app.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    // The launcher category, new-task flags and explicit component are applied
                    // only after a match is found. Setting the component ensures the intent goes
                    // to that one activity and not a chooser.
                    shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    shareIntent.setComponent(name);
                    mActivity.startActivity(shareIntent);
                    break;
                }
                else if ((app.activityInfo.name).startsWith("com.facebook.lite"))
                {
                    ActivityInfo activity = app.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    shareIntent.setComponent(name);
                    mActivity.startActivity(shareIntent);
                    break;
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Despite the name, this uses the same mediation interstitial as showFullAd and
     * AppLovin_FullAd, run on the UI thread.
     */
    public void showChartboost_FULLAD() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                displayInterstitial();
            }
        });
    }

    public void showChartboost_MOREAPP() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
            }
        });
    }

    public void CacheChartboost_FULLAD() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                // Uses the same "Default" location name that initializeSdk caches.
                Chartboost.cacheInterstitial("Default");
            }
        });
    }

    public void CacheChartboost_MOREAPP() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                Chartboost.cacheMoreApps("Default");
            }
        });
    }

    public void Cache_Chartboost_VIDEOADD() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                Chartboost.cacheRewardedVideo("Default");
            }
        });
    }

    public void showChartboost_VIDEOADD() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
            }
        });
	 }

    public void showAd() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
            }
        });
    }

    public void showFullAd() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                displayInterstitial();
            }
        });
    }

    public void AppLovin_FullAd() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                displayInterstitial();
            }
        });
    }

    public void rateUs() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                Uri uri = Uri.parse(RATE_US_GAME_URI);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store page from the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens the page in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    mActivity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // This runs only when nothing handles RATE_US_GAME_URI. A GAMELINK that is
                    // unset or also unhandled is silently ignored.
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GAMELINK)));
                    } catch(Exception e2) {

                    }
                }
            }
        });
    }

    public void shareApp() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                // Shares GAMELINK with ON_EXIT_GAMENAME as the subject. The system chooser, titled
                // "Share Game!", lists the apps that accept plain text.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // If the task is later reset, the chosen share target is cleared from it and does
                // not stay on top of the game.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
                shareIntent.putExtra(Intent.EXTRA_TEXT, GAMELINK);
                mActivity.startActivity(Intent.createChooser(shareIntent, "Share Game!"));
            }
        });
    }

    public void moreGames() {
        mActivity.runOnUiThread( new Runnable()
        {
            @Override
            public void run() {
                try {
                    // Any failure here is ignored, including a MORE_GAME_LINK that is unset or
                    // that no app can handle.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_LINK)));
                } catch(Exception e) {

                }
            }
        });
    }

    public void displayVideoAds() {
        // Unlike the wrappers above, this runs on the caller's own thread. The offline dialog
        // therefore needs a caller thread that is allowed to show windows.
        if (ArmoredSDK.hasConnection(mActivity)) {
            AMRewardedVideo.show(mActivity);
        }
        else {
            // Skips the dialog while the activity is finishing, because a window cannot be
            // attached to an activity that is going away.
            if (!mActivity.isFinishing()) {
                final InternetDialog mInternetDialog = new InternetDialog(mActivity);
                // As with the dialogs AppActivity shows, the window background is fully transparent.
                mInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Not cancelable, so the back key and outside taps do not close the dialog.
                mInternetDialog.setCancelable(false);
                mInternetDialog.show();
            }
        }
    }

    public void displayInterstitial() {
        // When offline, nothing happens here. Unlike displayVideoAds, no dialog is shown.
        if (hasConnection(mActivity)) {
            // This call's listener is set before show runs. Each call replaces the listener, so
            // callbacks go to the listener installed most recently.
            AMInterstitial.setListener(new AMListener() {
                @Override
                public void onLoaded() {
                    Log.d(TAG, "onLoaded");
                    // onLoaded only logs. It logs a second message if the load completed without
                    // leaving an ad ready.
                    if (!AMInterstitial.isReady()) {
                        Log.d(TAG, "onLoaded Failed");
                    }
                }

                @Override
                public void onShowed() {
                    Log.d(TAG, "onShowed");
                }

                @Override
                public void onFailed(AMError error) {
                    Log.d(TAG, "onFailed: " + error.name());
                    // Each failure requests a fresh load so a later call may have an ad to show.
                    // If loads keep failing, every failure triggers another load.
                    AMInterstitial.load(mActivity);
                }

                @Override
                public void onClosed() {
                    Log.d(TAG, "onClosed");
                }

                @Override
                public void onClicked() {
                    Log.d(TAG, "onClicked");
                }
            });
            // show is called straight after the listener is installed, without checking isReady.
            AMInterstitial.show(mActivity);
        }
    }

    public static boolean hasConnection(Context context) {
        // Starts true and becomes false only when Wi-Fi, mobile and the active network all fail.
        // Example: Wi-Fi off and mobile connected gives true at the second check. Only a wired
        // active network gives true at the third. All three null or disconnected gives false.
        boolean connected = true;

        // The cast assumes the connectivity service exists. A null manager would throw on the next
        // line.
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (network == null || !network.isConnected()){
            network = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (network == null || !network.isConnected()) {
                NetworkInfo activeNetwork = cManager.getActiveNetworkInfo();
                if(activeNetwork==null || !activeNetwork.isConnected()){
                    connected=false;
                }
            }
        }

        return connected;
    }
}
