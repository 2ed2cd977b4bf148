package com.soldafen.nwble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Events from SoldaFenBle. Most arrive on the main thread; onConnectFail, onDestroy, onRssiFailure
 * and writeData's onWriteFailure run on the caller's thread.
 */
public interface SoldaFenBleCallBack {

    void scanningBle(BleDevice device);
    void onScanStarted(boolean success);// 扫描开始结果
    void onLeScan(BleDevice device);
    void onScanFinished(List<BleDevice> scanResultList);
    void onStartConnect(); // 连接开始
    void onConnectFail(BleDevice bleDevice, String error); // 连接失败
    void connectSuccessful(BleDevice device, BluetoothGatt gatt, int status);
    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status); // 断开连接
    void onNotifySuccess();
    void onNotifyFailure();
    /**
     * SoldaFenBle always passes current 0 and total 1.
     */
    void onWriteSuccess(int current, int total, byte[] justWrite);
    void onWriteFailure();
    /**
     * May receive the reused reassembly buffer.
     */
    void onCharacteristicChanged(byte[] result);
    void onBluetoothStateChanged(Context context, Intent intent);
    void onMtuChanged(int mtu);
    void onRssiSuccess(int rssi);
    void onRssiFailure(String msg);
    void onSetMTUFailure(String message);
    void onDestroy();



}
