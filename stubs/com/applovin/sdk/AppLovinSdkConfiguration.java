package com.applovin.sdk;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service): what initialisation hands back.
 */
public class AppLovinSdkConfiguration {
}
