/*
 * Keeps a single BLE link for the OTA tool. startScan runs a timed LE scan; connectBleDevice opens
 * GATT, and the GATT callback then discovers services, enables notifications through the CCCD and
 * requests an MTU, in that order. Listeners get scan results, connection states, MTU changes and
 * notifications, while scan start, finish and failure also go to OTABleManager. connected turns
 * true only once the notify characteristic is found.
 */
package com.soldafen.jlota.tool.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.soldafen.jlota.tool.ota.ble.OTABleManager;
import com.soldafen.jlota.tool.ota.ble.model.BleScanInfo;
import com.soldafen.jlota.util.GlobalValues;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * OTA 用的 BLE 连接：扫描、连接、写入与通知（microphone service d8528800-…, write …8801, notify …8802）
 */
@SuppressLint("MissingPermission")
public class BluetoothHelper {
    private static final UUID SERVICE = UUID.fromString("d8528800-66f0-40ff-8f8d-bc7a9853e01a");
    private static final UUID WRITE = UUID.fromString("d8528801-66f0-40ff-8f8d-bc7a9853e01a");
    private static final UUID NOTIFY = UUID.fromString("d8528802-66f0-40ff-8f8d-bc7a9853e01a");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Transport tag sent as the way or scanType argument of listener events; this class only ever
     * reports this one value.
     */
    private static final int WAY_BLE = 0;
    private static final BluetoothHelper INSTANCE = new BluetoothHelper();

    /**
     * Copy-on-write so listeners may register or unregister while an event loop walks the list;
     * registerCallback refuses null and duplicates.
     */
    private final List<OnBTEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothDevice device;
    private volatile boolean connected, scanning;
    /**
     * Usable bytes per write: 20 at first, the default 23-byte ATT MTU less its 3-byte header,
     * then mtu - 3 after a successful exchange, e.g. 247 granted gives 244.
     */
    private int bleMtu = 20;

    public static BluetoothHelper getInstance() {
        return INSTANCE;
    }

    public void registerCallback(OnBTEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(OnBTEventCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isScanning() {
        return scanning;
    }

    public BluetoothDevice getConnectedDevice() {
        return connected ? device : null;
    }

    public BluetoothGatt getConnectedGatt() {
        return connected ? gatt : null;
    }

    public int getBleMtu() {
        return bleMtu;
    }

    public boolean isDeviceConnected(BluetoothDevice d) {
        // Compares MAC addresses, so a different BluetoothDevice object for the same peripheral
        // still matches; false whenever no link is up.
        return connected && d != null && device != null && d.getAddress().equals(device.getAddress());
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleScanInfo info = new BleScanInfo(result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getRssi());
            for (OnBTEventCallback c : callbacks) c.onDiscovery(result.getDevice(), info);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Only the flag is cleared; the pending timeout later runs stopScan, which returns
            // early, so listeners hear no onScanFinished after a failure.
            scanning = false;
            OTABleManager.getInstance().notifyScanFailed();
        }
    };

    /** Scans for timeout ms, reporting each device seen; not while a device is connected (one link at a time). */
    public boolean startScan(long timeout) {
        BluetoothLeScanner s = scanner();
        // Refuses while a scan runs or a device is connected; only a missing scanner is reported
        // as a scan failure.
        if (s == null || scanning || connected) {
            if (s == null) OTABleManager.getInstance().notifyScanFailed();
            return false;
        }
        scanning = true;
        s.startScan(scanCallback);
        for (OnBTEventCallback c : callbacks) c.onDiscoveryChange(true, WAY_BLE);
        OTABleManager.getInstance().notifyScanning();
        // e.g. startScan(10000) ends the scan after ten seconds unless stopScan runs first.
        handler.postDelayed(this::stopScan, timeout);
        return true;
    }

    public void stopScan() {
        // Removes the pending timeout before the scanning check, so an old timer can't cut a later
        // scan short.
        handler.removeCallbacksAndMessages(null);
        if (!scanning) return;
        scanning = false;
        BluetoothLeScanner s = scanner();
        if (s != null) s.stopScan(scanCallback);
        for (OnBTEventCallback c : callbacks) {
            c.onDiscoveryChange(false, WAY_BLE);
            c.onScanFinished();
        }
        OTABleManager.getInstance().notifyScanFinished();
    }

    public boolean connectBleDevice(BluetoothDevice d) {
        // Needs GlobalValues.init to have run; without a context no connection is tried.
        if (d == null || GlobalValues.getInstance().getContext() == null) return false;
        device = d;
        gatt = d.connectGatt(GlobalValues.getInstance().getContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        // True means only that the connect was requested; the result comes through the GATT
        // callback.
        return gatt != null;
    }

    public void disconnectDevice(BluetoothDevice d) {
        // A null device drops whatever gatt is held; otherwise it must match the remembered
        // device, connected or still connecting.
        if (gatt != null && (d == null || isDeviceConnected(d) || d.equals(device))) gatt.disconnect();
    }

    public boolean writeDataToDevice(BluetoothDevice d, byte[] data) {
        // data goes out as one write to the write characteristic, not split by getBleMtu().
        if (!isDeviceConnected(d)) return false;
        BluetoothGattService service = gatt.getService(SERVICE);
        BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(WRITE);
        if (c == null) return false;
        c.setValue(data);
        return gatt.writeCharacteristic(c);
    }

    private void notifyConnection(BluetoothDevice d, int state) {
        for (OnBTEventCallback c : callbacks) c.onDeviceConnection(d, WAY_BLE, state);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // A successful link isn't reported yet; listeners hear STATE_CONNECTED only after
            // discovery finds the notify characteristic.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
                return;
            }
            // Every other case, including a connect with an error status, leaves the helper not
            // connected and passes the raw newState on.
            connected = false;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) g.close();
            notifyConnection(g.getDevice(), newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE);
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY);
            // Without the service or its notify characteristic the link is dropped; the disconnect
            // then comes back through onConnectionStateChange.
            if (notify == null) {
                g.disconnect();
                return;
            }
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD);
            boolean cccdPending = false;
            if (cccd != null) {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // True when the descriptor write was queued; the MTU request must then wait for
                // onDescriptorWrite, as GATT runs one operation at a time.
                cccdPending = g.writeDescriptor(cccd);
            }
            connected = true;
            notifyConnection(g.getDevice(), BluetoothProfile.STATE_CONNECTED);
            if (!cccdPending) g.requestMtu(247);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (CCCD.equals(descriptor.getUuid())) g.requestMtu(247);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // A failed exchange keeps the previous bleMtu; listeners still get the raw mtu and
            // status.
            if (status == BluetoothGatt.GATT_SUCCESS) bleMtu = mtu - 3;
            for (OnBTEventCallback c : callbacks) c.onBleMtuChange(g.getDevice(), mtu, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            for (OnBTEventCallback c : callbacks) c.onReceiveData(g.getDevice(), WAY_BLE, characteristic.getUuid(), characteristic.getValue());
        }
    };
}
