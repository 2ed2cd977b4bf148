/*
 * Drives the BLE device scan screen and the connect-and-pair sequence for a chosen device.
 * initData registers the pairing listener and the BLE callback and then starts scanning, and each
 * scan result whose mapped name contains deviceType becomes a BleItemViewModel row. A row tap
 * comes back through onItemClick, which stops scanning and connects. connectSuccessful then either
 * reports success at once or starts classic pairing, whose outcome arrives through pairingManager.
 * Progress reaches the view as showLoading codes and, on success, as a deviceConnected event.
 */
package com.soldafen.nwhome.home.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.soldafen.audiodevice.SoldaFenAudioDeviceManager;
import com.soldafen.audiodevice.SoldaFenAudioSourceManager;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.utils.BleDeviceUtils;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.BluetoothPairingManager;
import com.soldafen.nwble.BluetoothUtils;
import com.soldafen.nwble.HexUtil;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwble.SoldaFenBleCallBack;
import com.soldafen.nwhome.BR;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BleScanViewModel extends me.goldze.mvvmhabit.base.BaseViewModel {
    public static final String TAG = "BleScanViewModel";
    /**
     * Filter text for scan results; initData sets it before the scan starts, so the first results
     * are already filtered.
     */
    public String deviceType = "";
    public ItemBinding<BleItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, com.soldafen.nwhome.R.layout.recycler_item_scan_device);
    public ObservableList<BleItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Loading codes used here: 0 when a connect starts, 1 on success, 2 on a connect or pairing
     * failure.
     */
    public SingleLiveEvent<Integer> showLoading = new SingleLiveEvent<>();
    public SingleLiveEvent<BleDevice> deviceConnected = new SingleLiveEvent<>();


    /**
     * Device from the last connectSuccessful that went on to pairing; onAlreadyPaired emits this
     * one.
     */
    private BleDevice connectDev;
    private BluetoothPairingManager bluetoothPairingManager = BluetoothPairingManager.getInstance();
    /**
     * When set, the next connectSuccessful skips the mic check, reports success and clears the
     * flag.
     */
    private boolean isPariSuccessBleFail = false;

    public BleScanViewModel(Application application) {
        super(application);
    }

    /**
     * The listener and callback are registered before startScan, so scan results and pairing
     * outcomes have a receiver from the first event on.
     */
    public void initData(String type) {
        bluetoothPairingManager.registerReceiver();
        bluetoothPairingManager.setPairingListener(pairingManager);
        this.deviceType = type;
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);
        startScanDevice();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the scan and unregistering the callback means no rows or connect results arrive
        // while paused; initData must run again to resume.
        SoldaFenBle.getInstance().stopScan();
        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
    }


    public void onItemClick(DeviceTypeInfo deviceTypeInfo) {
        Log.e(TAG, " onItemClick ==" + deviceTypeInfo.toString());
        // Scanning is stopped before connecting; the view shows code 0 until a callback reports 1
        // or 2.
        SoldaFenBle.getInstance().stopScan();
        SoldaFenBle.getInstance().connectBle(deviceTypeInfo.getBleDevice());
        showLoading.setValue(0);
    }


    private void startScanDevice() {
        SoldaFenBle.getInstance().startScan();
        Log.e(TAG, "------------BindingCommand----------222222--");
    }

    /**
     * Unpairs each connected mic whose address differs from the given device, so only that device
     * stays paired; with connected A and B and device A, only B is unpaired. A null or empty list
     * does nothing.
     */
    private void unpairOtherDev(BluetoothDevice device) {
        List<BluetoothDevice> deviceList = BluetoothUtils.getInstance().getConnectedBluetoothMics();
        if (deviceList == null || deviceList.isEmpty()) return;
        for (BluetoothDevice d : deviceList) {
            if (!d.getAddress().equals(device.getAddress())) {
                BluetoothPairingManager.getInstance().unpairDevice(d);
            }
        }
    }

    public BindingCommand reScanEvent = new BindingCommand(() -> {
        observableList.clear();
        SoldaFenBle.getInstance().stopScan();
        Log.e(TAG, "------------BindingCommand----------1111--");
        // If audio currently records over Bluetooth SCO, recording is moved to another source
        // before scanning again.
        if (SoldaFenAudioDeviceManager.getInstance().getCurrentAudioType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            SoldaFenAudioSourceManager.getInstance().changeToOtherRecord();
        }
        SoldaFenBle.getInstance().startScan();
    });

    /**
     * Only onConnectFail, connectSuccessful and scanningBle change view state; the other methods
     * log or do nothing.
     */
    private SoldaFenBleCallBack bleCallBack = new SoldaFenBleCallBack() {
        @Override
        public void onStartConnect() {
            Log.e(TAG, " onStartConnect ");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, String errorInfo) {
            Log.e(TAG, " onConnectFail  == " + bleDevice.getName());
            // A connect failure shows code 2; nothing here restarts the scan.
            showLoading.setValue(2);
        }

        @Override
        public void onDisConnected(boolean isActive, BleDevice connectDev, BluetoothGatt gatt, int status) {
            Log.e(TAG, " onDisConnected  == " + connectDev.getName());
        }

        @Override
        public void onNotifySuccess() {

        }

        @Override
        public void onNotifyFailure() {

        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            Log.e(TAG, "发送数据：" + HexUtil.formatHexString(justWrite, true));
        }

        @Override
        public void onWriteFailure() {

        }

        @Override
        public void onMtuChanged(int mtu) {
            Log.e(TAG, "onMtuChanged: --------------mtu= " + mtu);
        }


        @Override
        public void onCharacteristicChanged(byte[] bytes) {
            if (bytes == null) {
                return;
            }
            Log.e(TAG, "接收数据：" + HexUtil.formatHexString(bytes, true));
        }

        @Override
        public void onScanStarted(boolean success) {
            Log.e(TAG, "开始搜索：" + success);
        }

        @Override
        public void connectSuccessful(BleDevice connectDev, BluetoothGatt bluetoothGatt, int status) {
            Log.e(TAG, "connectSuccessful " + connectDev.getName());
            // Flag path: success is reported straight away, without checking paired mics.
            if (isPariSuccessBleFail) {
                isPariSuccessBleFail = false;
                showLoading.setValue(1);
                deviceConnected.setValue(connectDev);
            } else {
                // Kept so onAlreadyPaired can emit this device if the pairing listener reports it
                // as already paired.
                BleScanViewModel.this.connectDev = connectDev;
                // A non-null last connected mic counts as already paired: success is reported and
                // every other connected mic is unpaired. Otherwise classic pairing by the device's
                // EDR MAC starts, and pairingManager reports the result.
                BluetoothDevice ret = BluetoothUtils.getInstance().getLastConnectedBluetoothMic();
                if (ret != null) {
                    showLoading.setValue(1);
                    deviceConnected.setValue(connectDev);
                    unpairOtherDev(ret);
                } else {
                    bluetoothPairingManager.pairDeviceByMac(connectDev.getEdrMac());
                }
            }
        }

        @Override
        public void scanningBle(BleDevice bleDevice) {
            Log.e(TAG, "搜到设备： bleDevice.getName() == " + bleDevice.getName() + ", bleDevice.getDeviceName() == " + bleDevice.getDeviceName());
            DeviceTypeInfo info = new DeviceTypeInfo();
            // The BLE name is mapped first and the filter runs on the mapped name; a mapped name X
            // with end MAC Y is listed as "X-Y".
            String deviceName = BleDeviceUtils.getDeviceNameByBleName(bleDevice.getName());
            if (deviceName.contains(deviceType)) {
                info.setBleDevice(bleDevice);
                info.setDeviceName(deviceName + "-" + bleDevice.getEndAddressMac());
                BleItemViewModel itemViewModel = new BleItemViewModel(BleScanViewModel.this, info);
                // Each matching report appends a new row; existing rows are not checked for the
                // same device.
                observableList.add(itemViewModel);
            }
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            Log.e(TAG, "搜索结束：" + scanResultList.size());
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {
        }

        @Override
        public void onRssiFailure(String errorInfo) {
        }

        @Override
        public void onRssiSuccess(int rssi) {
        }

        @Override
        public void onSetMTUFailure(String errorInfo) {
            Log.e(TAG, "onSetMTUFailure: ------error= " + errorInfo);

        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onBluetoothStateChanged(Context context, Intent intent) {

        }
    };

    /**
     * Receives the outcomes of pairDeviceByMac; success paths emit a device and unpair other mics,
     * and failure shows code 2.
     */
    private BluetoothPairingManager.PairingListener pairingManager = new BluetoothPairingManager.PairingListener() {
        @Override
        public void onAlreadyPaired(BluetoothDevice bluetoothDevice) {
            // Reports success and emits the device whose connect started the pairing.
            showLoading.setValue(1);
            deviceConnected.setValue(connectDev);
            // Keeps only the paired device among the connected mics.
            unpairOtherDev(bluetoothDevice);
        }

        @Override
        public void onPairingSuccess(BluetoothDevice bluetoothDevice) {
            Log.e(TAG, " onPairingSuccess  == " + bluetoothDevice.getAddress());
            // Success needs a live BLE link from SoldaFenBle. Without one the pairing counts as a
            // failure (2).
            BleDevice bleDevice = SoldaFenBle.getInstance().getConnectBleDevice();
            if (bleDevice == null) {
                Log.e(TAG, " onPairingSuccess but bleDevice == null !!");
                showLoading.setValue(2);
            } else {
                showLoading.setValue(1);
                deviceConnected.setValue(bleDevice);
                unpairOtherDev(bluetoothDevice);
            }
        }

        @Override
        public void onPairingFailed(BluetoothDevice bluetoothDevice, String reason) {
            Log.e(TAG, " onPairingFailed  == " + bluetoothDevice.getAddress());
            // A pairing failure shows code 2, the same code as a BLE connect failure.
            showLoading.setValue(2);
        }

        @Override
        public void onPinRequest(BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onBluetoothDisabled() {

        }

        @Override
        public void onDeviceNotFound(String address) {

        }
    };
}
