package com.yeekoogame.adincube;

/**
 * Stand-in for the build config of the maker's ad module, with placeholder ids.
 */
public final class BuildConfig {
	public static final String Ellevan_AppID = "YOUR_ELLEVAN_APP_ID";
	public static final String Ellevan_ChannelID = "YOUR_ELLEVAN_CHANNEL_ID";
	public static final String Yekoo_AppKey = "YOUR_YEKOO_APP_KEY";
}
