/*
 * Stand-in for the AppLovin MAX banner view: a plain blue view; loads fill on the main looper and
 * refresh changes are only logged.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.rgb(30, 90, 200));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "loadAd banner " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new MaxAd()));
    }

    public void startAutoRefresh() {
        Log.i("AppLovinSdk", "startAutoRefresh " + adUnitId);
    }

    public void stopAutoRefresh() {
        Log.i("AppLovinSdk", "stopAutoRefresh " + adUnitId);
    }
}
