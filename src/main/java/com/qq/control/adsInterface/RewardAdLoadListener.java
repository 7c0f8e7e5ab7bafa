/*
 * Callbacks telling whether a rewarded video load succeeded or failed.
 */
package com.qq.control.adsInterface;

public interface RewardAdLoadListener {
    void onLoaded();

    void onLoadFailed(String error);
}
