/*
 * Stand-in for an ad that the AppLovin MAX SDK delivers; the stand-in network fills every load.
 */
package com.applovin.mediation;

public class MaxAd {

    public String getNetworkName() {
        return "stand-in network";
    }
}
