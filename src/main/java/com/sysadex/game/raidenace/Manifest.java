/*
 * Holds the app's custom permission name as a string constant.
 */
package com.sysadex.game.raidenace;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.sysadex.game.raidenace.permission.C2D_MESSAGE";
    }
}
