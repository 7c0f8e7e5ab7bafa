/*
 * Reads values from the application's manifest meta-data Bundle. Any lookup failure is logged and
 * becomes a default of false or an empty string.
 */
package com.qq.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's manifest meta-data.
 */
public class FileUtils {

    private static Bundle metaData(Context context) throws PackageManager.NameNotFoundException {
        Bundle data = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // An app with no meta-data gets a null Bundle. Putting an empty one in its place keeps
        // both readers free of null checks and gives their defaults.
        return data == null ? new Bundle() : data;
    }

    public static boolean readValueFromManifestForBool(Context context, String key) {
        try {
            return metaData(context).getBoolean(key, false);
        } catch (Exception e) {
            Loggers.LogE("readValueFromManifestForBool Exception = " + e);
            return false;
        }
    }

    /**
     * The value under key as text, or "" when it is not set.
     */
    public static String readValueFromManifestToString(Context context, String key) {
        try {
            Object value = metaData(context).get(key);
            // get plus toString is used because manifest entries keep their own types. A numeric
            // or boolean value still comes back as text.
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            Loggers.LogE("readValueFromManifestToString Exception = " + e);
            return "";
        }
    }
}
