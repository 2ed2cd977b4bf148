/*
 * Starts Bluetooth bonding with one target device, given by MAC address, and reports bond progress
 * to a PairingListener. init gets the adapter and registers mPairingReceiver; on API 31+ both
 * steps are skipped when BLUETOOTH_CONNECT is missing, and pairDeviceByMac then reports Bluetooth
 * as disabled. pairDeviceByMac stores the target in mTargetDevice, and the receiver ignores bond
 * and pairing-request broadcasts for any other address. release unregisters the receiver and drops
 * the listener.
 */
package com.soldafen.nwble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

public class BluetoothPairingManager {
    private static final String TAG = "BluetoothPairing";

    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;
    private PairingListener mListener;
    private BluetoothDevice mTargetDevice;
    private static class BluetoothPairingManagerHolder {
        private static final BluetoothPairingManager sINSTANCE = new BluetoothPairingManager();
    }
    public static BluetoothPairingManager getInstance() {
        return BluetoothPairingManagerHolder.sINSTANCE;
    }

    public void init(Context context) {
        this.mContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 31){
            // isPermission is true when the permission is missing; init then returns with no
            // adapter and no receiver.
            boolean isPermission = ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
            if (isPermission){
                return;
            }
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            registerReceiver();
        }else{
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            registerReceiver();
        }

    }

    public void registerReceiver(){
        //注册配对结果接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // Uses mContext, so this only works after init has set it.
        mContext.registerReceiver(mPairingReceiver, filter);
    }

    private final BroadcastReceiver mPairingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device==null) return;
                // Until pairDeviceByMac sets a target, every bond broadcast is ignored.
                if (mTargetDevice==null) return;
                if(device.getAddress().equals(mTargetDevice.getAddress())){
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);

                    Log.d(TAG, "配对状态变化: " + previousState + " -> " + bondState);

                    // Any transition into BOND_BONDED counts as success. BOND_NONE counts as
                    // failure only when it follows BOND_BONDING, and other transitions, such as
                    // entering BOND_BONDING, are only logged.
                    if (bondState == BluetoothDevice.BOND_BONDED) {
                        if (mListener != null) {
                            mListener.onPairingSuccess(device);
                        }
                    } else if (bondState == BluetoothDevice.BOND_NONE && previousState == BluetoothDevice.BOND_BONDING) {
                        if (mListener != null) {
                            mListener.onPairingFailed(device, "配对被取消或失败");
                        }
                    }
                }
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                // Pairing-request broadcasts are forwarded only for the current target, so the
                // listener can supply a PIN for that device alone.
                if (mTargetDevice==null) return;
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device!=null&&device.getAddress().equals(mTargetDevice.getAddress())){
                    if (mListener!=null){
                        mListener.onPinRequest(device);
                    }
                }
            }
        }
    };

    /**
     * 通过MAC地址配对蓝牙设备
     * @param macAddress 目标设备的MAC地址
     * @return 是否成功开始配对过程
     */
    public boolean pairDeviceByMac(String macAddress) {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            if (mListener!=null) mListener.onBluetoothDisabled();
            return false;
        }

        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address, which the
            // catch turns into onPairingFailed with a null device. The target is stored before the
            // checks below, so the receiver follows it even if this call returns false.
            mTargetDevice = mBluetoothAdapter.getRemoteDevice(macAddress);
            if(mTargetDevice == null){
                if (mListener!=null) mListener.onDeviceNotFound(macAddress);
                return false;
            }

            // BLUETOOTH_CONNECT 仅在 Android 12 及以上为运行时权限
            if (Build.VERSION.SDK_INT >= 31 && ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // Returns false without any listener call when the permission is missing.
                return false;
            }
            // An existing bond counts as success, and no new bond is requested.
            if (mTargetDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                if (mListener != null) {
                    mListener.onAlreadyPaired(mTargetDevice);
                }
                return true;
            }

            // 发起配对请求
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // true means bonding has started; the result arrives later through
                // mPairingReceiver.
                return mTargetDevice.createBond();
            } else {
                // Below Q, createBond is looked up and invoked by reflection, and any reflection
                // failure lands in the catch.
                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                return (Boolean) createBondMethod.invoke(mTargetDevice);
            }
        } catch (Exception e) {
            Log.e(TAG, "配对失败: " + e.getMessage());
            if (mListener != null) {
                mListener.onPairingFailed(null, e.getMessage());
            }
            return false;
        }
    }

    /**
     * 取消配对
     * @return 是否成功取消
     */
    public boolean unpairDevice() {
        // Removes the bond of the last target set by pairDeviceByMac by invoking removeBond
        // reflectively. Any exception, including a missing method, yields false.
        if (mTargetDevice != null) {
            try {
                Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond");
                return (Boolean) removeBondMethod.invoke(mTargetDevice);
            } catch (Exception e) {
                Log.e(TAG, "取消配对失败: " + e.getMessage());
                return false;
            }
        }
        return false;
    }
    public boolean unpairDevice(BluetoothDevice target) {
        // Same reflective removeBond call for any given device; a null target returns false
        // without trying.
        if (target != null) {
            try {
                Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond");
                return (Boolean) removeBondMethod.invoke(target);
            } catch (Exception e) {
                Log.e(TAG, "取消配对失败: " + e.getMessage());
                return false;
            }
        }
        return false;
    }
    /**
     * 设置PIN码（用于配对时）
     * @param device 蓝牙设备
     * @param pinCode PIN码
     */
    private void setPin(BluetoothDevice device, String pinCode) {
        // Passes the PIN, as bytes in the platform default charset, to setPin through reflection.
        // Failures are only logged, and the caller gets no result.
        try {
            Method setPinMethod = BluetoothDevice.class.getMethod("setPin", byte[].class);
            setPinMethod.invoke(device, pinCode.getBytes());
        } catch (Exception e) {
            Log.e(TAG, "设置PIN码失败: " + e.getMessage());
        }
    }

    /**
     * 设置配对监听器
     * @param listener 配对事件监听器
     */
    public void setPairingListener(PairingListener listener) {
        this.mListener = listener;
    }

    /**
     * 释放资源
     */
    public void release() {
        try {
            // unregisterReceiver throws when the receiver was never registered, as after init
            // skipped registration, so the error is caught and only logged.
            mContext.unregisterReceiver(mPairingReceiver);
        } catch (Exception e) {
            Log.e(TAG, "释放资源失败: " + e.getMessage());
        }
        mListener = null;
    }

    /**
     * 配对事件监听接口
     */
    public interface PairingListener {
        void onPairingSuccess(BluetoothDevice device);
        /**
         * The device is null when pairDeviceByMac failed with an exception before or during the
         * bond request.
         */
        void onPairingFailed(BluetoothDevice device, String reason);
        void onAlreadyPaired(BluetoothDevice device);
        void onDeviceNotFound(String address);
        void onBluetoothDisabled();
        void onPinRequest(BluetoothDevice device);
    }
}
