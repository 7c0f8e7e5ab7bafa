package com.priletec.tools;

/**
 * Build flags of the SDK library; this is the release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
