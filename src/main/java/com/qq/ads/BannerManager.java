/*
 * Shows one AppLovin MAX banner for an activity and retries it when loading fails. init keeps the
 * activity weakly and reads the banner unit id from preferences. showBanner(Activity, boolean)
 * builds a full-width container, adds it at the top or bottom of the page when running under
 * Unity, then passes it to showBanner(Activity, ViewGroup). That method, on the main thread,
 * either reloads the existing MaxAdView or creates one with load, display, click and revenue
 * listeners. A successful load puts the ad into the container; a failed load calls
 * onTimeLoadBanner, which hides and reshows the banner after 5 seconds while the request count
 * stays below 10.
 */
package com.qq.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.adsInterface.BannerAdStateListener;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.CommonUtils;
import com.qq.tools.Loggers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerManager {

    /**
     * Where the ad view is placed: either built by showBanner(Activity, boolean) or passed in by
     * the caller of showBanner(Activity, ViewGroup), which replaces it each time.
     */
    private ViewGroup bannerContainer;
    private String mBannerId;
    private WeakReference<Activity> mRefAct;
    /**
     * Remembered so onTimeLoadBanner can reshow the banner at the same edge.
     */
    private boolean mIsTop;
    /**
     * Retry counter. A direct show and each successful load reset it to 0, and each scheduled
     * retry raises it by one.
     */
    private int mCurrentRequestCount;
    private MaxAdView mMaxAdView;
    private BannerAdStateListener mBannerAdStateListener;
    private AtomicBoolean mIsLoadAd = new AtomicBoolean(true);

    /**
     * The holder class is only initialized on first access, and JVM class initialization makes
     * that one creation thread-safe, so every caller shares the same fields.
     */
    public static BannerManager getInstance() {
        return OmHolder.INSTANCE;
    }

    private static final class OmHolder {
        private static final BannerManager INSTANCE = new BannerManager();
    }

    public void setBannerAdStateListener(BannerAdStateListener bannerAdStateListener) {
        mBannerAdStateListener = bannerAdStateListener;
    }

    /**
     * Must run before any show: the banner id read here is checked by both show methods, and they
     * return early while it is empty.
     */
    public void init(Activity activity) {
        mRefAct = new WeakReference<>(activity);
        mBannerId = CommPrefersUtils.getAdBannerId();
    }

    /**
     * banner 重新加载
     * 延迟 5s 后重新加载, 达到 10 次请求后不再重试
     */
    void onTimeLoadBanner() {
        log("延迟5秒加载banner广告中...");
        // Worked example: after a direct show the count is 0, and each failed load schedules a
        // retry that sets it one higher. The failure seen at count 9 still retries and sets it to
        // 10. The next failure returns here, so one show gets at most 10 retries.
        if (mCurrentRequestCount >= 10) {
            return;
        }
        // The reload waits 5 seconds. It then tears down the current view and shows a new banner
        // at the same top or bottom position, unless the activity is gone by then.
        WorkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // showBanner resets the count for a direct show, so a retry keeps its own. This
                // runs on the main thread, where showBanner's reset happens before the next line.
                int requestCount = mCurrentRequestCount + 1;
                // hideBanner posts its destroy to the main looper before showBanner's load is
                // posted, so the old MaxAdView is destroyed and nulled first. The retry then
                // creates a fresh view instead of reloading the destroyed one.
                hideBanner();
                Activity activity = mRefAct.get();
                if (activity == null) {
                    return;
                }
                showBanner(activity, mIsTop);
                mCurrentRequestCount = requestCount;
            }
        }, 5L, TimeUnit.SECONDS);
    }

    /**
     * 展示自动加载的banner
     */
    protected void showBanner(Activity act, boolean isTop) {
        mRefAct = new WeakReference<>(act);
        mIsTop = isTop;
        if (TextUtils.isEmpty(mBannerId)) {
            log("banner id 不能为空");
            return;
        }
        // Built once, with the activity of the first show, and reused afterwards.
        if (bannerContainer == null) {
            // The container is full width and as tall as its content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = new FrameLayout(mRefAct.get());
            bannerContainer.setLayoutParams(params);
        }
        mRefAct.get().runOnUiThread(() -> {
            // Unity 环境下, 将容器按顶部或底部居中添加到页面
            if (AdsCallbackCenter.isUnity()) {
                FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if (isTop) {
                    adViewParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                } else {
                    adViewParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                }
                // A view can have only one parent, and addContentView throws if the container is
                // still attached from an earlier show.
                if (bannerContainer.getParent() != null) {
                    ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
                }
                mRefAct.get().addContentView(bannerContainer, adViewParams);
            }
            // Outside Unity the container is not attached to the page here. It is filled with the
            // ad but shown only if something else attaches it.
            showBanner(mRefAct.get(), bannerContainer);
        });
    }

    void showBanner(Activity act, ViewGroup adContainer) {
        mRefAct = new WeakReference<>(act);
        if (TextUtils.isEmpty(mBannerId)) {
            Loggers.LogE("banner id 不能为空");
            return;
        }
        // Each direct show starts a new retry cycle.
        mCurrentRequestCount = 0;
        this.bannerContainer = adContainer;
        log("banner  加载中...");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reusing the view keeps its listeners and only requests a new ad.
                if (mMaxAdView != null) {
                    mMaxAdView.loadAd();
                } else {
                    // Uses the activity as the view's context, so the view lives as long as this
                    // field keeps it, even after the weak reference clears.
                    mMaxAdView = new MaxAdView(mBannerId, (Context) mRefAct.get());
                    mMaxAdView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdExpanded(MaxAd ad) {
                            log("banner onAdExpanded...");
                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {
                            log("banner onAdCollapsed...");
                        }

                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            log("banner 广告加载成功...");
                            if (mBannerAdStateListener != null) {
                                mBannerAdStateListener.onLoaded();
                            }
                            // A success ends the retry cycle, so a later failure again gets the
                            // full 10 retries.
                            mCurrentRequestCount = 0;
                            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_LOADED");
                            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", true, thinkingTaskParams("", "", "1"));
                            try {
                                // Detaches the view from any earlier parent, so adding it below
                                // cannot throw.
                                if (mMaxAdView.getParent() != null) {
                                    ((ViewGroup) mMaxAdView.getParent()).removeView(mMaxAdView);
                                }
                                if (bannerContainer != null) {
                                    bannerContainer.removeAllViews();
                                    // Calculate the width of 320X50 banner ad
                                    int widthPx = AppLovinSdkUtils.dpToPx(mRefAct.get(), 320);
                                    int heightPx = AppLovinSdkUtils.dpToPx(mRefAct.get(), 50);
                                    // Set width and height for the banner ad
                                    mMaxAdView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
                                    mMaxAdView.setBackgroundColor(Color.parseColor("#ffffff"));
                                    bannerContainer.addView(mMaxAdView);
                                }
                            } catch (Exception exception) {
                                log("banner加载失败" + exception.getMessage());
                                if (mBannerAdStateListener != null) {
                                    mBannerAdStateListener.onFailed(exception.getMessage());
                                }
                                AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_FAILED");
                                QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", false, thinkingTaskParams("", exception.getMessage(), "1"));
                            }
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            log("banner 广告展示...");
                            if (mBannerAdStateListener != null) {
                                mBannerAdStateListener.onImpression();
                            }
                            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_IMPRESSION");
                            QQSDKAnalytics.instance().logShowEventWithPage("ad", "content", "impression", thinkingTaskParams("", "", ""));
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            log("banner 广告关闭...");

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                            log("banner 广告点击...");
                            if (mBannerAdStateListener != null) {
                                mBannerAdStateListener.onClick();
                            }
                            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_CLICK");
                            QQSDKAnalytics.instance().logClickEventWithPage("ad", "content", "adclick", thinkingTaskParams("", "", ""));
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            log("banner 广告加载失败...");
                            // Both the MAX error and the mediated network's own code and message
                            // are kept, so analytics can tell them apart.
                            String errorInfo = "error code = " + error.getCode() + " msg = " + error.getMessage();
                            String networkErrorInfo = "networkCode = " + error.getMediatedNetworkErrorCode() + " networkMsg = " + error.getMediatedNetworkErrorMessage();
                            if (mBannerAdStateListener != null) {
                                mBannerAdStateListener.onFailed(errorInfo);
                            }
                            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_FAILED");
                            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", false, thinkingTaskParams(errorInfo, networkErrorInfo, "1"));
                            // Only load failures schedule a retry. Display failures below are only
                            // sent to analytics.
                            onTimeLoadBanner();
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            log("banner 广告播放失败...");
                            String errorInfo = "error code = " + error.getCode() + " msg = " + error.getMessage();
                            String networkErrorInfo = "networkCode = " + error.getMediatedNetworkErrorCode() + " networkMsg = " + error.getMediatedNetworkErrorMessage();
                            // Display failures reach analytics only. The state listener and the
                            // Unity callback are not told.
                            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "error", false, thinkingTaskParams(errorInfo, networkErrorInfo, "1"));
                        }
                    });

                    mMaxAdView.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            // Ads without a network name are skipped entirely, including the
                            // app-level revenue listener.
                            if (ad != null && ad.getNetworkName() != null) {
                                AdController.AdRevenueListener adRevenueListener = AdController.instance().getAdRevenueListener();
                                if (adRevenueListener != null) {
                                    adRevenueListener.onAdRevenue(ad);
                                }
                                double revenue = ad.getRevenue();
                                String network = ad.getNetworkName();
                                String adUnitId = ad.getAdUnitId();
                                // The per-impression revenue is scaled to a per-thousand value:
                                // 0.0025 becomes 2.5 before formatting.
                                String ecpm = CommonUtils.getDecimalFormat(ad.getRevenue() * 1000.0);
                                AdsManager.instance().ThinkingTaskEvent(network, adUnitId, "banner", "banner", adUnitId, revenue, "", ecpm, "0.00");
                                log("banner广告价值 networkName = " + network + "adUnitId  = " + adUnitId + "ecpm = " + ecpm + " revenue = " + revenue);
                            }
                        }
                    });
                    // Load the first ad
                    mMaxAdView.loadAd();
                }
            }
        });
    }

    /**
     * Both steps are posted to the main looper, so they run after earlier posted loads and before
     * later ones. Nulling the field makes the next show build a new MaxAdView with fresh
     * listeners.
     */
    void hideBanner() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
            if (mMaxAdView != null) {
                mMaxAdView.destroy();
                mMaxAdView = null;
            }
        });
    }

    /**
     * 扩展参数
     */
    private String thinkingTaskParams(String errorcode, String network_errorcode, String tech) {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorcode)) {
                obj.put("errorcode", errorcode);
            }
            if (!TextUtils.isEmpty(network_errorcode)) {
                obj.put("network_errorcode", network_errorcode);
            }
            if (!TextUtils.isEmpty(tech)) {
                obj.put("tech", tech);
            }
            obj.put("ad_type", "banner");
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        // The object is added even when a put failed, so the array always holds one object.
        array.put(obj);
        return array.toString();
    }

    /**
     * Every message goes out at error level through Loggers.LogE. A null message would throw here.
     */
    private void log(Object message) {
        Loggers.LogE(message.toString());
    }
}
