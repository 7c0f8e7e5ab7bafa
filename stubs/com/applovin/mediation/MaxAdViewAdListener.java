package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service).
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
