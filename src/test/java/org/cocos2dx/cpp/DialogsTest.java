/*
 * Tests the dialogs that AppActivity's static methods open and what their buttons do. shownDialog
 * returns only the latest dialog while it is showing, and click presses a button and then runs the
 * main looper, so a closed dialog or a started intent can be checked right away.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.PrincessMessyKitchenCleaning.R;
import com.armored.dialog.ExitDialog;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RateUsDialog;
import com.armored.dialog.RewardedVideoDialog;

import org.junit.Test;

import java.util.Arrays;

public class DialogsTest extends GameTest {
    static final String MARKET = "market://details?id=com.PrincessMessyKitchenCleaning";

    @Test
    public void connectionCheckShowsInternetDialogOnlyOffline() {
        AppActivity.isDataConnection();
        // Online, the check only logs that the connection is on.
        assertNull(shownDialog());
        assertTrue(logs("TAG").contains("Internet is on"));
        offline();
        AppActivity.isDataConnection();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof InternetDialog);
        // Not cancelable, so back or an outside tap leaves it open and only OK closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, R.id.dlg_internet_ok);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogNoStaysYesFinishes() {
        AppActivity.extiDialog();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, R.id.dlg_exit_no);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        AppActivity.extiDialog();
        dialog = shownDialog();
        click(dialog, R.id.dlg_exit_yes);
        assertFalse(dialog.isShowing());
        // Yes finishes the activity that opened the dialog, and the dialog still dismisses.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheStorePageOrCloses() {
        AppActivity.rateUs();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof RateUsDialog);
        click(dialog, R.id.dlg_rate_later);
        assertFalse(dialog.isShowing());
        assertNull(started());

        AppActivity.rateUs();
        dialog = shownDialog();
        click(dialog, R.id.dlg_rate_rate);
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse(MARKET), started().getData());
    }

    @Test
    public void rateUsFallsBackToTheWebStoreWithoutAStoreApp() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.PrincessMessyKitchenCleaning");
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that nothing resolves, so the market link fails here.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.rateUs();
        click(shownDialog(), R.id.dlg_rate_rate);
        // Neither link resolves, yet the tap still closes the dialog without an exception.
        assertNull(shownDialog());
        // A browser registered for this exact https intent lets the fallback start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web),
                AppActivityTest.resolveInfo("com.example.browser", "com.example.browser.Browse"));
        AppActivity.rateUs();
        click(shownDialog(), R.id.dlg_rate_rate);
        assertEquals(web, started().getData());
    }

    @Test
    public void otherStoresRateThroughArmoredSdkAndCountPsgnActivity() throws Exception {
        // STORE is changed through reflection and launchActivity runs again, so the new activity
        // reads it at launch; finally puts STORE_GOOGLE back, since a static field outlives the
        // test.
        java.lang.reflect.Field store = AppActivity.class.getDeclaredField("STORE");
        store.setAccessible(true);
        store.set(null, "STORE_PLAYPHONE");
        try {
            launchActivity();
            idle(4);
            assertTrue(logs("PSGN").containsAll(Arrays.asList("init", "doAction show_icon", "incrementActivity")));
            AppActivity.rateUs();
            assertNull(shownDialog());
            // Under STORE_PLAYPHONE, rateUs shows no dialog and views the psgn games link
            // directly.
            assertEquals(Uri.parse("psgn://getgames.info/?jump_to=gamedetails&id=51678"), started().getData());
            shadowOf(activity.getApplication()).checkActivities(true);
            AppActivity.rateUs();
            // Once unresolved intents throw, the psgn link starts nothing and no exception reaches
            // the test.
            assertNull(started());
            controller.pause();
            // Pausing balances the incrementActivity logged at launch.
            assertTrue(logs("PSGN").contains("decrementActivity"));
        } finally {
            store.set(null, "STORE_GOOGLE");
        }
    }

    @Test
    public void rewardedVideoDialogLeadsToTheRewardOnline() {
        AppActivity.callRewardedVideo();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof RewardedVideoDialog);
        assertFalse(shadowOf(dialog).isCancelable());
        // Two seconds pass the dialog's 1500 ms delay, so it has closed and the video has played.
        idle(2);
        assertFalse(dialog.isShowing());
        assertTrue(logs("AppMediation").contains("rewarded video show, ready true"));
        assertEquals(Arrays.asList("callCppMethod: reward granted", "TimerStart: timer started",
                "TimerStart: timer started"), logs("cocos2dcpp"));
    }

    @Test
    public void rewardedVideoOfflineShowsInternetDialog() {
        offline();
        AppActivity.callRewardedVideo();
        assertTrue(shownDialog() instanceof InternetDialog);
        assertFalse(shadowOf(shownDialog()).isCancelable());
    }
}
