/*
 * Filled by Gson from one entry of the ads list, each field from the JSON key of the same name. A
 * missing key leaves its field null, so callers must check the ids they need.
 */
package com.qq.control.bean;

/**
 * One ad platform: its type, app key and ad unit ids.
 */
public class AdsList {
    private String type;
    private String appKey;
    private String bannerId;
    private String interId;
    private String rewardId;
    private String splashId;
    private String nativeId;

    public String getType() {
        return type;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterId() {
        return interId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getNativeId() {
        return nativeId;
    }
}
