/*
 * Stand-in for the Mintegral SDK's log utility: writes to the Android log.
 */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
