package com.qq.analytics;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.qq.tools.Loggers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The attribution (AppsFlyer) module that QQSDKAttribution reaches by reflection. It starts
 * AppsFlyer with the configured key, logs events and revenue through it, and keeps the
 * conversion data that AppsFlyer reports for this install.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    private Context context;
    private JSONObject conversionData = new JSONObject();

    public Analytics() {
    }

    public void initAppsFlyer(Context context, String AFKey) {
        this.context = context.getApplicationContext();
        AppsFlyerLib.getInstance().init(AFKey, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
                conversionData = new JSONObject(data);
                Loggers.LogE(TAG, "conversion data = " + conversionData);
            }
        }, this.context);
        AppsFlyerLib.getInstance().start(this.context);
    }

    /**
     * An event with values given as JSON text; text that is no JSON object is sent as "value".
     */
    public void logAppFlyerEvent(String eventname, String eventValue) {
        Map<String, Object> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(eventValue);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (JSONException e) {
            values.put("value", eventValue);
        }
        logAppFlyerEvent(eventname, values);
    }

    public void logAppFlyerEvent(String eventname, Map<String, Object> values) {
        AppsFlyerLib.getInstance().logEvent(context, eventname, values);
    }

    public void logAppFlyerEvent(String eventname) {
        logAppFlyerEvent(eventname, new HashMap<>());
    }

    public void logAppFlyerRevenue(String eventname, String currency_amount, double money, String currency_type) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REVENUE, money);
        values.put(AFInAppEventParameterName.CURRENCY, currency_type);
        values.put("currency_amount", currency_amount);
        logAppFlyerEvent(eventname, values);
    }

    /**
     * The conversion data AppsFlyer reported, as JSON text; "{}" until it has.
     */
    public String getAfConversionData() {
        return conversionData.toString();
    }
}
