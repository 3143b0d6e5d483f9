/*
 * Checks the free tier and Pro: the banner shown and then removed on destroy, the watch-ad and
 * upgrade buttons of the quota dialog, owned and pending purchases found at start, and the
 * interstitial's reload and failed-load paths. Each test starts MainActivity with camera
 * permission granted and real-time sending off. scanPastQuota forces today's count to the free
 * limit before one more scan.
 */
package com.oblaria.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ads.AdManager;
import app.clicks.InterstitialAdCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Free tier and Pro: banner, rewarded ad, interstitial, purchase. */
@RunWith(RobolectricTestRunner.class)
public class MonetisationTest {

    @After
    public void clear() {
        // owned is static and shared by all tests, so a purchase added by one test would make
        // every later test start as Pro.
        BillingClient.owned.clear();
    }

    static ActivityController<MainActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppTest.keepDiscoveryOnThisMachine();
        // Scans stay in the vault: no network in these tests
        RuntimeEnvironment.getApplication().getSharedPreferences("parcelgun_pro_prefs", 0).edit()
                .putBoolean("real_time_send", false).apply();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Today's 30 free scans are used up; one more scan. Returns the dialog it opened, if any.
    static AlertDialog scanPastQuota(MainActivity a) {
        // apply updates the in-memory preferences at once, so handleScan sees today's date key and
        // the count of 30 straight away.
        a.prefs.edit().putString("cloud_quota_date", MainActivity.todayDateKey()).putInt("cloud_quota_count", 30).apply();
        a.handleScan(1, "4006381333931", "EAN_13", "default");
        shadowOf(Looper.getMainLooper()).idle();
        // This is the latest dialog shown at any point in the test. With no new dialog it returns
        // an earlier one, or null if none was ever shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeUserSeesBannerUntilDestroyed() {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        assertEquals(View.VISIBLE, a.binding.adBannerContainer.getVisibility());
        AdView banner = a.adManager.bannerAdView;
        assertSame(banner, a.binding.adBannerContainer.getChildAt(0));
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        // Destroy must empty the banner view and drop the reference to it.
        c.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        assertNull(a.adManager.bannerAdView);
    }

    @Test
    public void watchAdGrantsBonusScansAndLoadsTheNext() {
        MainActivity a = start().get();
        RewardedAd first = a.adManager.rewardedAd;
        assertNotNull(first);
        AlertDialog dialog = scanPastQuota(a);
        // The over-limit scan pauses the analyzer while the dialog is up.
        assertTrue(a.analyzer.paused);
        // The positive button plays the rewarded ad; its reward adds 30 bonus scans, resumes
        // scanning, updates the status text and loads a fresh ad that is a different instance.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, a.getBonusScansToday());
        assertFalse(a.analyzer.paused);
        assertEquals("Unlocked +30 Scans! Ready to scan.", a.binding.statusText.getText().toString());
        assertNotNull(a.adManager.rewardedAd);
        assertNotSame(first, a.adManager.rewardedAd);
        // The bonus lifts the limit: the next scan opens no dialog
        assertSame(dialog, scanPastQuota(a));
    }

    @Test
    public void watchAdWithNoAdLoadedSaysSoAndLoadsOne() {
        MainActivity a = start().get();
        // With no ad loaded, the watch button has nothing to show.
        a.adManager.rewardedAd = null;
        click(scanPastQuota(a), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ad not ready yet, try again shortly", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.getBonusScansToday());
        assertNotNull(a.adManager.rewardedAd);
    }

    @Test
    public void upgradeLaunchesThePurchaseWhichStaysUnpaid() {
        MainActivity a = start().get();
        // The neutral button starts the upgrade. No toast means the product details had arrived;
        // the flow then ends without payment, so the banner stays.
        click(scanPastQuota(a), DialogInterface.BUTTON_NEUTRAL);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(a.billingManager.isPurchased());
        assertEquals(View.VISIBLE, a.binding.adBannerContainer.getVisibility());
    }

    @Test
    public void ownedPurchaseFoundAtStartTurnsProOn() throws Exception {
        // This test asserts that purchaseState 1 counts as owned; the pending test below uses 4.
        BillingClient.owned.add(new Purchase("{\"purchaseState\":1}"));
        MainActivity a = start().get();
        assertTrue(a.billingManager.isPurchased());
        assertEquals(View.GONE, a.binding.adBannerContainer.getVisibility());
        assertNull(a.adManager.bannerAdView);
        // The bottom row of buttons drops to the screen's foot in place of the banner
        assertEquals(a.binding.root.getHeight(), a.binding.premiumButton.getBottom());
        // Null because no dialog was shown at any point in this test: a Pro user has no scan
        // limit.
        assertNull(scanPastQuota(a));
    }

    @Test
    public void pendingPurchaseDoesNotTurnProOn() throws Exception {
        BillingClient.owned.add(new Purchase("{\"purchaseState\":4}"));
        MainActivity a = start().get();
        assertFalse(a.billingManager.isPurchased());
        // A pending purchase keeps the free limit in force, so the dialog appears.
        assertNotNull(scanPastQuota(a));
    }

    @Test
    public void interstitialReloadsAfterItClosesAndFailedLoadClearsIt() {
        AdManager ads = start().get().adManager;
        InterstitialAdImpl shown = (InterstitialAdImpl) ads.interstitialAd;
        // Dismissing the shown ad must start loading a new one.
        shown.remote.callback.callback.onAdDismissedFullScreenContent();
        assertNotNull(ads.interstitialAd);
        assertNotSame(shown, ads.interstitialAd);
        LoadAdError error = new LoadAdError(3, "No fill", "com.google.android.gms.ads");
        // A failed load clears the ad and the loading flag and logs the error's message.
        new InterstitialAdCallback(ads).onAdFailedToLoad(error);
        assertNull(ads.interstitialAd);
        assertFalse(ads.interstitialLoading);
        assertTrue(ShadowLog.getLogsForTag("AdManager").stream().anyMatch(l -> l.msg.equals("Failed to load interstitial ad: No fill")));
    }
}
