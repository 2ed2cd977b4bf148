/*
 * Reports whether Bluetooth and location are switched on. Both checks return false instead of
 * throwing when the device has no Bluetooth adapter or no location service.
 */
package com.soldafen.nwble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

/**
 * 蓝牙与定位开关状态
 */
public class GpsUtils {

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts, so a device with only network location on reports true.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
