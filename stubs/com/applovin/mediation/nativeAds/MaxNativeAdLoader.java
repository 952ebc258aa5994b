/*
 * Stand-in for the AppLovin MAX native ad loader: every load delivers a new native view and ad on
 * the main looper; destroying an ad is logged.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "loadAd native " + adUnitId);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd()));
    }

    public void destroy(MaxAd ad) {
        Log.i("AppLovinSdk", "destroy native " + adUnitId);
    }
}
