/*
 * Main game activity built on the Cocos2d-x activity: it loads the native game library, gathers
 * device details in onCreate, and wires up payments, Umeng analytics and the AdinCube and Facebook
 * ad networks. onCreate must run first, because it sets the static context, handler, operator
 * fields and pay counter that the static GameContinue and other callers read. Banner and
 * interstitial methods may be called from any thread, since each one moves onto the UI thread
 * before touching views. The AdinCube and Facebook banners share the static params and
 * relativeLayout fields, so those fields point to whichever banner was created last.
 */
package com.ellevan.raidenlegend;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeBannerEventListener;
import com.adincube.sdk.BannerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.umeng.analytics.game.UMGameAgent;
import com.sysadex.game.raidenace.R;
import com.yeekoogame.adincube.EllevanAd;

import org.game.lib.CppInterface;
import org.game.lib.JavaInterface;

/**
 * 游戏的主activity
 */

public class ArcadeRaiden extends org.cocos2dx.lib.Cocos2dxActivity {
	private static final String TAG = "FB ads ";
	/**
	 * Set in onCreate and returned by getContext; it is null until the activity has been created.
	 */
	private static ArcadeRaiden context = null;
	public static RelativeLayout.LayoutParams params;
	public static BannerView bannerView;
	public static RelativeLayout relativeLayout;
    static {// load library "game" to run cpp part
		// Runs once when the class is initialised, before onCreate, so the native calls made
		// through JavaInterface and CppInterface have their library loaded.
		System.loadLibrary("game");
	}
	public static int operatorType;  //0:缺省 1:中国移动 2:中国联通  3:中国电信
	public static String operatorName = "Mobile";
	public static boolean isMustPay = true;
	public static boolean isSimCardCanUse = true;
	/**
	 * Running total of paid amounts, loaded from JavaInterface in onCreate and increased by
	 * GameContinue on each successful payment.
	 */
	private static int payMoneyCount = 0;
	private static int payMoneyMax = 100;
	/**
	 * Created in onCreate on the main thread, so Runnables posted to it run on the UI thread.
	 */
	public static Handler handlerForPublic = null;
	// 手机ID
	private String phoneID = null;
	private String phoneType = null;
	private String androidType = null;
	//游戏名字
	public String gameName_Chinese =  "街机雷电2014HD";
	private final String gameName = "rhymmpjkb_mmr" ;
	public String channelName = "ldkbwsy";
	private WifiManager wifi = null;

