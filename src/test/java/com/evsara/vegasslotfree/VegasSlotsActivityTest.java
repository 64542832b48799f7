/*
 * Robolectric tests that drive VegasSlotsActivity through launch, billing, menu taps and its
 * lifecycle. Each test launches a fresh activity, finds menu items by label in the running scene
 * and taps them. It then checks saved preferences, Robolectric's recorded toasts and the log lines
 * written by the ad, billing and engine classes. isGooglePlayVersion is a static flag shared by
 * all tests, so it is put back after each one.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.PaidIabHelper;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	private ActivityController<VegasSlotsActivity> controller;

	@After
	public void backToGooglePlay() {
		// Without this reset, a test that switches to the Amazon path would make later tests build
		// the shop without Remove Ads and route taps to handlerIAP.
		VegasSlotsActivity.isGooglePlayVersion = true;
	}

	private VegasSlotsActivity launch() {
		// The controller is kept in a field so a test can later pause, stop and destroy the same
		// activity.
		controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		return controller.get();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static boolean logged(String tag, String message) {
		// Messages must match exactly, so a log line with extra text does not count.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	private static CCMenuItemFont find(CCNode node, String label) {
		if (node instanceof CCMenuItemFont && ((CCMenuItemFont) node).getString().equals(label))
			return (CCMenuItemFont) node;
		// Depth-first search: once found is set, the remaining children are skipped, so the first
		// match in tree order wins and null means no item has that label.
		CCMenuItemFont found = null;
		for (CCNode child : node.getChildren())
			found = found != null ? found : find(child, label);
		return found;
	}

	private static void tap(String label) {
		// activate calls the item's selector just as a tap would; if no item has the label, find
		// returns null and this line throws NullPointerException.
		find(CCDirector.sharedDirector().getRunningScene(), label).activate();
		// Idling the main looper runs messages posted during the tap, such as the one sent to
		// handlerIAP, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchRunsMainMenuAndShowsInterstitial() {
		VegasSlotsActivity activity = launch();
		assertEquals("com.zallavel.spartaslots", activity.getPackageName());
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
		assertTrue(logged("AppLovinInterstitialAd", "show"));
		assertTrue(logged("ChartboostXBridge", "setAppId " + activity.CB_GOOGLE_APPID));
	}

	@Test
	public void savedAdRemovalSkipsInterstitial() {
		// Stored before launch so that startup already reads it.
		prefs().edit().putBoolean("isAdRemoved", true).commit();
		assertTrue(launch().isAdsRemoved);
		assertFalse(logged("AppLovinInterstitialAd", "show"));
	}

	@Test
	public void restoreAtLaunchHonoursOwnedPurchasesOnly() {
		VegasSlotsActivity activity = launch();
		// Any non-zero response is a failure, so this result must be ignored even though the
		// inventory owns Remove Ads.
		activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(6, "error"),
				PaidIabHelper.owning(VegasSlotsActivity.G_SKU_REMOVEADS));
		assertFalse(prefs().getBoolean("isAdRemoved", false));
		IabResult ok = new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "ok");
		activity.mGotInventoryListener.onQueryInventoryFinished(ok, PaidIabHelper.owning(VegasSlotsActivity.G_SKU_REMOVEADS));
		assertTrue(prefs().getBoolean("isAdRemoved", false));
		// Owning the 3200 pack at launch credits 3200 coins on top of the empty starting balance
		// of 0.
		activity.mGotInventoryListener.onQueryInventoryFinished(ok, PaidIabHelper.owning(VegasSlotsActivity.G_SKU_COIN3200));
		assertEquals(3200, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void paidGooglePlayPurchaseCreditsCoinsAndRemovesAds() {
		VegasSlotsActivity activity = launch();
		// Swapping the helper after launch makes every purchase succeed at once, so the credit can
		// be checked right after the call.
		activity.mHelper = new PaidIabHelper(activity);
		activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN8000);
		assertEquals(8000, SharedPref.getIntValue("coins", 0));
		assertTrue(Global.isPurchasedCOIN_8000);
		assertEquals("8000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_REMOVEADS);
		assertTrue(prefs().getBoolean("isAdRemoved", false));
		// Buying Remove Ads sets the saved flag and leaves the 8000 coins untouched.
		assertEquals(8000, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void buyingBeforeBillingIsSetUpAsksToRetry() {
		VegasSlotsActivity activity = launch();
		// This helper's startSetup never runs, so launchPurchaseFlow throws IllegalStateException;
		// the test expects the activity to turn that into a retry toast.
		activity.mHelper = new IabHelper(activity, VegasSlotsActivity.base64EncodedPublicKey);
		activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN1000);
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyCoinsMenuRunsUnpaidGooglePlayPurchase() {
		VegasSlotsActivity activity = launch();
		tap("Buy Coins");
		assertNotNull(activity.buyCoinLayer);
		tap("3200 Coins");
		String toast = ShadowToast.getTextOfLatestToast().toString();
		// The launch-time helper answers every purchase unpaid, so the toast names the failed SKU
		// and no coins are credited.
		assertTrue(toast, toast.startsWith("Error purchasing") && toast.contains(VegasSlotsActivity.G_SKU_COIN3200));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void amazonPackTapAsksAmazonForItsKind() {
		// Set before launch so the shop is built for the Amazon path; the @After method restores
		// it.
		VegasSlotsActivity.isGooglePlayVersion = false;
		launch();
		tap("Buy Coins");
		assertNull(find(CCDirector.sharedDirector().getRunningScene(), "Remove Ads"));
		tap("20000 Coins");
		// 20000 Coins is index 3 in LABELS, so AmazonIAP is asked for kind 3.
		assertTrue(logged("AmazonIAP", "buyFeatureCoin 3: unpaid, no Amazon store here"));
	}

	@Test
	public void moreGamesOpensMoreApps() {
		launch();
		tap("More Games");
		assertTrue(logged("ChartboostXBridge", "showMoreApps"));
	}

	@Test
	public void lifeCycleReachesServicesAndDisposesBilling() {
		VegasSlotsActivity activity = launch();
		// The helper is kept before teardown because the activity clears mHelper on destroy.
		IabHelper helper = activity.mHelper;
		assertTrue(logged("ChartboostXBridge", "onStart") && logged("AmazonIAP", "registerObserver")
				&& logged("SoundEngine", "resumeSound") && logged("CCDirector", "onResume") && logged("AmazonIAP", "initiate"));
		controller.pause().stop().destroy();
		assertTrue(logged("SoundEngine", "pauseSound") && logged("CCDirector", "onPause") && logged("ChartboostXBridge", "onStop")
				&& logged("SoundEngine", "stopSound") && logged("CCDirector", "end") && logged("ChartboostXBridge", "onDestroy")
				&& logged("AmazonAd", "destroy"));
		assertNull(activity.mHelper);
		// The kept helper now rejects queries, which shows the activity disposed it and did more
		// than drop the reference.
		assertThrows(IllegalStateException.class, () -> helper.queryInventoryAsync(false, null, activity.mGotInventoryListener));
	}

	@Test
	public void backPressFinishesWhenNoAdIsOpen() {
		VegasSlotsActivity activity = launch();
		// ChartboostXBridge.onBackPressed returns false here, so the back press falls through to
		// finishing the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
