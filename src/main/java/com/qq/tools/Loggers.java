package com.qq.tools;

import android.util.Log;

/**
 * SDK log output. Errors are always written; debug lines only once debug output is enabled.
 */
public class Loggers {
    private static final String TAG = "QQSDK";
    private static boolean debug = false;

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void LogE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void LogE(String msg) {
        LogE(TAG, msg);
    }

    public static void LogD(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
