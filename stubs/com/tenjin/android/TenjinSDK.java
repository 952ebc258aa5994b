/*
 * Stand-in for the Tenjin attribution SDK. No attribution server is reached: each call is logged,
 * and the deferred deeplink answer, on the main looper, says nothing was attributed.
 */
package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";

    public enum AppStoreType {
        googleplay, other
    }

    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void setAppStore(AppStoreType store) {
        Log.i(TAG, "setAppStore " + store);
    }

    public void connect() {
        Log.i(TAG, "connect " + apiKey);
    }

    public void getDeeplink(Callback callback) {
        Log.i(TAG, "getDeeplink");
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onSuccess(false, false, Collections.<String, String>emptyMap()));
    }
}
