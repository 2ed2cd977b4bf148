package com.soldafen.nwble;

import java.util.Locale;

/**
 * 十六进制显示与 SoldaFen 广播数据解析。
 * A SoldaFen microphone advertises one manufacturer-specific AD structure (type 0xFF) whose data is
 * 55 19 (the single protocol's head), the last two bytes of its BLE address, then its 6-byte classic (EDR) address
 * (10 data bytes).
 */
public class HexUtil {
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) return "";
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
            if (addSpace) sb.append(' ');
        }
        return sb.toString().trim();
    }

    public static boolean parseScanRecordIsSoldaFen(byte[] scanRecord) {
        return soldaFenData(scanRecord) >= 0;
    }

    /** The last two bytes of the BLE address, e.g. "A1B2". */
    public static String getMacEndSoldaFenRecord(byte[] scanRecord) {
        int i = soldaFenData(scanRecord);
        return i < 0 ? "" : String.format(Locale.US, "%02X%02X", scanRecord[i + 2] & 0xFF, scanRecord[i + 3] & 0xFF);
    }

    /** The classic Bluetooth address, e.g. "11:22:33:44:55:66". */
    public static String getEDRMacSoldaFenRecord(byte[] scanRecord) {
        int i = soldaFenData(scanRecord);
        if (i < 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 6; k++) sb.append(k == 0 ? "" : ":").append(String.format(Locale.US, "%02X", scanRecord[i + 4 + k] & 0xFF));
        return sb.toString();
    }

    /** Offset of the SoldaFen manufacturer data (its 55 19 head), or -1. */
    private static int soldaFenData(byte[] r) {
        if (r == null) return -1;
        for (int i = 0; i + 1 < r.length; ) {
            int len = r[i] & 0xFF;
            if (len == 0 || i + len >= r.length) return -1;
            if ((r[i + 1] & 0xFF) == TYPE_MANUFACTURER_SPECIFIC_DATA && len - 1 >= 10
                    && (r[i + 2] & 0xFF) == 0x55 && (r[i + 3] & 0xFF) == 0x19) {
                return i + 2;
            }
            i += len + 1;
        }
        return -1;
    }
}
