// Stand-in for the maker's single microphone firmware (VM15 behind the USB receiver; usable by a
// BLE microphone stand-in too): keeps the microphone's state and answers the single-protocol
// frames of src/main/cpp/include/soldafen_frames.h.
package com.soldafen.standin.usb;

import static com.soldafen.standin.usb.Frames.*;

import java.nio.charset.StandardCharsets;

public class SingleMic {
    public final int vid, pid;
    public String name, bleName;
    public int version = 0x51, mute, gain = 8, denoise, denoiseLevel, rec, charge, battery = 80, rssi = 4,
            speaker, audioTrack, outVolume = 5, lowCut, rgb = 1, hpMode, connect = 1, storageUsed = 20;
    public final int[] eq = {6, 6, 6, 6, 6, 6};
    public final byte[] serial;
    public long timeUtc;
    public boolean upgrading;

    public SingleMic(int vid, int pid, String name, String bleName) {
        this.vid = vid;
        this.pid = pid;
        this.name = name;
        this.bleName = bleName;
        serial = new byte[]{0x20, 0x25, (byte) vid, (byte) pid, 0x10, 0x01};
    }

    /** VM15 and the desktop microphones report out volume in the RSSI slot, as the app reads it. */
    private boolean desktop() {
        return vid == 2 && (pid == 0x16 || pid == 0x17);
    }

    /** Answers one OUT report; null when it is not a single-protocol report. */
    public byte[] handle(byte[] out) {
        if (protocol(out) != PROTO_SINGLE) return null;
        int cmd = command(out), v = arg(out, 0);
        switch (cmd) {
            case SC_GET_SYS_STATE: {
                int[] st = {1, desktop() ? rgb : connect, mute, rec, denoise, denoiseLevel, gain, charge, battery,
                        desktop() || (vid == 3 && pid == 0x0f) ? outVolume : rssi, speaker, desktop() ? hpMode : audioTrack};
                return in(PROTO_SINGLE, cmd, vid == 3 && pid == 0x0f ? concat(st, eq) : st);
            }
            case SC_QUERY_STATUS:
                return in(PROTO_SINGLE, cmd, storageUsed, rec, mute, rgb, outVolume, 0, 0, gain, 0, lowCut, 0, 0, 0);
            case SC_GET_DEVICE_ID: return in(PROTO_SINGLE, cmd, vid, pid);
            case SC_GET_VERSION: return in(PROTO_SINGLE, cmd, version >> 8, version & 0xFF);
            case SC_GET_SERIAL: return in(PROTO_SINGLE, cmd, unsigned(serial));
            case SC_SET_NAME: {
                byte[] b = new byte[Math.min(v, SC_NAME_MAX)];
                for (int i = 0; i < b.length; i++) b[i] = (byte) arg(out, 1 + i);
                name = new String(b, StandardCharsets.UTF_8);
                return text(cmd, name);
            }
            case SC_GET_NAME: return text(cmd, name);
            case SC_GET_BLE_NAME: return text(cmd, bleName);
            case SC_GET_STORAGE: {
                long total = 720, avail = 720 - storageUsed * 10L;
                return in(PROTO_SINGLE, cmd, (int) (total >> 24), (int) (total >> 16), (int) (total >> 8), (int) total,
                        (int) (avail >> 24), (int) (avail >> 16), (int) (avail >> 8), (int) avail);
            }
            case SC_SET_EQ:
                for (int i = 0; i < 6; i++) eq[i] = arg(out, i);
                return in(PROTO_SINGLE, cmd, eq);
            case SC_GET_EQ: return in(PROTO_SINGLE, cmd, eq);
            case SC_SET_MUTE: mute = v; break;
            case SC_SET_VOLUME: gain = v; break;
            case SC_SET_DENOISE: denoiseLevel = v; denoise = v > 0 ? 1 : 0; break;
            case SC_SET_REC: rec = v; break;
            case SC_SET_AUDIO_TRACK: audioTrack = v; break;
            case SC_SET_SPEAKER: speaker = v; break;
            case SC_SET_OUT_VOLUME: outVolume = v; break;
            case SC_SET_LOW_CUT: lowCut = v; break;
            case SC_SET_RGB: rgb = v; break;
            case SC_SET_HP_MODE: hpMode = v; break;
            case SC_SET_TIME:
                timeUtc = ((long) v << 24) | (arg(out, 1) << 16) | (arg(out, 2) << 8) | arg(out, 3);
                return in(PROTO_SINGLE, cmd, 1);
            case SC_ENTER_UPGRADE:
                upgrading = true;
                return in(PROTO_SINGLE, cmd, 1);
            default: return null;
        }
        return in(PROTO_SINGLE, cmd, v);
    }

    private static byte[] text(int cmd, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(b.length, SC_NAME_MAX);
        int[] p = new int[n + 1];
        p[0] = n;
        for (int i = 0; i < n; i++) p[i + 1] = b[i] & 0xFF;
        return in(PROTO_SINGLE, cmd, p);
    }

    static int[] unsigned(byte[] b) {
        int[] r = new int[b.length];
        for (int i = 0; i < b.length; i++) r[i] = b[i] & 0xFF;
        return r;
    }
}
