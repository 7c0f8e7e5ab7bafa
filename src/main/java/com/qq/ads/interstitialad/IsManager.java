/*
 * Keeps one process-wide manager for a mediated interstitial ad. It forwards load and show calls
 * to an IsInstance and tracks the current and previous load status from that instance's callbacks.
 * The anonymous IsManagerListener handed to the instance in init updates those status fields,
 * notifies the optional app listeners, posts a callback message string, and logs analytics events
 * as JSON array strings. hasInterstitial reads the status fields to choose a numeric diagnostic
 * code whenever no ad is ready. Until init runs, mIsInstance is null, so load and show do nothing
 * and hasInterstitial returns false with code 3201.
 */
package com.qq.ads.interstitialad;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.qq.ads.AdController;
import com.qq.ads.constant.AdLastStatus;
import com.qq.ads.constant.AdLoadStatus;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.adsInterface.InterAdLoadListener;
import com.qq.control.adsInterface.InterstitialAdStateListener;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.Loggers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MAX插页广告加载，展示和回调类
 */
public class IsManager {
    /**
     * Told about load success or failure; may be replaced at any time, and null means nobody is
     * told.
     */
    private InterAdLoadListener mInterAdLoadListener;
    private InterstitialAdStateListener mInterstitialAdStateListener;
    /**
     * Created by init; while null, loadInterstitial and showInterstitial return without effect and
     * hasInterstitial reports not ready.
     */
    private IsInstance mIsInstance; //MAX插页广告实例
    private String mScenes;
    /**
     * Defaults to true, so a hasInterstitial call made before init falls into the 3201 branch.
     */
    private boolean mAdAutoLoaded = true;
    /**
     * Written only by the listener callbacks: REQUESTING on request, LOADED or NO_FILL on the load
     * result, PLAYING on show, CLOSE on close. hasInterstitial reads it.
     */
    private AdLoadStatus mCurrentInterStatus = AdLoadStatus.AD_DEFAULT; //插页广告当前状态
    /**
     * Outcome of the last finished load, kept while a new request is in flight so hasInterstitial
     * can tell a first request (3210) from a retry after a failure (3211) or after a success
     * (3212).
     */
    private AdLastStatus mAdLastInterStatus = AdLastStatus.LAST_DEFAULT; //插页广告上一次加载状态
    /**
     * Holds the last load error as "code:<n>msg:<text>"; a successful load resets it to an empty
     * string.
     */
    private String mAdLastInterMsg;
    private boolean mInitMaxAdStates; //是否已调用init初始化插页广告

    /**
     * Initialization-on-demand holder: INSTANCE is built the first time getInstance touches this
     * class, and JVM class-init locking makes sure that happens once.
     */
    private static final class OmHolder {
        private static final IsManager INSTANCE = new IsManager();
    }

    public static IsManager getInstance() {
        return OmHolder.INSTANCE;
    }

    // 插页加载监听
    public void setInterAdLoadListener(InterAdLoadListener listener) {
        this.mInterAdLoadListener = listener;
    }

    // 插页状态监听
    public void setInterstitialAdStateListener(InterstitialAdStateListener listener) {
        this.mInterstitialAdStateListener = listener;
    }

    /**
     * MAX插页广告初始化
     *
     * @param autoLoad 是否自动请求广告
     */
    public void init(boolean autoLoad) {
        // The ad unit id is read from stored preferences on every init call, not cached.
        String adUnitId = CommPrefersUtils.getAdInterstitialId();
        mAdAutoLoaded = autoLoad;
        mInitMaxAdStates = true;
        // Each init call replaces any earlier instance, and that earlier instance gets no further
        // calls from this manager.
        mIsInstance = new IsInstance(adUnitId, autoLoad);
        // Routes the instance's lifecycle events into the listener field below, which is what
        // keeps the status fields current.
        mIsInstance.setIsManagerListener(listener);
    }

    /**
     *  手动加载max插页
     */
    public void loadInterstitial(Activity activity) {
        if (mIsInstance != null) {
            mIsInstance.loadIs(activity);
        }
    }

