/*
 * Loads and shows one AppLovin MAX rewarded ad for a single unit id, reporting each stage to an
 * RvManagerListener. loadRv builds the MaxRewardedAd on the main thread, attaches ad and revenue
 * listeners, and starts the load. An AtomicBoolean lets only one request run at a time. The
 * listener callbacks clear state and, when auto-loading is on, schedule a retry whose delay grows
 * with each attempt. hasRv and showRV read the cached instance from the shared map; for
 * AdMob-served ads the reward is granted only after at least 15 seconds on screen, and only once
 * per showing.
 */
package com.qq.ads.rewardad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.qq.ads.AdsManager;
import com.qq.ads.WorkExecutor;
import com.qq.tools.CommonUtils;
import com.qq.tools.Loggers;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 激励广告加载逻辑管理
 */
public class RvInstance {
    /**
     * Called without a null check from loadRv and showRV, so setRvManagerListener must run before
     * either of them.
     */
    private RvManagerListener mListener;
    /**
     * True means no request is in flight and a new load may start; loadRv clears it, and a load
     * success, load failure, display failure or close sets it back.
     */
    private AtomicBoolean mIsLoadRvAd = new AtomicBoolean(true);
    /**
     * 激励广告id
     */
    private String mRewardAdId;
    /**
     * Holds the instance under its unit id from the moment loadRv creates it until
     * onRewardStatusClear empties the map, so a present entry that is not ready means a load is
     * still running.
     */
    private ConcurrentMap<String, MaxRewardedAd> mRvAds;
    /**
     * Kept weak so the activity can be collected; delayedLoadRv reads it later and gets null if
     * the activity is gone.
     */
    private WeakReference<Activity> mRefAct;
    // 是否自动刷新广告
    private boolean mIsAutoLoaded = true;
    /**
     * Multiplier for the retry delay in seconds. Each load attempt adds one before the request and
     * onAdLoaded resets it to 1, so the first failure waits 2*3 = 6 s and a second failure in a
     * row waits 3*3 = 9 s.
     */
    private int mLoadAdErrorCount = 1;
    /**
     * Set when the completion callback has already granted an AdMob reward, and cleared on close,
     * so onUserRewarded does not grant it a second time.
     */
    private boolean isHasRewarded;

    /**
     * isAutoLoaded decides whether failures, closes and hasRv calls schedule delayedLoadRv on
     * their own.
     */
    public RvInstance(String rewardId, boolean isAutoLoaded) {
        mRewardAdId = rewardId;
        mIsAutoLoaded = isAutoLoaded;
        mRvAds = new ConcurrentHashMap<>();
    }

    void setRvManagerListener(RvManagerListener rvManagerListener) {
        mListener = rvManagerListener;
    }

    /**
     * Stores the instance before loading starts, which is how hasRv and showRV find it afterwards.
     */
    private MaxRewardedAd getRewardedAd(String unitId) {
        MaxRewardedAd rewardAd = MaxRewardedAd.getInstance(unitId, mRefAct.get());
        mRvAds.put(unitId, rewardAd);
        return rewardAd;
    }

