package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service): the reward a rewarded ad grants.
 */
public class MaxReward {
}
