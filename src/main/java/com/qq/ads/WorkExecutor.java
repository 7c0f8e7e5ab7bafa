package com.qq.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Runs delayed ad work (reloads, retries) on the main thread, where the ad SDK expects it.
 */
public class WorkExecutor {
    public static void execute(Runnable runnable, long delay, TimeUnit unit) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, unit.toMillis(delay));
    }
}
