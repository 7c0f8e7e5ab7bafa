/*
 * Callbacks for a banner's load, failure, impression and click.
 */
package com.qq.control.adsInterface;

public interface BannerAdStateListener {
    void onLoaded();

    void onFailed(String error);

    void onImpression();

    void onClick();
}
