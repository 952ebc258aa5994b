package com.torneno.advertisement;

import com.unity3d.player.UnityPlayer;

/**
 * Tells the Unity game about ad events: each call reaches the method of the same name on the
 * game object GAME_OBJECT.
 */
public class GameClientApi {
    public static final String GAME_OBJECT = "GameClient";

    public static void onInterClosed() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onInterClosed", "");
    }

    public static void onRewardClosed() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onRewardClosed", "");
    }

    public static void onReward() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onReward", "");
    }

    public static void onNativeShowed(String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onNativeShowed", msg);
    }

    public static void onNativeClosed(String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onNativeClosed", msg);
    }
}
