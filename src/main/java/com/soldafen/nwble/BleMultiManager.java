/*
 * Keeps a pool of BLE devices keyed by MAC address and relays their events to one
 * OnMultiBleListener. init must run first, because it captures the application context and the LE
 * scanner; without the scanner, startScan does nothing. Scan results pass through BleScanCache, so
 * each address is reported once per scan window, and addresses already in the pool are never
 * reported. connectDevice and connectBlueDevice put a BleDevice in the pool, attach deviceListener
 * and start the connection. deviceListener then turns each device's callbacks into multiListener
 * calls and removes pool entries when they disconnect.
 */
package com.soldafen.nwble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class BleMultiManager {
    private static final String TAG = "BleMultiManager";
    private static final long SCAN_TIMEOUT = 30000; // 30秒扫描超时

    /**
     * Holder idiom: the single instance is built when getInstance first touches this class, and
     * JVM class initialization guarantees that happens once.
     */
    private static class BleMultiManagerHolder {
        private static final BleMultiManager INSTANCE = new BleMultiManager();
    }

    /**
     * Holds a device from the moment a connect is requested, not only once it is connected.
     * Entries leave through onDisconnected, disconnectDevice or disconnectAll.
     */
    private final Map<String, BleDevice> connectedDevices = new ConcurrentHashMap<>(); // 设备连接池
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    private Context context;
    private OnMultiBleListener multiListener;
    private final BleScanCache scanCache = new BleScanCache();
    private final Handler scanHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by startScan and stopScan, so a second start or stop is ignored.
     */
    private boolean isScanning = false;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();
            BleAdvertiseDataParser parser = new BleAdvertiseDataParser(Objects.requireNonNull(result.getScanRecord()), rssi);
            
            // addDevice returns true only for an address not seen in the last 10 s of this scan,
            // so a steadily advertising device is reported once. Pooled addresses are still cached
            // but never reported.
            if (scanCache.addDevice(device, parser)) {
                if (!connectedDevices.containsKey(device.getAddress())) {
                    notifyDeviceFound(device, parser);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // isScanning is still true here, so stopScan also fires onScanStop and the listener
            // sees onScanError followed by onScanStop.
            notifyScanError(errorCode);
            stopScan();
        }
    };

    /**
     * Shared by every pooled BleDevice; it maps per-device callbacks to manager-level
     * notifications, and several of them only log or do nothing.
     */
    private final OnBleDeviceListener deviceListener = new OnBleDeviceListener() {
        @Override
        public void onConnecting(BleDevice bDevice, BluetoothGatt gatt) {
            notifyDeviceConnecting(bDevice, gatt);
        }

        @Override
        public void onConnected(BleDevice bDevice, BluetoothGatt gatt) {

        }

        @Override
        public void onDisconnected(BleDevice bDevice, BluetoothGatt gatt) {
            Log.e(TAG, "onDisconnected: ------------device= "+bDevice.getDevice());
            notifyDeviceDisconnected(bDevice, gatt);
            // The listener is notified before removal, so getDevice(address) still returns this
            // device inside onDeviceDisconnected.
            // Compared by instance: BleDevice.equals matches any device with the same address.
            if (connectedDevices.get(bDevice.getDeviceAddress()) == bDevice) {
                connectedDevices.remove(bDevice.getDeviceAddress());
            }
        }

        @Override
        public void onServicesDiscovered(BleDevice bDevice, List<BluetoothGattService> services) {
            Log.e(TAG, "onServicesDiscovered: device name= "+bDevice.getDeviceName()+"services size= "+services.size());
            // onDeviceConnected is sent here, after service discovery, rather than in onConnected,
            // so a device is announced as connected only once its services are known.
            notifyDeviceConnected(bDevice, bDevice.getBluetoothGatt());
        }

        @Override
        public void onServiceDiscoverFailed(BleDevice bDevice, int errorCode) {
            Log.e(TAG, "onServiceDiscoverFailed: device name= "+bDevice.getName()+"errcode= "+errorCode);
        }

        @Override
        public void onRssiRead(BleDevice bDevice, int rssi, int status) {

        }

        @Override
        public void onWriteSuccess(BleDevice bDevice, BluetoothGattCharacteristic characteristic, byte[] data) {
            notifyDataSend(bDevice, characteristic, data);
        }

        @Override
        public void onWriteFailed(BleDevice bDevice, BluetoothGattCharacteristic characteristic, int errorCode) {
            notifySendFailed(bDevice.getDeviceAddress(), "errCode= "+errorCode);
        }

        @Override
        public void onNotificationEnableFailed(BleDevice bDevice, String serviceUuid, String characteristicUuid) {
            if (multiListener != null) {
                multiListener.onNotificationEnableFailed(bDevice, serviceUuid, characteristicUuid);
            }
        }

        @Override
        public void onDataReceived(BleDevice bDevice, BluetoothGattCharacteristic characteristic, byte[] data) {
            notifyDataReceived(bDevice, characteristic, data);
        }

        @Override
        public void onMtuChanged(BleDevice bDevice, int mtu, int status) {
            notifyMtuChanged(bDevice, mtu, status);
        }

        @Override
        public void onQueueStatus(BleDevice bDevice, boolean isQueueEmpty) {

        }

        @Override
        public void onNeedReconnect(BleDevice bDevice) {
            // Reconnects only an instance that reports itself as not connected, so a duplicate
            // request does not open a second connection.
            if (!bDevice.isConnected()){
                bDevice.connect();
            }
        }

        @Override
        public void onIdleDisconnected(BleDevice bDevice) {
            Log.e(TAG, "onIdleDisconnected: ------------device= "+bDevice.getDevice());
            // Reports a disconnect with a null GATT, but unlike onDisconnected it leaves the entry
            // in the pool. A later connectDevice for this address finds that entry and closes or
            // replaces it.
            notifyDeviceDisconnected(bDevice, null);
        }
    };

    private BleMultiManager() {}

    public static BleMultiManager getInstance() {
        return BleMultiManagerHolder.INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void init(Context context) {
        // The application context is kept, so the singleton does not hold an Activity. BleDevice
        // instances created later are built with this context.
        this.context = context.getApplicationContext();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // When no adapter exists, leScanner stays null and both startScan and stopScan return at
        // once.
        leScanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
    }
    @SuppressLint("MissingPermission")
    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 手动打开蓝牙
     */
    @SuppressLint("MissingPermission")
    public void requestEnableBluetooth(){
        // Acts only when an adapter exists and is off. enable() only starts the switch, so
        // isBluetoothEnabled may still be false right after this returns.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()){
            bluetoothAdapter.enable();
        }
    }

    @SuppressLint("MissingPermission")
    public void requestCloseBluetooth(){
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
            bluetoothAdapter.disable();
        }
    }

    @SuppressLint("MissingPermission")
    public void startScan() {
        // Ignored while a scan runs or when init found no LE scanner.
        if (isScanning || leScanner == null) return;

        isScanning = true;
        // Clearing the cache means devices found in an earlier scan are reported again.
        scanCache.clear();
        notifyScanStart();
        Log.e(TAG, "startScan: ----------------------------------");
        leScanner.startScan(scanCallback);
        // Stops the scan automatically after SCAN_TIMEOUT; stopScan cancels this pending post if
        // the scan ends earlier.
        scanHandler.postDelayed(this::stopScan, SCAN_TIMEOUT);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        if (!isScanning || leScanner == null) return;

        isScanning = false;
        leScanner.stopScan(scanCallback);
        notifyScanStop();
        // This drops the pending timeout post. Nothing else is posted to scanHandler, so removing
        // every message is enough.
        scanHandler.removeCallbacksAndMessages(null);
    }

    public void connectDevice(BleDevice bledevice) {
        // An already connected entry is announced again instead of reconnected. Otherwise any
        // other pooled instance is closed and the passed instance replaces the entry and connects.
        // The null check covers removal between containsKey and get.
        if (connectedDevices.containsKey(bledevice.getDeviceAddress())) {
            BleDevice existingDevice = connectedDevices.get(bledevice.getDeviceAddress());
            if (existingDevice == null)
                return;
            if (existingDevice.isConnected()) {
                notifyDeviceConnected(existingDevice, existingDevice.getBluetoothGatt());
                return;
            }
            if (existingDevice != bledevice) {
                existingDevice.close();
            }
        }

        bledevice.setDeviceListener(deviceListener);
        connectedDevices.put(bledevice.getDeviceAddress(), bledevice);
        bledevice.connect();
    }

    /**
     * Unlike connectDevice, this always builds a fresh BleDevice from the system device. It closes
     * any unconnected pooled instance first, and a connected one is only announced again.
     */
    public void connectBlueDevice(BluetoothDevice device) {
        if (connectedDevices.containsKey(device.getAddress())) {
            BleDevice existingDevice = connectedDevices.get(device.getAddress());
            if (existingDevice == null)
                return;
            if (existingDevice.isConnected()) {
                notifyDeviceConnected(existingDevice, existingDevice.getBluetoothGatt());
                return;
            }
            existingDevice.close();
        }

        BleDevice bleDevice_ = new BleDevice(context, device.getAddress(), device.getName());
        bleDevice_.setDeviceListener(deviceListener);
        connectedDevices.put(device.getAddress(), bleDevice_);
        bleDevice_.connect();
    }

    /**
     * Removes the entry right away instead of waiting for onDisconnected. That callback's identity
     * check then finds no matching entry and leaves the map alone.
     */
    public void disconnectDevice(String deviceAddress) {
        BleDevice device = connectedDevices.get(deviceAddress);
        if (device != null) {
            device.disconnect();
            connectedDevices.remove(deviceAddress);
        }
    }

    public void disconnectAll() {
        // Closes a snapshot, so pool changes made while closing do not affect the loop. The map is
        // cleared afterwards in every case.
        List<BleDevice> devicesCopy = new ArrayList<>(connectedDevices.values());
        for (BleDevice device : devicesCopy) {
            device.close();
        }
        connectedDevices.clear();
    }

    /**
     * Fails at once through onSendFailed when the address is not pooled or not connected.
     * Otherwise the write is queued, and its outcome arrives later through onWriteSuccess or
     * onWriteFailed.
     */
    public void sendDataToDevice(String deviceAddress, String serviceUuid, String characteristicUuid, byte[] data) {
        BleDevice device = connectedDevices.get(deviceAddress);
        if (device != null && device.isConnected()) {
            device.enqueueWriteData(serviceUuid, characteristicUuid, data);
        } else {
            notifySendFailed(deviceAddress, "设备未连接");
        }
    }

    public List<BleDevice> getConnectedDevices() {
        // Returns a copy that also includes entries still connecting, so callers can iterate while
        // the pool changes.
        return new ArrayList<>(connectedDevices.values());
    }

    public BleDevice getDevice(String address) {
        // Returns null for an address that is not pooled. An entry may exist here while its device
        // is still connecting.
        return connectedDevices.get(address);
    }

    // 通知方法
    private void notifyScanStart() {
        if (multiListener != null) multiListener.onScanStart();
    }

    private void notifyScanStop() {
        if (multiListener != null) multiListener.onScanStop();
    }

    private void notifyDeviceFound(BluetoothDevice device, BleAdvertiseDataParser parser) {
        if (multiListener != null) {
            // Builds a new BleDevice outside the pool that carries the raw advertisement; it joins
            // the pool only if it is passed to connectDevice. Nothing is built when no listener is
            // set.
            BleDevice bleDevice = new BleDevice(context, device.getAddress(), device.getName());
            bleDevice.setScanRecord(parser.getRawData());
            multiListener.onDeviceFound(bleDevice);
        }
    }

    private void notifyScanError(int errorCode) {
        if (multiListener != null) multiListener.onScanError(errorCode);
    }

    private void notifyDeviceConnecting(BleDevice device, BluetoothGatt gatt) {
        if (multiListener != null) multiListener.onDeviceConnecting(device, gatt,0);
    }

    private void notifyDeviceConnected(BleDevice device, BluetoothGatt gatt) {
        if (multiListener != null) multiListener.onDeviceConnected(device, gatt,0);
    }

    private void notifyDeviceDisconnected(BleDevice device, BluetoothGatt gatt) {
        if (multiListener != null) multiListener.onDeviceDisconnected(device, gatt, 0);
    }

    private void notifyDataReceived(BleDevice device,BluetoothGattCharacteristic characteristic , byte[] data) {
        if (multiListener != null) multiListener.onDataReceived(device, characteristic, data);
    }

    private void notifyDataSend(BleDevice device,BluetoothGattCharacteristic characteristic , byte[] data) {
        if (multiListener != null) multiListener.onSendData(device, characteristic, data);
    }

    private void notifySendFailed(String deviceAddress, String errorMessage) {
        if (multiListener != null) multiListener.onSendFailed(deviceAddress, errorMessage);
    }

    private void notifyMtuChanged(BleDevice device, int mtu, int status) {
        if (multiListener != null) multiListener.onMtuChanged(device, mtu, status);
    }

    public void setMultiListener(OnMultiBleListener multiListener) {
        // Holds one listener: a later call replaces the earlier one, and null silences every
        // notification.
        this.multiListener = multiListener;
    }
}
