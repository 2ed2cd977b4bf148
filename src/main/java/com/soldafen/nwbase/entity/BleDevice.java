package com.soldafen.nwbase.entity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * Snapshot of a scanned or connected BLE device kept with the current DeviceIdInfo.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /** The BLE end's address (the classic end's differs). */
    public String getEndAddressMac() {
        return getMac();
    }
}
