/*
 * Keeps one app-wide instance that sets up AudioManager for call-style audio and sends playback to
 * the earpiece, speaker, wired headset or Bluetooth SCO. init must run first. It stores the
 * context, the AudioManager and, if permission allows, the Bluetooth adapter; it also sets
 * communication mode, registers a receiver and requests the headset profile proxy, whose later
 * callback fills the field that isBluetoothHeadsetConnected reads. switchToDevice posts each
 * routing change to the main looper, records the requested device and then posts a listener
 * notification. release undoes the receiver and proxy and resets the audio mode.
 */
package com.soldafen.audiodevice.output;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 音频输出管理器（单例）
 */
public class SoldaFenAudioOutputManager {
    private static final String TAG = "AudioOutputManager";

    // 1. 内部类单例（懒加载）
    private static class SoldaFenAudioOutputManagerHolder {
        /**
         * The holder class loads only on the first getInstance call, so the constructor runs once
         * and lazily, with JVM class initialization making that thread-safe.
         */
        private static final SoldaFenAudioOutputManager INSTANCE = new SoldaFenAudioOutputManager();
    }

    // 输出设备枚举
    public enum AudioOutputDevice {
        EARPIECE, SPEAKER, WIRED_HEADSET, BLUETOOTH
    }

    // 回调接口
    public interface DeviceListener {
        void onDeviceChanged(AudioOutputDevice currentDevice);
    }

    // 成员变量
    private Context mContext;
    private AudioManager mAudioManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothProfile mBluetoothHeadset;
    /**
     * Holds no duplicates because addDeviceListener checks contains (equals) first; it is a plain
     * list that notifyDeviceChanged iterates on the main thread.
     */
    private final List<DeviceListener> mListeners = new ArrayList<>();
    /**
     * Stays null until init; after that it is set by init and by each run of a switchToDevice
     * runnable, and notifyDeviceChanged skips listeners while it is null.
     */
    private AudioOutputDevice mLastActiveDevice;
    /**
     * Routing changes and notifications are all posted here, so they run on the UI thread in
     * posting order.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AudioOutputDevice getLastActiveDevice() {
        return mLastActiveDevice;
    }

    // 2. 单例获取方法
    public static SoldaFenAudioOutputManager getInstance() {
        return SoldaFenAudioOutputManagerHolder.INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // From Android 12 the adapter is fetched only when BLUETOOTH_CONNECT is granted; otherwise
        // it stays null, connectBluetoothHeadsetProfile returns early and no Bluetooth headset is
        // ever reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        }
        initAudioMode();
        registerDeviceReceiver();
        connectBluetoothHeadsetProfile();
        // The headset proxy arrives through a later callback, so a connected Bluetooth headset may
        // not count yet here, and the first value can fall to wired, speaker or earpiece.
        mLastActiveDevice = getFirstCurrentDevice();
    }


    /**
     * 获取可用输出设备
     */
    public List<AudioOutputDevice> getAvailableDevices() {
        // Speaker and earpiece are always listed, after any headsets; with only a wired headset
        // plugged in the result is [WIRED_HEADSET, SPEAKER, EARPIECE].
        List<AudioOutputDevice> devices = new ArrayList<>();
        if (isBluetoothHeadsetConnected()) devices.add(AudioOutputDevice.BLUETOOTH);
        if (isWiredHeadsetConnected()) devices.add(AudioOutputDevice.WIRED_HEADSET);
        devices.add(AudioOutputDevice.SPEAKER);
        devices.add(AudioOutputDevice.EARPIECE);
        return devices;
    }

    private void initAudioMode() {
        // A failure here is only logged, and init carries on with receiver and profile setup.
        try {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setMicrophoneMute(false);
        } catch (Exception e) {
            Log.e(TAG, "初始化音频模式失败：" + e.getMessage());
        }
    }

