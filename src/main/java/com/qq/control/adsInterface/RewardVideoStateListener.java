/*
 * Callbacks for a rewarded video's playback, including reward and completion.
 */
package com.qq.control.adsInterface;

public interface RewardVideoStateListener {
    void onOpen();

    void onPlayFailed(String error);

    void onClick();

    void onClose();

    void onUserRewarded();

    void onComplete();
}
