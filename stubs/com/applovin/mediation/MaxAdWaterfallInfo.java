package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service): how a load went.
 */
public class MaxAdWaterfallInfo {
    private final long latencyMillis;

    public MaxAdWaterfallInfo(long latencyMillis) {
        this.latencyMillis = latencyMillis;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }
}
