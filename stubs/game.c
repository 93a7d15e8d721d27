/*
 * Stand-in for the native library "game", the Cocos2d-x game in C++ that is not part of this
 * project. It implements the JNI methods of org.game.lib.JavaInterface and CppInterface: it keeps
 * the pay total and the gold-dialog flag it is given, and writes each result and event it is
 * handed to stderr as one line.
 */
#include <jni.h>
#include <stdio.h>

static jint payMoneyCount = 0;
static jboolean isShowGoldDlg = JNI_FALSE;

static void report(JNIEnv *env, const char *what, jstring value)
{
	const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
	fprintf(stderr, "game: %s %s\n", what, text ? text : "null");
	if (text)
		(*env)->ReleaseStringUTFChars(env, value, text);
}

JNIEXPORT jint JNICALL Java_org_game_lib_JavaInterface_GetPayMoneyCount(JNIEnv *env, jclass cls)
{
	return payMoneyCount;
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_SetPayMoneyCount(JNIEnv *env, jclass cls, jint count)
{
	payMoneyCount = count;
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_SetIsShowGoldDlg(JNIEnv *env, jclass cls, jboolean isShow)
{
	isShowGoldDlg = isShow;
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_GameContinue(JNIEnv *env, jclass cls, jint index,
		jboolean isSuccess, jstring payRet, jfloat payCoin, jstring tradeid, jstring orderid, jstring payThingName,
		jint paySDKNo, jstring operatorName, jstring ext1, jstring ext2, jstring ext3, jboolean isSendToHttp)
{
	const char *ret = (*env)->GetStringUTFChars(env, payRet, NULL);
	fprintf(stderr, "game: GameContinue index %d payRet %s total %d\n", index, ret, payMoneyCount);
	(*env)->ReleaseStringUTFChars(env, payRet, ret);
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_PaySuccess(JNIEnv *env, jclass cls, jstring itemID)
{
	report(env, "PaySuccess", itemID);
}

JNIEXPORT void JNICALL Java_org_game_lib_CppInterface_sendClickRewardAdsEvent(JNIEnv *env, jclass cls, jstring event)
{
	report(env, "event", event);
}

JNIEXPORT void JNICALL Java_org_game_lib_CppInterface_sendOpenGiftEvent(JNIEnv *env, jclass cls, jstring event)
{
	report(env, "event", event);
}
