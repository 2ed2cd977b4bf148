// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): events of the link the OTA runs over.
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;

public interface IBluetoothCallback {
    void onConnection(BluetoothDevice device, int status);

    void onDiscovery(BluetoothDevice device, BleScanMessage scanMessage);

    void onMandatoryUpgrade(BluetoothDevice device);

    void onDiscoveryStatus(boolean isBle, boolean isDiscovery);
}
