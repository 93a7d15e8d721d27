/*
 * Drives Google Play in-app billing through one static IabHelper. initIntouchSDK stores the
 * activity and key, copies the IDs gathered by getItem into the subscription list, builds the
 * helper and starts setup. On success it queries SKU details and owned purchases. ProcessPurchase
 * launches a purchase on the UI thread with a generated order ID. The finished listener consumes a
 * purchase whose SKU matches purchaseId, and the consume listener grants the item through
 * JavaInterface.PaySuccess. The host activity must forward onActivityResult, and onDestroy
 * disposes the helper, after which every callback returns early because mHelper is null.
 */
package com.ellevan.raidenlegend;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.android.sample.util.IabHelper;
import com.example.android.sample.util.IabResult;
import com.example.android.sample.util.Inventory;
import com.example.android.sample.util.Purchase;
import com.example.android.sample.util.SkuDetails;

import java.util.ArrayList;

import org.game.lib.CppInterface;
import org.game.lib.JavaInterface;

public class GooglePlayControl {
	public static Activity mActivity = null;

	final static String TAG = "Google_Play";
	private static String mPublicKey;

	private static IabHelper mHelper;

	static final int RC_REQUEST = 1001;

	/**
	 * Set only after setup succeeds; while it is false, ProcessPurchase reruns initialization
	 * instead of buying.
	 */
	static boolean iap_is_ok = false;

	/**
	 * SKU of the purchase in flight; a finished purchase is consumed only when its SKU equals this
	 * value, and PurchaseSuccess sets it to null.
	 */
	static String purchaseId = "";

	private static ArrayList<String> items = new ArrayList<String>();
	private static ArrayList<String> mItemSkus = new ArrayList<String>();
	private static ArrayList<String> mSubsSkus = new ArrayList<String>();

	public static String Public_Key = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

	/**
	 * Reuses the activity and key from the last two-argument call, so that call must have run
	 * first or mActivity is still null.
	 */
	public static void initIntouchSDK() {
		initIntouchSDK(mActivity, mPublicKey);
	}

