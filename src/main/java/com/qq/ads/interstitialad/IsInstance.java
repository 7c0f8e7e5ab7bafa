/*
 * Loads and shows a single AppLovin MAX interstitial ad unit, forwarding the ad callbacks to an
 * IsManagerListener. loadIs creates a fresh MaxInterstitialAd on the main thread, guarded by an
 * atomic flag so only one request is in flight. Load failures, display failures and closes clear
 * the stored ad and reopen the flag; with auto-load on, they also schedule a retry through
 * WorkExecutor, and the retry delay grows with mLoadAdErrorCount. hasIs reports readiness and may
 * trigger a delayed load, and showIs displays the stored ad when it is ready. Revenue callbacks
 * are also sent to AdsManager as an event.
 */
package com.qq.ads.interstitialad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.qq.ads.AdsManager;
import com.qq.ads.WorkExecutor;
import com.qq.tools.CommonUtils;
import com.qq.tools.Loggers;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class IsInstance {
    private WeakReference<Activity> mRefAct;
    private String mInterstitialId;

    /**
     * True while no request is outstanding; loadIs flips it to false with compareAndSet and
     * onInterStatusClear sets it back, so a second loadIs before the first ends is ignored.
     */
    private AtomicBoolean mIsLoadInterAd = new AtomicBoolean(true);
    /**
     * Keyed by ad unit id; since only mInterstitialId is used, it holds at most one ad, replaced
     * on each load and emptied on clear.
     */
    private ConcurrentMap<String, MaxInterstitialAd> mIsAds;

    private boolean mIsAutoLoaded   = true;
    /**
     * Example: it starts at 1 and loadIs raises it to 2 before requesting, so a failure retries
     * after 2 * 3 = 6 s and the next after 9 s; a successful load resets it to 1, so the reload
     * after a close waits 3 s.
     */
    private int     mLoadAdErrorCount   = 1;    //延迟重新加载的倍数
    private IsManagerListener mListener;

    /**
     * Construct Method
     * @param interstitialId 插屏ID
     * @param isAutoLoaded 是否自动加载
     * */
    public IsInstance(String interstitialId, boolean isAutoLoaded) {
        this.mInterstitialId = interstitialId;
        this.mIsAutoLoaded   = isAutoLoaded;
        this.mIsAds = new ConcurrentHashMap<>();
    }

    public void setIsManagerListener(IsManagerListener listener) {
        this.mListener = listener;
    }

    private MaxInterstitialAd getInterAd(final String interstitialId) {
        // Relies on mRefAct being set, which loadIs does before posting the work that calls this.
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(interstitialId, mRefAct.get());
        mIsAds.put(interstitialId, interstitialAd);

        return interstitialAd;
    }

    public void loadIs(final Activity activity) {
        this.mRefAct = new WeakReference<>(activity);
        if (TextUtils.isEmpty(mInterstitialId)) {
            log("插屏广告id不能为空....");
            return;
        }

        // mListener must be set before this point, since it is called without a null check; if the
        // activity has been collected, including before a delayed retry, the request is skipped
        // and the flag stays open.
        if((mRefAct!=null && mRefAct.get()!=null) && mIsLoadInterAd.compareAndSet(true, false)){
            mLoadAdErrorCount ++;
            mListener.onInterstitialRequest();
            // The ad is created, wired and loaded on the main looper, while loadIs itself may run
            // on a WorkExecutor thread during retries.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final MaxInterstitialAd interstitialAd = getInterAd(mInterstitialId);

                    interstitialAd.setListener(new MaxAdListener() {

                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            // A successful load resets the backoff, so the next retry starts from
                            // the shortest delay.
                            mLoadAdErrorCount = 1;
                            mListener.onInterstitialLoaded(maxAd);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd maxAd) {
                            mListener.onInterstitialShow(maxAd);
                        }

                        @Override
                        public void onAdHidden(MaxAd maxAd) {
                            mListener.onInterstitialClose();
                            // Clearing drops the shown ad and reopens the flag so the next loadIs
                            // can proceed.
                            onInterStatusClear();

                            if (mIsAutoLoaded) {
                                delayedLoadInter();
                            }
                        }

                        @Override
                        public void onAdClicked(MaxAd maxAd) {
                            mListener.onInterstitialClick();
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                            mListener.onInterstitialLoadedFailed(maxError);
                            onInterStatusClear();

                            if (mIsAutoLoaded) {
                                delayedLoadInter();
                            }
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            onInterStatusClear();
                            mListener.onInterstitialPlayFailed(maxAd, maxError);

                            if (mIsAutoLoaded) {
                                delayedLoadInter();
                            }
                        }
                    });
                    interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd maxAd) {
                            // Ads without a network name are neither reported to the listener nor
                            // sent as an event.
                            if(maxAd != null && maxAd.getNetworkName()!=null) {

                                mListener.onAdLtvRevenue("inter",maxAd);
                                double revenue  = maxAd.getRevenue();
                                String network  = maxAd.getNetworkName();
                                String placeKey = maxAd.getAdUnitId();
                                // CPM is revenue per thousand impressions; for example, revenue
                                // 0.0025 gives 2.5 before formatting. The currency is passed empty
                                // and the duration as "0.00".
                                String cpm = CommonUtils.getDecimalFormat(maxAd.getRevenue() * 1000);
                                    AdsManager.instance().ThinkingTaskEvent(
                                            network,                                    //渠道
                                            placeKey,   //code
                                            "inter",//type
                                            "inter",//format
                                            placeKey,                                   //id
                                            revenue,                                    //收益
                                            "",                                                 //币种
                                            cpm,                                      //cpm
                                            "0.00");                                                 //耗时
                                }
                        }
                    });
                    interstitialAd.loadAd();

                }
            });
        }
    }

    private void onInterStatusClear() {
        mIsLoadInterAd.set(true);
        mIsAds.clear();
        return;
    }


    /**
     * 是否有可用的插屏广告
     * */
    boolean hasIs(final Activity activity) {
        if(mIsAds == null) {
            return false;
        }

        // Stores the caller's activity so that a delayed load triggered below uses it.
        this.mRefAct = new WeakReference<>(activity);

        MaxInterstitialAd interstitialAd = mIsAds.get(mInterstitialId);
        // An ad that exists but is still loading returns false here without scheduling another
        // load.
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }

        // A reload is scheduled only when no ad is stored and no request is outstanding; with
        // auto-load off, this just reports false.
        if (mIsAutoLoaded && mIsLoadInterAd.get()) {
            delayedLoadInter();
        }

        return false;
    }

    /**
     * 延迟加载插屏广告
     * */
    void delayedLoadInter() {
        log("插屏广告延迟加载...");
        WorkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadIs(mRefAct.get());
            }
        }, mLoadAdErrorCount * 3L, TimeUnit.SECONDS);
    }

    /**
     * 展示已就绪的插屏广告
     * */
    void showIs(final Activity activity) {
        // The trigger callback fires before the readiness check, so it is reported even when no ad
        // is shown.
        mListener.onInterstitialTrigger();
        activity.runOnUiThread(() -> {
            MaxInterstitialAd interstitialAd = mIsAds.get(mInterstitialId);
            // showAd is called only for a stored ad that reports ready; otherwise nothing is shown
            // and no callback follows.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        });
    }

    private void log(Object msg) {
        Loggers.LogE(msg.toString());
    }
}
