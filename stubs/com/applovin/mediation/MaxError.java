package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK (an ad service): why a load or a show failed.
 */
public class MaxError {
    private final int code;
    private final String message;
    private final long requestLatencyMillis;

    public MaxError(int code, String message, long requestLatencyMillis) {
        this.code = code;
        this.message = message;
        this.requestLatencyMillis = requestLatencyMillis;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Fixed at 0 here, with an empty message below, whereas real MAX reports the mediated
     * network's own error.
     */
    public int getMediatedNetworkErrorCode() {
        return 0;
    }

    public String getMediatedNetworkErrorMessage() {
        return "";
    }

    public long getRequestLatencyMillis() {
        return requestLatencyMillis;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