	public String SubscriberId = "" ;
	public String strWifi = "";
	private AdView adView;
	private InterstitialAd interstitialAd;
	private RewardedVideoAd rewardedVideoAd;
	private String interstitialAd_Id="YOUR_INTERSTITIAL_PLACEMENT_ID";
	private String banner_Id="YOUR_BANNER_PLACEMENT_ID";
	private String rewarded_Id="YOUR_PLACEMENT_ID";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handlerForPublic = new Handler();
		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		wifi =(WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		phoneID = "";
		phoneID += ",";
		SubscriberId = "";
		// SubscriberId is empty here, so phoneID becomes ",," with strWifi appended further down.
		phoneID += SubscriberId;
		phoneID += ",";

		WifiInfo info = null;
		// wifi may be null when the service is unavailable; info then stays null and strWifi keeps
		// its empty default.
		if(null == this.wifi)
		{
		}
		else
			info = wifi.getConnectionInfo();
		if (null != info) {
			strWifi = info.getMacAddress();
		}

		// Any SIM state other than READY marks the SIM as unusable.
		if(tm.getSimState() != TelephonyManager.SIM_STATE_READY)
		{
			isSimCardCanUse = false;
		}

		phoneID += strWifi;
		phoneType = android.os.Build.MODEL;
		if (null == phoneType)
			phoneType = "0";
		// Joins the SDK level and the release string with no separator, so "28" and "9" give
		// "289".
		androidType = android.os.Build.VERSION.SDK;
		androidType += android.os.Build.VERSION.RELEASE;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		gameName_Chinese = getResources().getString(R.string.app_name);
		// SubscriberId was set to "" above, so neither prefix check matches and the else branch
		// picks operatorType 1 with the name "mobile".
		if((SubscriberId == null) || SubscriberId == "null")
		{
			operatorType = 0;
		}
		else if(SubscriberId.startsWith("46001"))
		{
			operatorType = 2;
			operatorName = "unicom";
		}
		else if(SubscriberId.startsWith("46003"))
		{
			operatorType = 3;
			operatorName = "telecom";
		}
		else
		{
			operatorName = "mobile";
			operatorType = 1;
		}
		// A negative stored count is reset to 0 and written back, so later additions start from
		// zero.
		payMoneyCount = JavaInterface.GetPayMoneyCount();
		if(payMoneyCount < 0)
		{
			payMoneyCount =	0;
			JavaInterface.SetPayMoneyCount(payMoneyCount);
		}
		// SpendControl must be initialised before its sub-channel name is read into strGameData.
		SpendControl.Init(strWifi , SubscriberId);
		// Fields are joined with "#" and the string ends with a trailing "#", giving
		// name#channel#sub#phoneID#operator#androidType#model#.
		String strGameData = gameName;
		strGameData += "#";
		strGameData += channelName;
		strGameData += "#";
		strGameData += SpendControl.GetSubChannelName();
		strGameData += "#";
		strGameData += phoneID;
		strGameData += "#";
		strGameData += operatorName;
		strGameData += "#";
		strGameData += androidType;
		strGameData += "#";
		strGameData += phoneType;
		strGameData += "#";
		JavaInterface.SetIsShowGoldDlg(true);
		DialogControl.Init();
        EllevanAd.initEllevanAd(this);
		// Starts the first interstitial load so that an ad may already be ready when
		// showFBInterstitalAd is called.
		initFB();
		//统计
		UMGameAgent.init(this);
		InitIntouchItem("");

	}
    private void sendScreenImageName(String currentScene) {
    }
	/**
	 * Builds an AdinCube 320x50 banner pinned to the bottom of a full-width container added over
	 * the content view, and overwrites the static bannerView, params and relativeLayout.
	 */
	public void createBannerView(){
		bannerView = AdinCube.Banner.createView(this, AdinCube.Banner.Size.BANNER_320x50);
        //展示方式,底部
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayout = new RelativeLayout(getApplicationContext());
        relativeLayout.addView(bannerView, params);
		ViewGroup viewGroup = this.findViewById(android.R.id.content);
		viewGroup.addView(relativeLayout);
        bannerEventListener();
	}
    /**
     * This creates a Facebook banner on the UI thread, the same as showFBBanner, and not an
     * AdinCube one.
     */
    public void showBannerView(){
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				//启用FB banner
				createFBBanner();
			}
		});
	}
	/**
	 * Reads the static bannerView and relativeLayout, so createBannerView must have run first; it
	 * removes whatever container relativeLayout currently holds.
	 */
	public void hideBannerView(){
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				ArcadeRaiden.bannerView.setVisibility(View.GONE);
				ArcadeRaiden.relativeLayout.removeView(ArcadeRaiden.bannerView);
				ViewGroup viewGroup = ArcadeRaiden.this.findViewById(android.R.id.content);
				viewGroup.removeView(ArcadeRaiden.relativeLayout);
			}
		});
	}
    private void bannerEventListener(){
		AdinCube.Banner.setEventListener(bannerView, new AdinCubeBannerEventListener(){

			@Override
			public void onLoadError(BannerView view, String error) {
			}

			@Override
			public void onError(BannerView view, String error) {
			}

			@Override
			public void onAdShown(BannerView view) {
			}

			@Override
			public void onAdLoaded(BannerView view) {
			}

			@Override
			public void onAdClicked(BannerView view) {
				// Only clicks are reported to the native side; the other callbacks do nothing.
				CppInterface.sendClickRewardAdsEvent("click banner ads");
			}
		});
		// The load starts only after the listener is attached, so load events reach it.
		AdinCube.Banner.load(bannerView);
    }
	public void InitIntouchItem(String tes){
		GooglePlayControl.initIntouchSDK(this, GooglePlayControl.Public_Key);
	}

	public static ArcadeRaiden getContext() {
		return context;
	}
	/**
	 * index must be a valid position in both SpendControl.payPrice and PayThingName, and
	 * PayThingName is read even when isSuccess is false. On success the price is added to the
	 * persisted total and the result code becomes "102"; otherwise it stays "000".
	 */
	public static void GameContinue( int index , boolean isSuccess , float payCoin ,String tradeid,String orderid , boolean isSendToHttp)
	{
		String payRet = "000";
		if(isSuccess)
		{
			payMoneyCount += SpendControl.payPrice[index];
			JavaInterface.SetPayMoneyCount(payMoneyCount);
			System.out.println("pay count =================================================================== "+ String.valueOf(payMoneyCount));
			payRet = "102";
		}
		JavaInterface.GameContinue(index ,isSuccess,payRet,payCoin, tradeid , orderid , SpendControl.PayThingName[index] , SpendControl.paySDKNo , operatorName , "null", "null","null", isSendToHttp);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
        UMGameAgent.onResume(this);
	}
	@Override
	protected void onDestroy() {
		// Ad objects are released before super.onDestroy, and each is null-checked because it may
		// never have been created.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}

		if (adView != null) {
			adView.destroy();
		}
		if (rewardedVideoAd != null) {
			rewardedVideoAd.destroy();
			rewardedVideoAd = null;
		}
		super.onDestroy();
		GooglePlayControl.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to GooglePlayControl after the superclass has handled it.
		super.onActivityResult(requestCode, resultCode, data);
		// Pass on the activity result to the helper for handling
		GooglePlayControl.onActivityResult(requestCode, resultCode, data);
	}

    public void initFB(){
		interstitialAd = new InterstitialAd(this, interstitialAd_Id);
		// Set listeners for the Interstitial Ad
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
				Log.e(TAG, "Interstital ad displayed");
				// Reloads as soon as an ad is displayed, so a fresh ad is loading for the next
				// show call.
				if(interstitialAd != null){
					interstitialAd.loadAd();
				}
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
				Log.e(TAG, "Interstital ad dismissed");

			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				Log.e(TAG, "Interstital ad failed to load:"+adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				Log.e(TAG, "Interstital ad is loaded and ready to show");
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
				Log.e(TAG, "Interstital ad clicked");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
				Log.e(TAG, "Interstital ad impression logged");
			}
		});

		interstitialAd.loadAd();
	}

	/**
	 * Each call destroys the previous Facebook banner, removes its container, then adds a new
	 * container to the content view and overwrites the static params and relativeLayout.
	 */
	void createFBBanner(){
		if(adView != null){
			adView.destroy();
			((ViewGroup)this.findViewById(android.R.id.content)).removeView((View)adView.getParent());
		}
		adView = new AdView(this, banner_Id, AdSize.BANNER_HEIGHT_50);
		//展示方式,底部
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		relativeLayout = new RelativeLayout(getApplicationContext());
		relativeLayout.addView(adView, params);
		ViewGroup viewGroup = this.findViewById(android.R.id.content);
		viewGroup.addView(relativeLayout);

		// 设置广告事件监听器
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e(TAG, "adView error:"+adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.e(TAG, "adView is load:");
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		adView.loadAd();
	}
	//展示中插广告
	public void showFBInterstitalAd(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows only an ad that is both loaded and still valid. An invalidated or unloaded
				// ad starts a new load instead, so the call that finds it unready shows nothing
				// and a later call can succeed.
				if(interstitialAd !=null && interstitialAd.isAdLoaded()){
					// Check if an ad has expired.
					if(interstitialAd.isAdInvalidated()){
						interstitialAd.loadAd();
						Log.e(TAG, "interstitial ad is AdInvalidated");
					}else{
						Log.e(TAG, "interstitial ad is show");
						interstitialAd.show();
					}
				}else{
					Log.e(TAG, "interstitial ad is null or not read");
					interstitialAd.loadAd();
				}
			}
		});
	}
	/**
	 * Shows only a short toast; this method requests and shows no rewarded video.
	 */
	public void showFBRewardedVideoAd(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ArcadeRaiden.getContext(), "Level not enough,please up level", Toast.LENGTH_SHORT).show();
			}
		});
	}
	public void showFBBanner(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				createFBBanner();
			}
		});
	}
	/**
	 * Removes the container that relativeLayout points to. adView keeps its reference, which
	 * createFBBanner checks on its next call.
	 */
	public void hideFBBanner(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adView!=null){
					Log.e(TAG, "fb banner hide");
					adView.destroy();
					ViewGroup viewGroup = ArcadeRaiden.this.findViewById(android.R.id.content);
					viewGroup.removeView(relativeLayout);
				}
			}
		});
	}
}
