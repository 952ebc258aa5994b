package com.torneno.advertisement.model;

import com.applovin.mediation.MaxAdListener;

/**
 * An interstitial listener that knows its ad, so that a retry task can load it again.
 */
public abstract class InterAdTarget implements MaxAdListener {
    public final ApplovinAd ad;

    public InterAdTarget(ApplovinAd ad) {
        this.ad = ad;
    }
}
