/*
 * Stand-in for the Mintegral SDK's web check controller, which hands itself to
 * WebCheckEnvWriteRunnable; only its log tag is used here.
 */
package com.mbridge.msdk.web.bridge;

public class WebCheckController {

    public static String tag() {
        return "WebCheckController";
    }
}
