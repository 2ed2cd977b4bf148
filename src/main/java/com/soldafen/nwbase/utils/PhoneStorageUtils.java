/*
 * Reports free space on the internal data partition and on primary external storage, measured with
 * StatFs in units of 1024³ bytes, either as a one-decimal string such as "1.5G" or as a rounded
 * double.
 */
package com.soldafen.nwbase.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

/**
 * 手机磁盘剩余空间
 */
public class PhoneStorageUtils {

    /**
     * 将字节转换为GB，保留一位小数。
     */
    public static String formatBytesToGB(long bytes) {
        // Zero or negative input returns the same text the callers use on errors, so "nothing
        // available" has one form.
        if (bytes <= 0) {
            return "0.0G";
        }
        // 1G = 1024^3 bytes
        double gb = bytes / (1024.0 * 1024.0 * 1024.0);
        // 格式化为保留一位小数的字符串，例如 "30.5G"
        return String.format(Locale.US, "%.1fG", gb);
    }

    /**
     * 内部存储可用空间（GB，保留两位小数）
     */
    public static double getMemory() {
        // Stays 0.0 if StatFs throws; despite the variable name, the result is an amount of space,
        // not a percentage.
        double percent = 0.00;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long availableBytes = statFs.getAvailableBytes();
            double availableGB = (double) availableBytes / (1024.0 * 1024.0 * 1024.0);
            // Rounds to two places, for example 12.3456 becomes round(1234.56) = 1235, then 12.35.
            percent = Math.round(availableGB * 100.0) / 100.0;
        } catch (Exception ignored) {
        }
        return percent;
    }

    /**
     * 获取手机内部剩余存储空间
     */
    public static String getInternalAvailableSpace() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // 使用新API获取可用字节（API 18+）
            long availableBytes = statFs.getAvailableBytes();
            return formatBytesToGB(availableBytes);
        } catch (Exception e) {
            return "0.0G"; // 发生任何异常都返回0
        }
    }

    /**
     * 获取手机外部存储剩余空间，未挂载时返回 "0.0G"
     */
    public static String getExternalAvailableSpace() {
        // Unmounted or read-only external storage returns early without calling StatFs.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return "0.0G";
        }
        try {
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(file.getPath());
            // 使用新API获取可用字节
            return formatBytesToGB(statFs.getAvailableBytes());
        } catch (Exception e) {
            return "0.0G";
        }
    }

}
