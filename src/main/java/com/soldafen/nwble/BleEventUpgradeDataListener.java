package com.soldafen.nwble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * Description:   接收设备升级相关的事件与数据
 */
interface BleEventUpgradeDataListener {


    //将使用蓝牙升级协议
    void onChangedUpgrade();

    /**
     * 连接了某个设备
     */
    void onConnected(BluetoothDevice device, BluetoothGatt gatt, int status, int newState);

    /**
     * 收到了某个设备的信息
     *
     * @param device
     * @param data
     */
    void onReceive(BluetoothDevice device, byte[] data);

    //强制重连后连接
    void onReConnected();

}
