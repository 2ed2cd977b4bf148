/*
 * Checks whether Bluetooth and GPS are ready, and turns Bluetooth on either through the system
 * prompt or directly. The adapter methods treat a device without an adapter as not ready.
 */
package com.soldafen.nwbase.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 蓝牙检查工具类
 */
public class BluetoothCheckUtil {
    /**
     * Request code sent with the enable prompt. The Activity's result handler must match 1001 to
     * recognise the reply.
     */
    private static final int REQUEST_ENABLE_BT = 1001;

    /**
     * 检查蓝牙状态和权限
     * @param context 上下文
     * @return true: 蓝牙已开启且有权限, false: 需要开启蓝牙或没有权限
     */
    public static boolean checkBluetooth(Context context) {
        // 检查蓝牙权限
        List<String> permissions = XXPermissions.getDenied(context, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        // A denial of either runtime permission returns false before the adapter is consulted,
        // even if Bluetooth is on.
        if (permissions != null && permissions.size() > 0) {
            return false;
        }
        
        // 检查蓝牙是否支持
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        
        // 检查蓝牙是否开启
        if (!bluetoothAdapter.isEnabled()) {
            return false;
        }
        
        return true;
    }

    /**
     * 开启蓝牙
     * @param activity Activity
     */
    public static void enableBluetooth(Activity activity) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        
        // The prompt appears only while Bluetooth is off. The user's answer reaches the Activity's
        // result callback, not this method.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * 静默开启蓝牙
     * @return true: 开启成功, false: 开启失败
     */
    public static boolean enableBluetoothSilently() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        // The platform call reports whether switching on began, not that the adapter is already
        // on.
        return bluetoothAdapter.enable();
    }

    /**
     * 检查GPS是否开启
     * @param context 上下文
     * @return true: GPS已开启, false: GPS未开启
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network-only location reads as off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
