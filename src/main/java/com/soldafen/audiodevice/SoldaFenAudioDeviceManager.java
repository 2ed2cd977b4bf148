/*
 * Keeps a list of the usable input devices (microphones), picks the highest-priority one and
 * switches recording to it. AudioManager device callbacks and checkAudioDevice each queue a
 * delayed scan on a single-thread executor, so scans run one at a time in the order they were
 * queued. Each scan builds a fresh list of Bluetooth SCO, USB, wired and built-in entries and
 * merges it into mMicConnectedDevices: an add scan appends new entries and a remove scan prunes
 * missing ones. It then sorts that list by priority and passes the first entry to notify, which
 * posts it to listeners on the main thread, records it and routes input through
 * SoldaFenAudioSourceManager. init must run before any scan does work, and release makes later
 * scans return early. A port listener re-forces SCO recording while a Bluetooth SCO entry is
 * current.
 */
package com.soldafen.audiodevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoldaFenAudioDeviceManager {

    private static final String TAG = "SoldaFenAudioDeviceManager";

    /**
     * Holder class, so the single instance is built by JVM class initialization on the first
     * getInstance call and never again.
     */
    private static final class SoldaFenAudioDeviceManagerHolder {
        private static final SoldaFenAudioDeviceManager INSTANCE = new SoldaFenAudioDeviceManager();
    }

    private SoldaFenAudioDeviceManager() {
    }

    public static SoldaFenAudioDeviceManager getInstance() {
        return SoldaFenAudioDeviceManagerHolder.INSTANCE;
    }

    /**
     * Bit depths that every entry advertises; no device query narrows them.
     */
    public static final int BIT_FORMAT_8 = 8;
    public static final int BIT_FORMAT_16 = 16;
    public static final int BIT_FORMAT_24 = 24;
    public static final int BIT_FORMAT_32 = 32;
    /**
     * Copy-on-write, so loops on the executor thread work on a snapshot while listeners are added
     * or removed from other threads.
     */
    private final CopyOnWriteArrayList<DevicePluggingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The merged, priority-sorted device list. Only scans on the executor thread change it, and
     * isConnectScoAudio reads it from the caller's thread.
     */
    private final CopyOnWriteArrayList<DeviceSupportParam> mMicConnectedDevices = new CopyOnWriteArrayList<>();
    /**
     * Static, set by init and cleared by onDestroy.
     */
    private static Context mContext;
    private AudioManager mAudioManager;
    private SoldaFenAudioSourceManager soldaFenAudioSourceManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so two device events can never scan or rewrite mMicConnectedDevices at
     * the same time.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * The entry last passed to notify; the port listener reads it to decide whether to re-force
     * SCO.
     */
    private DeviceSupportParam mCurrentDeviceSupportParam;
    /**
     * Scan modes: add only appends to the merged list, and minus only removes from it.
     */
    private static final int AUDIO_ADD_DEVICE = 0;
    private static final int AUDIO_MINUS_DEVICE = 1;
    /**
     * Defaults to the built-in mic until the first notify. selectAudioSource updates it even for
     * types its switch ignores.
     */
    private int currentAudioType = AudioDeviceInfo.TYPE_BUILTIN_MIC;

    public int getCurrentAudioType() {
        return currentAudioType;
    }

    private AudioPort mAudioPort;

    /**
     * Guarded on mAudioManager, so a second call does nothing until release clears it; after
     * release, init registers again and creates a new AudioPort. Per the Android docs, registering
     * the callback at once reports the connected devices, and that report triggers the first scan.
     */
    public void init(Context context) {
        if (this.mAudioManager == null) {
            mContext = context.getApplicationContext();
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            registerAudioDeviceListener();
            this.soldaFenAudioSourceManager = SoldaFenAudioSourceManager.getInstance();
            this.soldaFenAudioSourceManager.init(context);
            mAudioPort = new AudioPort(context.getApplicationContext(), audioPortChangedListener);
            mAudioPort.listen();
        }
    }

    /**
     * Answers from the last completed scan, not from a live query, so it lags a plug event by the
     * scan delay.
     */
    public boolean isConnectScoAudio() {
        for (DeviceSupportParam mMicTempDevice : mMicConnectedDevices) {
            if (mMicTempDevice.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types outside the four cases leave routing as it was but still become currentAudioType. USB
     * device and USB headset share one path.
     */
    public void selectAudioSource(int deviceType){
        switch (deviceType){
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                soldaFenAudioSourceManager.changeToOtherRecord();
                break;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                soldaFenAudioSourceManager.changeToBleHeadsetRecordCompat();
                break;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                soldaFenAudioSourceManager.changeToHeadSetRecord();
                break;
            case AudioDeviceInfo.TYPE_USB_DEVICE:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                soldaFenAudioSourceManager.changeToUsbRecord();
                break;
        }
        currentAudioType = deviceType;
    }

    private final AudioDeviceCallback mAudioDeviceCallback = new AudioDeviceCallback() {
        // Both callbacks arrive on the main looper, because the handler passed at registration is
        // null. They only queue work and sleep 500 ms for an add or 300 ms for a removal before
        // scanning. An interrupt is logged and the scan still runs.
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            Log.e(TAG, "onAudioDevicesAdded: ----------");
            singleThreadExecutor.execute(() -> {
                try {
                    // 休眠普通线程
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
                    // 休眠普通线程
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Log.e(TAG, "onAudioDevicesRemoved: " + e.getMessage());
                }
                checkDeviceConnect(AUDIO_MINUS_DEVICE);
            });
        }
    };

    /**
     * Manual rescan, run as an add, so it can pick up new devices but never drops stale ones.
     */
    public void checkAudioDevice(){
        singleThreadExecutor.execute(() -> {
            try {
                // 休眠普通线程
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "onAudioDevicesAdded: " + e.getMessage());
            }

            checkDeviceConnect(AUDIO_ADD_DEVICE);
        });
    }

    /**
     * The only route into a scan; action is AUDIO_ADD_DEVICE or AUDIO_MINUS_DEVICE.
     */
    private void checkDeviceConnect(int action) {
        checkMicAudioDevice(action);
    }

    /**
     * Returns with nothing changed once release has cleared mAudioManager. Otherwise it always
     * rebuilds the temporary list, merges it and, if the merged list is non-empty, routes to its
     * head.
     */
    private void checkMicAudioDevice(int action) {
        if (mAudioManager == null) {
            return;
        }
        AudioDeviceInfo[] audioDeviceInfos = mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        // Set only when the input list holds a TYPE_BLUETOOTH_SCO device; it gates the whole
        // bonded-device pass below.
        boolean hasScoInput = false;
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
            Log.e(TAG, "checkMicAudioDevice: audioDeviceInfo= " + audioDeviceInfo.getProductName() + " type= " + audioDeviceInfo.getType());
            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                hasScoInput = true;
            }
        }
        // 临时设备，最终和 mMicConnectedDevices 对比找出要或删除的设备
        CopyOnWriteArrayList<DeviceSupportParam> mMicTempDevices = new CopyOnWriteArrayList<>();
        // May be null on a device without Bluetooth, which the catch below absorbs.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // 先检查是否已经连接的蓝牙
        try {
            // 休眠500毫秒
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
        }
        // Bonded devices are listed only when a Bluetooth SCO input is present and the hidden
        // getConnectionState reports STATE_CONNECTED. Each one whose isConnected is true becomes
        // a Bluetooth SCO entry with fixed capabilities: mono, all four bit depths and 16000 Hz. Any reflection failure, or a
        // null default adapter, lands in the catch below. Then only the Bluetooth entries are
        // lost, and the wired, USB and built-in scan still runs.
        try {
            Method getConnectionStateMtd = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionStateMtd.setAccessible(true);
            int state = (int) getConnectionStateMtd.invoke(defaultAdapter);
            if (hasScoInput && state == BluetoothAdapter.STATE_CONNECTED) {
                for (BluetoothDevice device : defaultAdapter.getBondedDevices()) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    getConnectionStateMtd.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);
                    if(isConnected){
                        DeviceSupportParam scoDevice = new DeviceSupportParam();
                        scoDevice.setChannelCounts(new int[]{1});
                        scoDevice.setBit(new int[]{BIT_FORMAT_8, BIT_FORMAT_16, BIT_FORMAT_24, BIT_FORMAT_32});
                        scoDevice.setSampleRates(new int[]{16000});
                        String productName = device.getName();
                        scoDevice.setName(productName);
                        Log.e(TAG, "checkMicAudioDevice: MAC地址: " + device.getAddress());
                        scoDevice.setDeviceType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
                        Log.e(TAG, "checkScoDevice: supportParam= " + scoDevice + " device type= " + scoDevice.getDeviceType());
                        if (!mMicTempDevices.contains(scoDevice)) {
                            mMicTempDevices.add(scoDevice);
                        }
                        Log.e(TAG, "mMicTempDevices size= " + mMicConnectedDevices.size());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkScoDevice: " + e.getMessage());
        }
        // Each USB device, wired headset, USB headset and built-in mic input becomes an entry;
        // other input types, such as Bluetooth SCO, are skipped here.
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                    || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET
                    || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                DeviceSupportParam deviceSupportParam = new DeviceSupportParam();
                // No channel masks is taken as mono plus stereo. Otherwise the entry is mono-only
                // unless any mask equals CHANNEL_IN_STEREO. For example, masks {CHANNEL_IN_MONO}
                // give {1} and {CHANNEL_IN_MONO, CHANNEL_IN_STEREO} give {1, 2}.
                if(audioDeviceInfo.getChannelMasks().length == 0){
                    deviceSupportParam.setChannelCounts(new int[]{1, 2});
                }
                else{
                    deviceSupportParam.setChannelCounts(new int[]{1});
                    for (int i = 0; i < audioDeviceInfo.getChannelMasks().length; i++) {
                        if(audioDeviceInfo.getChannelMasks()[i] == AudioFormat.CHANNEL_IN_STEREO){
                            deviceSupportParam.setChannelCounts(new int[]{1, 2});
                        }
                    }
                }
                deviceSupportParam.setBit(new int[]{BIT_FORMAT_8, BIT_FORMAT_16, BIT_FORMAT_24, BIT_FORMAT_32});
                // If any reported rate is 16000, 44100, 48000 or 96000, the whole reported array
                // is kept, other rates included. For example, {8000, 48000} is stored as-is.
                // {8000}, or an empty array, matches nothing.
                int[] sampleRates = audioDeviceInfo.getSampleRates();
                boolean sampleRateSupported = false;
                for (int sampleRate : sampleRates) {
                    if (sampleRate == 16000
                            || sampleRate == 44100
                            || sampleRate == 48000
                            || sampleRate == 96000) {
                        deviceSupportParam.setSampleRates(sampleRates);
                        sampleRateSupported = true;
                        break;
                    }
                }
                // 没有可用的采样率时通知监听者并使用默认采样率
                if (!sampleRateSupported) {
                    // With no match, every listener gets one onSampleRatesGetError post for this
                    // device on this scan, and the entry falls back to 48000.
                    for (DevicePluggingListener listener : listeners) {
                        if (listener != null) {
                            mainHandler.post(listener::onSampleRatesGetError);
                        }
                    }
                    deviceSupportParam.setSampleRates(new int[]{48000});
                }
                deviceSupportParam.setDeviceType(audioDeviceInfo.getType());
                // A USB-Audio name with exactly one " - " keeps only the text after it, so
                // "USB-Audio - Mic" becomes "Mic". Names with zero or several separators stay
                // whole.
                String productName = audioDeviceInfo.getProductName().toString();
                if(productName.contains("USB-Audio")){
                    String[] split = productName.split(" - ");
                    if(split.length == 2){
                        productName = split[1];
                    }
                }
                deviceSupportParam.setName(productName);
                // A wired headset always gets this fixed name, whatever the product name was.
                if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    deviceSupportParam.setName("wired headset");
                }
                // Deduplication relies on DeviceSupportParam equality, so identical devices
                // collapse into one entry.
                if (!mMicTempDevices.contains(deviceSupportParam)) {
                    Log.e(TAG, "checkUsbDevice=  " + deviceSupportParam + " device type= " + deviceSupportParam.getDeviceType());
                    mMicTempDevices.add(deviceSupportParam);
                }
            }
        }
        // 排序
        sortAudioDevice(mMicTempDevices);
        // An add scan never removes entries and a remove scan never adds them. A device that
        // appears during a removal is only picked up by a later add scan.
        if(action == AUDIO_ADD_DEVICE){
            if (mMicConnectedDevices.isEmpty()) {
                mMicConnectedDevices.addAll(mMicTempDevices);
            } else {
                for (DeviceSupportParam mTempConnectedDevice : mMicTempDevices) {
                    if (!mMicConnectedDevices.contains(mTempConnectedDevice)) {
                        mMicConnectedDevices.add(mTempConnectedDevice);
                    }
                }
            }
        }
        else if(action == AUDIO_MINUS_DEVICE){
            // 处理线程安全问题
            java.util.concurrent.BlockingQueue<DeviceSupportParam> deviceQueue = new java.util.concurrent.LinkedBlockingQueue<>(mMicConnectedDevices);
            // Iterates over a copy, so removing from the live list does not disturb the loop.
            for (DeviceSupportParam existingDevice : deviceQueue) {
                if (!mMicTempDevices.contains(existingDevice)) { // 如果临时列表没有这个设备，移除它
                    mMicConnectedDevices.remove(existingDevice);
                }
            }
        }
        // Routing and listener posts happen on every scan with a non-empty list, even if the head
        // entry has not changed.
        boolean needCheckDevices = false;
        if(!mMicConnectedDevices.isEmpty()){
            needCheckDevices = true;
        }
        if(needCheckDevices){
            // 排序好的设备列表，取第一个设备
            sortAudioDevice(mMicConnectedDevices);
            // After sorting, index 0 is the highest-priority entry. Ties keep their merge order,
            // so the first-seen device of that type wins.
            notify(mMicConnectedDevices.get(0));
        }
        Log.e(TAG, "mMicConnectedDevices size=  " + mMicConnectedDevices.size());
    }

    // 根据排序因子对合格的设备列表进行降序排序
    private void sortAudioDevice(List<DeviceSupportParam> devices) {
        // Sorts a copy by descending priority, breaking ties by each entry's index in the input,
        // then replaces the contents in place. The same list object is kept because
        // mMicConnectedDevices is final and shared. For example, [built-in, SCO, wired] becomes
        // [wired, SCO, built-in].
        List<DeviceSupportParam> sortedList = new ArrayList<>(devices);
        Collections.sort(sortedList, new Comparator<DeviceSupportParam>() {
            @Override
            public int compare(DeviceSupportParam o1, DeviceSupportParam o2) {
                int o1Priority = getDevicePriority(o1.getDeviceType());
                int o2Priority = getDevicePriority(o2.getDeviceType());

                if (o1Priority != o2Priority) {
                    return Integer.compare(o2Priority, o1Priority); //从大到小排序
                }
                return Integer.compare(devices.indexOf(o1), devices.indexOf(o2)); //保持原始顺序
            }
        });
        // Appends the sorted copy after the old items, then clears the old prefix, which leaves
        // only the sorted order.
        devices.addAll(sortedList);
        devices.subList(0, sortedList.size()).clear();
    }

    private void selectDevice(DeviceSupportParam supportParam) {
        // 选择设备
        if (supportParam == null) {
            return;
        }
        if (mAudioManager == null) {
            return;
        }
        notify(supportParam);
    }

    private DeviceSupportParam getLastDevice() {
        DeviceSupportParam lastDevice = null;
        for (DeviceSupportParam lastSupportParams : mMicConnectedDevices) {
            lastDevice = lastSupportParams;
        }
        return lastDevice;
    }

    /**
     * Listener calls are posted to the main thread, but the recording switch runs at once on the
     * calling thread, so routing can change before listeners hear of it.
     */
    private void notify(DeviceSupportParam deviceSupportParam) {
        if (deviceSupportParam == null) {
            return;
        }
        for (DevicePluggingListener listener : listeners) {
            if (listener != null) {
                mainHandler.post(()-> listener.onDevicePluggingIn(deviceSupportParam));
            }
        }
        Log.e(TAG, "notify: type= " + deviceSupportParam.getDeviceType() + " name= " + deviceSupportParam.getName());
        this.mCurrentDeviceSupportParam = deviceSupportParam;
        selectAudioSource(deviceSupportParam.getDeviceType());
    }

    // 根据设备类型返回优先级，数值越大优先级越高
    private int getDevicePriority(int deviceType) {
        // Wired headset 5, any other type, such as USB device, 4, USB headset 3, Bluetooth SCO 2,
        // built-in mic 1. A plugged wired headset therefore outranks a connected SCO headset.
        switch (deviceType) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return 2;
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return 3;
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return 1;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return 5;
            default:
                return 4; // Default priority
        }
    }

    //音源线的插拔监听
    private final AudioPortChangedListener audioPortChangedListener = (inputStreamPlugState, outputStreamPlugState) -> {
        // Acts only when both currentAudioType and the current entry are Bluetooth SCO. A non-null
        // input type other than SCO forces SCO recording. An SCO input whose output value equals
        // the current entry's name uses the compat call, and any other output value forces SCO.
        if (mCurrentDeviceSupportParam != null && currentAudioType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO && mCurrentDeviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            Log.e(TAG, "AudioPortChangedListener:--------------> ");
            if(inputStreamPlugState != null){
                switch (inputStreamPlugState){
                    case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:{
                        if(Objects.equals(mCurrentDeviceSupportParam.getName(), outputStreamPlugState)){
                            soldaFenAudioSourceManager.changeToBleHeadsetRecordCompat();
                        }
                        else{
                            soldaFenAudioSourceManager.changeToBleHeadsetRecordForce();
                        }
                    }
                    break;
                    default:{
                        soldaFenAudioSourceManager.changeToBleHeadsetRecordForce();
                    }break;
                }
            }
        }
    };

    /**
     * True means init has not run yet or release has run since.
     */
    public boolean checkInit() {
        if(mAudioManager == null){
            return true;
        }
        return false;
    }

    /**
     * Unregisters before clearing mAudioManager, because unregistering needs it. Scans already
     * queued then return early.
     */
    public void release() {
        unRegisterAudioDeviceListener();
        if(mAudioPort != null){
            mAudioPort.unListen();
            mAudioPort = null;
        }
        mAudioManager = null;
    }

    private void unRegisterAudioDeviceListener() {
        if (mAudioManager != null) {
            mAudioManager.unregisterAudioDeviceCallback(mAudioDeviceCallback);
        }
    }

    private void registerAudioDeviceListener() {
        if (mAudioManager != null) {
            mAudioManager.registerAudioDeviceCallback(mAudioDeviceCallback, null);
        }
    }

    /**
     * Duplicates are kept, so a listener registered twice is called twice per event.
     */
    public void onRegister(DevicePluggingListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes one registration of this listener.
     */
    public void unregister(DevicePluggingListener listener) {
        listeners.remove(listener);
    }

    public void unregisterAll() {
        listeners.clear();
    }

    /**
     * Clears the context and listeners only; device callbacks and the audio port stay active until
     * release.
     */
    public void onDestroy() {
        mContext = null;
        unregisterAll();
    }
}
