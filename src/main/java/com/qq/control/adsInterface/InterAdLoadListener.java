/*
 * Callbacks telling whether an interstitial load succeeded or failed.
 */
package com.qq.control.adsInterface;

public interface InterAdLoadListener {
    void onLoaded();

    void onLoadFailed(String error);
}