    private void registerDeviceReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);

        // Headset-plug and becoming-noisy actions are always registered, but the two Bluetooth
        // actions only when the same permission check as in init passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            }

        } else {
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        }
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        mContext.registerReceiver(mDeviceReceiver, filter);
    }

    public boolean isInit() {
        return mContext != null;
    }

    private void connectBluetoothHeadsetProfile() {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "设备无蓝牙模块");
            return;
        }
        // 获取蓝牙Headset代理
        mBluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = proxy;
                    Log.d(TAG, "蓝牙Headset服务连接成功");
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = null;
                    Log.d(TAG, "蓝牙Headset服务断开");
                }
            }
        }, BluetoothProfile.HEADSET);
    }

    private final BroadcastReceiver mDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Plug and Bluetooth actions only log and schedule a debounced notification; they change
     * neither routing nor mLastActiveDevice. Only becoming-noisy triggers autoSwitchDevice. A null
     * action returns, and other actions match no case.
     */
    private void handleDeviceEvent(Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case Intent.ACTION_HEADSET_PLUG: // 有线耳机
                // A missing extra gives -1, which is logged as disconnected because only 1 counts
                // as connected.
                int state = intent.getIntExtra("state", -1);
                Log.d(TAG, "有线耳机状态：" + (state == 1 ? "连接" : "断开"));
                postDeviceChanged();
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED: // 蓝牙
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                Log.d(TAG, "蓝牙状态：" + (blueState == BluetoothAdapter.STATE_ON ? "开启" : "关闭"));
                postDeviceChanged();
                break;
            case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED: // 蓝牙
                int btState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                Log.d(TAG, "蓝牙耳机连接状态：" + btState);
                postDeviceChanged();
                break;
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY: // 设备断开（自动切换）
                Log.d(TAG, "音频环境嘈杂，自动切换设备");
                autoSwitchDevice();
                break;
        }
    }

    // 切换输出设备
    public void switchToDevice(AudioOutputDevice device) throws IllegalStateException {
        // Returns before the switch happens, so callers on any thread get no result; an
        // IllegalStateException rethrown in the runnable surfaces on the main thread, not to this
        // caller.
        mMainHandler.post(() -> {
            try {
                switch (device) {
                    case BLUETOOTH:
                        switchToBluetooth();
                        break;
                    case EARPIECE:
                        switchToEarpiece();
                        break;
                    case SPEAKER:
                        switchToSpeaker();
                        break;
                    case WIRED_HEADSET:
                        switchToWiredHeadset();
                        break;
                }
                // Recorded even when the helper returned without changing anything. For example,
                // BLUETOOTH requested with no headset connected still becomes the last active
                // device.
                mLastActiveDevice = device;
                notifyDeviceChanged();
            } catch (IllegalStateException e) {
                Log.e(TAG, "切换设备失败：" + e.getMessage());
                throw e;
            }
        });
    }

    /**
     * Acts only when the headset proxy reports a connected device; the mode depends on isXiaomi,
     * then the speaker is turned off and SCO is started and turned on.
     */
    private void switchToBluetooth() {
        if (isBluetoothHeadsetConnected()) {
            {
                if (isXiaomi()) {
                    mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                } else {
                    mAudioManager.setMode(AudioManager.MODE_NORMAL);
                }
            }

            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.startBluetoothSco();
            mAudioManager.setBluetoothScoOn(true);
        }
    }

    // 8. 切换到听筒
    private void switchToEarpiece() {
        // With a Bluetooth headset connected, SCO is stopped so audio leaves the headset;
        // otherwise normal mode with the speaker off is enough.
        if (isBluetoothHeadsetConnected()) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(false);
        } else {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    public static boolean isXiaomi() {
        // isXiaomi and isRedmi split the same manufacturer by whether the lower-cased model
        // contains the substring, so at most one of them is true.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && !Build.MODEL.toLowerCase().contains("redmi");
    }

    public static boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        // Guards against a null manufacturer; the other two checks call equalsIgnoreCase on a
        // literal instead.
        if (manufacturer == null) return false;
        return manufacturer.equalsIgnoreCase("samsung");
    }


    public static boolean isRedmi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL.toLowerCase().contains("redmi");
    }


    // 9. 切换到扬声器
    private void switchToSpeaker() {
        // With any headset connected, SCO is stopped before the speakerphone is turned on. On the
        // isSamsung branch the mode follows the connected device's name substring, and it is left
        // unchanged when getLastConnectedBluetoothMic returns null.
        if (isBluetoothHeadsetConnected() || isWiredHeadsetConnected()) {
            if (isSamsung()) {
                BluetoothDevice btdevice = getLastConnectedBluetoothMic();
                if (btdevice != null) {
                    if (btdevice.getName().contains("SOLDAFEN KM")) {
                        mAudioManager.setMode(AudioManager.MODE_NORMAL);
                    } else {
                        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }
                }
            } else {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(true);

        } else {
            // No headset is connected, so normal mode plus the speakerphone is enough.
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true); // 打开扬声器
        }
    }


    private void switchToWiredHeadset() {
        // Without a wired headset this returns silently, yet switchToDevice still records
        // WIRED_HEADSET.
        if (!isWiredHeadsetConnected()) return;
        if (isBluetoothHeadsetConnected()) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(false);
        } else {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }


    /**
     * Priority is Bluetooth, then wired, then the speakerphone flag, then earpiece. With both
     * Bluetooth and wired connected the result is BLUETOOTH.
     */
    public AudioOutputDevice getFirstCurrentDevice() {
        if (isBluetoothHeadsetConnected()) return AudioOutputDevice.BLUETOOTH;
        if (isWiredHeadsetConnected()) return AudioOutputDevice.WIRED_HEADSET;
        if (mAudioManager.isSpeakerphoneOn()) return AudioOutputDevice.SPEAKER;
        return AudioOutputDevice.EARPIECE;
    }

    // 11. 自动切换（优先上次手动选择）
    private void autoSwitchDevice() {
        // Re-applies the last choice only when no headset counts as connected, and goes through
        // switchToDevice, so the change is posted rather than immediate.
        AudioOutputDevice current = getFirstCurrentDevice();
        if (current == AudioOutputDevice.EARPIECE || current == AudioOutputDevice.SPEAKER) {
            if (mLastActiveDevice != null) {
                switchToDevice(mLastActiveDevice);
            }
        }
    }

    // 12. 校验状态
    public boolean isWiredHeadsetConnected() {
        return mAudioManager.isWiredHeadsetOn();
    }

    public BluetoothDevice getLastConnectedBluetoothMic() {
        // Uses the default adapter directly rather than mBluetoothAdapter; any reflection or
        // permission failure is logged and null is returned.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice scoDevice = null;
        try {
            // 反射获取蓝牙适配器连接状态
            Method getScoState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", new Class[0]);
            getScoState.setAccessible(true);
            int scoState = (int) getScoState.invoke(adapter, new Object[]{});
            if (scoState == 2) { // 2=已连接
                Set<BluetoothDevice> headset_devices = adapter.getBondedDevices();
                // With several connected bonded devices, the last one found in the set's iteration
                // order wins.
                for (BluetoothDevice device : headset_devices) {
                    // 判断设备是否连接
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", new Class[0]);
                    getScoState.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device, new Object[0]);
                    if (isConnected) {
                        scoDevice = device;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkScoDevice: " + e.getMessage());
        }
        return scoDevice;
    }

    public boolean isBluetoothHeadsetConnected() {

        // Stays false until the proxy callback has run and again after the service disconnects.
        if (mBluetoothHeadset == null) return false;

        return !mBluetoothHeadset.getConnectedDevices().isEmpty();
    }

    // 13. 监听器管理
    public void addDeviceListener(DeviceListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeDeviceListener(DeviceListener listener) {
        mListeners.remove(listener);
    }

    private void notifyDeviceChanged() {
        mMainHandler.post(() -> {
            // The field is read when the message runs, so listeners get the device current at that
            // moment rather than when it was posted.
            if (mLastActiveDevice == null) return;
            for (DeviceListener listener : mListeners) {
                listener.onDeviceChanged(mLastActiveDevice);
            }
        });
    }

    private void postDeviceChanged() {
        // Drops every pending runnable on mMainHandler, including queued switches and
        // notifications, then schedules one notification after 300 ms; several events within 300
        // ms collapse into a single notification.
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(this::notifyDeviceChanged, 300);
    }

    // 14. 释放资源
    public void release() {
        try {
            // Unregistering fails if the receiver is not registered; that is caught and logged so
            // the rest of cleanup still runs.
            mContext.unregisterReceiver(mDeviceReceiver);
        } catch (Exception e) {
            Log.w(TAG, "注销广播失败：" + e.getMessage());
        }

        if (mBluetoothAdapter != null && mBluetoothHeadset != null) {
            // The proxy is closed only if the service callback has delivered it.
            mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
        }
        mListeners.clear();
        // Returns the audio mode to normal, undoing the communication mode set in initAudioMode.
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
