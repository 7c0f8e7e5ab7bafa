package com.qq.control.adsInterface;

/**
 * Receives each ad impression as JSON (ad type, network, instance, ecpm, scenes).
 */
public interface AdImpressionListener {
    void onAdLtvData(String data);
}
