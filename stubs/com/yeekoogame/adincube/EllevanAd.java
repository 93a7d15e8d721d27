package com.yeekoogame.adincube;

import android.app.Activity;

/**
 * Stand-in for the maker's ad module, an ad service: it shows no ads of its own.
 */
public class EllevanAd {
	public static void initEllevanAd(Activity activity) {
	}
}
