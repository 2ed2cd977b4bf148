// Stand-in for the maker's USB HID receiver (RX with transmitters TX1/TX2, or a VM15 microphone):
// keeps the device state and answers each 64-byte OUT report with the IN report of
// src/main/cpp/include/soldafen_frames.h. Wiring to Robolectric's USB shadow is done by its caller.
package com.soldafen.standin.usb;

import static com.soldafen.standin.usb.Frames.*;

import java.util.Collections;
import java.util.List;

public class UsbReceiver {

    /** Models as the app tells them apart: ids of the RX and TX (HomeFragment's device table) and the
     *  USB ids HomeFragment checks (0x49C8: 0x0600 CM36/CM36Pro, 0x0602 VM15, 0x0603 CM26Pro; the
     *  KM ids are the stand-in's own). */
    public enum Model {
        KM18(0x0501, 1, 24, 1, 25, 3), KM18A(0x0502, 1, 18, 1, 19, 3), KM18C(0x0503, 1, 20, 1, 19, 3),
        KM20(0x0504, 1, 32, 1, 33, 3), KM20A(0x0505, 1, 21, 1, 22, 3), KM23MAX(0x0506, 2, 35, 2, 36, 3),
        KM19(0x0507, 2, 20, 2, 21, 3), CM36(0x0600, 3, 32, 3, 34, 12), CM36Pro(0x0600, 3, 32, 3, 33, 12),
        CM26Pro(0x0603, 3, 26, 3, 27, 6), VM15(0x0602, 3, 15, 3, 15, 8);

        public static final int USB_VENDOR_ID = 0x49C8;
        public final int usbProductId, rxVid, rxPid, txVid, txPid, defaultGain;

        Model(int usbProductId, int rxVid, int rxPid, int txVid, int txPid, int defaultGain) {
            this.usbProductId = usbProductId;
            this.rxVid = rxVid;
            this.rxPid = rxPid;
            this.txVid = txVid;
            this.txPid = txPid;
            this.defaultGain = defaultGain;
        }

        public String productName() {
            return "Soldafen " + name();
        }
    }

    /** One transmitter, or the receiver (index 0), of a JX set. */
    public static class Unit {
        public String name;
        public int version, mute, gain, denoise, denoiseLevel, rec, charge, battery = 4, rssi = 4, storageUsed = 20,
                formats, shown;
        public final byte[] serial = new byte[SN_LEN];
    }

    public final Model model;
    public final Unit rx = new Unit(), tx1 = new Unit(), tx2 = new Unit();
    public final SingleMic single;
    public final OtaTarget ota = new OtaTarget(this);
    public int pair, connect = 3, speaker, audioTrack, outVol = 5, lowCut, syncDenoise, brightness = 1;
    public final int[] eq = {6, 6, 6, 6, 6, 6}, time = new int[5];

    public UsbReceiver(Model model) {
        this.model = model;
        single = model == Model.VM15 ? new SingleMic(model.rxVid, model.rxPid, model.name(), "") : null;
        Unit[] units = {rx, tx1, tx2};
        for (int i = 0; i < 3; i++) {
            Unit u = units[i];
            u.name = i == 0 ? model.name() : model.name() + "-TX" + i;
            u.version = 0x52 + i;
            u.gain = model.defaultGain;
            u.serial[0] = 0x24;
            u.serial[1] = (byte) model.rxPid;
            u.serial[5] = (byte) (i == 0 ? 1 : 2);
        }
        rx.charge = 0;
        rx.battery = 4;
    }

    private Unit tx(int n) {
        return n == 2 ? tx2 : tx1;
    }

    /** The IN reports the device sends for one OUT report (none for a frame it does not know). */
    public synchronized List<byte[]> handle(byte[] out) {
        if (ota.owns(out)) return ota.handle(out);
        byte[] r = single != null ? single.handle(out) : protocol(out) == PROTO_JX ? jx(out) : null;
        return r == null ? Collections.emptyList() : Collections.singletonList(r);
    }

    private byte[] jx(byte[] out) {
        int cmd = command(out), a = arg(out, 0), b = arg(out, 1);
        switch (cmd) {
            case JX_GET_SYS_STATUS: {
                byte[] r = in(PROTO_JX, cmd, pair, connect, tx1.mute, tx2.mute, tx1.denoise, tx1.denoiseLevel,
                        tx2.denoise, tx2.denoiseLevel, tx1.gain, tx2.gain, tx1.charge, tx1.battery, tx2.charge,
                        tx2.battery, tx1.rssi, tx2.rssi, speaker, rx.charge, rx.battery, audioTrack, tx1.rec, tx2.rec);
                pair = 0; // a pairing completes once it has been reported
                return r;
            }
            case JX_QUERY_STATUS:
                return in(PROTO_JX, cmd, tx1.storageUsed, tx2.storageUsed, eq[0], eq[1], eq[2], eq[3], eq[4], eq[5],
                        outVol, syncDenoise, lowCut, tx1.gain, tx2.gain, brightness);
            case JX_GET_DEVICE_ID: return in(PROTO_JX, cmd, model.rxVid, model.rxPid, model.txVid, model.txPid);
            case JX_GET_VERSION: return in(PROTO_JX, cmd, rx.version, tx1.version, tx2.version);
            case JX_GET_SERIAL: return in(PROTO_JX, cmd, concat(SingleMic.unsigned(rx.serial), SingleMic.unsigned(tx1.serial)));
            case JX_SET_NAME:
                rx.name = text(out, 0, NAME_LEN);
                tx1.name = text(out, NAME_LEN, NAME_LEN);
                tx2.name = text(out, 2 * NAME_LEN, NAME_LEN);
                // fall through: the reply carries the names now held
            case JX_GET_NAME:
                return in(PROTO_JX, cmd, concat(field(rx.name, NAME_LEN), field(tx1.name, NAME_LEN), field(tx2.name, NAME_LEN)));
            case JX_GET_STORAGE: {
                int free = 72 - tx(a).storageUsed;
                return in(PROTO_JX, cmd, a, free >> 8, free & 0xFF);
            }
            case JX_FORMAT_TX:
                tx(a).storageUsed = 0;
                tx(a).formats++;
                return in(PROTO_JX, cmd, a, 1);
            case JX_SET_MUTE: tx(a).mute = b; break;
            case JX_SET_GAIN: tx(a).gain = b; break;
            case JX_SET_DENOISE: tx(a).denoiseLevel = b; tx(a).denoise = b > 0 ? 1 : 0; break;
            case JX_SET_REC: tx(a).rec = b; break;
            case JX_WHICH_TX: tx(a).shown++; break;
            case JX_PAIRING: pair = 1; break;
            case JX_SET_AUDIO_TRACK: audioTrack = a; break;
            case JX_SET_SPEAKER: speaker = a; break;
            case JX_SET_OUT_VOL: outVol = a; break;
            case JX_SET_LOW_CUT: lowCut = a; break;
            case JX_SET_SYNC_DENOISE: syncDenoise = a; break;
            case JX_SET_BRIGHTNESS: brightness = a; break;
            case JX_SET_EQ:
                for (int i = 0; i < 6; i++) eq[i] = arg(out, i);
                return in(PROTO_JX, cmd, eq);
            case JX_SET_TIME:
                time[0] = (a << 8) | b;
                for (int i = 1; i < 5; i++) time[i] = arg(out, i + 1);
                return in(PROTO_JX, cmd, a, b, time[1], time[2], time[3], time[4]);
            default: return null;
        }
        return in(PROTO_JX, cmd, a, b);
    }
}
