/*
 * Tracks which audio input devices are connected and keeps a recording source chosen for the
 * highest-ranked one. Android device add and remove callbacks and checkAudioDevice queue a delayed
 * scan on one background thread. Each scan lists the input devices, adds Bluetooth SCO entries
 * built from bonded devices when an SCO input is present, builds a DeviceSupportParam per device,
 * merges the result into mMicConnectedDevices, sorts it by type priority and notifies for the
 * first entry. notify posts that choice to registered listeners on the main thread and switches
 * SoldaFenAudioSourceManager to match. An AudioPort listener separately re-routes recording when
 * the selected SCO headset changes or drops, and init must run before any of this while release
 * undoes it so init can run again.
 */
package com.soldafen.audiodevice.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.soldafen.audiodevice.AudioPort;
import com.soldafen.audiodevice.AudioPortChangedListener;
import com.soldafen.audiodevice.DevicePluggingListener;
import com.soldafen.audiodevice.DeviceSupportParam;
import com.soldafen.audiodevice.SoldaFenAudioSourceManager;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Record audio manager, manage device audio input.
 */
public class SoldaFenAudioDeviceManager {
    private static final String TAG = "SoldaFenAudioDeviceManager";
    /**
     * Bit depths advertised for every device; each DeviceSupportParam built here gets all four.
     */
    public static final int BIT_FORMAT_8 = 8;
    public static final int BIT_FORMAT_16 = 16;
    public static final int BIT_FORMAT_24 = 24;
    public static final int BIT_FORMAT_32 = 32;

    /**
     * Passed to updateConnectedDevices: the add mode only appends new entries, and the minus mode
     * only drops entries missing from the fresh scan.
     */
    private static final int AUDIO_ADD_DEVICE = 0x0;
    private static final int AUDIO_MINUS_DEVICE = 0x1;

    private AudioManager mAudioManager;
    private Context mContext;
    /**
     * Copy-on-write lists let the executor thread iterate while main-thread callers register
     * listeners or read the device list.
     */
    private final CopyOnWriteArrayList<DevicePluggingListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DeviceSupportParam> mMicConnectedDevices = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because init swaps in a new executor after release has shut the old one down; this
     * single thread runs scans one at a time in submission order.
     */
    private volatile ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set by selectAudioSource even for types it has no routing for, so it reflects the last
     * requested type rather than the last routed one.
     */
    private int currentAudioType = AudioDeviceInfo.TYPE_BUILTIN_MIC;

    private DeviceSupportParam mCurrentDeviceSupportParam;
    private SoldaFenAudioSourceManager soldaFenAudioSourceManager;
    private AudioPort mAudioPort;

    /**
     * Acts only while both the last notified device and the last selected type are SCO. deviceType
     * is boxed, so the null check must come before the switch unboxes it. A same-named SCO port
     * keeps compat routing; any other type, or an SCO port with another name, forces Bluetooth
     * headset recording.
     */
    private final AudioPortChangedListener audioPortChangedListener = (deviceType, productName) -> {
        if (mCurrentDeviceSupportParam == null || (currentAudioType != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) || (mCurrentDeviceSupportParam.getDeviceType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) {
            return;
        }
        Log.e(TAG, "AudioPortChangedListener:--------------> ");
        if (deviceType == null) {
            return;
        }
        switch (deviceType) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                if (!Objects.equals(mCurrentDeviceSupportParam.getName(), productName)) {
                    // 当前设备断开，连接了其它的蓝牙耳机
                    soldaFenAudioSourceManager.changeToBleHeadsetRecordForce();
                    return;
                }
                soldaFenAudioSourceManager.changeToBleHeadsetRecordCompat();
                return;
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
            default:
                // 当前蓝牙耳机麦克风断开了
                soldaFenAudioSourceManager.changeToBleHeadsetRecordForce();
        }
    };

