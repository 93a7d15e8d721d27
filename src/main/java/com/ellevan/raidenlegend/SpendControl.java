package com.ellevan.raidenlegend;

/**
 * The game's pay points: the price of each and the name of what it buys, by index.
 */
public class SpendControl {
	public static int[] payPrice = { 2, 4, 6, 10 };
	public static String[] PayThingName = { "gold_1", "gold_2", "gold_3", "gold_4" };
	public static int paySDKNo = 0;

	/** The pay points are fixed; the device's ids take no part in them. */
	public static void Init(String mac, String subscriberId) {
	}

	public static String GetSubChannelName() {
		return "0";
	}
}
