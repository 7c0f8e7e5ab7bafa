package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service): one filled ad.
 */
public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;
    private final MaxAdWaterfallInfo waterfall;

    public MaxAd(String adUnitId, String networkName, double revenue, long latencyMillis) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
        this.waterfall = new MaxAdWaterfallInfo(latencyMillis);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * Joins the network name and the unit id here, whereas real MAX returns the network's own
     * placement id.
     */
    public String getNetworkPlacement() {
        return networkName + "/" + adUnitId;
    }

    public double getRevenue() {
        return revenue;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
    }
}
