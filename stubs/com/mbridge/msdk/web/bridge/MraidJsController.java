/*
 * Stand-in for the Mintegral SDK's MRAID script controller, which hands itself to
 * MraidJsWriteRunnable; nothing of it is used here.
 */
package com.mbridge.msdk.web.bridge;

public class MraidJsController {
}
