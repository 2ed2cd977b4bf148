package com.soldafen.hid;

import java.util.Arrays;

/**
 * HID 报文的十六进制显示与尾部补零处理
 */
public class SoldaFenLinkHexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) return "";
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
            if (addSpace) sb.append(' ');
        }
        return sb.toString().trim();
    }

    /** Keeps the first min(len, data.length) bytes and drops only the trailing zero bytes (the report padding). */
    public static byte[] removeEmptyBytesByLen(byte[] data, int len) {
        if (data == null) return new byte[0];
        int end = Math.min(len, data.length);
        while (end > 0 && data[end - 1] == 0) end--;
        return Arrays.copyOf(data, end);
    }
}
