/*
 * Maps a name to a model label by substring tests checked in a fixed order, so the first matching
 * code wins. Null, empty or unmatched names all yield an empty string.
 */
package com.soldafen.nwbase.utils;

import android.text.TextUtils;

/**
 * 通过广播名称获取设备名称
 */
public class BleDeviceUtils {
    public static String getDeviceNameByBleName(String bleName) {
        if (TextUtils.isEmpty(bleName)) {
            return "";
        }
        String deviceName = "";
        if (bleName.contains("NWM-000001")) {
            deviceName = "KM23B";
        } else if (bleName.contains("NWM-000002")) {
            deviceName = "KM19B";
        } else if (bleName.contains("NWM-000003")) {
            deviceName = "UM02";
        }else if (bleName.contains("NWM-000004")) {
            deviceName = "UM05";
        }
        return deviceName;
    }
}
