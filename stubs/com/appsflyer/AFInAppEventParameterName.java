package com.appsflyer;

/**
 * Stand-in for AppsFlyer (an ad-attribution service): event parameter names.
 */
public class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
    public static final String CURRENCY = "af_currency";
}
