/*
 * Drives one BLE connection at a time through BleMultiManager and republishes its events to every
 * registered SoldaFenBleCallBack. init sets the service, write and notification UUIDs, installs
 * onMultiBleListener and a Bluetooth state receiver; scan hits are filtered by scan record, and a
 * hit matching the MAC saved in SharedP is connected at once. After connecting, the class requests
 * an MTU, enables notifications and sends a probe whose reply confirms the link, or whose 5 s
 * silence triggers a reconnect. Outgoing data is padded to 64 bytes and queued with one write in
 * flight, while incoming notifications are regrouped into 64-byte frames.
 */
package com.soldafen.nwble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class SoldaFenBle {

    private static final String TAG = "SoldaFenBle";
    /**
     * Reason passed to onRssiFailure by startScan when location services are off; the scan still
     * starts.
     */
    public static final String GPS_IS_MODE_OFF = "GPS_IS_MODE_OFF";
    /**
     * Reason passed to onConnectFail when the connected device lacks UUID_SERVICE; the link is
     * then dropped and the saved MAC cleared.
     */
    public static final String NEED_RE_UPGRADE = "NEED_RE_UPGRADE";


    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    private static class SoldaFenBleHolder {
        private static final SoldaFenBle INSTANCE = new SoldaFenBle();
    }

    /**
     * Defaults for the GATT service and its write and notification characteristics; init
     * overwrites all three, and every lookup and UUID comparison in this class reads these
     * statics.
     */
    public static UUID UUID_SERVICE = UUID.fromString("d8528800-66f0-40ff-8f8d-bc7a9853e01a");
    public static UUID UUID_WRITE = UUID.fromString("d8528801-66f0-40ff-8f8d-bc7a9853e01a");
    public static UUID UUID_NOTIFICATION = UUID.fromString("d8528802-66f0-40ff-8f8d-bc7a9853e01a");
    protected String upgradeBleAddress;
    /**
     * Set only by a successful onDeviceConnected and cleared by a disconnect event or Bluetooth
     * turning off; isConnect, the write path and most guards test it.
     */
    private BleDevice connectBleDevice;
    private BluetoothGattService connectGattService;
    /**
     * Latest probe timeout, kept so a probe reply or a disconnect can cancel it through
     * mHandler.removeCallbacks.
     */
    private Runnable timeoutRunnable;
    private BluetoothGattCharacteristic connectWriteCharacteristic;
    private BluetoothGattCharacteristic connectReadCharacteristic;

    /**
     * Copy-on-write so callbacks can register or unregister while a dispatch loop is iterating.
     */
    private final List<SoldaFenBleCallBack> callBacks = new CopyOnWriteArrayList<>();
    private Context mApplication;
    /**
     * FIFO of padded writes; processWriteQueue sends one at a time, and the next leaves only after
     * onSendData or onSendFailed clears isWriting.
     */
    private final LinkedBlockingQueue<WriteDataTask> writeQueue = new LinkedBlockingQueue<>();
    private boolean isWriting = false;
    /**
     * Posted dispatches and the probe timers run on the main thread, so the frame buffer in
     * onMultiBleListener is only touched there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Probe payload written two seconds after connecting; writeData pads it to 64 bytes.
     */
    private byte[] testConnectedByte = new byte[]{0x55, 0x19, 0x10, (byte) 0xd7};
    /**
     * True from the probe write until a notification arrives or the link drops; while true,
     * writeData drops every new write.
     */
    private boolean isTestDataSent = false;

    private SoldaFenBle() {
    }

    public static SoldaFenBle getInstance() {
        return SoldaFenBleHolder.INSTANCE;
    }

    public void registerBleCallBack(SoldaFenBleCallBack callBack) {
        callBacks.add(callBack);
    }

    public void unRegisterBleCallBack(SoldaFenBleCallBack callBack) {
        callBacks.remove(callBack);
    }

    protected void setUpgradeBleAddress(String address) {
        upgradeBleAddress = address;
    }

    /**
     * Must run before scanning, since mApplication stays null until then and startScan returns
     * early. Each call registers the receiver again, which is why the STATE_ON branch unregisters
     * it before calling init.
     */
    public void init(Context context, UUID uuidService, UUID uuidWrite, UUID uuidNotification) {
        BleMultiManager.getInstance().init(context);
        UUID_SERVICE = uuidService;
        UUID_WRITE = uuidWrite;
        UUID_NOTIFICATION = uuidNotification;
        this.mApplication = context.getApplicationContext();
        BleMultiManager.getInstance().setMultiListener(onMultiBleListener);

        // Adapter state changes plus ACL connect and disconnect events; all three reach callbacks
        // through onBluetoothStateChanged.
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mApplication.registerReceiver(bluetoothReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mApplication.registerReceiver(bluetoothReceiver, intentFilter);
        }
    }

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // An intent without an action is dropped before the callback dispatch as well.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.ERROR:
                        break;
                    // Radio off: the address overload keeps the saved MAC for a later
                    // auto-connect, then the link state is cleared here too.
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("BluetoothMonitor", "\u84dd\u7259\u5df2\u5173\u95ed");
                        if (connectBleDevice != null) {
                            disconnect(connectBleDevice.getDeviceAddress());
                        }
                        connectBleDevice = null;
                        connectGattService = null;
                        connectWriteCharacteristic = null;
                        connectReadCharacteristic = null;
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("BluetoothMonitor", "\u84dd\u7259\u6b63\u5728\u5173\u95ed...");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("BluetoothMonitor", "\u84dd\u7259\u5df2\u6253\u5f00");
                        // Re-running init rebinds the listener on BleMultiManager; unregistering
                        // first keeps the receiver registered once.
                        if (mApplication != null) {
                            mApplication.unregisterReceiver(bluetoothReceiver);
                            init(mApplication, UUID_SERVICE, UUID_WRITE, UUID_NOTIFICATION);
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("BluetoothMonitor", "\u84dd\u7259\u6b63\u5728\u6253\u5f00...");
                        break;
                }
            }
            // Every action, including the ACL ones and ERROR, is forwarded to callbacks on the
            // main thread after the state handling above.
            mHandler.post(() -> {
                for (SoldaFenBleCallBack callBack : callBacks) {
                    callBack.onBluetoothStateChanged(context, intent);
                }
            });
        }
    };

    private final OnMultiBleListener onMultiBleListener = new OnMultiBleListener() {
        // Reassembly buffer for notifications shorter than 64 bytes; currentIndex counts the
        // filled bytes of the current frame and stays between 0 and 63 between packets.
        private final byte[] bufferData = new byte[65];
        private int currentIndex = 0;

        @Override
        public void onScanStart() {
        }

        @Override
        public void onDeviceFound(BleDevice device) {
            // Only named devices whose scan record HexUtil recognises are considered; for those,
            // the extra MAC fields are taken from the record before matching.
            if (device != null && !TextUtils.isEmpty(device.getName())) {
                Log.i(TAG, "onDeviceFound: --------device= " + device.getName());
                byte[] rawData = device.getScanRecord();
                if (rawData != null) {
                    Log.i(TAG, "onDeviceFound: rawData= " + HexUtil.formatHexString(rawData, true));
                    boolean isSoldaFenDevice = HexUtil.parseScanRecordIsSoldaFen(rawData);
                    if (isSoldaFenDevice) {
                        device.setEnAddressMac(HexUtil.getMacEndSoldaFenRecord(rawData));
                        device.setEdrMac(HexUtil.getEDRMacSoldaFenRecord(rawData));
                        Log.e(TAG, "onDeviceFound: EDR mac= " + device.getEdrMac());
                        // A hit whose address equals the saved MAC stops the scan and connects
                        // straight away, which is how autoConnectDevice completes; other hits go
                        // to scanningBle for the app to pick.
                        String lastMac = SharedP.getInstance(mApplication).getString("last_connect_device_mac", "");
                        if (!TextUtils.isEmpty(lastMac) && lastMac.equals(device.getDeviceAddress())) {
                            stopScan();
                            connectBle(device);
                        } else {
                            mHandler.post(() -> {
                                for (SoldaFenBleCallBack callBack : callBacks) {
                                    callBack.scanningBle(device);
                                }
                            });
                        }
                    }
                }
            }
        }

        @Override
        public void onScanStop() {
        }

        @Override
        public void onScanError(int errorCode) {
        }

        @Override
        public void onDeviceConnecting(BleDevice device, BluetoothGatt gatt, int status) {
            // Arguments are ignored; callbacks only learn that a connection attempt started.
            mHandler.post(() -> {
                for (SoldaFenBleCallBack callBack : callBacks) {
                    callBack.onStartConnect();
                }
            });
        }

        @Override
        public void onDeviceConnected(BleDevice connectBleDevice, BluetoothGatt gatt, int status) {
            // The parameter shadows the field; the field is set through SoldaFenBle.this.
            if (connectBleDevice == null || gatt == null) return;
            // Saved before the service check, so any link becomes the auto-connect target; the
            // NEED_RE_UPGRADE branch clears it again through disconnect().
            SharedP.getInstance(mApplication).putString("last_connect_device_mac", connectBleDevice.getDeviceAddress());
            SoldaFenBle.this.connectBleDevice = connectBleDevice;
            // A write left in flight from an earlier link would otherwise keep processWriteQueue
            // from sending.
            isWriting = false;

            try {
                // A null gatt from getBluetoothGatt throws here and lands in the catch, which
                // reports "gatt is null".
                connectGattService = connectBleDevice.getBluetoothGatt().getService(UUID_SERVICE);
                if (connectGattService == null) {
                    for (SoldaFenBleCallBack callBack : callBacks) {
                        callBack.onConnectFail(connectBleDevice, NEED_RE_UPGRADE);
                    }
                    disconnect();
                    return;
                }

                connectWriteCharacteristic = connectGattService.getCharacteristic(UUID_WRITE);
                connectReadCharacteristic = connectGattService.getCharacteristic(UUID_NOTIFICATION);
                // 247 lies inside setMtu's 20 to 248 clamp and is sent unchanged.
                setMtu(247);

                // Notifications and the probe are scheduled only when both characteristics exist;
                // without them the link stays up but connectSuccessful never fires.
                if (connectReadCharacteristic != null && connectWriteCharacteristic != null) {
                    // Notification enabling at 1.5 s runs before the probe at 2 s, so the reply
                    // can arrive on the notification characteristic.
                    mHandler.postDelayed(() -> notifyBle(SoldaFenBle.this.connectBleDevice, connectReadCharacteristic), 1500);
                    // Send a probe packet; without a reply within 5 s the link is dropped
                    mHandler.postDelayed(() -> {
                        if (SoldaFenBle.this.connectBleDevice == null) return;
                        // The probe is written before isTestDataSent is set, because writeData
                        // returns at once while that flag is true.
                        writeData(testConnectedByte);
                        isTestDataSent = true;
                        // Captures the parameter, not the field; if the field has been cleared
                        // meanwhile, disconnect(address) returns without acting.
                        timeoutRunnable = () -> {
                            if (isTestDataSent) {
                                Log.e(TAG, "Connection timeout, disconnecting and reconnecting...");
                                disconnect(connectBleDevice.getDeviceAddress());
                            }
                        };
                        // Example: connected at 0 s, probe at 2 s, timeout at 7 s unless a
                        // notification clears isTestDataSent first.
                        mHandler.postDelayed(timeoutRunnable, 5000L);
                    }, 2000);
                }
            } catch (Exception exception) {
                // Any exception during setup reports onConnectFail and calls disconnect(), which
                // also clears the saved MAC.
                Log.e(TAG, "onConnectSuccess: " + exception.getMessage());
                for (SoldaFenBleCallBack callBack : callBacks) {
                    callBack.onConnectFail(connectBleDevice, "gatt is null");
                }
                disconnect();
            }
        }

        @Override
        public void onDeviceDisconnected(BleDevice device, BluetoothGatt gatt, int status) {
            Log.e(TAG, "onDeviceDisconnected: status = " + status);
            // Read before resetting: a disconnect while the probe is pending counts as a failed
            // handshake, so the MAC is kept, callbacks are not told, and a rescan for the same
            // device starts at the end.
            boolean probePending = isTestDataSent;
            isTestDataSent = false;
            if (!probePending) {
                setLastConnectedMacEmpty();
            }
            connectBleDevice = null;
            connectGattService = null;
            connectWriteCharacteristic = null;
            connectReadCharacteristic = null;
            // Cleared so the next link can start writing; the timeout is cancelled so it cannot
            // act on a later connection.
            isWriting = false;
            if (timeoutRunnable != null) {
                mHandler.removeCallbacks(timeoutRunnable);
            }
            if (!probePending) {
                mHandler.post(() -> {
                    for (SoldaFenBleCallBack callBack : callBacks) {
                        callBack.onDisConnected(false, device, gatt, status);
                    }
                });
            }

            // Only the device's own queue is cleared here; this class's writeQueue keeps its tasks
            // until clearWriteQueue or a later processWriteQueue drains them.
            device.removeDeviceListener();
            device.clearWriteQueue();
            device.close();
            if (probePending) {
                // Only starts a scan; onDeviceFound reconnects when the same MAC is seen again.
                autoConnectDevice();
            }
        }

        @Override
        public void onDataReceived(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data) {
            if (device == null || characteristic == null || data == null) return;
            // Only notifications on UUID_NOTIFICATION are handled, with the UUIDs compared as
            // strings.
            if (characteristic.getUuid().toString().equals(UUID_NOTIFICATION.toString())) {
                mHandler.post(() -> {
                    // The first notification after the probe, whatever its content, confirms the
                    // link, reports connectSuccessful with status 0 and cancels the timeout.
                    if (isTestDataSent) {
                        Log.i(TAG, "onDataReceived:  data = " + HexUtil.formatHexString(data, true));
                        for (SoldaFenBleCallBack callBack : callBacks) {
                            callBack.connectSuccessful(device, device.getBluetoothGatt(), 0);
                        }
                        isTestDataSent = false;
                        if (timeoutRunnable != null) {
                            mHandler.removeCallbacks(timeoutRunnable);
                        }
                    }
                    // A packet of 64 bytes or more is passed on whole without touching the buffer,
                    // so a partly filled buffer keeps waiting for more short packets.
                    if (data.length >= 64) {
                        for (SoldaFenBleCallBack callBack : callBacks) {
                            callBack.onCharacteristicChanged(data);
                        }
                    } else {
                        // Short packets are gathered until a full 64-byte frame is buffered; bytes
                        // past the frame's end start the next frame.
                        for (int offset = 0; offset < data.length; ) {
                            // Example with 20-byte packets: 20, 40, 60, then min(20, 4) = 4
                            // completes the frame and the remaining 16 bytes begin the next one.
                            int count = Math.min(data.length - offset, 64 - currentIndex);
                            System.arraycopy(data, offset, bufferData, currentIndex, count);
                            currentIndex += count;
                            offset += count;
                            // Example: two 32-byte packets reach 64 and deliver the frame; the 65th
                            // byte stays zero.
                            if (currentIndex >= 64) {
                                for (SoldaFenBleCallBack callBack : callBacks) {
                                    callBack.onCharacteristicChanged(bufferData);
                                }
                                currentIndex = 0;
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onSendData(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data) {
            // Only writes on UUID_WRITE release the queue; a confirmation for any other
            // characteristic leaves isWriting set.
            if (characteristic.getUuid().toString().equals(UUID_WRITE.toString())) {
                mHandler.post(() -> {
                    if (data != null) {
                        for (SoldaFenBleCallBack callBack : callBacks) {
                            callBack.onWriteSuccess(0, 1, data);
                        }
                    }
                });
                // Releasing the in-flight flag lets processWriteQueue send the next task; a null
                // data still releases it, only without a callback.
                isWriting = false;
                processWriteQueue();
            }
        }

        @Override
        public void onMtuChanged(BleDevice device, int mtu, int status) {
            // Forwards mtu whatever the status.
            mHandler.post(() -> {
                for (SoldaFenBleCallBack callBack : callBacks) {
                    callBack.onMtuChanged(mtu);
                }
            });
        }

        @Override
        public void onSendFailed(String address, String errorMessage) {
            mHandler.post(() -> {
                for (SoldaFenBleCallBack callBack : callBacks) {
                    callBack.onWriteFailure();
                }
            });
            // A failed write is not retried; the queue moves on to the next task.
            isWriting = false;
            processWriteQueue();
        }

        @Override
        public void onNotificationEnableFailed(BleDevice device, String serviceUuid, String characteristicUuid) {
            // Retries only while a device and read characteristic are set, and each failure report
            // schedules one more attempt.
            if (connectBleDevice == null || connectReadCharacteristic == null) return;
            // Retry enabling notifications after a delay, a longer one on HarmonyOS
            if (!isOhos()) {
                mHandler.postDelayed(() -> notifyBle(connectBleDevice, connectReadCharacteristic), 1000);
            } else {
                mHandler.postDelayed(() -> notifyBle(connectBleDevice, connectReadCharacteristic), 1500);
            }
        }
    };

    private static class WriteDataTask {
        byte[] data;
        int retries;

        WriteDataTask(byte[] data, int retries) {
            this.data = data;
            this.retries = retries;
        }
    }

    public void clearWriteQueue() {
        writeQueue.clear();
    }

    /**
     * Drops the data while the probe is pending. Shorter input is zero-padded to 64 bytes, e.g. 4
     * bytes become bytes 0 to 3 followed by 60 zeros; input of 64 bytes or more is queued as
     * given, without copying.
     */
    public void writeData(byte[] data) {
        if (isTestDataSent) return;
        byte[] pdata = data;
        if (pdata.length < 64) {
            pdata = new byte[64];
            System.arraycopy(data, 0, pdata, 0, data.length);
        }
        try {
            writeQueue.put(new WriteDataTask(pdata, 0));
            processWriteQueue();
        } catch (InterruptedException e) {
            // On interruption the data is not queued and callbacks get onWriteFailure on the
            // calling thread.
            for (SoldaFenBleCallBack callBack : callBacks) {
                callBack.onWriteFailure();
            }
        }
    }

    /**
     * Detects HarmonyOS by whether the ohos Ability class can be loaded; ClassNotFoundException
     * means it is not.
     */
    private boolean isOhos() {
        try {
            Class.forName("ohos.aafwk.ability.Ability");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends at most one task per call and only when no write is in flight; the following call
     * comes from onSendData or onSendFailed.
     */
    private void processWriteQueue() {
        if (!isWriting && !writeQueue.isEmpty()) {
            WriteDataTask task = null;
            try {
                task = writeQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (connectBleDevice == null || connectWriteCharacteristic == null) return;
            // Set before sending so a re-entrant call cannot start a second write.
            isWriting = true;
            BleMultiManager.getInstance().sendDataToDevice(connectBleDevice.getDeviceAddress(),
                    connectGattService.getUuid().toString(),
                    connectWriteCharacteristic.getUuid().toString(),
                    task.data);
        }
    }

    /**
     * Uses the characteristic only for the null check and always enables notification on
     * UUID_SERVICE and UUID_NOTIFICATION of the given device.
     */
    private void notifyBle(BleDevice device, BluetoothGattCharacteristic characteristic) {
        if (device == null) return;
        if (characteristic == null) return;
        device.enableNotification(UUID_SERVICE.toString(), UUID_NOTIFICATION.toString(), true);
    }

    /**
     * Clearing the saved MAC stops autoConnectDevice and the connect-on-sight path in
     * onDeviceFound.
     */
    public void setLastConnectedMacEmpty() {
        if (mApplication == null) return;
        SharedP.getInstance(mApplication).putString("last_connect_device_mac", "");
    }

    public boolean isConnect() {
        return connectBleDevice != null;
    }

    public BleDevice getConnectBleDevice() {
        return connectBleDevice;
    }

    public void openBluetooth() {
        BleMultiManager.getInstance().requestEnableBluetooth();
    }

    public boolean isBlueEnable() {
        return BleMultiManager.getInstance().isBluetoothEnabled();
    }

    public void closeBluetooth() {
        BleMultiManager.getInstance().requestCloseBluetooth();
    }

    /**
     * Clears the saved MAC first so later scans do not reconnect automatically; does nothing when
     * no device is connected.
     */
    public void disconnect() {
        if (connectBleDevice == null) return;
        SharedP.getInstance(mApplication).putString("last_connect_device_mac", "");
        BleMultiManager.getInstance().disconnectDevice(connectBleDevice.getDeviceAddress());
    }

    /**
     * Keeps the saved MAC so the device can be reconnected later; returns early when nothing is
     * connected, even if address names another device.
     */
    public void disconnect(String address) {
        if (connectBleDevice == null) return;
        BleMultiManager.getInstance().disconnectDevice(address);
    }

    public void disconnectAll() {
        BleMultiManager.getInstance().disconnectAll();
    }

    /**
     * Returns silently before init or with Bluetooth off; with location off it warns through
     * onRssiFailure yet still scans.
     */
    public void startScan() {
        if (mApplication == null) return;
        if (!GpsUtils.isBluetoothEnabled()) return;
        if (!GpsUtils.isGpsEnabled(mApplication)) {
            for (SoldaFenBleCallBack callBack : callBacks) {
                callBack.onRssiFailure(GPS_IS_MODE_OFF);
            }
        }
        BleMultiManager.getInstance().startScan();
    }

    public void stopScan() {
        BleMultiManager.getInstance().stopScan();
    }

    public String getLastConnectDeviceMac() {
        if (mApplication == null) return "";
        return SharedP.getInstance(mApplication).getString("last_connect_device_mac", "");
    }

    /**
     * Does nothing without a saved MAC or while connected; otherwise it starts a scan and
     * onDeviceFound does the connecting.
     */
    public void autoConnectDevice() {
        String macAddress = SharedP.getInstance(mApplication).getString("last_connect_device_mac", "");
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        if (connectBleDevice != null) {
            return;
        }
        Log.e(TAG, "autoConnectDevice: startScan 11111111111111111 + macAddress= " + macAddress);
        startScan();
    }

    /**
     * Any current link is dropped first, even when device is null; the new link reports back
     * through onMultiBleListener.
     */
    public void connectBle(BleDevice device) {
        if (connectBleDevice != null) {
            BleMultiManager.getInstance().disconnectDevice(connectBleDevice.getDeviceAddress());
        }
        if (device == null) return;
        BleMultiManager.getInstance().connectDevice(device);
    }

    /**
     * Same as connectBle but for a platform BluetoothDevice, through connectBlueDevice.
     */
    public void connectBlueBle(BluetoothDevice device) {
        if (connectBleDevice != null) {
            BleMultiManager.getInstance().disconnectDevice(connectBleDevice.getDeviceAddress());
        }
        if (device == null) return;
        BleMultiManager.getInstance().connectBlueDevice(device);
    }

    /**
     * Disconnects everything and unregisters the receiver; callbacks stay registered and
     * mApplication stays set.
     */
    public void onDestroy() {
        BleMultiManager.getInstance().disconnectAll();
        if (mApplication != null) {
            mApplication.unregisterReceiver(bluetoothReceiver);
        }
        for (SoldaFenBleCallBack callBack : callBacks) {
            callBack.onDestroy();
        }
    }

    private void readRssi() {
        if (connectBleDevice != null) {
            connectBleDevice.readRssi();
        }
    }

    /**
     * Clamps to 20 to 248 before asking the connected device, e.g. 300 becomes 248 and 10 becomes
     * 20; does nothing when not connected.
     */
    public void setMtu(int mtu) {
        if (mtu < 20) mtu = 20;
        if (mtu > 248) mtu = 248;
        if (connectBleDevice != null) {
            connectBleDevice.requestMtu(mtu);
        }
    }


}
