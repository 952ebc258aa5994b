/*
 * Stand-in for the AppLovin MAX revenue callback.
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
