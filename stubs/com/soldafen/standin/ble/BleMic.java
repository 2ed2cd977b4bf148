// Stand-in for the maker's Bluetooth microphones (KM23B, KM19B, UM02, UM05): the advertisement that
// com.soldafen.nwble.HexUtil reads, the GATT service with its write and notify characteristics, and
// the firmware answering single-protocol frames (SingleMic) with notifications, and the JieLi OTA stream
// (frames 'J' 'L' seqHi seqLo data, each acknowledged with its first 4 bytes; seq 0xFFFF ends the image,
// whose acknowledgement reports it complete: see stubs/com/jieli/jl_bt_ota). The caller (a test
// rig) hands it each GATT client through Robolectric's Bluetooth shadows; attach() wraps the app's
// callback so that every callback arrives later on the main thread, as from the Bluetooth stack.
package com.soldafen.standin.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.soldafen.standin.usb.SingleMic;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleMic {
    public static final UUID SERVICE = UUID.fromString("d8528800-66f0-40ff-8f8d-bc7a9853e01a");
    public static final UUID WRITE = UUID.fromString("d8528801-66f0-40ff-8f8d-bc7a9853e01a");
    public static final UUID NOTIFY = UUID.fromString("d8528802-66f0-40ff-8f8d-bc7a9853e01a");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String bleName, address, edrAddress;
    public final SingleMic mic;
    public final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    public final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    /** Commands (byte 2 of each frame) in the order the app wrote them. */
    public final List<Integer> commands = new CopyOnWriteArrayList<>();
    public volatile boolean notifying;
    /** The firmware image the last OTA stream delivered, and whether its end was received. */
    public final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();
    public volatile boolean otaComplete;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private long nextAnswer;

    /** bleName e.g. "NWM-000001" (a KM23B); addresses "AA:BB:CC:DD:EE:FF". */
    public BleMic(String bleName, String address, String edrAddress, int vid, int pid) {
        this.bleName = bleName;
        this.address = address;
        this.edrAddress = edrAddress;
        mic = new SingleMic(vid, pid, bleName, bleName);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
    }

    /** The advertisement: flags, complete local name, and manufacturer data (AD 0xFF) 55 19, the last
     *  two bytes of the BLE address, then the 6-byte classic address (HexUtil's layout). */
    public byte[] advertisement() {
        byte[] name = bleName.getBytes(StandardCharsets.US_ASCII), ble = mac(address), edr = mac(edrAddress);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(2); o.write(0x01); o.write(0x06);
        o.write(name.length + 1); o.write(0x09); o.write(name, 0, name.length);
        o.write(11); o.write(0xFF); o.write(0x55); o.write(0x19); o.write(ble[4]); o.write(ble[5]); o.write(edr, 0, 6);
        return o.toByteArray();
    }

    /** Wraps the app's callback for one GATT client of this microphone. */
    public BluetoothGattCallback attach(BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                if (state == BluetoothProfile.STATE_DISCONNECTED) notifying = false;
                main.post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                main.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                main.post(() -> app.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                if (CCCD.equals(d.getUuid()) && d.getCharacteristic() == notify)
                    notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                main.post(() -> app.onDescriptorWrite(g, d, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] v = c.getValue() == null ? new byte[0] : c.getValue().clone();
                main.post(() -> app.onCharacteristicWrite(g, c, status));
                if (WRITE.equals(c.getUuid())) received(g, app, v);
            }
        };
    }

    /** Takes each OTA frame, or gathers written packets into 64-byte frames, and answers each one. */
    private synchronized void received(BluetoothGatt g, BluetoothGattCallback app, byte[] v) {
        if (pending.size() == 0 && v.length >= 4 && v[0] == 'J' && v[1] == 'L') {
            int seq = (v[2] & 0xFF) << 8 | (v[3] & 0xFF);
            if (seq == 0) {
                otaImage.reset();
                otaComplete = false;
            }
            if (seq == 0xFFFF) otaComplete = true;
            else otaImage.write(v, 4, v.length - 4);
            answer(g, app, Arrays.copyOf(v, 4));
            return;
        }
        if (pending.size() == 0 && (v.length == 0 || (v[0] & 0xFF) != 0x55)) return;
        pending.write(v, 0, v.length);
        if (pending.size() < 64) return;
        byte[] frame = pending.toByteArray();
        pending.reset();
        byte[] answer = mic.handle(frame);
        commands.add(frame[2] & 0xFF);
        if (answer != null) answer(g, app, answer);
    }

    private void answer(BluetoothGatt g, BluetoothGattCallback app, byte[] answer) {
        if (!notifying) return;
        // Notifications leave at least 20 ms apart (the app's parser drops a frame within 5 ms of the last).
        long at = Math.max(SystemClock.uptimeMillis() + 20, nextAnswer + 20);
        nextAnswer = at;
        main.postAtTime(() -> {
            if (!notifying) return;
            notify.setValue(answer);
            app.onCharacteristicChanged(g, notify);
        }, at);
    }

    private static byte[] mac(String s) {
        String[] p = s.split(":");
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) b[i] = (byte) Integer.parseInt(p[i], 16);
        return b;
    }
}
