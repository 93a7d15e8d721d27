package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: a rewarded video ad, which the game never
 * loads.
 */
public class RewardedVideoAd {
	public void destroy() {
	}
}
