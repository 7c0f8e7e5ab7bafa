/*
 * Connects the MitaVio ad SDK's splash, native and banner ads to the engine. Load, show and hide
 * methods attach container views to the activity's content and create the SDK ad objects. The SDK
 * callbacks become string codes sent through AdsCallbackCenter.sendMessageToEngine and, when it is
 * set, to mAdsStateChangeListener. Interstitial and reward callbacks from the base class are
 * forwarded the same way after super runs. Impression JSON is either stored per ad format in
 * mAdImpressionData or reported at once through ThinkingTaskEvent. The attribution network lives
 * in DataCache memory under "attribution_network": initAds seeds it from stored prefs, and
 * onAFResult and setAttribution overwrite it.
 */
package com.priletec.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mitavio.sdk.ImpressionData;
import com.mitavio.sdk.ImpressionDataListener;
import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.banner.BannerAd;
import com.mitavio.sdk.banner.BannerAdListener;
import com.mitavio.sdk.core.imp.splash.SplashAdManager;
import com.mitavio.sdk.nativead.AdInfo;
import com.mitavio.sdk.nativead.NativeAd;
import com.mitavio.sdk.nativead.NativeAdHelper;
import com.mitavio.sdk.nativead.NativeAdListener;
import com.mitavio.sdk.splash.SplashAd;
import com.mitavio.sdk.splash.SplashAdListener;
import com.mitavio.sdk.utils.DensityUtil;
import com.mitavio.sdk.utils.KKSplashUtil;
import com.mitavio.sdk.utils.cache.DataCache;
import com.priletec.analytics.Analytics;
import com.priletec.analytics.AnalyticsPrefers;
import com.priletec.analytics.DeviceUtil;
import com.priletec.analytics.thinking.ThinkingManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects MitaVio splash, native and banner callbacks to the engine through
 * AdsCallbackCenter and the optional mAdsStateChangeListener, routes impression data, and keeps
 * the attribution network in DataCache.
 */
