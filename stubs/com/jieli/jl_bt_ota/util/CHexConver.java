// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): bytes as hex text.
package com.jieli.jl_bt_ota.util;

public class CHexConver {
    public static String byte2HexStr(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
