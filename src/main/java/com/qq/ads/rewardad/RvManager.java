/*
 * Tracks one rewarded-video ad unit as a process-wide singleton: init builds an RvInstance for the
 * stored reward ad id and registers the listener field with it, and load, show and readiness calls
 * are forwarded to that instance. Callbacks arriving on the listener update two shared status
 * fields, notify the optional app listeners and AdsCallbackCenter, and log analytics events whose
 * payload is a one-element JSON array. hasRewardVideo reads those status fields to explain,
 * through a numeric code, why no ad is ready. Until init runs, load and show do nothing and
 * hasRewardVideo returns false.
 */
package com.qq.ads.rewardad;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.qq.ads.AdController;
import com.qq.ads.constant.AdLastStatus;
import com.qq.ads.constant.AdLoadStatus;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.adsInterface.RewardAdLoadListener;
import com.qq.control.adsInterface.RewardVideoStateListener;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.Loggers;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RvManager {

    /**
     * Created by init; while it is still null, loadRewardVideo and showRewardVideo do nothing and
     * hasRewardVideo returns false.
     */
    private RvInstance mRvInstance;
    /**
     * Set true by init and read only when hasRewardVideo finds the status still at AD_DEFAULT, to
     * choose between codes 3102 and 3103.
     */
    private boolean mInitMaxAdStates;
    /**
     * Starts true, so a hasRewardVideo call before init reaches the auto-mode branch and reports
     * 3101.
     */
    private boolean mAdAutoLoaded = true;
    /**
     * Both app listeners are optional; every callback that uses them checks for null first.
     */
    private RewardAdLoadListener mRewardAdLoadListener;
    private RewardVideoStateListener mRewardVideoStateListener;
    private String mScenes;
    /**
     * Current phase of the ad; only the listener callbacks below write it, moving it through
     * AD_REQUESTING, AD_LOADED or AD_NO_FILL, AD_PLAYING and AD_CLOSE.
     */
    private AdLoadStatus mCurrentRewardStatus = AdLoadStatus.AD_DEFAULT;
    /**
     * Outcome of the most recent finished load, LAST_LOADED or LAST_NO_FILL, kept across later
     * requests.
     */
    private AdLastStatus mAdLastRewardStatus = AdLastStatus.LAST_DEFAULT;
    /**
     * Holds the last load failure as "code:<code>msg:<message>", is cleared to empty by a
     * successful load, and stays null before any load result.
     */
    private String mAdLastRewardMsg;

    /**
     * The holder class defers creating the single instance until the first call, and JVM class
     * initialisation builds it exactly once even under concurrent calls.
     */
    public static RvManager getInstance() {
        return OmHolder.INSTANCE;
    }

    private static final class OmHolder {
        private static final RvManager INSTANCE = new RvManager();
    }

    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener) {
        mRewardAdLoadListener = rewardAdLoadListener;
    }

    public void setRewardVideoStateListener(RewardVideoStateListener rewardVideoStateListener) {
        mRewardVideoStateListener = rewardVideoStateListener;
    }

    /**
     * Reads the reward ad id from CommPrefersUtils and creates a fresh RvInstance on every call,
     * so a second call replaces the earlier instance; the listener field is set when the singleton
     * is constructed, so it is non-null here.
     */
    public void init(boolean isAutoLoad) {
        String mRewardId = CommPrefersUtils.getAdRewardId();
        mAdAutoLoaded = isAutoLoad;
        mInitMaxAdStates = true;
            mRvInstance = new RvInstance(mRewardId, isAutoLoad);
        mRvInstance.setRvManagerListener(listener);
    }

    /**
     * Only forwards to the instance; the status moves to AD_REQUESTING when the request callback
     * arrives, not here.
     */
    public void loadRewardVideo(Activity activity) {
        log("加载激励广告...");
        if (mRvInstance != null) {
            mRvInstance.loadRv(activity);
        }
    }

    public void showRewardVideo(Activity activity,String scenes) {
        mScenes = scenes;
        if (mRvInstance != null) {
            mRvInstance.showRV(activity);
        }
    }

    /**
     * Returns true only when the instance reports an ad ready for this activity, logging a "ready"
     * success event; otherwise it logs a "ready" failure event whose code describes the current
     * phase and returns false.
     */
    public boolean hasRewardVideo(Activity activity) {
        if ((mRvInstance != null && mRvInstance.hasRv(activity))) {
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "ready", true,
                    thinkingTaskParams("", "", ""));
            return true;
        } else {
            // The failure payload is a one-element array holding an object with ad_type, tech "1",
            // a numeric code and, in some branches, msg.
            JSONArray ext = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ad_type", "reward");
                obj.put("tech", "1");
                //---------------没有广告的二级阶段------------------
                if (mCurrentRewardStatus == AdLoadStatus.AD_DEFAULT) {
                    // At the default status no request or load result has been seen yet; before
                    // init mAdAutoLoaded is still true, so this yields 3101.
                    if (mAdAutoLoaded) {
                        obj.put("code", 3101);
                        log("自动模式下，聚合尚未初始化完成");
                    } else {
                        if (mInitMaxAdStates) {
                            obj.put("code", 3102);
                            log("非自动模式下，激励没有调用手动请求");
                        } else {
                            obj.put("code", 3103);
                            log("非自动模式下，聚合尚未初始化完成");
                        }
                    }
                } else if (mCurrentRewardStatus == AdLoadStatus.AD_REQUESTING) {
                    // mAdLastRewardStatus is not reset when a new request starts, so it still holds
                    // the previous load result here.
                    if (mAdLastRewardStatus == AdLastStatus.LAST_DEFAULT) {
                        obj.put("code", 3110);
                        log("首次激励广告请求中");
                    } else if (mAdLastRewardStatus == AdLastStatus.LAST_NO_FILL) {
                        // While a retry is in flight after a failure, msg repeats the stored
                        // failure text from the earlier load.
                        obj.put("code", 3111);
                        obj.put("msg", mAdLastRewardMsg);
                        log("上一次激励广告加载失败 msg = " + mAdLastRewardMsg);
                    } else if (mAdLastRewardStatus == AdLastStatus.LAST_LOADED) {
                        obj.put("code", 3112);
                        log("激励广告请求中");
                    } else {
                        obj.put("code", 3113);
                        obj.put("msg", "当前状态异常 = " + mCurrentRewardStatus + " 上一次状态 = " +
                                mAdLastRewardStatus);
                    }
                } else if (mCurrentRewardStatus == AdLoadStatus.AD_PLAYING) {
                    obj.put("code", 3120);
                    log("激励广告正在播放中");
                } else if (mCurrentRewardStatus == AdLoadStatus.AD_CLOSE) {
                    // Auto mode and manual mode share AD_CLOSE; only the mode flag decides between
                    // 3130 and 3131.
                    if (mAdAutoLoaded) {
                        obj.put("code", 3130);
                        log("请求过于频繁，激励广告间隔小于延迟时间");
                    } else {
                        obj.put("code", 3131);
                        log("非自动请求广告模式下，激励广告没有请求下一个广告");
                    }
                    //---------------有广告的二级阶段------------------
                } else if (mCurrentRewardStatus == AdLoadStatus.AD_LOADED) {
                    // The status says loaded while the instance's readiness check just returned
                    // false, so the two disagree.
                    obj.put("code", 3140);
                    log("聚合广告加载成功，实际isReady是false");
                } else if (mCurrentRewardStatus == AdLoadStatus.AD_NO_FILL) {
                    // Reached when the last load failed and no new request has started; msg
                    // carries the text built in onRewardVideoLoadedFailed.
                    obj.put("code", 3150);
                    obj.put("msg", mAdLastRewardMsg);
                    log("聚合广告刚加载失败，状态请求广告之前过早调用has接口");
                } else {
                    // Any status not matched above falls through to 3190.
                    obj.put("code", 3190);
                    obj.put("msg", "当前状态异常");
                }
                // If any put throws, the catch skips both this add and the analytics call, so no
                // "ready" failure event is logged.
                ext.put(obj);
                QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "ready", false,
                        ext.toString());
            } catch (Exception e) {
            }
        }
        // Also reached after the failure event has been logged.
        return false;
    }

    /**
     * Builds the common analytics payload: null or empty arguments are left out and ad_type
     * "reward" is always added; for example ("", "", "1") gives an array with one object holding
     * tech "1" and ad_type "reward".
     */
    public String thinkingTaskParams(String error, String networkError, String tech) {
        JSONArray ext = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(error)) {
                obj.put("errorcode", error);
            }
            if (!TextUtils.isEmpty(networkError)) {
                obj.put("network_errorcode", networkError);
            }
            if (!TextUtils.isEmpty(tech)) {
                obj.put("tech", tech);
            }
            obj.put("ad_type", "reward");
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        // The object is added even if a put failed, so the result is always a one-element array.
        ext.put(obj);
        return ext.toString();
    }

    /**
     * Registered with RvInstance by init; its callbacks are the only writers of the status fields
     * that hasRewardVideo reads.
     */
    RvManagerListener listener = new RvManagerListener() {
        @Override
        public void onRewardVideoRequest() {
            log("激励请求 onRewardVideoRequest");
            mCurrentRewardStatus = AdLoadStatus.AD_REQUESTING;
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "request", true,
                    thinkingTaskParams("", "",
                            "1"));
        }
        @Override
        public void onRewardVideoTrigger() {
            log("激励广告触发 onRewardVideoTrigger");
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "trigger", true,
                    thinkingTaskParams("", "",
                            "1"));
        }
        @Override
        public void onRewardVideoLoaded(MaxAd ad) {
            // Success updates both status fields and clears the failure text, so hasRewardVideo no
            // longer reports the old message.
            mCurrentRewardStatus = AdLoadStatus.AD_LOADED;
            mAdLastRewardStatus = AdLastStatus.LAST_LOADED;
            mAdLastRewardMsg = "";
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoaded();
            }
            // The app listener is told first, then AdsCallbackCenter, then analytics; all three
            // run on every successful load.
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_LOADED");
            JSONArray ext = new JSONArray();
            JSONObject obj = new JSONObject();
            // ext.put comes last in the try, so if any getter or put throws, the "result" event is
            // logged with an empty array "[]".
            try {
                obj.put("ad_type", "reward");
                obj.put("tech", "1");
                obj.put("duration",ad.getWaterfall().getLatencyMillis());
                obj.put("network",ad.getNetworkName());
                obj.put("network_id",ad.getNetworkPlacement());
                // Revenue is multiplied by 1000, e.g. a revenue of 0.0025 is logged as ecpm 2.5.
                obj.put("ecpm",ad.getRevenue() * 1000d);
                ext.put(obj);
            } catch (Exception e) {
            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", true,
                    ext.toString());
        }

        @Override
        public void onRewardVideoLoadedFailed(MaxError error) {
            log("激励加载失败  onRewardVideoLoadedFailed");
            // Failure sets both status fields, so hasRewardVideo reports 3150 until a new request
            // moves the status to AD_REQUESTING, after which it reports 3111.
            mCurrentRewardStatus = AdLoadStatus.AD_NO_FILL;
            mAdLastRewardStatus = AdLastStatus.LAST_NO_FILL;
            // No separator is inserted, so code 204 with message "No Fill" is stored as
            // "code:204msg:No Fill".
            mAdLastRewardMsg = "code:" + error.getCode() + "msg:" + error.getMessage();
            if (mRewardAdLoadListener != null) {
                // The app listener receives MaxError.toString(), not the formatted text stored
                // above.
                mRewardAdLoadListener.onLoadFailed(error.toString());
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_FAILED");
            JSONArray ext = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ad_type", "reward");
                obj.put("tech", "1");
                obj.put("code",error.getCode());
                obj.put("msg",error.getMessage());
                obj.put("network_code",error.getMediatedNetworkErrorCode());
                obj.put("network_msg",error.getMediatedNetworkErrorMessage());
                obj.put("duration",error.getRequestLatencyMillis());
                ext.put(obj);
            } catch (Exception e) {
            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "result", false,
                    ext.toString());
        }

        @Override
        public void onRewardVideoShow(MaxAd ad) {
            // Only this callback sets AD_PLAYING; hasRewardVideo reports 3120 until the close
            // callback replaces it.
            mCurrentRewardStatus = AdLoadStatus.AD_PLAYING;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onOpen();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_OPEN");
            JSONArray ext = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ad_type", "reward");
                obj.put("network",ad.getNetworkName());
                obj.put("network_id",ad.getNetworkPlacement());
                obj.put("ecpm",ad.getRevenue() * 1000d);
            } catch (Exception e) {
                // Unlike the other callbacks, a failure while building this payload is rethrown as
                // a RuntimeException out of the callback instead of being ignored.
                throw new RuntimeException(e);
            }
            ext.put(obj);
            QQSDKAnalytics.instance().logShowEventWithPage("ad", "content", "impression",
                    ext.toString());
        }

        @Override
        public void onRewardVideoPlayFailed(MaxAd ad,MaxError error) {
            // mCurrentRewardStatus is not changed on a play failure, so it keeps the phase set
            // before the show; only adPlayFailedError reaches the app listener, while both strings
            // go to the log.
            String adPlayFailedError = "error code = " + error.getCode() + " msg = " +
                    error.getMessage();
            String networkErrorText = "networkCode = " + error.getMediatedNetworkErrorCode() + " networkMsg = " +
                    error.getMediatedNetworkErrorMessage();
            log("激励广告播放失败" + adPlayFailedError + networkErrorText);
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onPlayFailed(adPlayFailedError);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_PLAY_ERROR");
            JSONArray ext = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("ad_type", "reward");
                obj.put("tech", "1");
                obj.put("network",ad.getNetworkName());
                obj.put("network_id",ad.getNetworkPlacement());
                obj.put("ecpm",ad.getRevenue() * 1000d);
                obj.put("errorcode",error.getCode());
                obj.put("msg",error.getMessage());
                obj.put("network_code",error.getMediatedNetworkErrorCode());
                obj.put("network_msg",error.getMediatedNetworkErrorMessage());
                obj.put("duration",error.getRequestLatencyMillis());
                ext.put(obj);
            } catch (Exception e) {
            }
            // Logged as an "error" event with success false, separate from the "result" events
            // that loading produces.
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "error", false,
                    ext.toString());
        }

        @Override
        public void onRewardVideoClick() {
            log("激励广告点击 onRewardVideoClick");
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClick();
            }
            QQSDKAnalytics.instance().logClickEventWithPage("ad", "content", "adclick",
                    thinkingTaskParams("", "", ""));
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLICK");
        }

        @Override
        public void onRewardVideoClose() {
            log("激励广告关闭 onRewardVideoClose");
            // Only a new request moves the state on. Until then hasRewardVideo reports 3130 in
            // auto mode or 3131 in manual mode.
            mCurrentRewardStatus = AdLoadStatus.AD_CLOSE;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClose();
            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adclose", true,
                    thinkingTaskParams("", "",""));
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLOSE");
        }

        @Override
        public void onUserRewarded() {
            // Only the app listener and AdsCallbackCenter hear about the reward; no analytics
            // event is logged here.
            log("激励广告下发奖励 onUserRewarded");
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onUserRewarded();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "USER_REWARD");
        }

        // Completion changes no status; it notifies the app listener, logs a "rewardcplete" event
        // and sends REWARD_COMPLETE.
        @Override
        public void onRewardVideoComplete() {
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onComplete();
            }
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "rewardcplete", true,
                    thinkingTaskParams("", "",""));
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_COMPLETE");
        }

        @Override
        public void onAdLtvRevenue(String adUnitId, MaxAd ad) {
            log("激励收入上报 onAdLtvRevenue ");
            // The revenue listener is fetched from AdController on each call, so one registered
            // after init still receives revenue.
            AdController.AdRevenueListener revenueListener = AdController.instance().getAdRevenueListener();
            if (revenueListener != null) {
                revenueListener.onAdRevenue(ad);
            }
        }
    };

    /**
     * All messages go through Loggers.LogE whatever their severity.
     */
    private void log(Object msg) {
        Loggers.LogE(msg.toString());
    }

}
