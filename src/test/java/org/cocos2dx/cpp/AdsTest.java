/*
 * Tests AppActivity's ad entry points on the activity that GameTest launches before each test,
 * reading back the log lines the SDK classes and AppActivity's listeners write under their tags.
 * SDK callbacks are posted to the main looper, so a test clears ShadowLog, calls an entry point
 * and idles before reading them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.PrincessMessyKitchenCleaning.R;
import com.armored.dialog.InternetDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

public class AdsTest extends GameTest {
    @Test
    public void moreGamesListsTheRemoteConfigLinks() {
        AppActivity.moreGames();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof AppActivity.MoreAppsDialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dlg_more_ll1).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dlg_more_ll2).getVisibility());
        // These names reach the dialog through remote config; nothing is published, so the values
        // in force are the XML defaults.
        assertEquals("Spot The Difference", ((TextView) dialog.findViewById(R.id.dlg_more_name1)).getText().toString());
        assertEquals("Candy Rush", ((TextView) dialog.findViewById(R.id.dlg_more_name2)).getText().toString());
        click(dialog, R.id.dlg_more_ll2);
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.candy.rush.hiddenobjects"),
                started().getData());
    }

    @Test
    public void videoAdsShowOnlineAndAskForInternetOffline() {
        AppActivity.displayVideoAds();
        // Online, the video loaded at launch is still ready, so the show goes straight to the SDK.
        assertTrue(logs("AppMediation").contains("rewarded video show, ready true"));
        offline();
        AppActivity.displayVideoAds();
        assertTrue(shownDialog() instanceof InternetDialog);
    }

    @Test
    public void interstitialShowsThenAFailureLoadsANewOne() {
        ShadowLog.clear();
        AppActivity.displayInterstitial();
        ShadowLooper.idleMainLooper();
        // The interstitial loaded at launch gets used, so the listener logs its show and then its
        // close.
        assertEquals(Arrays.asList("onShowed", "onClosed"), logs("TAG"));
        ShadowLog.clear();
        AppActivity.showFullAd();
        ShadowLooper.idleMainLooper();
        // With the ad used up, show fails with NOT_READY, and the listener answers that failure
        // with a new load, whose onLoaded is the second line.
        assertEquals(Arrays.asList("onFailed: NOT_READY", "onLoaded"), logs("TAG"));
        assertEquals(Arrays.asList("interstitial show, ready false", "interstitial load"), logs("AppMediation"));
    }

    @Test
    public void everyInterstitialEntryShowsOnlineAndNothingOffline() {
        ShadowLog.clear();
        AppActivity.showChartboost_FULLAD();
        AppActivity.AppLovin_FullAd();
        // Both entries reach the same interstitial, so the second finds the ad that the first used
        // up.
        assertEquals(Arrays.asList("interstitial show, ready true", "interstitial show, ready false"),
                logs("AppMediation"));
        ShadowLooper.idleMainLooper();
        offline();
        ShadowLog.clear();
        AppActivity.displayInterstitial();
        ShadowLooper.idleMainLooper();
        // Offline, displayInterstitial makes no SDK call and, unlike displayVideoAds, shows no
        // InternetDialog.
        assertTrue(logs("AppMediation").isEmpty());
        assertNull(shownDialog());
    }

    @Test
    public void cacheCallsReachChartboost() {
        ShadowLog.clear();
        AppActivity.CacheChartboost_FULLAD();
        AppActivity.CacheChartboost_MOREAPP();
        AppActivity.Cache_Chartboost_VIDEOADD();
        assertEquals(Arrays.asList("cacheInterstitial Default", "cacheMoreApps Default", "cacheRewardedVideo Default"),
                logs("Chartboost"));
    }
}
