package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service): a full-screen ad unit. A load fills on the
 * main thread once the SDK is initialised, else fails; showing a ready ad reports it displayed,
 * its revenue paid, and hidden.
 */
abstract class MaxFullscreenAd {
    private static final String NETWORK = "AppLovin";
    private static final double REVENUE = 0.0025;
    private static final int ERROR_NOT_INITIALIZED = -5001;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd filled = fill(adUnitId, listener, start);
            if (filled != null) {
                ad = filled;
                listener.onAdLoaded(ad);
            }
        });
    }

    /**
     * The ad a load started at start gets: filled once the SDK is initialised; else null, after
     * the listener is told the load failed.
     */
    static MaxAd fill(String adUnitId, MaxAdListener listener, long start) {
        long latency = SystemClock.uptimeMillis() - start;
        if (!AppLovinSdk.canFill()) {
            listener.onAdLoadFailed(adUnitId, new MaxError(ERROR_NOT_INITIALIZED, "SDK not initialized", latency));
            return null;
        }
        return new MaxAd(adUnitId, NETWORK, REVENUE, latency);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        listener.onAdDisplayed(shown);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(shown);
        }
        onShown(shown);
        listener.onAdHidden(shown);
    }

    /**
     * What happens between display and hiding, beside the revenue.
     */
    void onShown(MaxAd shown) {
    }
}
