/*
 * Forwards the app's ad requests to AdsManager and turns the string events AdsManager reports back
 * into calls on per-format listener interfaces. init registers this controller as AdsManager's
 * state-change listener, so no event reaches onAdsStateChange before init runs. Load, show and
 * hide calls pass straight through. Load, click, failure and impression events go to the listener
 * each setter stored, while open, close and complete events go to the single videoAdListener
 * stored by the latest show call. Every dispatch skips a null listener, and event names the switch
 * does not list are ignored.
 */
package com.priletec.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdController implements BaseAdsEvent.AdsStateChangeListener {
    /**
     * Receives the result of init: INIT_SUCCEED calls onInitSucceed, and INIT_FAIL calls onFailed
     * with the event's message.
     */
    public interface MediationListener {
        void onInitSucceed();
        void onFailed(String msg);
    }

    //splash
    public interface SplashListener {
        void onAdLoad();
        void onFailed(String msg);
        /**
         * Called for SPLASH_IMPRESSION; onAdLoad and onFailed are driven by SPLASH_LOADED and
         * SPLASH_FAILED.
         */
        void onSplashImpression();
    }

    //banner
    public interface BannerStateListener {
        void onLoaded();
        void onFailed(String msg);
        void onClick();
        /**
         * Called for BANNER_IMPRESSION; BANNER_LOADED, BANNER_CLICK and BANNER_FAILED drive the
         * other three methods.
         */
        void onImpression();
    }

    /**
     * Gets loaded, click and failure events for INTERSPAGE. Its open and close events are sent to
     * videoAdListener instead, and only while this listener is also set.
     */
    public interface IntersPageStateListener {
        void onLoaded();
        void onFailed(String msg);
        void onClick();
    }

    //interstitial
    public interface InterstitialStateListener {
        /**
         * Interstitial open and close events go to videoAdListener, so this listener gets only
         * load, click and failure.
         */
        void onLoaded();
        void onFailed(String msg);
        void onClick();
    }

    //Reward
    public interface RewardVideoStateStateListener {
        /**
         * Reward open, complete and close events go to videoAdListener, so this listener gets only
         * load, click and failure.
         */
        void onLoaded();
        void onFailed(String msg);
        void onClick();
    }

    // 视频广告
    public interface VideoAdListener {
        void onOpen();
        void onClose();
        /**
         * Called only for REWARD_COMPLETE; no interstitial event reaches it.
         */
        void omComplete(); 
    }

    /**
     * Gets the message of LTV_IMPRESSION_DATA unchanged.
     */
    public interface AdImpressionListener
    {
        void onAdLtvData(String msg);
    }

    /**
     * Creates the controller on the first call and returns that same object on every later call.
     */
    public static AdController instance() {
        if(adsManagerInstance == null) {
            adsManagerInstance = new AdController();
        }
        return adsManagerInstance;
    }

    private static AdController adsManagerInstance;
    private MediationListener mediationListener;
    private SplashListener splashListener;
    private BannerStateListener bannerStateListener;
    private IntersPageStateListener intersPageStateListener;
    private InterstitialStateListener interstitialStateListener;
    private RewardVideoStateStateListener rewardVideoStateStateListener;
    /**
     * Replaced by every showInterstitial and showRewardVideo call. Open, close and complete events
     * therefore reach only the listener of the latest show, whichever format raised them.
     */
    public VideoAdListener videoAdListener;
    private AdImpressionListener mAdImpressionListener;

    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    public void setBannerStateListener(BannerStateListener bannerStateListener) {
        this.bannerStateListener = bannerStateListener;
    }

    public void setAdImpressionListener(AdImpressionListener adImpressionListener)
    {
        mAdImpressionListener = adImpressionListener;
    }

    public void setIntersPageStateListener(IntersPageStateListener intersPageStateListener) {
        this.intersPageStateListener = intersPageStateListener;
    }

    public void setInterstitialStateListener(InterstitialStateListener interstitialStateListener) {
        this.interstitialStateListener = interstitialStateListener;
    }

    public void setRewardVideoStateStateListener(RewardVideoStateStateListener rewardVideoStateStateListener) {
        this.rewardVideoStateStateListener = rewardVideoStateStateListener;
    }

    /**
     * Passes every argument to AdsManager unchanged, with no checks here.
     */
    public void ThinkingTaskEvent(String event_id,String adUnit, String inspireUnit,String interUnit, String placement_id, double placement_level, String extra1, String extra2, String extra3) {
        AdsManager.instance().ThinkingTaskEvent(event_id,adUnit,inspireUnit,interUnit,placement_id,placement_level,extra1,extra2,extra3);
    }

    /**
     * The controller is registered and mediationListener stored before initAds runs, so an
     * INIT_SUCCEED or INIT_FAIL raised while initAds is still running already finds a listener.
     */
    public void init(final Activity appActivity, MediationListener mediationListener) {
        AdsManager.instance().setAdsStateChangeListener(this);
        this.mediationListener = mediationListener;
        AdsManager.instance().initAds(appActivity);
    }

    //开屏广告
    public void loadSplash(final Activity activity) {
        AdsManager.instance().loadSplash(activity);
    }

    public void showSplash(final Activity activity) {
        AdsManager.instance().showSplash(activity);
    }

    //原生广告
    public void loadNativeAd(final Activity activity, double platform, double positionX) {
        AdsManager.instance().loadNativeAd(activity,platform,positionX);
    }

    public void showNativeAd(final Activity activity, double platform, double positionX) {
        AdsManager.instance().showNativeAd(activity,platform,positionX);
    }

    public void hideNative() {
        AdsManager.instance().hideNative();
    }

    public void showBanner(final Activity activity, ViewGroup bannerLayout) {
        AdsManager.instance().showBanner(activity,bannerLayout);
    }

    public void showBanner(final Activity activity, boolean onTop) {
        AdsManager.instance().showBanner(activity,onTop);
    }

    public void hideBanner() {
        AdsManager.instance().hideBanner();
    }

    public boolean hasInterstitial(final Activity activity) {
        return AdsManager.instance().hasInterstitial(activity);
    }

    /**
     * The listener is stored before the show request so that an open event raised during the call
     * reaches it. Passing null silences open and close.
     */
    public void showInterstitial(final Activity activity, final String placement, VideoAdListener listener) {
        videoAdListener = listener;
        AdsManager.instance().showInterstitial(activity,placement);
    }

    /**
     * Uses the same order as showInterstitial. Because the listener field is shared, passing null
     * here also drops open and close events from an interstitial still on screen.
     */
    public void showRewardVideo(final Activity activity, final String placement, VideoAdListener listener) {
        videoAdListener = listener;
        AdsManager.instance().showRewardVideo(activity,placement);
    }

    public boolean hasRewardVideo(final Activity activity) {
        return AdsManager.instance().hasRewardVideo(activity);
    }

    public void onDestroy(Activity activity) {
        AdsManager.instance().onDestroy(activity);
    }

    @Override
    public void onAdsStateChange(String eventName, String msg) {
        switch (eventName) {   
            case "INIT_SUCCEED":
                if(mediationListener != null) {
                    mediationListener.onInitSucceed();
                }
                break;
            case "SPLASH_LOADED":
                if(splashListener != null) {
                    splashListener.onAdLoad();
                }
                break;
            case "SPLASH_IMPRESSION":
                if(splashListener != null) {
                    splashListener.onSplashImpression();
                }
                break;
            case "BANNER_LOADED":
                if(bannerStateListener != null) {
                    bannerStateListener.onLoaded();
                }
                break;
            case "BANNER_IMPRESSION":
                if(bannerStateListener != null) {
                    bannerStateListener.onImpression();
                }
                break;
            case "BANNER_CLICK":
                if(bannerStateListener != null) {
                    bannerStateListener.onClick();
                }
                break;
            case "INTERSPAGE_LOADED":
                if(intersPageStateListener != null) {
                    intersPageStateListener.onLoaded();
                }
                break;
            case "INTERSPAGE_CLOSE":
                // INTERSPAGE open and close require intersPageStateListener as well as
                // videoAdListener, unlike the interstitial and reward cases below, which check
                // videoAdListener alone.
                if(intersPageStateListener != null && videoAdListener != null) {
                    videoAdListener.onClose();
                }
                break;
            case "INTERSPAGE_OPEN":
                if(intersPageStateListener != null && videoAdListener != null) {
                    videoAdListener.onOpen();
                }
                break;
            case "INTERSPAGE_CLICK":
                if(intersPageStateListener != null) {
                    intersPageStateListener.onClick();
                }
                break;
            case "INTERSTITIAL_LOADED":
                if(interstitialStateListener != null) {
                    interstitialStateListener.onLoaded();
                }
                break;
            case "INTERSTITIAL_CLOSE":
                if(videoAdListener != null) {
                    videoAdListener.onClose();
                }
                break;
            case "INTERSTITIAL_OPEN":
                if(videoAdListener != null) {
                    videoAdListener.onOpen();
                }
                break;
            case "INTERSTITIAL_CLICK":
                if(interstitialStateListener != null) {
                    interstitialStateListener.onClick();
                }
                break;
            case "REWARD_LOADED":
                if(rewardVideoStateStateListener != null) {
                    rewardVideoStateStateListener.onLoaded();
                }
                break;
            case "REWARD_OPEN":
                if(videoAdListener != null) {
                    videoAdListener.onOpen();
                }
                break;
            // The only event that calls omComplete.
            case "REWARD_COMPLETE":
                if(videoAdListener != null) {
                    videoAdListener.omComplete();
                }
                break;
            case "REWARD_CLOSE":
                if(videoAdListener != null) {
                    videoAdListener.onClose();
                }
                break;
            case "REWARD_CLICK":
                if(rewardVideoStateStateListener != null) {
                    rewardVideoStateStateListener.onClick();
                }
                break;
            // Failure cases pass msg on untouched, so a null msg reaches the listener as null.
            case "BANNER_FAILED":
                if(bannerStateListener != null) {
                    bannerStateListener.onFailed(msg);
                }
                break;
            case "INTERSPAGE_FAILED":
                if(intersPageStateListener != null) {
                    intersPageStateListener.onFailed(msg);
                }
                break;
            case "INTERSTITIAL_FAILED":
                if(interstitialStateListener != null) {
                    interstitialStateListener.onFailed(msg);
                }
                break;
            case "REWARD_FAILED":
                if(rewardVideoStateStateListener != null) {
                    rewardVideoStateStateListener.onFailed(msg);
                }
                break;
            case "SPLASH_FAILED":
                if(splashListener != null) {
                    splashListener.onFailed(msg);
                }
                break;
            case "LTV_IMPRESSION_DATA":
                if(mAdImpressionListener != null) {
                    mAdImpressionListener.onAdLtvData(msg);
                }
                break;
            case "INIT_FAIL":
                if(mediationListener != null) {
                    mediationListener.onFailed(msg);
                }
                break;
        }

    }

    /**
     * Always returns the empty string.
     */
    public String getRealCountry() {
        return "";
    }
}
