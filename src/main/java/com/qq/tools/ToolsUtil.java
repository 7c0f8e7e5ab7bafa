package com.qq.tools;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * App-wide facts: the running Application, its package, version, channel and device IMEI.
 */
public class ToolsUtil {

    /**
     * The process's Application, as the framework's ActivityThread holds it.
     */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            Loggers.LogE("getApplication Exception = " + e);
            return null;
        }
    }

    public static String getPackageName() {
        return getApplication().getPackageName();
    }

    public static String getVersionName() {
        try {
            Application app = getApplication();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Loggers.LogE("getVersionName Exception = " + e);
            return "";
        }
    }

    /**
     * The device IMEI, or "" where the app may not read it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The channel the build was made for, from the manifest meta-data under metaKey.
     */
    public static String getChannelName(String metaKey) {
        return FileUtils.readValueFromManifestToString(getApplication(), metaKey);
    }
}