    // 加载广告
    void loadRv(final Activity activity) {
        // The activity is saved before any check, so a later delayedLoadRv reuses it; with a null
        // activity the check below fails and nothing is requested.
        mRefAct = new WeakReference<>(activity);
        if (TextUtils.isEmpty(mRewardAdId)) {
            log("激励广告id不能为空....");
        } else {
            // 没有广告或者是加载失败时才进行加载操作
            if ((mRefAct != null) && (mRefAct.get() != null) && mIsLoadRvAd.compareAndSet(true, false)) {
                // The check clears the flag in one step before posting to the main thread, so a
                // second loadRv call, even from another thread, is already blocked.
                mLoadAdErrorCount++;
                // Fires before the main-thread post, so the listener sees the request even though
                // the SDK call runs later.
                mListener.onRewardVideoRequest();
                // 切换到主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 初始化激励广告
                        MaxRewardedAd rewardAd = getRewardedAd(mRewardAdId);
                        rewardAd.setListener(new MaxRewardedAdListener() {
                            // Time of onAdDisplayed for AdMob ads, or 0; each load creates a new
                            // listener, so this value belongs to one ad.
                            Long admobTime = 0L;
                            // 广告加载失败
                            @Override
                            public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
                                log("激励广告加载失败..."+maxError.getCode()+maxError.getMessage());
                                mListener.onRewardVideoLoadedFailed(maxError);
                                // Clearing the map and the flag lets hasRv report no ad and lets
                                // the next loadRv pass its compareAndSet.
                                onRewardStatusClear();
                                if (mIsAutoLoaded) {
                                    delayedLoadRv();
                                }
                            }

                            // 广告显示失败
                            @Override
                            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
                                log("激励广告播放失败..."+maxError.getCode()+maxError.getMessage());
                                onRewardStatusClear();
                                mListener.onRewardVideoPlayFailed(maxAd, maxError);
                                if (mIsAutoLoaded) {
                                    delayedLoadRv();
                                }
                            }

                            // 广告加载成功的回调
                            @Override
                            public void onAdLoaded(final MaxAd maxAd) {

                                log("激励广告加载成功...");
                                // A success resets the backoff, so the next failure again waits
                                // 2*3 = 6 s.
                                mLoadAdErrorCount = 1;
                                mIsLoadRvAd.set(true);
                                mListener.onRewardVideoLoaded(maxAd);

                            }

                            @Override
                            public void onRewardedVideoStarted(MaxAd maxAd) {
                                log("激励广告开始播放...");
                            }

                            @Override
                            public void onRewardedVideoCompleted(MaxAd maxAd) {
                                log("激励广告播放完成...onRewardedVideoCompleted");
                                mListener.onRewardVideoComplete();
                                // Lowercases the name and strips spaces so that, for example,
                                // "Google AdMob" becomes "googleadmob" and matches "admob".
                                String networkName = maxAd.getNetworkName().toLowerCase(Locale.ROOT).replace(" ", "");
                                if(networkName.contains("admob")){
                                    // For example, displayed at t=0 and completed at t=16000 ms
                                    // gives 16000 >= 15000, so the reward is granted here and
                                    // isHasRewarded blocks the later onUserRewarded.
                                    if(System.currentTimeMillis() - admobTime >= 15000){
                                        log("激励广告是admob广告并看够15s 发放奖励");
                                        admobTime = 0L;
                                        isHasRewarded = true;
                                        mListener.onUserRewarded();
                                    }else{
                                        log("激励广告播放完成 -- 间隔不够 networkName = "+networkName);
                                    }
                                }else{
                                    // For other networks the reward comes only from
                                    // onUserRewarded.
                                    log("激励广告不是admob广告 下一个发放奖励回调发放奖励");
                                }


                            }

                            @Override
                            public void onUserRewarded(MaxAd maxAd, MaxReward reward) {

                                // Uses the same name normalization as the completion callback so
                                // both paths agree on which ads are AdMob.
                                String networkName = maxAd.getNetworkName().toLowerCase(Locale.ROOT).replace(" ", "");
                                if(networkName.contains("admob")){
                                    // Less than 15000 ms since onAdDisplayed gives no reward.
                                    // Once the completion callback has granted the reward,
                                    // isHasRewarded is true, so this returns early and the user
                                    // is not rewarded twice.
                                    if(System.currentTimeMillis() - admobTime < 15000 || isHasRewarded) {
                                        log("激励广告播放完成 -- 看广告时间太短 不给奖励或正常走onUserRewarded 避免奖励重复下发");
                                        return;
                                    }else{
                                        // Reached when 15 s have passed but completion did not
                                        // grant, so the reward is granted here instead.
                                        admobTime = 0L;
                                    }
                                }else{
                                    log("激励广告不是admob广告 走此回调发放奖励 networkName = "+networkName);
                                }
                                // 下发奖励
                                mListener.onUserRewarded();
                            }

                            // Called when an ad is displayed to the screen.
                            @Override
                            public void onAdDisplayed(MaxAd maxAd) {
                                log("激励广告onAdDisplayed");
                                mListener.onRewardVideoShow(maxAd);
                                String networkName = maxAd.getNetworkName().toLowerCase(Locale.ROOT).replace(" ", "");
                                if(networkName.contains("admob")) {
                                    // Only AdMob ads get a start time; other networks are never
                                    // timed.
                                    admobTime = System.currentTimeMillis();
                                }

                            }

                            // Called when a ad becomes hidden from the screen and will enter the background.
                            //用户关闭激励广告播放
                            @Override
                            public void onAdHidden(MaxAd maxAd) {
                                mListener.onRewardVideoClose();
                                onRewardStatusClear();
                                // Reset here so the next ad starts without an earlier grant.
                                isHasRewarded = false;
                                if (mIsAutoLoaded) {
                                    delayedLoadRv();
                                }
                            }

                            // Called when an ad is clicked on.
                            //用户触发了激励广告
                            @Override
                            public void onAdClicked(MaxAd maxAd) {
                                mListener.onRewardVideoClick();
                            }

                        });
                        rewardAd.setRevenueListener(new MaxAdRevenueListener() {
                            @Override
                            public void onAdRevenuePaid(MaxAd ad) {
                                // Only reports revenue when the network name is known.
                                if (ad != null && ad.getNetworkName() != null) {
                                    //inter\reward\banner
                                    mListener.onAdLtvRevenue("reward", ad);

                                    //(Thinkingdata)
                                    double revenue = ad.getRevenue();//广告成本值，美元
                                    String netWorkName = ad.getNetworkName();//变现渠道
                                    String unitId = ad.getAdUnitId();//广告单元ID
                                    // Revenue per impression times 1000 gives the per-thousand
                                    // value; for example 0.002 becomes 2.0 before formatting by
                                    // CommonUtils.getDecimalFormat.
                                    String eCPM = CommonUtils.getDecimalFormat(ad.getRevenue() * 1000);
                                    AdsManager.instance().ThinkingTaskEvent(netWorkName, unitId, "reward", "reward", unitId, revenue,"", eCPM, "0.00");

                                }
                            }
                        });
                        // 开始加载广告
                        rewardAd.loadAd();
                    }
                });
            }
        }
    }
    private void onRewardStatusClear(){
        // Marks the instance as idle and drops the cached ad, so hasRv returns false until a new
        // load creates another one.
        mIsLoadRvAd.set(true);
        mRvAds.clear();
    }

    void delayedLoadRv() {
        // 延迟再次加载广告
        log("激励广告延迟加载...");
        // Runs loadRv after mLoadAdErrorCount * 3 seconds; loadRv still drops the call if a
        // request is already running or the activity is gone.
        WorkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadRv(mRefAct.get());
            }
        }, mLoadAdErrorCount * 3L, TimeUnit.SECONDS);
    }

    // 判断是否有广告缓存
    boolean hasRv(Activity activity) {
        // 没有初始化
        if (mRvAds == null) {
            return false;
        }
        // Refreshes the stored activity so a retry started from here or later uses the caller's
        // current activity.
        mRefAct = new WeakReference<>(activity);
        MaxRewardedAd maxRewardedAd = mRvAds.get(mRewardAdId);
        // An entry that exists but is not ready means a load is in progress, so no retry is
        // scheduled in that case.
        if(maxRewardedAd != null) return maxRewardedAd.isReady();
        // 需要自动刷新，同时当前没有在请求广告，触发一次延迟加载
        if (mIsAutoLoaded && mIsLoadRvAd.get()) {
            delayedLoadRv();
        }
        return false;
    }

    //展示广告
    void showRV(Activity activity) {
        // Reported before the readiness check, so the listener gets this even when no ad is shown;
        // a missing or unready ad shows nothing and sends no failure callback.
        mListener.onRewardVideoTrigger();
        // 切换到主线程
        activity.runOnUiThread(() -> {
            MaxRewardedAd maxRewardedAd = mRvAds.get(mRewardAdId);
            if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                maxRewardedAd.showAd();
            }
        });
    }
    /**
     * Every message is written at error level through Loggers.LogE.
     */
    private void log(Object message){
        Loggers.LogE(message.toString());
    }
}
