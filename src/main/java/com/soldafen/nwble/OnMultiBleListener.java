package com.soldafen.nwble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Scan and connection events from BleMultiManager across devices. SoldaFenBle registers one in init;
 * onSendData on the write characteristic releases the next queued write.
 */
public interface OnMultiBleListener {
    void onScanStart();
    void onScanStop();
    void onScanError(int errorCode);
    void onDeviceFound(BleDevice device);
    void onDeviceConnecting(BleDevice device, BluetoothGatt gatt, int state);
    void onDeviceConnected(BleDevice device, BluetoothGatt gatt, int status);
    void onDeviceDisconnected(BleDevice device, BluetoothGatt gatt, int status);
    void onDataReceived(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data);
    void onSendData(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data);
    void onMtuChanged(BleDevice device, int mtu, int status);
    void onSendFailed(String address, String errorMessage);
    void onNotificationEnableFailed(BleDevice device, String serviceUuid, String characteristicUuid);
}