public class AdsManager extends BaseAdsEvent implements
        SplashAdListener,
        ImpressionDataListener, Analytics.AFNetworkListener {

    /**
     * Only getRealCountry and setRealCountry read or write this value; no ad logic in this class
     * depends on it.
     */
    private String mRealCountry;

    /**
     * 原生广告
     */
    boolean nativeLoaded = false;
    /**
     * Current native ad. Each load destroys it before replacing it, and hideNative destroys it and
     * sets it to null.
     */
    private NativeAd mNativeAd;
    /**
     * View taken from the SDK in onAdReady. Failure and close set it back to null, and
     * showNativeAd does nothing while it is null.
     */
    private View mNativeAdView;
    /**
     * Holder for the native view. The ratio-only loadNativeAd creates it, or a caller supplies it
     * through the container overload.
     */
    private ViewGroup mNativeContainer;

    /**
     * Returns before touching any view when the splash id is empty. Inflating and attaching the
     * layout and starting the SDK load all run on the UI thread.
     */
    void loadSplash(Activity activity) {
        if (TextUtils.isEmpty(mSplashId)) {
            log("splash id 不能为空");
            return;
        }

        // The layout is inflated with a null root, so the attach flag has no effect;
        // addContentView then attaches it full screen.
        activity.runOnUiThread(() -> {
            View decorView = LayoutInflater.from(activity).inflate(R.layout.open_mediation_splash, null, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Empties the container left by any earlier load before the reference moves to the
            // freshly inflated layout.
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
            splashContainer = decorView.findViewById(R.id.sp_container);
            // The splash layout is added on top of whatever content the activity already shows.
            activity.addContentView(decorView, layoutParams);

            //开屏埋点
            ThinkingManager.instance().logTaskEventWithPageAds("ad", "content", "request", true,
                    thinkingTaskArgs("splash", "", "1"));
            try {
                // The splash manager is initialised for this id only when the SDK reports a local
                // splash. Setting the listener, the 3000 ms timeout and the load happen in either
                // case.
                if (KKSplashUtil.isLocalSplash((Activity) decorView.getContext())) {
                    SplashAdManager.getInstance().initSplashAd(mSplashId);
                }
                SplashAd.setSplashAdListener(mSplashId, AdsManager.this);
                SplashAd.setLoadTimeout(mSplashId, 3000L);
                SplashAd.loadAd(mSplashId);
            } catch (Exception e) {
                // Any exception during setup goes through the normal failure callback. The
                // container is then cleared and SPLASH_FAILED reaches the listener, analytics and
                // the engine, just as for an SDK failure.
                onSplashAdFailed(mSplashId, e.getMessage());
            }
        });
    }

    /**
     * Safe to call from any thread because the work is posted to the main looper. If loadSplash
     * has not yet set the container, it only logs and shows nothing.
     */
    void showSplash(Activity activity) {
        if (splashContainer == null) {
            log("开屏 === showSplash  splashContainer 不能为空");
        }
        // The container is checked again inside the post, since loadSplash's UI-thread block may
        // set it between the check and the run.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                log("开屏展示 showSplash");
                SplashAd.showAd(activity, mSplashId, splashContainer);
            }
        });
    }

    /**
     * On first use, creates an invisible FrameLayout so the ad can load off-screen; showNativeAd
     * makes it visible later. Every call re-attaches this container to the given activity before
     * loading into it.
     */
    void loadNativeAd(Activity activity, double widthRatio, double heightRatio) {
        if (mNativeContainer == null) {
            mNativeContainer = new FrameLayout(activity);
            mNativeContainer.setVisibility(View.INVISIBLE);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.runOnUiThread(() -> {
            // A view that still has a parent cannot be added again (Android throws
            // IllegalStateException), so the container is first detached from any earlier activity
            // or layout.
            if (mNativeContainer.getParent() != null) {
                ((ViewGroup) mNativeContainer.getParent()).removeView(mNativeContainer);
            }
            // Added with WRAP_CONTENT params; its position comes later from setX/setY in
            // showNativeAd.
            activity.addContentView(mNativeContainer, params);
            loadNativeAd(activity, mNativeContainer, widthRatio, heightRatio);
        });
    }

    /**
     * Loads a native ad whose view is kept for showNativeAd. The ratios set the ad's size through
     * the shared NativeAdHelper, not its position.
     */
    void loadNativeAd(Activity activity, ViewGroup container, double widthRatio, double heightRatio) {
        // The container is stored before the id check, so it is kept even when no load happens.
        mNativeContainer = container;
        if (TextUtils.isEmpty(mNativeId)) {
            log("native id 不能为空");
            return;
        }
        // These go to the process-wide NativeAdHelper, so they must be set before the NativeAd
        // below is created.
        NativeAdHelper.instance().setWidthRatio((float) widthRatio);
        NativeAdHelper.instance().setHeightRatio((float) heightRatio);

        // The previous ad is destroyed first, so only one native ad is alive at a time.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        // Each callback sends the same NATIVE_* code to the optional listener and then to the
        // engine. Only failure passes its error text, and only to the listener.
        mNativeAd = new NativeAd(activity, mNativeId, new NativeAdListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                log("native加载成功");
                // The flag and the NATIVE_LOADED events go out before the view is taken, so an
                // error while reading the view is only logged.
                nativeLoaded = true;
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_LOADED", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_LOADED");
                try {
                    // Detaches the SDK's view from any parent so that showNativeAd can add it to
                    // mNativeContainer.
                    if (adInfo.getAdView().getParent() != null) {
                        ((ViewGroup) adInfo.getAdView().getParent()).removeView(adInfo.getAdView());
                    }
                    mNativeAdView = adInfo.getAdView();
                } catch (Exception e) {
                    log("native" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // Clearing both the flag and the view makes hasNative return false and makes
                // showNativeAd do nothing until a later load succeeds.
                nativeLoaded = false;
                log("native广告加载失败 msg = " + errorMsg);
                mNativeAdView = null;
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_FAILED", errorMsg);
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_FAILED");
            }

            @Override
            public void onAdClicked() {
                log("native 广告点击");
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_CLICK", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_CLICK");
            }

            @Override
            public void onNativeAdShowed() {
                log("native 广告展示");
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_OPEN", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_OPEN");
            }

            @Override
            public void onNativeAdClosed() {
                log("native 广告关闭");
                // Close drops the view, so the next show needs a new onAdReady. nativeLoaded is
                // changed only by failure and by hideNative.
                mNativeAdView = null;
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_CLOSE", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_CLOSE");
            }
        });
        mNativeAd.loadAd();
    }

    /**
     * Places the stored view in the container and moves the container's top-left corner to a
     * fraction of the screen size. For example, on a real size of 1080×2340 with ratios 0.1 and
     * 0.8, X = (int)(1080*0.1) = 108 and Y = (int)(2340*0.8) = 1872.
     */
    void showNativeAd(Activity activity, double widthRatio, double heightRatio) {
        if (mNativeAdView != null) {
            activity.runOnUiThread(() -> {
                if (mNativeContainer != null) {
                    mNativeContainer.setVisibility(View.VISIBLE);
                    mNativeContainer.removeAllViews();
                    mNativeContainer.addView(mNativeAdView);
                    Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    int mWidth;
                    int mHeight;
                    // getRealSize measures the whole display, including system bars. If it throws,
                    // the DensityUtil phone size is used instead.
                    try {
                        display.getRealSize(size);
                        mWidth = (int) (size.x * widthRatio);
                        mHeight = size.y;
                    } catch (Throwable th) {
                        mWidth = (int) (DensityUtil.getPhoneWidth(activity) * widthRatio);
                        mHeight = DensityUtil.getPhoneHeight(activity);
                    }
                    // The height ratio is applied after the try, so both branches scale the height
                    // the same way the width was scaled inside them.
                    mHeight = (int) (mHeight * heightRatio);
                    // setX/setY move the container relative to its parent. The ratios here are
                    // offsets, while the ad's size comes from the NativeAdHelper ratios set at
                    // load.
                    mNativeContainer.setX(mWidth);
                    mNativeContainer.setY(mHeight);
                }
            });
        }
    }

    /**
     * True only when a container exists and the last load succeeded, with no hideNative or failure
     * since.
     */
    boolean hasNative() {
        log("原生广告是否加载成功" + nativeLoaded);
        return mNativeContainer != null && nativeLoaded;
    }

    /**
     * Clears the flag at once on the calling thread. The view work is posted to the main looper,
     * where the container is hidden and emptied but kept for reuse, and the ad is destroyed.
     */
    void hideNative() {
        log("销毁native广告");
        // Cleared before the post, so hasNative turns false at once, even before the main-thread
        // teardown runs.
        nativeLoaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                if (mNativeContainer != null) {
                    mNativeContainer.setVisibility(View.INVISIBLE);
                    mNativeContainer.removeAllViews();
                }

                if (mNativeAd != null) {
                    mNativeAd.destroy();
                    mNativeAd = null;
                }
            } catch (Exception e) {
                log("native广告销毁异常.....");
                // After an error the container reference is dropped, so the next ratio-only
                // loadNativeAd creates a new FrameLayout.
                mNativeContainer = null;
                if (mNativeAd != null) {
                    mNativeAd.destroy();
                    mNativeAd = null;
                }
            }
        });
    }

    /**
     * Takes no action; nothing in this class is released here.
     */
    void onDestroy(Activity activity) {

    }

    String getRealCountry() {
        return mRealCountry;
    }

    void setRealCountry(String realCountry) {
        mRealCountry = realCountry;
    }


    private static AdsManager instance;

    /**
     * Creates the instance on first call and returns the same one afterwards. All the ad state
     * held by this class lives on that one object.
     */
    static AdsManager instance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Runs the base setup and then reads the DEBUG_MODEL manifest flag. It also seeds the
     * attribution value, registers for attribution results and SDK impression data, and creates
     * mAdImpressionData once, which onImpression depends on.
     */
    @Override
    void initAds(Activity activity) {
        super.initAds(activity);

        mDebug = AppUtils.readValueFromManifestForBool(activity, "DEBUG_MODEL");

        // The stored network is placed in the memory cache, so a value is available before the
        // attribution callback arrives.
        String campaign = AnalyticsPrefers.getTrackNetwork(DeviceUtil.getApplication());
        DataCache.getInstance().setMEM("attribution_network", campaign);
        log("initAds 本地归因值:campaign == " + campaign);

        // Registering here means onAFResult and onImpression are called only after initAds has
        // run.
        Analytics.instance().setAFNetworkListener(this);
        OmAds.addImpressionDataListener(this);
        //实例化 impressionData
        if (mAdImpressionData == null) {
            mAdImpressionData = new AdImpressionData();
        }
    }

    /**
     * Writes only the memory cache and leaves the stored pref untouched, so the next initAds
     * restores the stored value.
     */
    public void setAttribution(String campaign) {
        DataCache.getInstance().setMEM("attribution_network", campaign);
    }

    // ====================  Banner ====================
    private FrameLayout splashContainer;
    /**
     * Current banner. It is destroyed before each replacement and in hideBanner; closeBanner
     * leaves it alive.
     */
    private BannerAd bannerAd;
    /**
     * Container for the banner view. It is reused across calls once created, and the container
     * overload of showBanner replaces it.
     */
    private ViewGroup bannerContainer;

    /**
     * Creates the container once and attaches it to the activity's content, centred horizontally
     * at the top or bottom. It then starts a banner load into it.
     */
    protected void showBanner(Activity activity, boolean top) {
        if (bannerContainer == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer = new FrameLayout(activity);
            bannerContainer.setLayoutParams(layoutParams);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (top) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        // The side and bottom margins are 10 dp converted by AppUtils.dip2px, while the top margin
        // is the literal value 10 in pixels.
        int space10 = AppUtils.dip2px(activity, 10);
        params.setMargins(space10, 10, space10, space10);

        activity.runOnUiThread(() -> {
            // Detaches the container from any previous parent, because adding a view that already
            // has a parent throws.
            if (bannerContainer.getParent() != null) {
                ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
            }
            activity.addContentView(bannerContainer, params);

            showBanner(activity, bannerContainer);
        });

    }

    /**
     * Returns before changing any state when the banner id is empty. Otherwise it adopts the given
     * container and starts a new banner. Events go through the base class onBanner* methods rather
     * than straight to the engine.
     */
    void showBanner(Activity activity, final ViewGroup container) {
        if (TextUtils.isEmpty(mBannerId)) {
            log("banner id 不能为空");
            return;
        }
        bannerContainer = container;
        // Destroys the old banner so that only one BannerAd is alive for this container.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new BannerAd(activity, mBannerId, new BannerAdListener() {

            @Override
            public void onAdReady(View adView) {
                // The loaded event fires before the view is placed. If placing the view throws,
                // onBannerLoadedFailed also fires, so one load can report both.
                onBannerLoaded();
                try {
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    // The container is emptied first so that only the newest banner view is shown;
                    // the view is then centred with its own WRAP_CONTENT params.
                    if (bannerContainer != null) {
                        bannerContainer.removeAllViews();

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        adView.setLayoutParams(layoutParams);
                        bannerContainer.addView(adView);
                    }
                } catch (Exception e) {
                    log("banner" + e.getLocalizedMessage());
                    onBannerLoadedFailed(e.getMessage());
                }
            }

            @Override
            public void onAdFailed(String s) {
                onBannerLoadedFailed(s);
            }

            @Override
            public void onAdClicked() {
                onBannerClick();
            }

            @Override
            public void onAdShowed() {
                onBannerImpression();
            }
        });
        bannerAd.loadAd();
    }

    /**
     * Runs on the main looper. It empties the container and destroys the ad, but leaves the
     * container attached for the next showBanner.
     */
    void hideBanner() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
            if (bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
            }
        });
    }

    /**
     * Removes only the views and keeps bannerAd alive, unlike hideBanner.
     */
    void closeBanner() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
        });
    }

    /**
     * Each interstitial and reward override below runs the base class handling first and then
     * sends its engine code. The Trigger callbacks send *_SHOW, and the Show callbacks send
     * *_OPEN.
     */
    @Override
    public void onInterstitialLoadedFailed(String msg) {
        super.onInterstitialLoadedFailed(msg);
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_FAILED");
    }

    @Override
    public void onInterstitialLoaded() {
        super.onInterstitialLoaded();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_LOADED");
    }

    @Override
    protected void onInterstitialTrigger() {
        super.onInterstitialTrigger();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_SHOW");
    }

    @Override
    protected void onInterstitialShow() {
        super.onInterstitialShow();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_OPEN");
    }

    @Override
    protected void onInterstitialClick() {
        super.onInterstitialClick();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_CLICK");
    }

    @Override
    public void onInterstitialClose() {
        super.onInterstitialClose();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_CLOSE");
    }

    @Override
    protected void onRewardVideoLoadedFailed(String msg) {
        super.onRewardVideoLoadedFailed(msg);
        log("激励加载失败" + msg);
        AdsCallbackCenter.sendMessageToEngine("REWARD_FAILED");
    }

    @Override
    protected void onRewardVideoLoaded() {
        super.onRewardVideoLoaded();
        AdsCallbackCenter.sendMessageToEngine("REWARD_LOADED");
    }

    @Override
    protected void onRewardVideoTrigger() {
        super.onRewardVideoTrigger();
        AdsCallbackCenter.sendMessageToEngine("REWARD_SHOW");
    }

    /**
     * Sends nothing to the engine; REWARD_OPEN comes from onRewardVideoShow instead.
     */
    @Override
    protected void onRewardVideoOpen() {
        super.onRewardVideoOpen();
    }

    @Override
    protected void onRewardVideoShow() {
        super.onRewardVideoShow();
        AdsCallbackCenter.sendMessageToEngine("REWARD_OPEN");
    }

    @Override
    protected void onRewardVideoClick() {
        super.onRewardVideoClick();
        AdsCallbackCenter.sendMessageToEngine("REWARD_CLICK");
    }

    @Override
    protected void onRewardVideoClose() {
        super.onRewardVideoClose();
        AdsCallbackCenter.sendMessageToEngine("REWARD_CLOSE");
    }

    /**
     * After the base handling, sends REWARD_COMPLETE and passes reward_im_times = 1 to
     * Analytics.setThinkingDataUserAdd.
     */
    @Override
    protected void onRewardVideoComplete() {
        super.onRewardVideoComplete();
        //发送激励完成消息
        AdsCallbackCenter.sendMessageToEngine("REWARD_COMPLETE");

        // 激励广告完成数记录
        JSONObject properties = new JSONObject();
        try {
            // With a non-null literal key, put does not throw here; the catch exists only because
            // JSONException is checked.
            properties.put("reward_im_times", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.instance().setThinkingDataUserAdd(properties);
    }


    @Override
    protected void onRewardVideoPlayFailed(String errorMsg) {
        super.onRewardVideoPlayFailed(errorMsg);
        AdsCallbackCenter.sendMessageToEngine("REWARD_PLAY_ERROR");
    }

    // impression 解析
    @Override
    public void onImpression(com.mitavio.sdk.utils.error.Error error, ImpressionData impressionInfo) {
        // Parses the SDK's impression through its toString text as JSON. Any exception is only
        // logged, including null data, text that is not JSON, or mAdImpressionData not yet created
        // by initAds.
        try {
            log("impressionData:" + impressionInfo);
            // optString returns "" for a missing key, and optDouble returns NaN, so absent fields
            // do not throw.
            JSONObject result = new JSONObject(impressionInfo.toString());
            String adNetworkName = result.optString("ad_network_name");
            String placemenAdType = result.optString("placement_ad_type");
            String adNetworkUnitId = result.optString("ad_network_unit_id");
            String lifetimeValue = result.optString("lifetime_value");
            String instanceName = result.optString("instance_name");
            String placemenAdTypeName = result.optString("placement_ad_type");
            String placemenPlacementId = result.optString("placement_id");
            // The revenue is formatted with AppUtils.getDecimalFormat and passed along with the
            // raw double to ThinkingTaskEvent.
            double revenue = result.optDouble("revenue");
            String value = AppUtils.getDecimalFormat(revenue);

            // adNetworkName is never null after optString, so equals cannot throw. For these two
            // networks the data is stored per format instead of being reported at once.
            if (adNetworkName.equals("ALMax") || adNetworkName.equals("AdmobM")) {
                // Formats are matched by substring in this order, and the first match wins; for
                // example, "RewardedVideo" fills the reward data. "IntersPage" does not contain
                // "Interstitial", so it reaches its own branch. A type that matches none of them
                // is dropped.
                if (placemenAdType.contains("Interstitial")) {
                    mAdImpressionData.getInterstitialData().setInstanceName(instanceName);
                    mAdImpressionData.getInterstitialData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getInterstitialData().setLifeTimeValue(lifetimeValue);

                } else if (placemenAdType.contains("Rewarded")) {
                    mAdImpressionData.getRewardData().setInstanceName(instanceName);
                    mAdImpressionData.getRewardData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getRewardData().setLifeTimeValue(lifetimeValue);
                } else if (placemenAdType.contains("Banner")) {
                    mAdImpressionData.getBannerData().setInstanceName(instanceName);
                    mAdImpressionData.getBannerData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getBannerData().setLifeTimeValue(lifetimeValue);
                } else if (placemenAdType.contains("Splash")) {
                    mAdImpressionData.getSplashData().setInstanceName(instanceName);
                    mAdImpressionData.getSplashData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getSplashData().setLifeTimeValue(lifetimeValue);
                } else if (placemenAdType.contains("Native")) {
                    mAdImpressionData.getNativeData().setInstanceName(instanceName);
                    mAdImpressionData.getNativeData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getNativeData().setLifeTimeValue(lifetimeValue);
                } else if (placemenAdType.contains("IntersPage")) {
                    mAdImpressionData.getIntersPageData().setInstanceName(instanceName);
                    mAdImpressionData.getIntersPageData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getIntersPageData().setLifeTimeValue(lifetimeValue);
                }
            } else {
                // Impressions from any other network are reported immediately with both the raw
                // revenue and its formatted string.
                ThinkingTaskEvent(adNetworkName, adNetworkUnitId, instanceName,placemenAdTypeName ,
                        placemenPlacementId, revenue, "", value, lifetimeValue);
            }
        } catch (Exception e) {
            // The failure is only logged; impression parsing never affects ad state or engine
            // messages.
            log("Ads-----impressionData 解析异常 msg = " + e.getMessage());
        }
    }

    @Override
    public void onAFResult(String integrated_network) {
        // Writes the new network to prefs and then to the memory cache, so both this session and
        // the next initAds see it.
        log("AF...campaign == " + integrated_network);
        AnalyticsPrefers.setTrackNetwork(DeviceUtil.getApplication(), integrated_network);
        DataCache.getInstance().setMEM("attribution_network", integrated_network);
    }

    /**
     * 开屏加载成功回调
     */
    @Override
    public void onSplashAdLoad(String placementId) {
        // The success "result" event is always logged, but SPLASH_LOADED is sent only if
        // SplashAd.isReady confirms the ad for mSplashId, not for the placementId argument.
        log("开屏 === onSplashAdLoad");
        ThinkingManager.instance().logTaskEventWithPageAds("ad", "content", "result",
                true, thinkingTaskArgs("splash", "", "1"));

        // A load callback without a ready ad sends nothing to the listener or the engine, so the
        // engine may see neither SPLASH_LOADED nor SPLASH_FAILED.
        if (SplashAd.isReady(mSplashId)) {
            if (mAdsStateChangeListener != null) {
                mAdsStateChangeListener.onAdsStateChange("SPLASH_LOADED", "");
            }
            AdsCallbackCenter.sendMessageToEngine("SPLASH_LOADED");
        }
    }

    /**
     * 开屏广告加载失败的回调方法
     *
     * @param placementId 广告位 ID
     * @param errorMsg    加载失败的错误信息
     */
    @Override
    public void onSplashAdFailed(String placementId, String errorMsg) {
        // May run on the UI thread (from loadSplash's catch) or on an SDK thread, so clearing the
        // container is posted to the main looper.
        log("开屏加载失败" + errorMsg);
        // Only the views are removed; the inflated splash layout stays in the activity's content.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
        });

        // The listener receives the error text, while the engine receives only the code.
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("SPLASH_FAILED", errorMsg);
        }
        ThinkingManager.instance().logTaskEventWithPageAds("ad", "content", "result",
                false, thinkingTaskArgs("splash", errorMsg, "1"));

        AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
    }

    /**
     * 开屏广告倒计时回调
     */
    @Override
    public void onSplashAdTick(String placementId, long millisUntilFinished) {

    }

    /**
     * 开屏广告被点击
     *
     * @param placementId 广告位 ID
     */
    @Override
    public void onSplashAdClicked(String placementId) {
        // A click goes only to the engine and analytics; mAdsStateChangeListener is not told.
        log("点击开屏广告");
        AdsCallbackCenter.sendMessageToEngine("SPLASH_CLICK");

        ThinkingManager.instance().logClickEventWithPageAds("ad", "content", "adclick",
                thinkingTaskArgs("splash", "", ""));
    }

    @Override
    public void onSplashAdShowed(String placementId) {
        // Records the show count and an impression event only. The engine's SPLASH_IMPRESSION is
        // sent later, on dismissal.
        log("onSplashAdShowed 开屏广告展示...");
        ThinkingManager.instance().sdkAdShowCountAds("kkad_splash_show");

        ThinkingManager.instance().logShowEventWithPageAds("ad", "content", "impression",
                thinkingTaskArgs("splash", "", ""));
    }

    @Override
    public void onSplashAdShowFailed(String placementId, String errorMsg) {
        // Handled the same way as a load failure, so the engine sees SPLASH_FAILED whether loading
        // or showing failed.
        log("onSplashAdShowed 开屏广告show失败..." + errorMsg);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
        });

        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("SPLASH_FAILED", errorMsg);
        }
        ThinkingManager.instance().logTaskEventWithPageAds("ad", "content", "result",
                false, thinkingTaskArgs("splash", errorMsg, "1"));

        AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
    }

    @Override
    public void onSplashAdDismissed(String placementId) {
        // On dismissal the container is emptied on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
        });
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("SPLASH_IMPRESSION", "");
        }
        // SPLASH_IMPRESSION is sent here on dismissal, not when the ad is shown, and is followed
        // by splash_im_times = 1 passed to setThinkingDataUserAdd.
        AdsCallbackCenter.sendMessageToEngine("SPLASH_IMPRESSION");

        // 开屏广告完成数记录
        JSONObject properties = new JSONObject();
        try {
            properties.put("splash_im_times", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.instance().setThinkingDataUserAdd(properties);
    }
}
