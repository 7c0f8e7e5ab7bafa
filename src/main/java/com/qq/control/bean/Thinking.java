/*
 * Gson fills these from the thinking section of the configuration. A missing key gives false or
 * null, so isEnable is off by default.
 */
package com.qq.control.bean;

/**
 * The data warehouse (analytics) settings.
 */
public class Thinking {
    private boolean isEnable;
    private String appId;
    private String appName;
    private String url;

    public boolean getIsEnable() {
        return isEnable;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getUrl() {
        return url;
    }
}
