package com.qq.control.adsInterface;

/**
 * Splash ad events; this version has no splash ads, so nothing calls it yet.
 */
public interface SplashStateListener {
}
