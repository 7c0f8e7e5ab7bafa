/*
 * Lazily created singleton that initializes the TTAdSdk ad SDK with an app ID, using texture views
 * and multi-process support. The holder class builds the single instance on the first getInstance
 * call.
 */
package com.priletec.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TiktokSingleTon {
    TiktokSingleTon() {
    }

    public static TiktokSingleTon getInstance() {
        return TiktokHolder.INSTANCE;
    }

    /**
     * The outcome isn't reported to the caller: both callbacks are empty and any exception thrown
     * by init is caught and dropped.
     */
    public void init(Context context, String appid) {
        try {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appid)
                            .useTextureView(true)
                            .supportMultiProcess(true)
                            .build(),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Class initialization of the holder creates INSTANCE once, thread-safely, on first access.
     */
    private static class TiktokHolder {
        private static final TiktokSingleTon INSTANCE = new TiktokSingleTon();
    }
}
