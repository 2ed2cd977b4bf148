// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): an IBluetoothCallback whose events do nothing unless overridden.
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;

public abstract class BtEventCallback implements IBluetoothCallback {
    @Override
    public void onConnection(BluetoothDevice device, int status) {
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage scanMessage) {
    }

    @Override
    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    @Override
    public void onDiscoveryStatus(boolean isBle, boolean isDiscovery) {
    }
}
