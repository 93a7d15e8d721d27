package com.facebook.ads;

import android.content.Context;
import android.os.SystemClock;

/**
 * Stand-in for the Facebook Audience Network ad service: an interstitial ad that is ready once
 * loaded, expires an hour after loading, and is used up when shown. It serves no ad.
 */
public class InterstitialAd implements Ad {
	private static final long EXPIRY_MILLIS = 60 * 60 * 1000;
	private InterstitialAdListener listener;
	private boolean loaded;
	private long loadedAt;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		loadedAt = SystemClock.elapsedRealtime();
		if (listener != null)
			listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return loaded && SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS;
	}

	public boolean show() {
		if (!loaded)
			return false;
		loaded = false;
		if (listener != null) {
			listener.onInterstitialDisplayed(this);
			listener.onLoggingImpression(this);
		}
		return true;
	}

	public void destroy() {
		loaded = false;
		listener = null;
	}
}
