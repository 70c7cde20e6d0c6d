/*
 * Hosts the Cocos2d-x game screen and offers public static methods, needing no instance, for ads,
 * sharing, rating, store links, connectivity checks and promotional dialogs. onCreate saves the
 * activity in a static field, creates the preferences object and the share text, and starts an
 * asynchronous Firebase Remote Config fetch that fills the two cross-promotion links. It then
 * initialises the AppMediation SDK and, four seconds later, the ArmoredSDK helper. Most static
 * methods either forward to that helper or post a dialog to the UI thread through the saved
 * activity, so they depend on onCreate having run. Lifecycle callbacks forward to Chartboost and,
 * when the store setting is PlayPhone, to PSGN; a nested dialog lists up to two promoted games
 * picked from the fetched links.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PrincessMessyKitchenCleaning.R;
import com.appmediation.sdk.AMInterstitial;
import com.appmediation.sdk.AMRewardedVideo;
import com.appmediation.sdk.AMSDK;
import com.appmediation.sdk.listeners.AMRewardedListener;
import com.appmediation.sdk.models.AMError;
import com.armored.dialog.ExitDialog;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.MyPrefs;
import com.armored.dialog.RateUsDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.playphone.psgn.PSGN;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    static {
        // Runs once when the class loads, so the library that implements callCppMethod and
        // TimerStart is present before either native method can be called.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Log tag used by most of the Log.d calls here; the rewarded-ad callbacks use their own tag.
     */
    private static final String TAG = "TAG";
    /**
     * App key passed to AMSDK.init in onCreate, before interstitial and rewarded loading start.
     */
    private static final String mAppMediationAppKey = "YOUR_APPMEDIATION_APP_KEY";
    /**
     * The single activity instance, set in onCreate. Every static method reaches the UI thread,
     * resources and dialogs through it, so any call made before onCreate would hit a null
     * reference.
     */
    private static AppActivity _appActiviy;
    /**
     * Helper that handles ads, sharing and store actions. It is created in onCreate, but its SDK,
     * ad views, social data and store data are only set four seconds later by the delayed
     * runnable.
     */
    private static ArmoredSDK mArmoredSDK;
    private static RelativeLayout relativeLayout;


    /**
     * Replaced in onCreate with the app_name string resource, then used in the share text and
     * passed to initSocial.
     */
    private static String ON_EXIT_GAMENAME = "";
    /**
     * Store page of this game. It becomes the last line of the share text and is passed to
     * initSocial.
     */
    private static final String GAMELINK = "http://play.google.com/store/apps/details?id=com.PrincessMessyKitchenCleaning";


    /**
     * Built in onCreate from the game name and GAMELINK, then passed to initSocial as the text to
     * share.
     */
    private static String FB_SHARELINK = "";

    /**
     * GAME_1_LINK to GAME_5_LINK are opened by the matching Game_N_clicked method through an
     * ACTION_VIEW intent.
     */
    private static String GAME_1_LINK = "https://play.google.com/store/apps/details?id=com.example.cakemaker";
    private static String GAME_2_LINK = "https://play.google.com/store/apps/details?id=com.example.pizza.maker";
    private static String GAME_3_LINK = "https://play.google.com/store/apps/details?id=com.cooking.icecreammaker";
    private static String GAME_4_LINK = "https://play.google.com/store/apps/details?id=carwash.cleaning.cargames";
    private static String GAME_5_LINK = "";

    /**
     * Rate-us and more-games targets for each store. All seven store values are passed to
     * initStore in one fixed argument order.
     */
    private static String RATE_US_GAME_URI_STORE_GOOGLE = "market://details?id=com.PrincessMessyKitchenCleaning";
    private static String RATE_US_GAME_URI_STORE_PLAYPHONE = "psgn://getgames.info/?jump_to=gamedetails&id=51678";
    private static String RATE_US_GAME_URI_STORE_AMAZONE = "";
    private static String MORE_GAME_LINK_STORE_PLAYPHONE = "psgn://getgames.info/?jump_to=gamesbydeveloper&id=15938";
    private static String MORE_GAME_LINK_STORE_AMAZONE = "https://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";

    /**
     * Chooses store behaviour. rateUs compares it case-insensitively to "STORE_GOOGLE", while
     * moreGames, onResume and onPause compare it to "STORE_PLAYPHONE".
     */
    private static String STORE = "STORE_GOOGLE";
    /**
     * Instance field, unlike its neighbours; the delayed runnable in onCreate reads it through the
     * enclosing activity and passes it to initStore.
     */
    private String MORE_GAME_LINK_STORE_GOOGLE = "";
    /**
     * Both links start empty and are replaced by setAdIdsFirebase after a successful fetch. An
     * empty MORE_GAME_LINK1 makes moreGames do nothing, and an empty link hides its row in
     * MoreAppsDialog.
     */
    private static String MORE_GAME_LINK1 = "";
    private static String MORE_GAME_LINK2 = "";
    /**
     * Remote Config keys read by setAdIdsFirebase, not links themselves.
     */
    private static String MORE_GOOGLEPLAY1 = "MORE_GOOGLEPLAY1";
    private static String MORE_GOOGLEPLAY2 = "MORE_GOOGLEPLAY2";

    /**
     * Shared Remote Config instance, set in onCreate and read later by the fetch callback.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Public so other classes can reach the preferences object; it is null until onCreate creates
     * it.
     */
    public static MyPrefs myPrefs;

    /**
     * Both are implemented in the native library loaded above. The rewarded-video listener calls
     * them, callCppMethod only on completion and TimerStart on completion and on close.
     */
    public native static void callCppMethod();
    public native static void TimerStart();

    /**
     * Page URL and page ID used by getFacebookPageURL to build a link for the installed Facebook
     * app, or the plain web link when that app is absent.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplestudio"; //put facebook page link
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID"; //put facebook page id

    /**
     * Cocos2dxActivity calls this to get its GL surface. The config asks for 5-6-5 RGB bits, no
     * alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
     */
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * Returns the display size in pixels through Display.getSize, which needs API 13, the level
     * this annotation declares.
     */
    @TargetApi(13)
    private Point getDisplaySizeGE11(Display d) {
        Point p = new Point(0, 0);
        d.getSize(p);
        return p;
    }

    /**
     * The order matters: the static activity reference is set first, then preferences and share
     * text, then the remote fetch and ad SDK setup, and last the delayed helper setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must come before anything below, because MyPrefs, the resources lookup and later static
        // calls all go through this field.
        _appActiviy = this;

        myPrefs = new MyPrefs(_appActiviy);
        ON_EXIT_GAMENAME = _appActiviy.getResources().getString(R.string.app_name);
        FB_SHARELINK = "Hey, Buddy I'm Play " + ON_EXIT_GAMENAME + " Game Its Awesome You Can Download It From \n" + GAMELINK;

        // Remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Loads in-app defaults, so getString can return a value even when no fetch has succeeded.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Only starts the fetch. The more-games links stay empty until the callback runs after a
        // successful fetch.
        getAdsIdFirebase();

        // The SDK is initialised with the app key before any interstitial or rewarded load is
        // requested.
        AMSDK.init(_appActiviy, mAppMediationAppKey);
        AMInterstitial.load(_appActiviy);
        AMRewardedVideo.load(_appActiviy);

        mArmoredSDK = new ArmoredSDK(_appActiviy);
        // Created on the main thread, so the runnable also runs there, 4000 ms later. Helper calls
        // that depend on this setup behave as if it has not happened until then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mArmoredSDK.initializeSdk();
                mArmoredSDK.initAdViews(relativeLayout, mFrameLayout);
                mArmoredSDK.initSocial(GAMELINK, ON_EXIT_GAMENAME, FB_SHARELINK);
                // The argument order must match initStore: store, Google rate URI, Google more
                // link, PlayPhone more link, PlayPhone rate URI, Amazon more link, Amazon rate
                // URI.
                mArmoredSDK.initStore(STORE, RATE_US_GAME_URI_STORE_GOOGLE, MORE_GAME_LINK_STORE_GOOGLE,
                        MORE_GAME_LINK_STORE_PLAYPHONE, RATE_US_GAME_URI_STORE_PLAYPHONE, MORE_GAME_LINK_STORE_AMAZONE,
                        RATE_US_GAME_URI_STORE_AMAZONE);
            }
        }, 4000);
    }

    /**
     * Returns the share of screen height left after the banner. Offline it returns 1.0. For
     * example, a 100 px banner on a 1000 px screen gives mBoxH 10, mBoxH2 90 and a result of 0.9.
     */
    public static float getScaleLevel() {
        float s = 1.0f;
        if (ArmoredSDK.hasConnection(_appActiviy)) {
            float mBannerH = mArmoredSDK.getBannerHeight(), scrH = mArmoredSDK.getScreenHeight();
            float mBoxH = (mBannerH / scrH) * 100;
            float mBoxH2 = 100 - mBoxH;
            Log.d(TAG, "AAle" + mBoxH2 / 100);
            s = (mBoxH2 / 100);
        }
        return s;
    }

    /**
     * This and the short wrappers below forward straight to the helper. They rely on mArmoredSDK
     * having been created in onCreate and, for ad calls, on the delayed setup having run.
     */
    public static void shareTwitter() {
        mArmoredSDK.shareTwitter();
    }

    public static void shareFb() {
        mArmoredSDK.shareFb();
    }

    public static void showChartboost_FULLAD() {
        mArmoredSDK.showChartboost_FULLAD();
    }

    public static void showChartboost_MOREAPP() {
        mArmoredSDK.showChartboost_MOREAPP();
    }

    public static void CacheChartboost_FULLAD() {
        mArmoredSDK.CacheChartboost_FULLAD();
    }

    public static void CacheChartboost_MOREAPP() {
        mArmoredSDK.CacheChartboost_MOREAPP();
    }

    public static void Cache_Chartboost_VIDEOADD() {
        mArmoredSDK.Cache_Chartboost_VIDEOADD();
    }

    public static void showChartboost_VIDEOADD() {
        mArmoredSDK.showChartboost_VIDEOADD();
    }

    public static void showAd() {
        mArmoredSDK.showAd();
    }

    public static void showFullAd() {
        mArmoredSDK.showFullAd();
    }

    public static void AppLovin_FullAd() {
        mArmoredSDK.AppLovin_FullAd();
    }

    /**
     * For the Google store it shows the local rate dialog on the UI thread. Because the check
     * ignores case, "store_google" also matches. Any other store value goes to the helper's
     * rateUs.
     */
    public static void rateUs() {
        if (STORE.equalsIgnoreCase("STORE_GOOGLE")) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips the dialog when the activity is finishing, since a dialog cannot be
                    // attached to a window that is going away.
                    if (!_appActiviy.isFinishing()) {
                        RateUsDialog mRateUs = new RateUsDialog(_appActiviy);
                        // A transparent window background lets the dialog's own layout set its
                        // visible shape.
                        mRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        mRateUs.setCancelable(true);
                        mRateUs.show();
                    }
                }
            });
        } else mArmoredSDK.rateUs();

    }

    public static void shareApp() {
        mArmoredSDK.shareApp();
    }

    /**
     * Does nothing until the fetched MORE_GAME_LINK1 is non-empty. A non-empty second link alone
     * is not enough to open anything.
     */
    public static void moreGames() {
        if (!MORE_GAME_LINK1.equals("")) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // PlayPhone uses the helper's own more-games action. Every other store shows
                    // MoreAppsDialog, provided the activity is not finishing.
                    if (STORE == "STORE_PLAYPHONE") {
                        mArmoredSDK.moreGames();
                    } else {
                        if (!_appActiviy.isFinishing()) {
                            MoreAppsDialog mMoreAppsDialog = new MoreAppsDialog(_appActiviy);
                            mMoreAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            mMoreAppsDialog.setCancelable(true);
                            mMoreAppsDialog.show();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Chartboost gets each lifecycle event right after the matching superclass call, except on
        // pause and destroy, where it is notified first.
        Chartboost.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onBackPressed() {
        // Chartboost returns true when it handled the back press itself, for example by closing an
        // ad. Only otherwise does the activity's normal back handling run.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        // Paired with the decrement in onPause, so the PSGN activity count stays balanced across
        // resume and pause.
        if (STORE == "STORE_PLAYPHONE") {
            PSGN.incrementActivity(this);
        }
    }

    @Override
    protected void onPause() {
        // Chartboost and PSGN are told about the pause before the superclass pauses the activity.
        Chartboost.onPause(this);
        if (STORE == "STORE_PLAYPHONE") {
            PSGN.decrementActivity(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Chartboost.onDestroy(this);
        super.onDestroy();
    }

    public static void displayVideoAds() {
        mArmoredSDK.displayVideoAds();
    }

    public static void displayInterstitial() {
        mArmoredSDK.displayInterstitial();
    }

    /**
     * Shows a non-cancelable exit dialog on the UI thread. Back and outside touches do not close
     * it, so the dialog must offer its own way out.
     */
    public static void extiDialog() {

        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!_appActiviy.isFinishing()) {
                    ExitDialog mExitDialog = new ExitDialog(_appActiviy);
                    mExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    mExitDialog.setCancelable(false);
                    mExitDialog.show();
                }
            }
        });

    }

    /**
     * Returns nothing. When online it only logs. When offline it shows a non-cancelable
     * InternetDialog, unless the activity is finishing.
     */
    public static void isDataConnection() {
        boolean isI = ArmoredSDK.hasConnection(_appActiviy);

        if (isI) {
            Log.d(TAG, "Internet is on");
        } else {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!_appActiviy.isFinishing()) {
                        Log.d(TAG, "Internet is Off");
                        InternetDialog mInternetDialog = new InternetDialog(_appActiviy);
                        mInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        mInternetDialog.setCancelable(false);
                        mInternetDialog.show();
                    }
                }
            });
        }
    }

    private void getAdsIdFirebase() {
        // Developer mode is turned off in onCreate, so the one-hour cache applies here and a
        // repeat fetch within that hour can be served from the cache.
        long cacheExpiration = 3600; // 1 hour in seconds.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values only become visible to getString after activation, so
                            // this must come before setAdIdsFirebase. A failed fetch leaves the
                            // links unchanged.
                            mFirebaseRemoteConfig.activateFetched();
                            setAdIdsFirebase();
                        }
                    }
                });
    }

    /**
     * Copies the two remote values into the static links. A key with neither a fetched nor a
     * default value gives an empty string, which hides that row in MoreAppsDialog.
     */
    private void setAdIdsFirebase() {
        MORE_GAME_LINK1 = mFirebaseRemoteConfig.getString(MORE_GOOGLEPLAY1);
        MORE_GAME_LINK2 = mFirebaseRemoteConfig.getString(MORE_GOOGLEPLAY2);
    }

    // ------------------------ APP Mediation -----------------------//


    //  Rewarded Add Implementation


    public static void showRewardedVideo() {
        // Shows the loaded rewarded video and then sets the listener. On completion the native
        // reward call runs and then TimerStart; closing the ad also calls TimerStart, so a
        // completed-then-closed ad reaches TimerStart twice.
        AMRewardedVideo.show(_appActiviy);
        AMRewardedVideo.setListener(new AMRewardedListener() {
            @Override
            public void onLoaded(String currency, String amount) {
                // For example, an amount of "5" with currency "coins" logs as "5 coins".
                String rewardInfo = amount + " " + currency;
                Log.d("Rewarded ad", "onLoaded: " + rewardInfo);
            }

            @Override
            public void onCompleted(String currency, String amount) {
                String rewardInfo = amount + " " + currency;
                Log.d("Rewarded ad", "onCompleted: " + rewardInfo);
                Log.d(TAG, "onCompleted Reward");
                // Reward handling happens in native code, which runs before the native timer
                // start.
                callCppMethod();
                TimerStart();
            }

            @Override
            public void onFailed(AMError error) {
                Log.d("Rewarded ad", "onFailed: " + error.name());

            }

            @Override
            public void onShowed() {
                Log.d("Rewarded ad", "onShowed");

            }

            @Override
            public void onClosed() {
                Log.d("Rewarded ad", "onClosed");
                TimerStart();

            }

            @Override
            public void onClicked() {
                Log.d("Rewarded ad", "onClicked");

            }
        });

    }

    /**
     * When online it shows a non-cancelable RewardedVideoDialog. When offline it shows the same
     * non-cancelable InternetDialog as isDataConnection. Only the offline branch checks
     * isFinishing, and it does so before posting to the UI thread.
     */
    public static void callRewardedVideo() {
        if (ArmoredSDK.hasConnection(_appActiviy)) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    RewardedVideoDialog mAdLoadingDialog = new RewardedVideoDialog(_appActiviy);
                    mAdLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    mAdLoadingDialog.setCancelable(false);
                    mAdLoadingDialog.show();

                }
            });
        } else {
            if (!_appActiviy.isFinishing()) {
                _appActiviy.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InternetDialog mInternetDialog = new InternetDialog(_appActiviy);
                        mInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        mInternetDialog.setCancelable(false);
                        mInternetDialog.show();
                    }
                });
            }
        }

    }

    /**
     * Opens the fixed first game link with an ACTION_VIEW intent. The launch is posted to the UI
     * thread, so any thread can call this method.
     */
    public static void Game_1_clicked() {

        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                        parse(GAME_1_LINK)));
            }
        });
    }

    /**
     * Same as Game_1_clicked, but for GAME_2_LINK.
     */
    public static void Game_2_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                        parse(GAME_2_LINK)));
            }
        });
    }

    /**
     * Same as Game_1_clicked, but for GAME_3_LINK.
     */
    public static void Game_3_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                        parse(GAME_3_LINK)));
            }
        });
    }

    /**
     * Same as Game_1_clicked, but for GAME_4_LINK.
     */
    public static void Game_4_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                        parse(GAME_4_LINK)));
            }
        });
    }

    /**
     * Same as Game_1_clicked, but for GAME_5_LINK.
     */
    public static void Game_5_clicked() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                        parse(GAME_5_LINK)));
            }
        });
    }

    //Returns the link that opens the facebook page
    public static String getFacebookPageURL(Context context) {
        String url = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                url = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                url = "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            url = FACEBOOK_URL; //normal web url
        }
        return url;
    }


    /**
     * Cross-promotion dialog with two rows. Each row is shown only when its fetched link is
     * non-empty, is labelled from a substring table and opens its link when clicked. Any click
     * then closes the dialog.
     */
    public static class MoreAppsDialog extends Dialog implements android.view.View.OnClickListener {
        public ImageView ivGame1;
        public ImageView ivGame2;
        public LinearLayout llGame1;
        public LinearLayout llGame2;
        public TextView tvGame1;
        public TextView tvGame2;
        public View view1;
        /**
         * Activity passed to the constructor. Launches and resource lookups here go through the
         * outer class's static activity instead.
         */
        public Activity mActivity;


        public MoreAppsDialog(Activity mActivity) {
            super(mActivity);
            this.mActivity = mActivity;
        }

        /**
         * Views are looked up after setContentView. Row visibility and labels are read from the
         * static links at creation time, so a dialog built before the fetch shows no rows.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Must come before setContentView, because window features cannot be requested once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dlg_moreapps);

            llGame1 = (LinearLayout) findViewById(R.id.dlg_more_ll1);
            llGame2 = (LinearLayout) findViewById(R.id.dlg_more_ll2);
            view1 = findViewById(R.id.moreView1);
            tvGame1 = (TextView) findViewById(R.id.dlg_more_name1);
            tvGame2 = (TextView) findViewById(R.id.dlg_more_name2);

            ivGame1 = (ImageView) findViewById(R.id.dlg_more_img1);
            ivGame2 = (ImageView) findViewById(R.id.dlg_more_img2);


            // An empty first link hides both the first row and the separator view1. The separator
            // is tied only to the first row.
            if (MORE_GAME_LINK1.equals("")) {
                llGame1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            } else {
                llGame1.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }

            if (MORE_GAME_LINK2.equals("")) {
                llGame2.setVisibility(View.GONE);
            } else {
                llGame2.setVisibility(View.VISIBLE);
            }


            //   MORE GAME 1 SETTING
            if (MORE_GAME_LINK1.contains("preschool.learning.basic")) {
                // The checks run in order and the first matching substring wins. For example, a
                // link containing "com.salon.princess" gets "Princess Makeover" and icon6. A link
                // that matches no entry keeps the text and image from the layout.
                tvGame1.setText("Preschool Learning Games");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon1);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princess.daycare")) {
                tvGame1.setText("Sweet Baby DayCare");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon2);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princessgames.superpuzzlefree")) {
                tvGame1.setText("Kids Jigsaw Puzzles");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon3);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("spot.the.difference")) {
                tvGame1.setText("Spot The Difference");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon4);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.royalprincessmakeupsalon")) {
                tvGame1.setText("Royal Princess");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon5);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.salon.princess")) {
                tvGame1.setText("Princess Makeover");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon6);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princess.dollsalon")) {
                tvGame1.setText("Baby Doll Makeup Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon7);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("plastic.surgery")) {
                tvGame1.setText("Girls PlasticSurgery Simulator");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon8);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("hijab.salon")) {
                tvGame1.setText("Hijab Doll Fashion Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon9);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princess.bodyspa")) {
                tvGame1.setText("Royal Princess Body Spa - Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon10);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("salon.princesssalon")) {
                tvGame1.setText("Sweet Princess Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon11);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princessgames.indiangirlmakeover")) {
                tvGame1.setText("Indian Girl Wedding Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon12);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princessgamestudio.android_santabeardsalon")) {
                tvGame1.setText("Santa Beard Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon13);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princessgames.halloweenmakeup")) {
                tvGame1.setText("Halloween Girl Costume Party");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon14);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("kitty.cat.furry.makeover.fluffy.pet.care.salon")) {
                tvGame1.setText("Kitty Pet Love");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon15);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.icequeen")) {
                tvGame1.setText("Ice Queen");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon16);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.icequeen")) {
                tvGame1.setText("Ice Queen");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon16);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("com.princessgamesstudio.kidslearninggames")) {
                tvGame1.setText("Kids Learning Games");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon17);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("adventure.princess2cars")) {
                tvGame1.setText("Princess Car Driving ");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon18);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("candy.rush.hiddenobjects")) {
                tvGame1.setText("Candy Rush");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon19);
                ivGame1.setImageDrawable(d);
            } else if (MORE_GAME_LINK1.contains("princessgames.pinkprincesspuzzles")) {
                tvGame1.setText("Princess Puzzles");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon20);
                ivGame1.setImageDrawable(d);
            }


             //   MORE GAME 2 SETTING
            if (MORE_GAME_LINK2.contains("preschool.learning.basic")) {
                // Same substring table as the first row, applied to MORE_GAME_LINK2 for the second
                // row's name and icon.
                tvGame2.setText("Preschool Learning Games");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon1);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princess.daycare")) {
                tvGame2.setText("Sweet Baby DayCare");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon2);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princessgames.superpuzzlefree")) {
                tvGame2.setText("Kids Jigsaw Puzzles");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon3);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("spot.the.difference")) {
                tvGame2.setText("Spot The Difference");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon4);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.royalprincessmakeupsalon")) {
                tvGame2.setText("Royal Princess");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon5);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.salon.princess")) {
                tvGame2.setText("Princess Makeover");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon6);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princess.dollsalon")) {
                tvGame2.setText("Baby Doll Makeup Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon7);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("plastic.surgery")) {
                tvGame2.setText("Girls PlasticSurgery Simulator");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon8);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("hijab.salon")) {
                tvGame2.setText("Hijab Doll Fashion Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon9);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princess.bodyspa")) {
                tvGame2.setText("Royal Princess Body Spa - Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon10);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("salon.princesssalon")) {
                tvGame2.setText("Sweet Princess Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon11);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princessgames.indiangirlmakeover")) {
                tvGame2.setText("Indian Girl Wedding Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon12);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princessgamestudio.android_santabeardsalon")) {
                tvGame2.setText("Santa Beard Salon");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon13);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princessgames.halloweenmakeup")) {
                tvGame2.setText("Halloween Girl Costume Party");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon14);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("kitty.cat.furry.makeover.fluffy.pet.care.salon")) {
                tvGame2.setText("Kitty Pet Love");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon15);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.icequeen")) {
                tvGame2.setText("Ice Queen");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon16);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("com.princessgamesstudio.kidslearninggames")) {
                tvGame2.setText("Kids Learning Games");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon17);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("adventure.princess2cars")) {
                tvGame2.setText("Princess Car Driving ");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon18);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("candy.rush.hiddenobjects")) {
                tvGame2.setText("Candy Rush");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon19);
                ivGame2.setImageDrawable(d);
            } else if (MORE_GAME_LINK2.contains("princessgames.pinkprincesspuzzles")) {
                tvGame2.setText("Princess Puzzles");
                Drawable d = _appActiviy.getResources().getDrawable(R.drawable.icon20);
                ivGame2.setImageDrawable(d);
            }


            // The dialog handles clicks for both rows itself and tells them apart in onClick by
            // view ID.
            llGame1.setOnClickListener(this);
            llGame2.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Each case posts the launch of its row's link to the UI thread. Any exception from
            // the launch is caught and ignored, so a link that cannot be opened still lets the
            // dialog close.
            switch (v.getId()) {
                case R.id.dlg_more_ll1:
                    _appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                                        parse(MORE_GAME_LINK1)));
                            } catch (Exception ex) {
                            }
                        }
                    });
                    break;
                case R.id.dlg_more_ll2:
                    _appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.
                                        parse(MORE_GAME_LINK2)));
                            } catch (Exception ex) {
                            }
                        }
                    });
                    break;

            }
            // Runs after every click, whatever the ID, so the dialog closes once the launch has
            // been posted.
            dismiss();
        }
    }

}
