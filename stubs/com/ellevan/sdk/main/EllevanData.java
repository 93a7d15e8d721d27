package com.ellevan.sdk.main;

import android.content.Context;

/**
 * Stand-in for Ellevan's data SDK, a statistics service of the game's maker: it sends nothing.
 */
public class EllevanData {
	public static void initSdk(Context context, String appId, String channelId, String appKey) {
	}
}
