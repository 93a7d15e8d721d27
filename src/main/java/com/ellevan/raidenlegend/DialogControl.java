package com.ellevan.raidenlegend;

/**
 * The game's dialogs are drawn by the native game; Java keeps no dialog of its own.
 */
public class DialogControl {
	public static void Init() {
	}
}
