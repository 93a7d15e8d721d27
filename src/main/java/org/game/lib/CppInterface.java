package org.game.lib;

/**
 * Events that Java reports to the game, implemented by the native library "game".
 */
public class CppInterface {
	public static native void sendClickRewardAdsEvent(String event);

	public static native void sendOpenGiftEvent(String event);
}
