// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): runs a firmware upgrade over a link the subclass provides.
// Transfer: frames 'J' 'L' seqHi seqLo data..., each acknowledged by the device with 'J' 'L' seqHi seqLo;
// seq 0xFFFF (no data) ends the transfer, after which the device installs the firmware.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.IBluetoothCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class BluetoothOTAManager {
    public static final int ERR_FILE = 0x1001, ERR_NO_DEVICE = 0x1002, ERR_TIMEOUT = 0x1003, ERR_SEND = 0x1004;
    private final Context context;
    private final List<IBluetoothCallback> callbacks = new CopyOnWriteArrayList<>();
    private final LinkedBlockingQueue<byte[]> acks = new LinkedBlockingQueue<>();
    private BluetoothOTAConfigure option = new BluetoothOTAConfigure();
    private int mtu = 20;
    private volatile boolean ota, cancelled;

    public BluetoothOTAManager(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }

    /**
     * In this stub only the MTU and the firmware path take effect: the reconnect,
     * device-authentication, priority and MTU-change options are read by nothing here, and
     * onNeedReconnect is never called, whereas the JieLi SDK acts on these options during an
     * upgrade.
     */
    public void configure(BluetoothOTAConfigure configure) {
        option = configure;
        mtu = configure.getMtu();
    }

    public BluetoothOTAConfigure getBluetoothOption() { return option; }

    public boolean registerBluetoothCallback(IBluetoothCallback callback) {
        return callback != null && !callbacks.contains(callback) && callbacks.add(callback);
    }

    public boolean unregisterBluetoothCallback(IBluetoothCallback callback) { return callbacks.remove(callback); }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        for (IBluetoothCallback c : callbacks) c.onConnection(device, status);
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS && mtu > 3) this.mtu = mtu - 3;
    }

    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (data != null && data.length >= 4 && data[0] == 'J' && data[1] == 'L') acks.offer(data);
    }

    public boolean isOTA() { return ota; }

    public void cancelOTA() { cancelled = true; }

    public void startOTA(IUpgradeCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) { callback.onError(new BaseError(ERR_NO_DEVICE, 0, 0, "no connected device")); return; }
        byte[] firmware;
        try {
            firmware = Files.readAllBytes(new File(option.getFirmwareFilePath()).toPath());
        } catch (Exception e) {
            callback.onError(new BaseError(ERR_FILE, 0, 0, "cannot read " + option.getFirmwareFilePath()));
            return;
        }
        ota = true;
        cancelled = false;
        acks.clear();
        new Thread(() -> {
            callback.onStartOTA();
            int chunk = Math.max(1, mtu - 4), n = (firmware.length + chunk - 1) / chunk;
            for (int seq = 0; seq <= n; seq++) {
                if (cancelled) { ota = false; callback.onCancelOTA(); return; }
                int s = seq == n ? 0xFFFF : seq, from = seq * chunk;
                byte[] data = seq == n ? new byte[0] : Arrays.copyOfRange(firmware, from, Math.min(firmware.length, from + chunk));
                byte[] frame = new byte[4 + data.length];
                frame[0] = 'J';
                frame[1] = 'L';
                frame[2] = (byte) (s >> 8);
                frame[3] = (byte) s;
                System.arraycopy(data, 0, frame, 4, data.length);
                BaseError error = send(device, frame, s);
                if (error != null) { ota = false; callback.onError(error); return; }
                callback.onProgress(seq == n ? 1 : 0, seq == n ? 100f : (seq + 1) * 100f / n);
            }
            ota = false;
            callback.onStopOTA();
        }, "jl-ota").start();
    }

    private BaseError send(BluetoothDevice device, byte[] frame, int seq) {
        if (!sendDataToDevice(device, frame)) return new BaseError(ERR_SEND, 0, seq, "write failed");
        try {
            long end = System.currentTimeMillis() + RcspAuth.getAuthTimeout();
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                byte[] ack = acks.poll(left, TimeUnit.MILLISECONDS);
                if (ack != null && ((ack[2] & 0xFF) << 8 | (ack[3] & 0xFF)) == seq) return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new BaseError(ERR_TIMEOUT, 0, seq, "no answer from the device");
    }

    public void release() {
        cancelled = true;
        callbacks.clear();
    }
}
