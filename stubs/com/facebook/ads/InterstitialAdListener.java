package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: what an interstitial ad reports.
 */
public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
