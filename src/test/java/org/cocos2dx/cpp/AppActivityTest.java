/*
 * Tests AppActivity's launch, lifecycle, layout scale, share and link entry points. Work timed
 * after launch is reached with idle, which moves the main looper's clock on: 4 s brings the
 * banner, 9 s the Chartboost caching. Installed apps and the activities that answer an intent are
 * faked through install and resolveInfo. Started intents are popped one at a time, so a null there
 * means nothing was launched.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.PrincessMessyKitchenCleaning.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

public class AppActivityTest extends GameTest {
    /**
     * An http link, unlike the https one that RateUsDialog falls back to.
     */
    static final String GAMELINK = "http://play.google.com/store/apps/details?id=com.PrincessMessyKitchenCleaning";

    @Test
    public void launch() {
        assertEquals(1, frame().getChildCount());
        assertTrue(frame().getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertNotNull(AppActivity.myPrefs);
        // Launch initialises AppMediation, then loads one interstitial and one rewarded video, in
        // this order.
        assertEquals(Arrays.asList("init YOUR_APPMEDIATION_APP_KEY", "interstitial load", "rewarded video load"), logs("AppMediation"));

        // Four seconds on, a RelativeLayout for the banner sits above the GL view and the banner
        // is shown, while Chartboost auto caching is still off.
        idle(4);
        assertTrue(frame().getChildAt(1) instanceof RelativeLayout);
        assertTrue(logs("AppMediation").contains("banner show, gravity 80"));
        assertFalse(logs("Chartboost").contains("setAutoCacheAds true"));

        // Five more seconds, nine in all, reach the Chartboost cache calls and auto caching.
        idle(5);
        assertTrue(logs("Chartboost").containsAll(Arrays.asList("cacheRewardedVideo Default",
                "cacheMoreApps Default", "cacheInterstitial Default", "setAutoCacheAds true")));
    }

    @Test
    public void lifecycleReachesChartboostAndBackFinishes() {
        // Chartboost.onBackPressed, called first, returns false in these tests, so the activity
        // goes on to finish.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"),
                logs("Chartboost"));
    }

    @Test
    public void scaleLevelLeavesRoomForTheBannerOnlyOnline() {
        float banner = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        float screen = activity.getResources().getDisplayMetrics().heightPixels;
        // Online, the scale leaves out the banner's share of the height: a 50 px banner on an 800
        // px screen gives 1 - 50/800 = 0.9375.
        assertEquals(1 - banner / screen, AppActivity.getScaleLevel(), 1e-5);
        assertTrue(AppActivity.getScaleLevel() < 1);
        offline();
        // Offline, no room is kept for the banner, so the scale is exactly 1.
        assertEquals(1.0f, AppActivity.getScaleLevel(), 0);
    }

    @Test
    public void shareAppOffersAChooserWithTheGameLink() {
        idle(4);
        AppActivity.shareApp();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Game!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(GAMELINK, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void twitterShareNeedsTheApp() {
        idle(4);
        AppActivity.shareTwitter();
        assertNull(started());
        install("com.twitter.android", 1);
        AppActivity.shareTwitter();
        Intent tweet = started();
        assertEquals("com.twitter.android.composer.ComposerActivity", tweet.getComponent().getClassName());
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).endsWith(GAMELINK));
    }

    @Test
    public void facebookShareGoesToTheFirstFacebookActivity() {
        idle(4);
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        Intent query = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Three activities answer a plain-text send, and the mail one is passed over.
        pm.addResolveInfoForIntent(query, resolveInfo("com.example.mail", "com.example.mail.Send"));
        pm.addResolveInfoForIntent(query, resolveInfo("com.facebook.katana", "com.facebook.katana.ShareActivity"));
        pm.addResolveInfoForIntent(query, resolveInfo("com.facebook.lite", "com.facebook.lite.ShareActivity"));
        AppActivity.shareFb();
        // The resolve infos alone are not enough: the Facebook package must also be installed.
        assertNull(started());
        install("com.facebook.katana", 1);
        AppActivity.shareFb();
        Intent share = started();
        assertEquals("com.facebook.katana.ShareActivity", share.getComponent().getClassName());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(GAMELINK));
        // Only one intent starts, for the first Facebook activity; the second one is not launched.
        assertNull(started());
    }

    @Test
    public void facebookPageUrlFollowsTheAppVersion() {
        assertEquals(AppActivity.FACEBOOK_URL, AppActivity.getFacebookPageURL(activity));
        install("com.facebook.katana", 3002850);
        // Version codes from 3002850 up get the facewebmodal link, and 3002849, one below, gets
        // the page-id link; with no Facebook app installed the plain page URL comes back.
        assertEquals("fb://facewebmodal/f?href=" + AppActivity.FACEBOOK_URL, AppActivity.getFacebookPageURL(activity));
        install("com.facebook.katana", 3002849);
        assertEquals("fb://page/" + AppActivity.FACEBOOK_PAGE_ID, AppActivity.getFacebookPageURL(activity));
    }

    @Test
    public void eachGameButtonOpensItsOwnLink() throws Exception {
        for (int n = 1; n <= 5; n++) {
            // The method and the field are both found by name for n from 1 to 5, so each pair must
            // exist, with the method static and taking no arguments.
            AppActivity.class.getMethod("Game_" + n + "_clicked").invoke(null);
            java.lang.reflect.Field link = AppActivity.class.getDeclaredField("GAME_" + n + "_LINK");
            link.setAccessible(true);
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse((String) link.get(null)), view.getData());
        }
    }

    /**
     * Installs a fake package with the given version code, which the share and URL code then find.
     */
    void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Builds a query result whose activity and application both carry packageName.
     */
    static ResolveInfo resolveInfo(String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }
}