    /**
     * Both callbacks only queue a full rescan; the device arrays passed in are ignored. The rescan
     * runs after a 500 ms delay on add and 300 ms on remove, and an interrupted sleep is logged
     * and the scan still runs.
     */
    private final AudioDeviceCallback mAudioDeviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            Log.e(TAG, "onAudioDevicesAdded: ----------");
            singleThreadExecutor.execute(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Log.e(TAG, "onAudioDevicesAdded: " + e.getMessage());
                }
                checkDeviceConnect(AUDIO_ADD_DEVICE);
            });
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            Log.e(TAG, "onAudioDevicesRemoved: ----------");
            singleThreadExecutor.execute(() -> {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Log.e(TAG, "onAudioDevicesRemoved: " + e.getMessage());
                }
                checkDeviceConnect(AUDIO_MINUS_DEVICE);
            });
        }
    };

    /**
     * Holder idiom: INSTANCE is built on first getInstance call, and JVM class initialisation
     * makes that creation happen once across threads.
     */
    private static final class SoldaFenAudioDeviceManagerHolder {
        private static final SoldaFenAudioDeviceManager INSTANCE = new SoldaFenAudioDeviceManager();
    }

    private SoldaFenAudioDeviceManager() {

    }

    public static SoldaFenAudioDeviceManager getInstance() {
        return SoldaFenAudioDeviceManagerHolder.INSTANCE;
    }

    public int getCurrentAudioType() {
        return currentAudioType;
    }

    /**
     * Runs its setup only while mAudioManager is null, so repeated calls do nothing until release
     * clears it. Stores the application context so the singleton does not hold an Activity.
     */
    public void init(Context context) {
        if (mAudioManager == null) {
            // release shuts the executor down, and a shut-down executor rejects new tasks, so a
            // fresh one is needed before callbacks can queue scans again.
            if (singleThreadExecutor.isShutdown()) {
                singleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mContext = context.getApplicationContext();
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            registerAudioDeviceListener();
            soldaFenAudioSourceManager = SoldaFenAudioSourceManager.getInstance();
            soldaFenAudioSourceManager.init(context);
            mAudioPort = new AudioPort(context.getApplicationContext(), audioPortChangedListener);
            mAudioPort.listen();
        }
    }



    /**
     * Reads the current merged list, so it reflects the last completed scan, not live hardware
     * state.
     */
    public boolean isConnectScoAudio() {
        for (DeviceSupportParam deviceSupportParam : mMicConnectedDevices) {
            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs init to have run, since soldaFenAudioSourceManager is only assigned there. USB headset
     * and USB device both route to USB recording; unlisted types change no routing but still
     * update currentAudioType.
     */
    public void selectAudioSource(int audioDeviceType) {
        switch (audioDeviceType) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                soldaFenAudioSourceManager.changeToBleHeadsetRecordCompat();
                break;
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                soldaFenAudioSourceManager.changeToOtherRecord();
                break;
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                soldaFenAudioSourceManager.changeToUsbRecord();
                break;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                soldaFenAudioSourceManager.changeToHeadSetRecord();
                break;
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                soldaFenAudioSourceManager.changeToUsbRecord();
                break;
            default:
                break;
        }
        currentAudioType = audioDeviceType;
    }

    /**
     * Same as a device-added event: waits 500 ms on the executor thread, then scans in add mode,
     * so it can only add entries to the list.
     */
    public void checkAudioDevice() {
        singleThreadExecutor.execute(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "onAudioDevicesAdded: " + e.getMessage());
            }
            checkDeviceConnect(AUDIO_ADD_DEVICE);
        });
    }

    private void checkDeviceConnect(int changeType) {
        checkMicAudioDevice(changeType);
    }

    /**
     * Called only on the executor thread; returns at once once release has nulled mAudioManager,
     * which also neutralises scans still queued after shutdown. Every scan ends by notifying the
     * top-ranked device, even when it has not changed.
     */
    private void checkMicAudioDevice(int changeType) {
        if (mAudioManager == null) {
            return;
        }
        final AudioDeviceInfo[] audioDeviceInfos = mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        boolean hasScoInput = false;
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
            Log.e(TAG, "checkMicAudioDevice: audioDeviceInfo= " + audioDeviceInfo.getProductName() + " type= " + audioDeviceInfo.getType());
            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                hasScoInput = true;
            }
        }
        final CopyOnWriteArrayList<DeviceSupportParam> tempDevices = new CopyOnWriteArrayList<>();
        // Bluetooth devices are only looked up when the system already lists an SCO input;
        // otherwise no SCO entry can appear in this scan.
        if (hasScoInput) {
            checkBluetoothDevices(tempDevices);
        }
        checkOtherDevices(audioDeviceInfos, tempDevices);
        // Sorting tempDevices does not decide the final order, because the merge appends new
        // entries to the end of the existing list; the second sort below fixes the order.
        sortAudioDevice(tempDevices);
        updateConnectedDevices(changeType, tempDevices);
        if (!mMicConnectedDevices.isEmpty()) {
            sortAudioDevice(mMicConnectedDevices);
            notify(mMicConnectedDevices.get(0));
        }
        Log.e(TAG, "mMicConnectedDevices size= " + " " + mMicConnectedDevices.size());
    }

    /**
     * Adds an SCO entry for every bonded device that reports itself connected, whatever kind of
     * device it is. Any exception, including from the reflective calls, is logged and ends the
     * loop, keeping the entries added before it.
     */
    private void checkBluetoothDevices(CopyOnWriteArrayList<DeviceSupportParam> tempDevices) {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return;
            }
            // Adds another 500 ms on top of the delay the scan task already waited.
            Thread.sleep(500);
            // Hidden API: adapter-wide connection state
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionStateMethod.setAccessible(true);
            int bluetoothClass = (int) getConnectionStateMethod.invoke(bluetoothAdapter);
            // If the adapter as a whole does not report connected, no bonded device is checked and
            // no SCO entry is added.
            if (bluetoothClass != BluetoothProfile.STATE_CONNECTED) {
                return;
            }
            final Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                final Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                isConnectedMethod.setAccessible(true);
                boolean isConnected = (boolean) isConnectedMethod.invoke(bluetoothDevice);
                if (isConnected) {
                    final DeviceSupportParam supportParam = createBluetoothDeviceSupportParam(bluetoothDevice);
                    if (!tempDevices.contains(supportParam)) {
                        tempDevices.add(supportParam);
                    }
                    Log.e(TAG, "mMicTempDevices size= " + mMicConnectedDevices.size());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkScoDevice: " + e.getMessage());
        }
    }

    /**
     * Bluetooth entries get fixed capabilities: mono, 16000 Hz only, and all four bit depths,
     * rather than values queried from the device.
     */
    private DeviceSupportParam createBluetoothDeviceSupportParam(BluetoothDevice bluetoothDevice) {
        final DeviceSupportParam bluetoothSupportParam = new DeviceSupportParam();
        bluetoothSupportParam.setChannelCounts(new int[]{1});
        bluetoothSupportParam.setBit(new int[]{BIT_FORMAT_8, BIT_FORMAT_16, BIT_FORMAT_24, BIT_FORMAT_32});
        bluetoothSupportParam.setSampleRates(new int[]{16000});
        bluetoothSupportParam.setName(bluetoothDevice.getName());
        bluetoothSupportParam.setDeviceType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
        Log.e(TAG, "checkScoDevice: supportParam= " + bluetoothSupportParam + " device type= " + bluetoothSupportParam.getDeviceType());
        return bluetoothSupportParam;
    }

    /**
     * Built-in mic, wired headset, USB headset and USB device inputs are kept; duplicates are
     * judged by DeviceSupportParam's equals.
     */
    private void checkOtherDevices(AudioDeviceInfo[] audioDeviceInfos, CopyOnWriteArrayList<DeviceSupportParam> tempDevices) {
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
            if (isSupportedDeviceType(audioDeviceInfo.getType())) {
                final DeviceSupportParam supportParam = createDeviceSupportParam(audioDeviceInfo);
                if (!tempDevices.contains(supportParam)) {
                    Log.e(TAG, "checkUsbDevice= " + " " + supportParam + " device type= " + supportParam.getDeviceType());
                    tempDevices.add(supportParam);
                }
            }
        }
    }

    private DeviceSupportParam createDeviceSupportParam(AudioDeviceInfo audioDeviceInfo) {
        final DeviceSupportParam deviceSupportParam = new DeviceSupportParam();
        // An empty mask list is treated as stereo-capable, giving counts {1, 2}; otherwise mono
        // only, unless some mask equals 12.
        final boolean branch = audioDeviceInfo.getChannelMasks().length == 0;
        if (branch) {
            deviceSupportParam.setChannelCounts(new int[]{1, 2});
        } else {
            deviceSupportParam.setChannelCounts(new int[]{1});
            for (int i = 0; i < audioDeviceInfo.getChannelMasks().length; i++) {
                if (audioDeviceInfo.getChannelMasks()[i] == 12) {
                    deviceSupportParam.setChannelCounts(new int[]{1, 2});
                }
            }
        }
        deviceSupportParam.setBit(new int[]{BIT_FORMAT_8, BIT_FORMAT_16, BIT_FORMAT_24, BIT_FORMAT_32});
        // Example: rates {8000, 22050} match none of the accepted values, so listeners get
        // onSampleRatesGetError on the main thread and 48000 is used; {44100} passes and the
        // device's own list is kept. An empty rate array also falls back to 48000.
        final boolean supportSampleRate = checkSampleRates(audioDeviceInfo.getSampleRates());
        if (!supportSampleRate) {
            for (DevicePluggingListener deviceConnect : listeners) {
                if (deviceConnect != null) {
                    mainHandler.post(deviceConnect::onSampleRatesGetError);
                }
            }
            deviceSupportParam.setSampleRates(new int[]{48000});
        } else {
            deviceSupportParam.setSampleRates(audioDeviceInfo.getSampleRates());
        }
        deviceSupportParam.setDeviceType(audioDeviceInfo.getType());
        String productName = audioDeviceInfo.getProductName().toString();
        // Example: "USB-Audio - Mic" splits into two parts and becomes "Mic"; a name with zero or
        // two or more " - " separators is kept whole.
        if (productName.contains("USB-Audio")) {
            String[] parts = productName.split(" - ");
            if (parts.length == 2) {
                productName = parts[1];
            }
        }
        final String name = audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ? "wired headset" : productName;
        deviceSupportParam.setName(name);
        return deviceSupportParam;
    }

    /**
     * True if at least one listed rate is 16000, 44100, 48000 or 96000; an empty array gives
     * false.
     */
    private boolean checkSampleRates(int[] sampleRates) {
        for (int sampleRate : sampleRates) {
            if (sampleRate == 16000 || sampleRate == 44100 || sampleRate == 48000 || sampleRate == 96000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Add mode never removes, and minus mode never adds, so a device that appears during a removal
     * scan is only picked up by a later add scan.
     */
    private void updateConnectedDevices(int type, CopyOnWriteArrayList<DeviceSupportParam> tempDevices) {
        if (type == AUDIO_ADD_DEVICE) {
            if (mMicConnectedDevices.isEmpty()) {
                mMicConnectedDevices.addAll(tempDevices);
                return;
            }
            for (DeviceSupportParam supportParam : tempDevices) {
                if (!mMicConnectedDevices.contains(supportParam)) {
                    mMicConnectedDevices.add(supportParam);
                }
            }
            return;
        }
        if (type == AUDIO_MINUS_DEVICE) {
            // Iterates over a copy so entries can be removed from mMicConnectedDevices inside the
            // loop.
            for (DeviceSupportParam connectedDevice : new LinkedBlockingQueue<>(mMicConnectedDevices)) {
                if (!tempDevices.contains(connectedDevice)) {
                    mMicConnectedDevices.remove(connectedDevice);
                }
            }
        }
    }

    /**
     * Sorts in place, highest priority first. Example: built-in mic (1), SCO (2), wired headset
     * (5) orders as wired headset, SCO, built-in mic. Ties compare by position in the list, so
     * equal types keep their order.
     */
    private void sortAudioDevice(List<DeviceSupportParam> devices) {
        Collections.sort(devices, (o1, o2) -> {
            int p1 = getDevicePriority(o1.getDeviceType());
            int p2 = getDevicePriority(o2.getDeviceType());
            if (p1 != p2) {
                return Integer.compare(p2, p1);
            }
            return Integer.compare(devices.indexOf(o1), devices.indexOf(o2));
        });
    }

    /**
     * Types not listed, such as USB device, rank 4, between wired headset and USB headset.
     */
    private int getDevicePriority(int type) {
        switch (type) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return 0x2;
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return 0x1;
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return 0x3;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return 0x5;
            default:
                return 0X4;
        }
    }

    private boolean isSupportedDeviceType(int type) {
        return type == AudioDeviceInfo.TYPE_USB_DEVICE
                || type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                || type == AudioDeviceInfo.TYPE_USB_HEADSET
                || type == AudioDeviceInfo.TYPE_BUILTIN_MIC;
    }

    private void selectDevice(DeviceSupportParam supportParam) {
        if (supportParam == null) {
            return;
        }
        if (mAudioManager == null) {
            return;
        }
        notify(supportParam);
    }

    private DeviceSupportParam getLastDevice() {
        DeviceSupportParam supportParam = null;
        for (DeviceSupportParam connectedDevice : mMicConnectedDevices) {
            supportParam = connectedDevice;
        }
        return supportParam;
    }

    /**
     * Listener callbacks are posted to the main thread, while the current device and the routing
     * change are set right away on the calling thread, so routing can already have switched when a
     * listener runs.
     */
    private void notify(DeviceSupportParam supportParam) {
        if (supportParam == null) {
            return;
        }
        for (DevicePluggingListener deviceConnect : listeners) {
            if (deviceConnect != null) {
                mainHandler.post(() -> deviceConnect.onDevicePluggingIn(supportParam));
            }
        }
        Log.e(TAG, "notify: type= " + supportParam.getDeviceType() + " name= " + supportParam.getName());
        mCurrentDeviceSupportParam = supportParam;
        selectAudioSource(supportParam.getDeviceType());
    }

    /**
     * Returns true while init has not run or after release, when no AudioManager is held.
     */
    public boolean checkInit() {
        return mAudioManager == null;
    }

    /**
     * Queued scans still run after shutdown but return early because mAudioManager is null.
     * Pending main-thread listener posts are dropped, and the listener and device lists are kept.
     */
    public void release() {
        unRegisterAudioDeviceListener();
        if (mAudioPort != null) {
            mAudioPort.unListen();
            mAudioPort = null;
        }
        mAudioManager = null;
        singleThreadExecutor.shutdown();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void unRegisterAudioDeviceListener() {
        if (mAudioManager == null) {
            return;
        }
        mAudioManager.unregisterAudioDeviceCallback(mAudioDeviceCallback);
    }

    private void registerAudioDeviceListener() {
        if (mAudioManager == null) {
            return;
        }
        // With no Handler given, Android chooses the thread on which the device callbacks are
        // delivered.
        mAudioManager.registerAudioDeviceCallback(mAudioDeviceCallback, null);
    }

    public void onRegister(DevicePluggingListener deviceConnect) {
        listeners.add(deviceConnect);
    }

    public void unregister(DevicePluggingListener deviceConnect) {
        listeners.remove(deviceConnect);
    }

    public void unregisterAll() {
        listeners.clear();
    }

    /**
     * Clears the listeners and the stored context but leaves the device callback, AudioPort and
     * executor in place; release is what tears those down.
     */
    public void onDestroy() {
        mContext = null;
        unregisterAll();
    }
}
