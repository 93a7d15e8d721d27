package com.adincube.sdk;

/**
 * Stand-in for the AdinCube ad service: what a banner reports.
 */
public interface AdinCubeBannerEventListener {
	void onAdLoaded(BannerView view);

	void onLoadError(BannerView view, String error);

	void onAdShown(BannerView view);

	void onError(BannerView view, String error);

	void onAdClicked(BannerView view);
}
