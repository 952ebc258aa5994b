/*
 * Stand-in for the Unity engine's bridge to the game's scripts. A message the game would receive
 * is written to the log instead.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
