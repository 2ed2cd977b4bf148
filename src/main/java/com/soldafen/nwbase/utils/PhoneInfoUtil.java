/*
 * Reads build properties and the secure Android ID to describe the current device.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.soldafen.nwbase.network.httpservice.entity.ClientInfo;

/**
 * 手机系统信息工具类
 */
public class PhoneInfoUtil {

    /**
     * Nothing is printed: the result's name is manufacturer and model joined by a space, and its
     * version is Build.DISPLAY, not the Android release.
     */
    public static ClientInfo printDeviceInfo() {
        String model = Build.MODEL; // 设备型号
        String brand = Build.MANUFACTURER; // 制造商
        String version = Build.VERSION.RELEASE; // 系统版本
        String id = Build.DISPLAY;
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setClientName(brand + " " + model);
        clientInfo.setClientVersion(id);
        return clientInfo;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
