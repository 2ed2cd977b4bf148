/*
 * Declares per-device callbacks for the connection lifecycle, GATT service discovery, MTU and RSSI
 * results, incoming notifications, write outcomes, write-queue status and reconnect or
 * idle-disconnect signals. Every method receives the BleDevice it concerns, and none has a default
 * body, so an implementer must supply all of them.
 */
package com.soldafen.nwble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * Per-device event listener. SoldaFenBle does not implement it; it takes its events from
 * OnMultiBleListener.
 */
public interface OnBleDeviceListener {
    void onConnecting(BleDevice device, BluetoothGatt gatt); // 连接中
    void onConnected(BleDevice device, BluetoothGatt gatt); // 连接成功
    void onDisconnected(BleDevice device, BluetoothGatt gatt);  // 连接断开
    void onServicesDiscovered(BleDevice device, List<BluetoothGattService> services); // 服务发现完成
    void onServiceDiscoverFailed(BleDevice device, int status); //服务发现失败
    void onMtuChanged(BleDevice device, int mtu, int status); // MTU 修改完成
    void onRssiRead(BleDevice device, int rssi, int status);
    void onDataReceived(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data);
    void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data);
    void onWriteFailed(BleDevice device, BluetoothGattCharacteristic characteristic, int status);
    void onQueueStatus(BleDevice device, boolean isEmpty);
    void onNeedReconnect(BleDevice device);
    void onIdleDisconnected(BleDevice device);
    /**
     * Names the characteristic by its service and characteristic UUID strings rather than a
     * characteristic object, unlike the data and write callbacks above.
     */
    void onNotificationEnableFailed(BleDevice device, String serviceUuid, String characteristicUuid);

}
