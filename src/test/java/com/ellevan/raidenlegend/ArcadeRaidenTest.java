/*
 * Runs the game's activity under Robolectric and checks its start-up, pay total, AdinCube and
 * Facebook banners, interstitials, rewarded-video request and Google Play purchases. Each test
 * starts the manifest's launcher activity through launch(). The purchase tests first set
 * GooglePlayControl.Public_Key to the public half of STORE_KEYS. They then call
 * GooglePlayControl.ProcessPurchase and answer the store activity it started with an intent built
 * by paidAnswer. The pay total is read and written through the native JavaInterface methods.
 */
package com.ellevan.raidenlegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adincube.sdk.BannerView;
import com.facebook.ads.AdView;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.Duration;

import org.game.lib.JavaInterface;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the Android framework on the JVM, so each test builds the activity without a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcadeRaidenTest {
	/**
	 * One RSA pair shared by every test in the class: its public half becomes the licence key, and
	 * its private half signs the answers that must count as paid.
	 */
	private static final KeyPair STORE_KEYS = newKeys();

	/** Starts the launcher activity of the manifest, after the application Robolectric made from it. */
	private static ActivityController<ArcadeRaiden> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher is not ArcadeRaiden, so each test starts from the
		// same entry a device would use.
		assertEquals(ArcadeRaiden.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, post-create, resume and visible, so the returned activity is
		// fully resumed.
		return Robolectric.buildActivity(ArcadeRaiden.class, intent).setup();
	}

	@Test
	public void startsTheApplicationThenTheLauncherActivity() {
		ArcadeRaiden activity = launch().get();
		Application app = activity.getApplication();
		// Robolectric builds the application class named in the manifest, so this checks that
		// class is StartApplication.
		assertTrue(app instanceof StartApplication);
		assertSame(activity, ArcadeRaiden.getContext());
		assertEquals("ArcadeRaiden", activity.gameName_Chinese);
		assertEquals("mobile", ArcadeRaiden.operatorName);
		// Masking the window flags with FLAG_KEEP_SCREEN_ON leaves a non-zero value only when that
		// flag is set.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		System.out.println("Started " + app.getClass().getName() + ", then " + activity.getClass().getName()
				+ ": app name " + activity.gameName_Chinese + ", operator " + ArcadeRaiden.operatorName
				+ ", pay total " + JavaInterface.GetPayMoneyCount());
	}

	@Test
	public void aNegativeStoredPayTotalIsResetAtStart() {
		launch();
		// Stores a negative total between two launches; the second launch's start-up must leave it
		// at 0.
		JavaInterface.SetPayMoneyCount(-5);
		launch();
		assertEquals(0, JavaInterface.GetPayMoneyCount());
	}

	@Test
	public void payResultAddsThePriceOnSuccessOnly() {
		launch();
		// Index 1 is gold_2 at price 4, so a successful pay of index 1 must raise the total by 4;
		// for example, 10 becomes 14.
		int total = JavaInterface.GetPayMoneyCount() + SpendControl.payPrice[1];
		ArcadeRaiden.GameContinue(1, true, 4f, "trade", "order", false);
		assertEquals(total, JavaInterface.GetPayMoneyCount());
		// A failed result with the same index must leave the total unchanged.
		ArcadeRaiden.GameContinue(1, false, 4f, "trade", "order", false);
		assertEquals(total, JavaInterface.GetPayMoneyCount());
	}

	@Test
	public void adinCubeBannerSitsAtTheBottomReportsClicksAndHides() {
		ArcadeRaiden activity = launch().get();
		// createBannerView keeps the banner and its RelativeLayout in static fields of
		// ArcadeRaiden, which is how the test reaches both views.
		activity.createBannerView();
		BannerView banner = ArcadeRaiden.bannerView;
		RelativeLayout container = ArcadeRaiden.relativeLayout;
		// The container must hang from the activity's content frame, with the banner inside it
		// pinned to the bottom edge.
		assertSame(activity.findViewById(android.R.id.content), container.getParent());
		assertSame(container, banner.getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// performClick returns true only when a click listener is set, and
		// AdinCube.Banner.setEventListener sets one that forwards the click to onAdClicked.
		assertTrue(banner.performClick());
		// Hiding must detach the banner from the container and the container from the content
		// frame.
		activity.hideBannerView();
		assertNull(banner.getParent());
		assertNull(container.getParent());
	}

	@Test
	public void facebookBannerIsShownAndHidden() {
		ArcadeRaiden activity = launch().get();
		activity.showBannerView();
		RelativeLayout container = ArcadeRaiden.relativeLayout;
		// The Facebook AdView must be the container's first child.
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertSame(activity.findViewById(android.R.id.content), container.getParent());
		activity.hideFBBanner();
		assertNull(container.getParent());
	}

	private static long interstitialsDisplayed() {
		// Counts the log lines whose tag, including its trailing space, and whose message both
		// match exactly.
		return ShadowLog.getLogsForTag("FB ads ").stream().filter(log -> log.msg.equals("Interstital ad displayed"))
				.count();
	}

	@Test
	public void interstitialIsShownEachTimeAndAnExpiredOneReloaded() {
		ArcadeRaiden activity = launch().get();
		// InterstitialAd.show uses up the loaded ad, so two displays in a row mean the ad was
		// loaded again after the first.
		activity.showFBInterstitalAd();
		activity.showFBInterstitalAd();
		assertEquals(2, interstitialsDisplayed());
		// Two hours puts the ad past InterstitialAd's one-hour expiry, so the next call must
		// reload instead of show and the count stays at 2; the call after that shows the fresh ad.
		ShadowSystemClock.advanceBy(Duration.ofHours(2));
		activity.showFBInterstitalAd();
		assertEquals(2, interstitialsDisplayed());
		activity.showFBInterstitalAd();
		assertEquals(3, interstitialsDisplayed());
	}

	@Test
	public void rewardedVideoRequestShowsAToast() {
		launch().get().showFBRewardedVideoAd();
		// Asking for a rewarded video must show this exact toast text.
		assertEquals("Level not enough,please up level", ShadowToast.getTextOfLatestToast());
	}

	private static KeyPair newKeys() {
		try {
			// Generates a fresh RSA pair of the provider's default size; the checked exceptions
			// become an AssertionError so that a static field initializer can call this.
			return KeyPairGenerator.getInstance("RSA").generateKeyPair();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The store's answer to a paid purchase, signed with the given key. */
	private static Intent paidAnswer(String sku, PrivateKey key) throws Exception {
		// The signature covers these exact UTF-8 bytes, so the answer must carry this same string.
		String data = new JSONObject().put("productId", sku).put("orderId", "GPA.1").toString();
		// SHA1withRSA, with the signature in Base64 without line breaks, is what
		// IabHelper.verifyPurchase checks.
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(data.getBytes("UTF-8"));
		return new Intent().putExtra("INAPP_PURCHASE_DATA", data)
				.putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
	}

	private static IntentForResult purchase(Activity activity, String sku) {
		// The shadow hands back the intent and request code of the activity that ProcessPurchase
		// started for a result, or null if none was started.
		GooglePlayControl.ProcessPurchase(sku);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void purchasePaysOnlyOnTheStoresSignedAnswer() throws Exception {
		GooglePlayControl.Public_Key = Base64.encodeToString(STORE_KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
		ArcadeRaiden activity = launch().get();
		GooglePlayControl.getItem("gold_2");
		IntentForResult store = purchase(activity, "gold_2");
		assertEquals(GooglePlayControl.RC_REQUEST, store.requestCode);
		String payload = store.intent.getStringExtra("DEVELOPER_PAYLOAD");
		// The developer payload must start with Ellevan_ and be at most 24 characters; the payload
		// is the failure message, so a failure shows it.
		assertTrue(payload, payload.startsWith("Ellevan_") && payload.length() <= 24);
		// A cancelled answer must show no toast.
		shadowOf(activity).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
		assertNull(ShadowToast.getLatestToast());

		store = purchase(activity, "gold_2");
		// An answer signed with an unrelated key fails verification and must show no toast either.
		shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, paidAnswer("gold_2", newKeys().getPrivate()));
		assertNull(ShadowToast.getLatestToast());

		store = purchase(activity, "gold_2");
		// Only the answer signed with the private half of STORE_KEYS counts as paid and shows the
		// success toast.
		shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, paidAnswer("gold_2", STORE_KEYS.getPrivate()));
		assertEquals("Buy Success....", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleRunsAndDestroyEndsBilling() throws Exception {
		GooglePlayControl.Public_Key = Base64.encodeToString(STORE_KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
		ActivityController<ArcadeRaiden> controller = launch();
		IntentForResult store = purchase(controller.get(), "gold_1");
		// Drives the activity through a second resume and on to destroy while the purchase is
		// still open.
		controller.pause().resume().pause().stop().destroy();
		assertTrue(controller.get().isDestroyed());
		// The store's answer arrives after destroy, and even a validly signed one must show no
		// toast because billing ended with the activity.
		GooglePlayControl.onActivityResult(store.requestCode, Activity.RESULT_OK,
				paidAnswer("gold_1", STORE_KEYS.getPrivate()));
		assertNull(ShadowToast.getLatestToast());
	}
}
