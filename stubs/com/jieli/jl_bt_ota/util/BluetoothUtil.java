// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): a device described for the log.
package com.jieli.jl_bt_ota.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BluetoothUtil {
    @SuppressLint("MissingPermission")
    public static String printBtDeviceInfo(Context context, BluetoothDevice device) {
        if (device == null) return "null";
        try {
            return device.getName() + " [" + device.getAddress() + "]";
        } catch (SecurityException e) {
            return "[" + device.getAddress() + "]";
        }
    }
}
