package com.qq.ads.constant;

/**
 * Where an ad format currently stands.
 */
public enum AdLoadStatus {
    AD_DEFAULT,
    AD_REQUESTING,
    AD_LOADED,
    AD_NO_FILL,
    AD_PLAYING,
    AD_CLOSE
}
