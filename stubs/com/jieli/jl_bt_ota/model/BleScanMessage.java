// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): what a scan saw of a device.
package com.jieli.jl_bt_ota.model;

public class BleScanMessage {
    private final byte[] rawData;
    private final int rssi;

    public BleScanMessage(byte[] rawData, int rssi) {
        this.rawData = rawData;
        this.rssi = rssi;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public int getRssi() {
        return rssi;
    }
}
