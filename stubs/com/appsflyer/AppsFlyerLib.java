package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppsFlyer (an ad-attribution service). It prints what it is given, one line each,
 * and once started reports this install as organic to the conversion listener, on the main thread.
 */
public class AppsFlyerLib {
    private static AppsFlyerLib instance;
    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        System.out.println("[AppsFlyer] init devKey=" + devKey);
        return this;
    }

    public void start(Context context) {
        System.out.println("[AppsFlyer] start devKey=" + devKey);
        if (conversionListener != null) {
            // Unlike the real AppsFlyer SDK, which gets conversion data from its servers, this
            // stub makes up organic data locally.
            Map<String, Object> conversionData = new HashMap<>();
            conversionData.put("af_status", "Organic");
            conversionData.put("is_first_launch", true);
            conversionData.put("install_time", String.valueOf(System.currentTimeMillis()));
            new Handler(Looper.getMainLooper()).post(() -> conversionListener.onConversionDataSuccess(conversionData));
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // The event is only printed; the real SDK sends it to AppsFlyer.
        System.out.println("[AppsFlyer] logEvent " + eventName + " " + eventValues);
    }

    public void updateServerUninstallToken(Context context, String token) {
        System.out.println("[AppsFlyer] uninstall token " + token);
    }
}
