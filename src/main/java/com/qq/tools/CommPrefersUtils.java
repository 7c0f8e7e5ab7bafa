/*
 * Stores the SDK's string and boolean settings in one private SharedPreferences file, opened
 * through the Application that ToolsUtil finds. The setters and getters for each ad unit id are
 * built on the generic string pair, which reads a missing key as an empty string. Writes go
 * through apply, so they take effect in memory at once and reach disk later.
 */
package com.qq.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings: ad unit ids, keys and AB groups, all in one preferences file.
 */
public class CommPrefersUtils {
    private static final String FILE = "qq_sdk_prefs";
    private static final String AD_BANNER_ID = "AD_BANNER_ID";
    private static final String AD_INTERSTITIAL_ID = "AD_INTERSTITIAL_ID";
    private static final String AD_REWARD_ID = "AD_REWARD_ID";
    private static final String AD_SPLASH_ID = "AD_SPLASH_ID";
    private static final String AD_NATIVE_ID = "AD_NATIVE_ID";

    /**
     * The file is looked up on every access, so ToolsUtil.getApplication must already return the
     * Application; when it returns null, this call throws NullPointerException.
     */
    private static SharedPreferences prefs() {
        return ToolsUtil.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * An empty string stands for "not set", which is why GrayRuleUtils tests isEmpty instead of
     * null.
     */
    public static String getStringByKey(String key) {
        return getString(key, "");
    }

    public static void setStringByKey(String key, String value) {
        putString(key, value);
    }

    public static String getAdBannerId() {
        return getStringByKey(AD_BANNER_ID);
    }

    public static void setAdBannerId(String id) {
        setStringByKey(AD_BANNER_ID, id);
    }

    public static String getAdInterstitialId() {
        return getStringByKey(AD_INTERSTITIAL_ID);
    }

    public static void setAdInterstitialId(String id) {
        setStringByKey(AD_INTERSTITIAL_ID, id);
    }

    public static String getAdRewardId() {
        return getStringByKey(AD_REWARD_ID);
    }

    public static void setAdRewardId(String id) {
        setStringByKey(AD_REWARD_ID, id);
    }

    public static void setAdSplashId(String id) {
        setStringByKey(AD_SPLASH_ID, id);
    }

    public static void setAdNativeId(String id) {
        setStringByKey(AD_NATIVE_ID, id);
    }
}
