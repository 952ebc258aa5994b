/*
 * Stand-in for the AppLovin MAX full-screen ads (interstitial and rewarded). Nothing is drawn:
 * every load fills on the main looper, the ad is ready from then until it is shown, and a show
 * reports it displayed, then hidden, as when the user closes it at once.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {
    private final String adUnitId;
    private MaxAd ad;
    MaxAdListener listener;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new MaxAd();
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        Log.i("AppLovinSdk", "showAd " + adUnitId);
        MaxAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(shown);
            whileShown(shown);
            listener.onAdHidden(shown);
        });
    }

    void whileShown(MaxAd shown) {
    }
}
