/*
 * Tracks which Bluetooth devices are connected, through one process-wide instance. init keeps the
 * application context, gets the manager and default adapter (on Android 12+ only when
 * BLUETOOTH_CONNECT is granted), and requests A2DP and HEADSET profile proxies, which arrive later
 * through the listener. getConnectedDevices merges devices from those proxies with what the
 * manager reports for HEALTH and GATT. isDeviceConnected and getConnectedBondedDevices match those
 * results by address. Two further methods skip these fields and query the default adapter by
 * reflection.
 */
package com.soldafen.nwble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothUtils {
    
    private static final String TAG = "BluetoothUtils";
    
    // 单例模式
    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is built the first time getInstance touches SingletonHolder,
         * and JVM class initialization makes that creation happen once even across threads.
         */
        private static final BluetoothUtils INSTANCE = new BluetoothUtils();
    }
    
    public static BluetoothUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    private Context mContext;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Volatile because the listener callback writes these while getters may read them on other
     * threads; each is null until its service connects and again after it disconnects.
     */
    private volatile BluetoothProfile mA2dpProxy;
    private volatile BluetoothProfile mHeadsetProxy;

    // A2DP/HEADSET 的已连接设备需通过协议代理查询
    private final BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // When a profile reconnects with a different proxy object, the old one is closed
            // before being replaced so it is not left open.
            BluetoothProfile old = profile == BluetoothProfile.A2DP ? mA2dpProxy : mHeadsetProxy;
            if (old != null && old != proxy && mBluetoothAdapter != null) {
                mBluetoothAdapter.closeProfileProxy(profile, old);
            }
            if (profile == BluetoothProfile.A2DP) {
                mA2dpProxy = proxy;
            } else if (profile == BluetoothProfile.HEADSET) {
                mHeadsetProxy = proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                mA2dpProxy = null;
            } else if (profile == BluetoothProfile.HEADSET) {
                mHeadsetProxy = null;
            }
        }
    };
    
    /**
     * 初始化蓝牙管理器和适配器
     * @param context 上下文
     */
    public void init(Context context) {
        // The application context is kept so the long-lived instance does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
        // Android 12 及以上需要 BLUETOOTH_CONNECT 权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // Without the permission on Android 12+, both fields are left as they were (null on a
            // first call), so isBluetoothEnabled returns false and getConnectedDevices returns an
            // empty list.
            if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        }else {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (mBluetoothAdapter != null) {
            // Proxy requests complete asynchronously, so a getConnectedDevices call made right
            // after init may not yet include A2DP or HEADSET devices.
            mBluetoothAdapter.getProfileProxy(mContext, mProfileListener, BluetoothProfile.A2DP);
            mBluetoothAdapter.getProfileProxy(mContext, mProfileListener, BluetoothProfile.HEADSET);
        }
    }
    
    /**
     * 检查蓝牙是否开启
     * @return 是否开启
     */
    public boolean isBluetoothEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }
    
    /**
     * 获取所有已连接的蓝牙设备
     * @return 已连接设备列表
     */
    public List<BluetoothDevice> getConnectedDevices() {
        List<BluetoothDevice> devices = new ArrayList<>();
        // Returns an empty list rather than null, unlike getBondedDevices.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.d(TAG, "蓝牙未启用或不支持");
            return devices;
        }
        // 查询不同类型的已连接设备
        addConnectedDevices(devices, BluetoothProfile.A2DP);
        // Call order sets list order; because duplicates are dropped, a device on both A2DP and
        // HEADSET appears once, at its A2DP position.
        addConnectedDevices(devices, BluetoothProfile.HEADSET);
        addConnectedDevices(devices, BluetoothProfile.HEALTH);
        addConnectedDevices(devices, BluetoothProfile.GATT);
        return devices;
    }
    
    /**
     * 判断指定设备是否已连接
     * @param device 目标蓝牙设备
     * @return 是否已连接
     */
    public boolean isDeviceConnected(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        List<BluetoothDevice> connectedDevices = getConnectedDevices();
        for (BluetoothDevice d : connectedDevices) {
            // Matching by address string lets two different BluetoothDevice objects for the same
            // hardware count as equal.
            if (d.getAddress().equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }
    // 获取当前已配对的设备列表
    public Set<BluetoothDevice> getBondedDevices() {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            // Null here, not an empty set, so callers must check for it, as
            // getConnectedBondedDevices does.
            return null;
        }
        return mBluetoothAdapter.getBondedDevices();
    }

    // 筛选出已配对且当前连接的设备
    public List<BluetoothDevice> getConnectedBondedDevices() {
        List<BluetoothDevice> connectedBondedDevices = new ArrayList<>();
        Set<BluetoothDevice> bondedDevices = getBondedDevices();
        if (bondedDevices == null || bondedDevices.isEmpty()) {
            return connectedBondedDevices;
        }

        List<BluetoothDevice> connectedDevices = getConnectedDevices();
        // Nested scan costs bonded × connected comparisons; the result follows bonded-set
        // iteration order, and the break adds each bonded device at most once.
        for (BluetoothDevice bonded : bondedDevices) {
            for (BluetoothDevice connected : connectedDevices) {
                if (bonded.getAddress().equals(connected.getAddress())) {
                    connectedBondedDevices.add(bonded);
                    break;
                }
            }
        }
        return connectedBondedDevices;
    }
    
    /**
     * 辅助方法：添加指定类型的已连接设备
     */
    private void addConnectedDevices(List<BluetoothDevice> devices, int profile) {
        try {
            List<BluetoothDevice> profileDevices;
            if (profile == BluetoothProfile.A2DP || profile == BluetoothProfile.HEADSET) {
                BluetoothProfile proxy = profile == BluetoothProfile.A2DP ? mA2dpProxy : mHeadsetProxy;
                // A proxy that has not connected yet gives null, and that profile then adds
                // nothing.
                profileDevices = proxy != null ? proxy.getConnectedDevices() : null;
            } else {
                // Any exception thrown here is logged below and only this profile is skipped; the
                // caller still queries the remaining profiles.
                profileDevices = mBluetoothManager.getConnectedDevices(profile);
            }
            
            if (profileDevices != null && !profileDevices.isEmpty()) {
                for (BluetoothDevice device : profileDevices) {
                    // contains relies on BluetoothDevice equality to avoid adding the same device
                    // twice across profiles.
                    if (!devices.contains(device)) {
                        devices.add(device);
                    }
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "获取" + getProfileName(profile) + "连接设备失败: 缺少权限", e);
        } catch (Exception e) {
            Log.e(TAG, "获取" + getProfileName(profile) + "连接设备失败", e);
        }
    }
    // 通过反射调用隐藏API，返回最后一个已连接的配对设备
    public BluetoothDevice getLastConnectedBluetoothMic() {
        BluetoothDevice device = null;
        // The local adapter shadows the field, so this does not depend on init; any failure,
        // including a null adapter, lands in the catch and the method returns null.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            method.setAccessible(true);
            int state = (int) method.invoke(mBluetoothAdapter, (Object[]) null);
            int a2dp = mBluetoothAdapter.STATE_CONNECTED;
            // Bonded devices are scanned only when the reflective adapter-wide connection state
            // equals STATE_CONNECTED.
            if (state == a2dp) {
                Set<BluetoothDevice> deviceSet = mBluetoothAdapter.getBondedDevices();
                for (BluetoothDevice temp : deviceSet) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    method.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(temp, (Object[]) null);
                    // Each connected device overwrites the previous one, so the last one in
                    // bonded-set iteration order wins. With bonded A, B, C where A and C are
                    // connected, the method returns C.
                    if (isConnected) {
                        device = temp;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkScoDevice: " + e.getMessage());
        }
        return device;
    }
    // 通过反射调用隐藏API，返回所有已连接的配对设备
    public List<BluetoothDevice> getConnectedBluetoothMics() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Same procedure as getLastConnectedBluetoothMic but collects every match; if an exception
        // occurs mid-loop, the devices added before it are still returned.
        List<BluetoothDevice> deviceList = new ArrayList<>();
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            method.setAccessible(true);
            int state = (int) method.invoke(mBluetoothAdapter, (Object[]) null);
            int a2dp = mBluetoothAdapter.STATE_CONNECTED;
            if (state == a2dp) {
                Set<BluetoothDevice> deviceSet = mBluetoothAdapter.getBondedDevices();
                for (BluetoothDevice temp : deviceSet) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    method.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(temp, (Object[]) null);
                    if (isConnected) {
                        deviceList.add(temp);
                    }
                }
            }
            Log.e(TAG, "getConnectedBluetoothMics: " + deviceList);
        } catch (Exception e) {
            Log.e(TAG, "checkScoDevice: " + e.getMessage());
        }
        return deviceList;
    }
    /**
     * 获取协议名称
     */
    private String getProfileName(int profile) {
        // Used only to build log messages; any profile not listed gets the fallback label.
        switch (profile) {
            case BluetoothProfile.HEADSET:
                return "HEADSET";
            case BluetoothProfile.A2DP:
                return "A2DP";
            case BluetoothProfile.HEALTH:
                return "HEALTH";
            case BluetoothProfile.GATT:
                return "GATT";
            default:
                return "未知协议";
        }
    }
}
