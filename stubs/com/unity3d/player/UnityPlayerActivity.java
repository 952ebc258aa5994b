/*
 * Stand-in for the Unity engine's player activity, which the game's main activity extends. The
 * engine and its view are not rebuilt: this is a plain Activity.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
