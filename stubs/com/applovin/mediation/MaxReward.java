/*
 * Stand-in for the reward that the AppLovin MAX SDK hands to onUserRewarded.
 */
package com.applovin.mediation;

public class MaxReward {
}