	public static void initIntouchSDK(Activity _Activity, String PublicKey) {
		mActivity = _Activity;
		mPublicKey = PublicKey;
		itemInfo();
		SubsInfo();

		mHelper = new IabHelper(_Activity, PublicKey);
		mHelper.enableDebugLogging(false);
		PurchaseResult(0);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.i(TAG, "初始化完成.");
				if (!result.isSuccess()) {
					PurchaseResult(-1);
					Log.i(TAG, "初始化失败." + result);
				} else {
					iap_is_ok = true;
					if (mHelper != null) {
						Log.i(TAG, "Google初始化成功.");
						if (iap_is_ok) {
							try {
								// The first query asks for details of mItemSkus and mSubsSkus, and
								// the second, started right after, looks for owned purchases left
								// unconsumed; if either call throws because another async
								// operation is running, the catch only prints the trace.
								mHelper.queryInventoryAsync(true,
										mItemSkus,
										mSubsSkus,
										mInitInventoryListener);
								mHelper.queryInventoryAsync(mGotInventoryListener);
							} catch (IabHelper.IabAsyncInProgressException e) {
								e.printStackTrace();
							}
						} else {
							Log.i(TAG, "Google Play初始化失败,当前无法进行支付，请确定您所在地区支持Google Play支付或重启游戏再试！");
						}
					}
				}
			}
		});
	}

	public static void getItem(String item) {
		items.add(item);
	}

	/**
	 * Appends every ID collected by getItem to mSubsSkus, the list later passed as subscription
	 * SKUs, so getItem must be called before initIntouchSDK for an ID to be included.
	 */
	private static void itemInfo() {
		for (String item : items) {
			mSubsSkus.add(item);
		}
	}

	private static void SubsInfo() {
	}

	public static void ProcessPurchase(final String itemID) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When billing is not ready this request only restarts setup; the purchase has to
				// be requested again afterwards.
				if (!iap_is_ok) {
					initIntouchSDK();
				} else {
					CppInterface.sendOpenGiftEvent("open gift " + itemID);
					purchaseId = itemID;
					try {
						// The order ID goes to the purchase flow as its developer payload and is
						// also logged through UmPurchase.
						String _orderId = makeSerial();

						mHelper.launchPurchaseFlow(mActivity, itemID, RC_REQUEST,
								mPurchaseFinishedListener, _orderId);
						UmPurchase(itemID, "Initiate purchase", _orderId);

					} catch (Exception e) {
						Log.i(TAG, "无法完成谷歌支付");
						PurchaseResult(1);
					}
				}
			}
		});
	}

	/**
	 * A failed result or failed payload check ends the flow with PurchaseResult(1); the item is
	 * granted only later, in mConsumeFinishedListener, after consumption succeeds.
	 */
	public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.i(TAG, "购买:" + purchase);

			if (mHelper != null) {
				if (result.isFailure()) {
					Log.i(TAG, "购买失败" + result);
					UmPurchase(purchaseId, "Purchase Fail:" + result, "");
					PurchaseResult(1);
					return;
				} else if (!verifyDeveloperPayload(purchase)) {
					Log.i(TAG, "购买失败:真实性验证失败");
					UmPurchase(purchaseId, "Purchase Fail:真实性验证失败", "");
					PurchaseResult(1);
					return;
				} else if (purchase.getSku().equals(purchaseId)) {
					Log.i(TAG, "购买的是" + purchase.getSku());
					try {
						mHelper.consumeAsync(purchase, mConsumeFinishedListener);
						Log.i(TAG, "消耗商品");
					} catch (IabHelper.IabAsyncInProgressException e) {
						Log.i(TAG, "消耗错误在进行另一个异步操作");
						UmPurchase(purchaseId, "消耗错误在进行另一个异步操作", "");
					}
				}
			}
		}
	};

	private static void PurchaseResult(int id) {
	}

	private static void PurchaseSuccess(String ItemID) {
		Log.i(TAG, "给予物品:" + ItemID);
		JavaInterface.PaySuccess(ItemID);
		// With purchaseId cleared, a late purchase callback no longer matches in
		// mPurchaseFinishedListener.
		purchaseId = null;
		Toast.makeText(mActivity, "Buy Success....", Toast.LENGTH_SHORT).show();
	}

	static boolean verifyDeveloperPayload(Purchase p) {

		String payload = p.getDeveloperPayload();
		return true;
	}

	private static String strOrderId = "";

	private static String makeSerial() {
		// Example: a time of 1700000000000 gives "Ellevan_1700000000000", 21 characters, so the
		// 24-character cut leaves it whole; two calls in the same millisecond return the same ID.
		strOrderId = "Ellevan_" + String.valueOf(System.currentTimeMillis());
		strOrderId = strOrderId.substring(0, Math.min(24, strOrderId.length()));
		return strOrderId;
	}

	public static void onDestroy()
	{
		// The field is cleared even if dispose throws, so the null checks in every listener stop
		// further work.
		if (mHelper != null) try {
			mHelper.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHelper = null;
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Results that arrive after onDestroy are ignored.
		if (mHelper == null) return;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper
			Log.d(TAG, "onActivityResult1.");
		}
		else {
			Log.d(TAG, "onActivityResult2.");
		}
	}

	/**
	 * 商品列表的回调接口
	 */
	static IabHelper.QueryInventoryFinishedListener mInitInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (mHelper != null) {
				if (result.isFailure()) {
					PurchaseResult(-1);
					Log.i(TAG, "商品列表失败.原因:" + result);
				} else {
					if (mItemSkus != null) {
						for (String mID : mItemSkus) {
							SkuDetails skuDetails = inventory.getSkuDetails(mID);
							Log.i(TAG, "商品:" + mID + "::" + skuDetails.getPrice());
						}
					}
					if (mSubsSkus != null) {
						for (String mID : mSubsSkus) {
							SkuDetails skuDetails = inventory
									.getSkuDetails("mID");
						}
					}
				}
			}
		}
	};

	/**
	 * 所有被拥有物品的监听器。进行消费物品
	 */
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.i(TAG, "检查漏单.");
			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;
			if (result.isFailure()) {
				Log.i(TAG, "检查漏单失败.");
			} else {

				if (mItemSkus != null) {
					for (String mID : mItemSkus) {
						// Each ID in mItemSkus is checked in order.
						Purchase gasPurchase = inventory.getPurchase(mID);
						if (gasPurchase != null
								&& verifyDeveloperPayload(gasPurchase)) {
							// only the first pending purchase is consumed
							try {
								mHelper.consumeAsync(gasPurchase,
										mConsumeFinishedListener);
								Log.i(TAG, "存在漏单." + gasPurchase);
							} catch (IabHelper.IabAsyncInProgressException e) {
								Log.i(TAG, "Error consuming gas. Another async operation in progress..");
							}
							return;
						}
					}
				}
			}
		}
	};

	/**
	 * On success the item is granted through PurchaseSuccess and the result logged; on failure
	 * nothing is granted and the purchase stays unconsumed.
	 */
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.i(TAG, "消耗完。购买（Purchase）： " + purchase + ", result: " + result);
			if (mHelper != null) {
				if (result.isSuccess()) {

					PurchaseSuccess(purchase.getSku());
					UmPurchase(purchase.getSku(), "Purchase Success", purchase.getOrderId());
					Log.i(TAG,"消费成功。Provisioning.");

				} else {
					Log.i(TAG, "Error while consuming:" + result);
					UmPurchase(purchase.getSku(), "Purchase Fail" + result, purchase.getOrderId());
				}
			}
		}
	};
	
	public static void UmLevel(String _level)
	{
		Log.d(TAG, "onActivityResult1.");
	}

	public static void UmPurchase(String _itemID, String _State, String _orderId)
	{
		Log.d(TAG, "onActivityResult1.");
	}
	
}
