package com.unity3d.player;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.FirebaseMessagingServiceListener;

public class MyFirebaseMessagingService extends FirebaseMessagingServiceListener {
    @Override
    public void onNewToken(String token) {
        // Keeps the base listener's own token handling running.
        super.onNewToken(token);
        // The token itself is not logged, only that a new one arrived
        Log.e("ads", "FirebaseMessagingService token=====received");
        // Each refresh replaces the previous token, so AppsFlyer gets the new one for uninstall
        // tracking.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }

}