    /**
     *  展示max插页
     */
    public void showInterstitial(Activity activity, String scenes) {
        // The scene name is stored even when there is no instance to show.
        mScenes = scenes;
        if (mIsInstance != null) {
            mIsInstance.showIs(activity);
        }
    }

    /**
     *  得到当前是否有插页可以播放
     */
    public boolean hasInterstitial(Activity activity) {
        // Ready path: logs a successful "ready" event whose parameters hold only ad_type.
        if (mIsInstance != null && mIsInstance.hasIs(activity)) {
            // 表明上来就是ready
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "ready", true, thinkingTaskParams("", "", ""));
            return true;
        } else {
            // Not-ready path: picks a code from the current status, then from the last status. For
            // example, a new request after a failed load gives REQUESTING plus LAST_NO_FILL, so
            // code 3211 is sent with the stored error text.
            JSONArray superJsonArray = new JSONArray();
            JSONObject json = new JSONObject();
            try {
                json.put("ad_type", "inter");
                json.put("tech", "1");
                if (mCurrentInterStatus == AdLoadStatus.AD_DEFAULT) {
                    if (mAdAutoLoaded) {
                        json.put("code", 3201);
                        log("自动模式下，聚合尚未初始化完成");
                    } else {
                        // Manual mode after init with status still default means no request
                        // callback has arrived since loadInterstitial was expected to be called.
                        if (mInitMaxAdStates) {
                            json.put("code", 3202);
                            log("非自动模式下，插屏没有调用手动请求");
                        } else {
                            json.put("code", 3203);
                            log("非自动模式下，聚合尚未初始化完成");
                        }
                    }
                } else if (mCurrentInterStatus == AdLoadStatus.AD_REQUESTING) {
                    if (mAdLastInterStatus == AdLastStatus.LAST_DEFAULT) {
                        json.put("code", 3210);
                        log("首次插屏广告请求中");
                    } else if (mAdLastInterStatus == AdLastStatus.LAST_NO_FILL) {
                        json.put("code", 3211);
                        json.put("msg", mAdLastInterMsg);
                        log("上一次插屏广告加载失败 msg = " + mAdLastInterMsg);
                    } else if (mAdLastInterStatus == AdLastStatus.LAST_LOADED) {
                        json.put("code", 3212);
                        log("插屏广告请求中");
                    } else {
                        json.put("code", 3213);
                        json.put("msg", "当前状态异常 = " + mCurrentInterStatus + " 上一次状态 = " + mAdLastInterStatus);
                    }
                } else if (mCurrentInterStatus == AdLoadStatus.AD_PLAYING) {
                    json.put("code", 3220);
                    log("插屏广告正在播放中");
                } else if (mCurrentInterStatus == AdLoadStatus.AD_CLOSE) {
                    // After a close the code depends only on the mode: 3230 in auto mode and 3231
                    // in manual mode, until the next request callback moves the status on.
                    if (mAdAutoLoaded) {
                        json.put("code", 3230);
                        log("请求过于频繁，插屏广告间隔小于延迟时间");
                    } else {
                        json.put("code", 3231);
                        log("非自动请求广告模式下，插屏没有请求下一个广告");
                    }
                } else if (mCurrentInterStatus == AdLoadStatus.AD_LOADED) {
                    // The callback reported a load, but hasIs on the instance still answered
                    // false.
                    json.put("code", 3240);
                    log("聚合广告加载成功，实际isReady是false");
                } else if (mCurrentInterStatus == AdLoadStatus.AD_NO_FILL) {
                    json.put("code", 3250);
                    json.put("msg", mAdLastInterMsg);
                    log("聚合广告刚加载失败，状态请求广告之前过早调用has接口");
                } else {
                    json.put("code", 3290);
                    json.put("msg", "当前状态异常");
                }

                // If any put above throws, the catch below skips this, so no "ready" failure event
                // is logged for that call.
                superJsonArray.put(json);
                QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "ready", false, superJsonArray.toString());
            } catch (Exception e) {
            }
        }
        // Every not-ready branch ends here, whether or not the analytics event was logged.
        return false;
    }

    /**
     * Package-private callback object that init attaches to each new IsInstance; all status
     * transitions happen inside it.
     */
    IsManagerListener listener = new IsManagerListener() {
        @Override
        public void onInterstitialRequest() {
            log("插屏请求 onInterstitialRequest");
            // Only the current status changes here; the last status stays as it was so a retry can
            // be told apart from a first request.
            mCurrentInterStatus = AdLoadStatus.AD_REQUESTING;
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "request", true, thinkingTaskParams("", "", "1"));
        }

        @Override
        public void onInterstitialTrigger() {
            log("插屏触发 onInterstitialTrigger");
            // A trigger is logged only and leaves both status fields unchanged.
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "trigger", true, thinkingTaskParams("", "", "1"));
        }

        @Override
        public void onInterstitialLoaded(final MaxAd ad) {
            log("插屏加载成功 onInterstitialLoaded");
            // Load success sets both status fields at once, so hasInterstitial's REQUESTING checks
            // later see LAST_LOADED.
            mCurrentInterStatus = AdLoadStatus.AD_LOADED;
            mAdLastInterStatus = AdLastStatus.LAST_LOADED;
            mAdLastInterMsg = "";
            if (mInterAdLoadListener != null) {
                mInterAdLoadListener.onLoaded();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_LOADED");

            JSONArray superJsonArray = new JSONArray();
            JSONObject successDetail = new JSONObject();
            try {
                successDetail.put("ad_type", "inter");
                successDetail.put("tech", "1");
                // Duration is the waterfall latency reported by the loaded ad.
                successDetail.put("duration", ad.getWaterfall().getLatencyMillis());
                successDetail.put("network", ad.getNetworkName());
                successDetail.put("network_id", ad.getNetworkPlacement());
                // Revenue is multiplied by 1000 before it is sent, e.g. 0.0025 is sent as 2.5.
                successDetail.put("ecpm", ad.getRevenue() * 1000);
                superJsonArray.put(successDetail);
            } catch (Exception e) {

            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", true, superJsonArray.toString());
        }

        @Override
        public void onInterstitialLoadedFailed(final MaxError error) {
            log("插屏加载失败 " + error.getCode() + error.getMessage());
            mCurrentInterStatus = AdLoadStatus.AD_NO_FILL;
            mAdLastInterStatus = AdLastStatus.LAST_NO_FILL;
            // The two parts are joined with no separator, so code 1 and message "x" give
            // "code:1msg:x".
            mAdLastInterMsg = "code:" + error.getCode() + "msg:" + error.getMessage();
            if (mInterAdLoadListener != null) {
                // The load listener gets error.toString(), not the string built above.
                mInterAdLoadListener.onLoadFailed(error.toString());
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_FAILED");

            JSONArray superJsonArray = new JSONArray();
            JSONObject successDetail = new JSONObject();
            try {
                successDetail.put("ad_type", "inter");
                successDetail.put("tech", "1");
                successDetail.put("code", error.getCode());
                successDetail.put("msg", error.getMessage());
                successDetail.put("network_code", error.getMediatedNetworkErrorCode());
                successDetail.put("network_msg", error.getMediatedNetworkErrorMessage());
                successDetail.put("duration", error.getRequestLatencyMillis());
                superJsonArray.put(successDetail);
            } catch (Exception e) {

            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", false, superJsonArray.toString());
        }

        @Override
        public void onInterstitialShow(MaxAd ad) {
            log("插屏有效曝光");
            // Status stays PLAYING until the close callback sets CLOSE.
            mCurrentInterStatus = AdLoadStatus.AD_PLAYING;
            if (mInterstitialAdStateListener != null) {
                mInterstitialAdStateListener.onOpen();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_OPEN");

            JSONArray superJsonArray = new JSONArray();
            JSONObject successDetail = new JSONObject();
            try {
                successDetail.put("ad_type", "inter");
                successDetail.put("network", ad.getNetworkName());
                successDetail.put("network_id", ad.getNetworkPlacement());
                successDetail.put("ecpm", ad.getRevenue() * 1000);
            } catch (Exception e) {
                // Unlike the other callbacks, a JSON failure here is rethrown instead of being
                // swallowed.
                throw new RuntimeException(e);
            }
            superJsonArray.put(successDetail);
            // Sent through the show-event method, which takes no success flag.
            QQSDKAnalytics.instance().logShowEventWithPage("ad", "content", "impression", superJsonArray.toString());
        }

        @Override
        public void onInterstitialPlayFailed(MaxAd ad, MaxError error) {
            // Only this SDK-level text goes to the app listener; the mediated network details go
            // to the log and to analytics.
            String adError = "error code = " + error.getCode() + " msg = " + error.getMessage();
            String adMediationError = "networkCode = " + error.getMediatedNetworkErrorCode()
                    + " networkMsg = " + error.getMediatedNetworkErrorMessage();
            log("插屏广告播放失败" + adError + adMediationError);
            // A play failure leaves the current status unchanged.
            if (mInterstitialAdStateListener != null) {
                mInterstitialAdStateListener.onPlayFailed(adError);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_PLAY_ERROR");

            JSONArray superJsonArray = new JSONArray();
            JSONObject successDetail = new JSONObject();
            try {
                successDetail.put("ad_type", "inter");
                successDetail.put("tech", "1");
                successDetail.put("network", ad.getNetworkName());
                successDetail.put("network_id", ad.getNetworkPlacement());
                successDetail.put("ecpm", ad.getRevenue() * 1000);
                successDetail.put("errorcode", error.getCode());
                successDetail.put("msg", error.getMessage());
                successDetail.put("network_code", error.getMediatedNetworkErrorCode());
                successDetail.put("network_msg", error.getMediatedNetworkErrorMessage());
                successDetail.put("duration", error.getRequestLatencyMillis());
                superJsonArray.put(successDetail);
            } catch (Exception e) {

            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "error", false, superJsonArray.toString());
        }

        @Override
        public void onInterstitialClick() {
            log("插屏点击");
            if (mInterstitialAdStateListener != null) {
                mInterstitialAdStateListener.onClick();
            }
            QQSDKAnalytics.instance().logClickEventWithPage("ad", "content", "adclick", thinkingTaskParams("", "", ""));

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_CLICK");
        }

        @Override
        public void onInterstitialClose() {
            log("插屏关闭");
            // From here hasInterstitial answers 3230 or 3231 until a new request callback arrives.
            mCurrentInterStatus = AdLoadStatus.AD_CLOSE;
            if (mInterstitialAdStateListener != null) {
                mInterstitialAdStateListener.onClose();
            }
            // Close and click events use thinkingTaskParams with every argument empty, so only
            // ad_type is sent.
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adclose", true, thinkingTaskParams("", "", ""));

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_CLOSE");
        }

        @Override
        public void onAdLtvRevenue(String adUnitId, MaxAd ad) {
            log("插屏收入上报 onAdLtvRevenue ");
            // Revenue is passed on to the controller's revenue listener only when one is set.
            AdController.AdRevenueListener listener = AdController.instance().getAdRevenueListener();
            if (listener != null) {
                listener.onAdRevenue(ad);
            }
        }
    };

    /**
     * Builds a one-element JSON array string; each argument that is null or empty
     * (TextUtils.isEmpty) is left out, and ad_type is always "inter". For example, ("", "", "1")
     * gives an array holding one object with tech "1" and ad_type "inter".
     */
    public String thinkingTaskParams(String errorcode, String network_errorcode, String tech) {
        JSONArray superJsonArray = new JSONArray();
        JSONObject taskJo = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorcode)) {
                taskJo.put("errorcode", errorcode);
            }
            if (!TextUtils.isEmpty(network_errorcode)) {
                taskJo.put("network_errorcode", network_errorcode);
            }
            if (!TextUtils.isEmpty(tech)) {
                taskJo.put("tech", tech);
            }
            taskJo.put("ad_type", "inter");
        } catch (Exception e) {
            // On a JSON error the partly filled object is still wrapped and returned.
            log("thinkingTaskParams == 扩展参数异常");
        }
        superJsonArray.put(taskJo);
        return superJsonArray.toString();
    }

    private void log(Object msg) {
        // Every message is written through Loggers.LogE as its toString().
        Loggers.LogE(msg.toString());
    }
}
