/*
 * Pairs one scan result's raw advertisement bytes, null when absent and stored without copying,
 * with its RSSI.
 */
package com.soldafen.jlota.tool.ota.ble.model;

/**
 * 扫描到的设备广播数据
 */
public class BleScanInfo {
    private final byte[] rawData;
    private final int rssi;

    public BleScanInfo(byte[] rawData, int rssi) {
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
