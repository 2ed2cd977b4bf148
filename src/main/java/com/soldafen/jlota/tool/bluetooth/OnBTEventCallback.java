/*
 * Listener base for BluetoothHelper events: every method is an empty default, so a subclass
 * overrides only what it needs. way and scanType carry BluetoothHelper's transport tag, and status
 * in onDeviceConnection is a BluetoothProfile state.
 */
package com.soldafen.jlota.tool.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.soldafen.jlota.tool.ota.ble.model.BleScanInfo;

import java.util.UUID;

/**
 * BluetoothHelper 的事件，默认不处理
 */
public abstract class OnBTEventCallback {
    public void onAdapterChange(boolean enabled) {
    }

    public void onDiscoveryChange(boolean started, int scanType) {
    }

    public void onDiscovery(BluetoothDevice device, BleScanInfo scanInfo) {
    }

    public void onScanFinished() {
    }

    public void onDeviceConnection(BluetoothDevice device, int way, int status) {
    }

    public void onReceiveData(BluetoothDevice device, int way, UUID uuid, byte[] payload) {
    }

    public void onBleMtuChange(BluetoothDevice device, int mtu, int status) {
    }
}
