/*
 * Sends app analytics to Firebase Analytics through one shared, lazily created instance. It logs
 * four kinds of data: ad revenue impressions, plain named events, user properties, and events
 * whose parameters arrive as a JSON object string. The Firebase client is created on first use
 * from the application that DeviceUtil returns. Each logging method swallows any exception, so
 * callers get no signal when logging fails.
 */
package com.priletec.analytics.firebase;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priletec.analytics.DeviceUtil;

import java.util.Iterator;

import org.json.JSONObject;

public class FirebaseManager {

    public static FirebaseManager instance;

    FirebaseAnalytics mFirebaseAnalytics;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static FirebaseManager instance(){
        if(instance == null){
            instance = new FirebaseManager();
        }

        return instance;
    }

    /**
     * Built on first use from the application DeviceUtil returns, then reused for every later
     * call.
     */
    private FirebaseAnalytics getFirebaseAnalytics(){
        if(mFirebaseAnalytics == null){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(DeviceUtil.getApplication());
        }

        return mFirebaseAnalytics;
    }

    private FirebaseRemoteConfig getFirebaseRemoteConfig(){
        if(mFirebaseRemoteConfig == null){
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        }

        return mFirebaseRemoteConfig;
    }

    /**
     * Logs "Ad_Impression_Revenue" with the value always labeled as USD, plus the network and
     * format names as given.
     */
    public void logAdsEvent(double adValue, String adNetworkName, String ad_type) {
        try {
            Bundle params = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE, adValue);
            params.putString("currency", "USD");
            params.putString("adNetwork", adNetworkName);
            params.putString("adFormat", ad_type);

            getFirebaseAnalytics().logEvent("Ad_Impression_Revenue", params);
        } catch (Exception e) {

        }
    }

    public void logEvent(String eventName) {
        try {
            getFirebaseAnalytics().logEvent(eventName, null);

        } catch (Exception e) {

        }
    }

    public void logUserProperty(String userPropertyName, String userPropertyValue) {
        try {
            getFirebaseAnalytics().setUserProperty(userPropertyName, userPropertyValue);
        } catch (Exception e) {

        }
    }

    /**
     * A null or empty JSON string logs the event with no parameters instead of trying to parse it.
     */
    public void logFirebaseEvent(String eventName, String jsonString) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                getFirebaseAnalytics().logEvent(eventName, null);
            } else {
                Bundle bundle = convertJsonToBundle(jsonString);
                getFirebaseAnalytics().logEvent(eventName, bundle);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each JSON value becomes its string form, so {"level":3,"won":true} gives "level" as "3" and
     * "won" as "true". Malformed JSON gives an empty bundle rather than null.
     */
    private Bundle convertJsonToBundle(String jsonString) {
        Bundle bundle = null;

        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            try {
                bundle = new Bundle();
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> it_jsonObject = jsonObject.keys();

                while (it_jsonObject.hasNext()) {
                    String key = it_jsonObject.next();
                    // String.valueOf lets numbers, booleans and nested objects all be stored
                    // through putString.
                    bundle.putString(key, String.valueOf(jsonObject.get(key)));
                }
            } catch (Exception e) {
                return new Bundle();
            }
        }

        return bundle;
    }
}
