// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): how long the device may take to answer.
package com.jieli.jl_bt_ota.impl;

public class RcspAuth {
    private static long authTimeout = 5000L;

    public static void setAuthTimeout(long timeout) {
        authTimeout = timeout;
    }

    public static long getAuthTimeout() {
        return authTimeout;
    }
}
