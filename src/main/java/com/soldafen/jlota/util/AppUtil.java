package com.soldafen.jlota.util;

import android.bluetooth.BluetoothProfile;

public class AppUtil {
    /** A GATT connection state as the OTA library counts it: 0 disconnected, 1 connected, 2 failed, 3 connecting. */
    public static int changeConnectStatus(int state) {
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED: return 1;
            case BluetoothProfile.STATE_CONNECTING: return 3;
            case BluetoothProfile.STATE_DISCONNECTED: return 0;
            default: return 2;
        }
    }
}
