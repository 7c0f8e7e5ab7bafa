/*
 * Declares the callbacks RvManager registers with RvInstance, covering request, trigger, load
 * result, show, play failure, click, close, reward, completion and revenue events for a rewarded
 * ad.
 */
package com.qq.ads.rewardad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public interface RvManagerListener {
    void onRewardVideoRequest();
    void onRewardVideoTrigger();
    void onRewardVideoLoaded(MaxAd ad);
    void onRewardVideoLoadedFailed(MaxError error);
    void onRewardVideoShow(MaxAd ad);
    void onRewardVideoPlayFailed(MaxAd ad,MaxError error);
    void onRewardVideoClick();
    void onRewardVideoClose();
    void onUserRewarded();
    void onRewardVideoComplete();
    void onAdLtvRevenue(String adUnitId, MaxAd maxAd);
}
