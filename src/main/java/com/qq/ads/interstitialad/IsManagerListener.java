/*
 * Callback contract for one interstitial's lifecycle: request, trigger, load result, show or play
 * failure, click, close and revenue.
 */
package com.qq.ads.interstitialad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public interface IsManagerListener {
    void onInterstitialRequest();
    void onInterstitialTrigger();

    void onInterstitialLoaded(final MaxAd ad);

    void onInterstitialLoadedFailed(final MaxError error);

    void onInterstitialShow(final MaxAd ad);
    void onInterstitialPlayFailed(MaxAd ad, MaxError error);

    void onInterstitialClick();

    void onInterstitialClose();
    void onAdLtvRevenue(String adUnitId, final MaxAd ad);
}
