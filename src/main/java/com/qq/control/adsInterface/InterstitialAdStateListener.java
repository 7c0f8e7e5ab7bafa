/*
 * Callbacks for an interstitial's playback: open, failure, click, close.
 */
package com.qq.control.adsInterface;

public interface InterstitialAdStateListener {
    void onOpen();

    void onPlayFailed(String error);

    void onClick();

    void onClose();
}
