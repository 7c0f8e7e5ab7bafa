package com.qq.control.bean;

/**
 * One attribution provider ("af" for AppsFlyer) and its key.
 */
public class AttributionList {
    private String type;
    private String appKey;

    public String getType() {
        return type;
    }

    public String getAppKey() {
        return appKey;
    }
}
