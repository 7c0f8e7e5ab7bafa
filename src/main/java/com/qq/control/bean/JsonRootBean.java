/*
 * Gson maps the configuration's top-level keys onto these fields. A missing section stays null,
 * and enableConfig reads false when absent.
 */
package com.qq.control.bean;

/**
 * The whole SDK configuration.
 */
public class JsonRootBean {
    private String country;
    private String platform;
    private boolean enableConfig;
    private Thinking thinking;
    private Ads ads;
    private Attribution attribution;

    public String getCountry() {
        return country;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean isEnableConfig() {
        return enableConfig;
    }

    public Thinking getThinking() {
        return thinking;
    }

    public Ads getAds() {
        return ads;
    }

    public Attribution getAttribution() {
        return attribution;
    }
}
