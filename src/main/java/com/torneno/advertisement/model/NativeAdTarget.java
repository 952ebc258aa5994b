package com.torneno.advertisement.model;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;

/**
 * A native ad listener that knows its ad, so that a retry task can load it again.
 */
public abstract class NativeAdTarget extends MaxNativeAdListener {
    public final ApplovinAd ad;

    public NativeAdTarget(ApplovinAd ad) {
        this.ad = ad;
    }
}
