// Stand-in for the firmware-upgrade side of the maker's USB receiver (its bootloader and the relay to
// its transmitters): answers the OTA frames of src/main/cpp/include/soldafen_ota.h with 3-byte acks,
// flashes the received image into the unit it names and restarts like the device. A restart of the RX
// means leaving USB and coming back (as its upgrade device while in the bootloader): that is counted in
// replugs for the USB wiring to carry out. The image's first line "SFW <model> <x.y.z>" gives the version
// the unit reports after flashing (the stand-in's own image layout; FirmwareEndpoints writes it).
package com.soldafen.standin.usb;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

public class OtaTarget {
    public static final int ENTER_BOOT = 1, START = 2, DATA = 3, END = 4, RESTART = 5;
    public static final int OK = 1, RESEND = 2, FAIL = 4;

    private final UsbReceiver device;
    /** The RX runs its bootloader: it enumerates as its upgrade device and answers OTA frames only. */
    public volatile boolean boot;
    /** Restarts of the RX (each leaves USB and comes back) that the USB wiring has not carried out yet. */
    public final AtomicInteger replugs = new AtomicInteger();
    /** Per target (0 RX, 1 TX1, 2 TX2): upgrades started and images flashed. */
    public final int[] starts = new int[3], flashed = new int[3];
    private int target = -1, next;
    private long size, crc;
    private ByteArrayOutputStream image;

    public OtaTarget(UsbReceiver device) {
        this.device = device;
    }

    /** USB product name of the RX in its bootloader (the names HomeFragment looks for). */
    public static String upgradeName(UsbReceiver.Model m) {
        return m.usbProductId == 0x0600 ? "Soldafen Ai Microphone upgrade"
                : m.usbProductId == 0x0603 ? "Soldafen CM26 Pro upgrade" : m.productName() + " upgrade";
    }

    public static boolean isFrame(byte[] out) {
        return out.length >= 64 && (out[0] & 0xFF) == 0xA5 && (out[1] & 0xFF) == 0x5A;
    }

    /** Whether this part answers the report (every report while the RX is in its bootloader). */
    public boolean owns(byte[] out) {
        return boot || isFrame(out);
    }

    public List<byte[]> handle(byte[] out) {
        if (!isFrame(out)) return Collections.emptyList();
        int cmd = out[2] & 0xFF, t = out[3] & 0xFF, seq = (int) u(out, 4, 2), len = out[6] & 0xFF, sum = 0;
        for (int i = 0; i < 63; i++) sum += out[i] & 0xFF;
        if ((sum & 0xFF) != (out[63] & 0xFF) || t > 2 || len > 56) return ack(cmd, RESEND);
        switch (cmd) {
            case ENTER_BOOT:
                if (t == 0 && !boot) restart(true);
                return ack(cmd, OK);
            case START:
                if (len < 10) return ack(cmd, FAIL);
                size = u(out, 7, 4);
                crc = u(out, 11, 4);
                target = t;
                next = 0;
                image = new ByteArrayOutputStream();
                starts[t]++;
                return ack(cmd, OK);
            case DATA:
                if (t != target) return ack(cmd, FAIL);
                if (seq == next - 1) return ack(cmd, OK); // a repeat after a lost ack
                if (seq != next) return ack(cmd, RESEND);
                image.write(out, 7, len);
                next++;
                return ack(cmd, OK);
            case END: {
                if (t != target) return ack(cmd, FAIL);
                byte[] img = image.toByteArray();
                CRC32 c = new CRC32();
                c.update(img);
                target = -1;
                if (img.length != size || c.getValue() != crc || u(out, 7, 4) != size) return ack(cmd, FAIL);
                flash(t, img);
                if (t == 0) restart(false);
                return ack(cmd, OK);
            }
            case RESTART:
                if (boot) restart(false);
                return ack(cmd, OK);
            default:
                return ack(cmd, FAIL);
        }
    }

    private void restart(boolean intoBoot) {
        boot = intoBoot;
        replugs.incrementAndGet();
    }

    private void flash(int t, byte[] img) {
        String[] head = new String(img, 0, Math.min(img.length, 64), StandardCharsets.ISO_8859_1).split("\n")[0].split(" ");
        String[] v = head.length == 3 && head[0].equals("SFW") ? head[2].split("\\.") : new String[0];
        if (v.length == 3) {
            int version = (Integer.parseInt(v[0]) << 6) | (Integer.parseInt(v[1]) << 4) | Integer.parseInt(v[2]);
            if (device.single != null) device.single.version = version;
            else (t == 0 ? device.rx : t == 1 ? device.tx1 : device.tx2).version = version;
        }
        flashed[t]++;
    }

    private static long u(byte[] b, int off, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[off + i] & 0xFF);
        return v;
    }

    private static List<byte[]> ack(int cmd, int status) {
        byte[] r = new byte[64];
        r[0] = (byte) 0xAC;
        r[1] = (byte) cmd;
        r[2] = (byte) status;
        return Collections.singletonList(r);
    }
}
