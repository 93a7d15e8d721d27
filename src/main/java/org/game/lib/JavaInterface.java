package org.game.lib;

/**
 * Calls from Java into the game, implemented by the native library "game".
 */
public class JavaInterface {
	public static native int GetPayMoneyCount();

	public static native void SetPayMoneyCount(int count);

	public static native void SetIsShowGoldDlg(boolean isShow);

	public static native void GameContinue(int index, boolean isSuccess, String payRet, float payCoin, String tradeid,
			String orderid, String payThingName, int paySDKNo, String operatorName, String ext1, String ext2,
			String ext3, boolean isSendToHttp);

	public static native void PaySuccess(String itemID);
}
