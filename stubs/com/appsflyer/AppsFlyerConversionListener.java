package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for AppsFlyer (an ad-attribution service): receives the install's conversion data.
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);
}
