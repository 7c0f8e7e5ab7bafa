package com.ee.pdf;

import android.app.Application;

/**
 * The app's Application. It holds the name tables that the components' event log lines index.
 */
public class PdfDepressedApplication extends Application {
    public static String[] eventNames = {
            "event_0", "event_1", "event_2", "event_3", "event_4", "event_5", "event_6",
            "event_7", "event_8", "event_9", "event_10", "event_11", "event_12", "event_13",
            "event_14", "event_15", "event_16", "event_17", "event_18"
    };
    public static String[] stateNames = {"off", "on", "doze", "unknown"};
    public static String[] detailNames = {"none", "user", "system"};
    public static String[] reasonNames = {"unknown", "timeout", "user", "power_button"};
    public static String[] modeNames = {"normal", "silent", "vibrate"};
}
