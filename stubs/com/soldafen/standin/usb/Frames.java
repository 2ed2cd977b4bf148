// Stand-in for the maker's USB HID receiver firmware: the report framing of
// src/main/cpp/include/soldafen_frames.h (values mirrored here; keep both in step).
package com.soldafen.standin.usb;

import java.util.Arrays;

public final class Frames {
    public static final int REPORT_LEN = 64, HEAD = 0x55, PROTO_JX = 0x43, PROTO_SINGLE = 0x19, END = 0xAA;
    public static final int IN_MAX_PAYLOAD = 45, NAME_LEN = 14, SN_LEN = 6, SC_NAME_MAX = 44;

    public static final int JX_GET_SYS_STATUS = 0x20, JX_QUERY_STATUS = 0x21, JX_GET_DEVICE_ID = 0x22,
            JX_GET_VERSION = 0x23, JX_GET_SERIAL = 0x24, JX_GET_NAME = 0x25, JX_SET_NAME = 0x26,
            JX_GET_STORAGE = 0x27, JX_SET_MUTE = 0x30, JX_SET_GAIN = 0x31, JX_SET_DENOISE = 0x32,
            JX_SET_REC = 0x33, JX_WHICH_TX = 0x34, JX_FORMAT_TX = 0x35, JX_PAIRING = 0x36,
            JX_SET_AUDIO_TRACK = 0x40, JX_SET_SPEAKER = 0x41, JX_SET_OUT_VOL = 0x42, JX_SET_LOW_CUT = 0x43,
            JX_SET_SYNC_DENOISE = 0x44, JX_SET_BRIGHTNESS = 0x45, JX_SET_EQ = 0x46, JX_SET_TIME = 0x47;

    public static final int SC_GET_SYS_STATE = 0x10, SC_QUERY_STATUS = 0x11, SC_GET_DEVICE_ID = 0x12,
            SC_GET_VERSION = 0x13, SC_GET_SERIAL = 0x14, SC_GET_NAME = 0x15, SC_SET_NAME = 0x16,
            SC_GET_BLE_NAME = 0x17, SC_GET_STORAGE = 0x18, SC_GET_EQ = 0x19, SC_SET_MUTE = 0x30,
            SC_SET_VOLUME = 0x31, SC_SET_DENOISE = 0x32, SC_SET_REC = 0x33, SC_SET_AUDIO_TRACK = 0x34,
            SC_SET_SPEAKER = 0x35, SC_SET_OUT_VOLUME = 0x36, SC_SET_LOW_CUT = 0x37, SC_SET_RGB = 0x38,
            SC_SET_HP_MODE = 0x39, SC_SET_EQ = 0x3A, SC_SET_TIME = 0x3B, SC_ENTER_UPGRADE = 0x3C;

    private Frames() {
    }

    /** Protocol byte of an OUT report, or -1 when it is not one. */
    public static int protocol(byte[] out) {
        return out != null && out.length >= 3 && (out[0] & 0xFF) == HEAD ? out[1] & 0xFF : -1;
    }

    public static int command(byte[] out) {
        return out[2] & 0xFF;
    }

    /** Unsigned payload byte i of an OUT report (0 past its end). */
    public static int arg(byte[] out, int i) {
        return 3 + i < out.length ? out[3 + i] & 0xFF : 0;
    }

    /** An IN report: 55 proto n cmd payload[n] AA, zero padded to 64 bytes. */
    public static byte[] in(int proto, int cmd, int... payload) {
        byte[] f = new byte[REPORT_LEN];
        int n = Math.min(payload.length, IN_MAX_PAYLOAD);
        f[0] = (byte) HEAD;
        f[1] = (byte) proto;
        f[2] = (byte) n;
        f[3] = (byte) cmd;
        for (int i = 0; i < n; i++) f[4 + i] = (byte) payload[i];
        f[4 + n] = (byte) END;
        return f;
    }

    /** Text as a zero-padded field of len bytes (ASCII as the JX name replies carry it). */
    public static int[] field(String s, int len) {
        int[] r = new int[len];
        byte[] b = s == null ? new byte[0] : s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        for (int i = 0; i < Math.min(len, b.length); i++) r[i] = b[i];
        return r;
    }

    /** Text of OUT payload bytes from..from+len, up to the first zero. */
    public static String text(byte[] out, int from, int len) {
        int end = Math.min(out.length, 3 + from + len), i = 3 + from;
        while (i < end && out[i] != 0) i++;
        return new String(Arrays.copyOfRange(out, 3 + from, i), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static int[] concat(int[]... parts) {
        int n = 0, k = 0;
        for (int[] p : parts) n += p.length;
        int[] r = new int[n];
        for (int[] p : parts) for (int v : p) r[k++] = v;
        return r;
    }
}
