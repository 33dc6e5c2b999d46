/*
 * Runs BlocksActivity under Robolectric and checks its static entry points for ads, dialogs,
 * analytics and Play sign-in. Two shadows replace the activity's static callbacks and
 * CRUnityAd.nativeOnVideoCompleted with methods that append one text line per call to nativeCalls.
 * Each test then compares that list with the calls it expects, in order. launch empties the list
 * and builds a fresh activity before every test, and idle drains the main looper so that posted
 * work runs before an assertion.
 */
package com.veldafen.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import norronia.AnalyticsApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Launches BlocksActivity through the manifest and runs its jobs as the game's native half calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlocksActivityTest.ShadowBlocksActivity.class, BlocksActivityTest.ShadowCRUnityAd.class})
public class BlocksActivityTest {
	/** What the game's native half receives. */
	static final List<String> nativeCalls = new ArrayList<String>();

	// Each call is recorded as the method name followed by its arguments, e.g.
	// checkFrontAdCallback(true) adds "checkFrontAdCallback true".
	@Implements(className = "com.veldafen.india.BlocksActivity")
	public static class ShadowBlocksActivity extends ShadowActivity {
		@Implementation
		protected static void checkFrontAdCallback(boolean isLoaded) {
			nativeCalls.add("checkFrontAdCallback " + isLoaded);
		}

		@Implementation
		protected static void onInterstitialCallback(int resultcode, String message) {
			// The message is quoted so that an empty one still shows, as in
			// "onInterstitialCallback 0 ''".
			nativeCalls.add("onInterstitialCallback " + resultcode + " '" + message + "'");
		}
	}

	@Implements(className = "norronia.CRUnityAd")
	public static class ShadowCRUnityAd {
		@Implementation
		protected static void nativeOnVideoCompleted(String rewardItemKey, boolean skipped) {
			nativeCalls.add("nativeOnVideoCompleted " + rewardItemKey + " " + skipped);
		}
	}

	private BlocksActivity activity;

	@Before
	public void launch() {
		ShadowLog.stream = System.out;
		// nativeCalls is static and shared by all tests, so without this clear, calls from an
		// earlier test would leak into later comparisons.
		nativeCalls.clear();
		// setup() takes the activity through create, start and resume, so onCreate has already run
		// when a test starts.
		activity = Robolectric.buildActivity(BlocksActivity.class).setup().get();
	}

	private static void idle() {
		// Runs every task posted to the main looper, such as dismiss handling and runnables queued
		// through Cocos2dxHelper.runOnGLThread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// True only when a message under tag equals the given text exactly; a substring doesn't count.
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) return true;
		}
		return false;
	}

	@Test
	public void launchRunsOnCreateInTheApplication() {
		assertTrue(activity.getApplication() instanceof AnalyticsApplication);
		// getLang must report the language part of the default locale, e.g. "en" for en_US.
		assertEquals(Locale.getDefault().getLanguage(), BlocksActivity.getLang());
		assertTrue(logged("veldafenActivity", "Tapjoy connect call success"));
	}

	@Test
	public void gameOverAsksBeforeQuitting() {
		BlocksActivity.gameOver();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("QUIT?", shadowOf(alert).getMessage());
		assertEquals("YES", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("NO", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertFalse(shadowOf(alert).isCancelable());

		// Pressing NO must only close the dialog; idle lets the dismissal finish before isShowing
		// is checked.
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(alert.isShowing());
	}

	@Test
	public void interstitialIsShownThenReloaded() {
		// The first checkFrontAd must report true, so an interstitial is loaded before
		// displayInterstitial shows it as a dialog.
		BlocksActivity.checkFrontAd();
		BlocksActivity.displayInterstitial();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());

		// The expected list shows that dismissing the ad reaches native code as code 0 with an
		// empty message, and that the next checkFrontAd reports true again, so a new ad was
		// loaded.
		ad.dismiss();
		idle();
		BlocksActivity.checkFrontAd();
		assertEquals(Arrays.asList("checkFrontAdCallback true", "onInterstitialCallback 0 ''",
				"checkFrontAdCallback true"), nativeCalls);
	}

	@Test
	public void unityAdsVideoReachesNativeCodeOnTheGLThread() {
		assertTrue(BlocksActivity.checkUnityAds("rewardedVideo"));
		// An empty zone name is rejected, so the check is false.
		assertFalse(BlocksActivity.checkUnityAds(""));

		BlocksActivity.showUnityAds("rewardedVideo");
		// The list is still empty here, so the completion report must be posted for later rather
		// than made inside showUnityAds; after idle it carries the zone name as the reward key and
		// skipped false.
		assertTrue(nativeCalls.isEmpty());
		idle();
		assertEquals(Arrays.asList("nativeOnVideoCompleted rewardedVideo false"), nativeCalls);
	}

	@Test
	public void tapjoyVideoShowsItsContent() {
		BlocksActivity.tapjoyVideo();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(logged("veldafenActivity", "onContentShow"));
	}

	@Test
	public void analyticsKeepsOneTracker() {
		AnalyticsApplication application = (AnalyticsApplication) activity.getApplication();
		// Different arguments still return the same instance, so the tracker is made once and then
		// reused.
		assertSame(application.getDefaultTracker(1), application.getDefaultTracker(2));
	}

	@Test
	public void signInAfterAnAccountIsAdded() {
		// The device has no Google account yet, so launching has already started the add-account
		// resolution for result.
		ShadowActivity.IntentForResult addAccount = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, addAccount.intent.getAction());

		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		// A result with another request code and a canceled result must both be ignored, so no
		// connection is logged yet, even though an account now exists.
		activity.onActivityResult(addAccount.requestCode + 1, Activity.RESULT_OK, null);
		shadowOf(activity).receiveResult(addAccount.intent, Activity.RESULT_CANCELED, null);
		assertFalse(logged("dongwonlibrary", "GooglePlay onConnected"));

		// Only this OK result reconnects; with the account present, the connection succeeds and no
		// further resolution is started.
		shadowOf(activity).receiveResult(addAccount.intent, Activity.RESULT_OK, null);
		assertTrue(logged("dongwonlibrary", "GooglePlay onConnected"));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
