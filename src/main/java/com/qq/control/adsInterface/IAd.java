/*
 * Ad calls that report through listeners: one impression listener for all ads, a banner placed in
 * a given ViewGroup, load and show for interstitials and rewarded videos with a scene name, and a
 * splash loaded into a view group.
 */
package com.qq.control.adsInterface;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad calls that take listeners, as com.qq.ads.AdController serves them.
 */
public interface IAd {
    void setAdImpressionListener(AdImpressionListener listener);

    void showBanner(Activity activity, ViewGroup group, BannerAdStateListener listener);

    void loadInterstitial(Activity activity, InterAdLoadListener listener);

    void showInterstitial(Activity activity, String scenes, InterstitialAdStateListener listener);

    void loadRewardVideo(Activity activity, RewardAdLoadListener listener);

    void showRewardVideo(Activity activity, String scenes, RewardVideoStateListener listener);

    void loadSplash(Activity activity, ViewGroup viewGroup, SplashStateListener listener);
}
