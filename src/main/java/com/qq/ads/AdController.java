/*
 * Gives the app one shared entry point for ads: a single lazily created instance whose methods
 * pass each call, unchanged, to the AdsManager singleton, which does the banner, interstitial and
 * rewarded video work. Calling init is what starts the Max SDK. Once the SDK reports success,
 * AdsManager sets up the banner, interstitial and reward managers that the other calls are
 * forwarded to. The instance also keeps an AdRevenueListener that other code can set and read
 * back.
 */
package com.qq.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.qq.control.adsInterface.AdImpressionListener;
import com.qq.control.adsInterface.BannerAdStateListener;
import com.qq.control.adsInterface.IAd;
import com.qq.control.adsInterface.InterAdLoadListener;
import com.qq.control.adsInterface.InterstitialAdStateListener;
import com.qq.control.adsInterface.RewardAdLoadListener;
import com.qq.control.adsInterface.RewardVideoStateListener;
import com.qq.control.adsInterface.SplashStateListener;

import java.util.Map;

/*
广告管理类
 */
public class AdController implements  IAd {
    private static AdController adsManagerInstance;

    /**
     * Null until setAdRevenueListener is called. Other classes read it through
     * getAdRevenueListener.
     */
    public AdRevenueListener mAdRevenueListener;

    /**
     * Built on the first call and returned unchanged afterwards, so every caller shares the same
     * revenue listener field.
     */
    public static AdController instance() {
        if (null == adsManagerInstance)
            adsManagerInstance = new AdController();
        return adsManagerInstance;
    }
    public void setAdRevenueListener(AdRevenueListener adRevenueListener){
        mAdRevenueListener = adRevenueListener;
    }
    public AdRevenueListener getAdRevenueListener(){
        return mAdRevenueListener;
    }

    /*
     * Max Manager
     */
    public void init(Activity activity) {
        // Uses the AdsManager default, so an interstitial and a rewarded video are loaded right
        // after the SDK finishes starting.
        AdsManager.instance().initAds(activity);
    }
    /**
     * Passing false stops AdsManager from loading an interstitial and a rewarded video right after
     * SDK startup.
     */
    public void init(Activity activity,boolean isAutoLoaded) {
        AdsManager.instance().initAds(activity,isAutoLoaded);
    }

    //设置监听
    @Override
    public void setAdImpressionListener(AdImpressionListener adImpressionListener) {
        AdsManager.instance().setAdImpressionListener(adImpressionListener);
    }

    public void showBanner(Activity activity, ViewGroup group) {
        AdsManager.instance().showBanner(activity,group);
    }

    @Override
    public void showBanner(Activity activity, ViewGroup group, BannerAdStateListener bannerAdStateListener) {
        AdsManager.instance().showBanner(activity,group,bannerAdStateListener);
    }

    /**
     * Forwards a visibility flag instead of a container. The banner manager decides where the
     * banner appears.
     */
    public void showBanner(Activity activity ,boolean isShow) {
        AdsManager.instance().showBanner(activity, isShow);
    }

    public void hideBanner(){
        AdsManager.instance().hideBanner();
    }

    public void loadInterstitial(Activity activity){
        AdsManager.instance().loadInterstitial(activity);
    }
    //加载插屏广告带回调
    @Override
    public void loadInterstitial(Activity activity, InterAdLoadListener interAdLoadListener) {
        // AdsManager registers the listener on the interstitial manager before starting the load,
        // so the result of this load can reach it.
        AdsManager.instance().loadInterstitial(activity,interAdLoadListener);
    }

    public boolean hasInterstitial(Activity activity){
        return AdsManager.instance().hasInterstitial(activity);
    }

    public void showInterstitial(Activity activity ,String place) {
        // AdsManager posts the show to the main thread, so this returns before the interstitial is
        // displayed.
        AdsManager.instance().showInterstitial(activity, place);
    }

    @Override
    public void showInterstitial(Activity activity, String scenes, InterstitialAdStateListener interstitialAdStateListener) {
        AdsManager.instance().showInterstitial(activity,scenes,interstitialAdStateListener);
    }

    @Override
    public void loadRewardVideo(Activity activity, RewardAdLoadListener rewardAdLoadListener) {
        AdsManager.instance().loadRewardVideo(activity, rewardAdLoadListener);
    }

    public void loadRewardVideo(Activity activity){
        AdsManager.instance().loadRewardVideo(activity);
    }

    public void showRewardVideo(Activity activity ,String place) {
        // AdsManager also posts this to the main thread, so the call returns at once.
        AdsManager.instance().showRewardVideo(activity,place);
    }

    @Override
    public void showRewardVideo(Activity activity, String scenes, RewardVideoStateListener rewardVideoStateListener) {
        AdsManager.instance().showRewardVideo(activity,scenes,rewardVideoStateListener);
    }

    public boolean hasRewardVideo(Activity activity){
        return AdsManager.instance().hasRewardVideo(activity);
    }

    public void onDestroy(Activity activity) {
        AdsManager.instance().onDestroy(activity);
    }

    public void requestNative(Activity activity, final String PlacementId , Map<String, Integer> positons){

    }

    @Override
    public void loadSplash(Activity activity, ViewGroup viewGroup, SplashStateListener splashStateListener) {

    }

    /**
     * Callback type for the revenue listener. It receives the Max ad object.
     */
    public interface AdRevenueListener{
         void onAdRevenue(MaxAd maxAd);
    }
}
