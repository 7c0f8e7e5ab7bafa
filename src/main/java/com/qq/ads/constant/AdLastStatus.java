package com.qq.ads.constant;

/**
 * How an ad format's last load ended.
 */
public enum AdLastStatus {
    LAST_DEFAULT,
    LAST_LOADED,
    LAST_NO_FILL
}
