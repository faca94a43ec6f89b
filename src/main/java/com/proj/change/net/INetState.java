/*
 * Network status contract with three int codes, 0 NETWORK_ERROR, 1 NETWORK_GPRS and 2
 * NETWORK_WIFI, plus queries for the state, Wi-Fi and unavailability, and a reset of the net type.
 */
package com.proj.change.net;

public interface INetState {
    public static final int NETWORK_ERROR = 0;
    public static final int NETWORK_GPRS = 1;
    public static final int NETWORK_WIFI = 2;

    void resetNetType();
    boolean isWifi();
    int getNetState();
    boolean isUnavailable();
}
