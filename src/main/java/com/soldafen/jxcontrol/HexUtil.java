/*
 * Turns bytes into hex text from a digit table, taking each byte's high then low nibble, e.g.
 * {0x1F, (byte) 0xA0} gives "1F A0" with spaces or "1fa0" in lower case without. The trim drops
 * the space after the last byte; null gives an empty string.
 */
package com.soldafen.jxcontrol;

/**
 * 字节数组与十六进制字符串转换
 */
public class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        return format(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER, false);
    }

    public static String formatHexString(byte[] data, boolean addSpace) {
        return format(data, DIGITS_UPPER, addSpace);
    }

    private static String format(byte[] data, char[] digits, boolean addSpace) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(digits[(b >> 4) & 0x0F]).append(digits[b & 0x0F]);
            if (addSpace) sb.append(' ');
        }
        return sb.toString().trim();
    }
}
