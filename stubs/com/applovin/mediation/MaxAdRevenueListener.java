package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service).
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
