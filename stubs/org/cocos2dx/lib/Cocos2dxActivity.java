package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which hosts the native game's view. Here it is a
 * plain Activity: the game itself is the native library's stand-in.
 */
public class Cocos2dxActivity extends Activity {
}
