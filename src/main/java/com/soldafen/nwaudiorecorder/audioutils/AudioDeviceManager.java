/*
 * Watches for audio devices being plugged in or removed, and names the microphone in use.
 * registerCallback hooks a callback into AudioManager, and each non-empty batch goes to the
 * listener from setOnAudioDeviceChangeListener until unregisterCallback runs.
 * getCurrentMicrophoneType finds an active input and then labels it by checking, in order, for a
 * wired headset, a USB input and a Bluetooth SCO input. Those static checks save the found product
 * name in shared static fields and clear the other two.
 */
package com.soldafen.nwaudiorecorder.audioutils;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.soldafen.nwaudiorecorder.R;

import java.util.ArrayList;
import java.util.List;

public class AudioDeviceManager {
    private final AudioManager mAudioManager;
    private final int mDirectionType;
    private OnAudioDeviceChangeListener mListener;
    /**
     * Static, so every instance shares these names. Each successful connection check sets one name
     * and empties the other two.
     */
    private static String headName = "", usbName = "", bleName = "";
    private Context context;

    public interface OnAudioDeviceChangeListener {
        void onDevicesAdded(AudioDeviceInfo[] addedDevices);

        void onDevicesRemoved(AudioDeviceInfo[] removedDevices);
    }

    public AudioDeviceManager(Context context, AudioManager audioManager, int directionType) {
        this.context = context;
        this.mAudioManager = audioManager;
        this.mDirectionType = directionType;
    }

    /**
     * Passes system callbacks to the private handlers, which drop empty batches before they reach
     * the listener.
     */
    private final AudioDeviceCallback audioDeviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(@NonNull AudioDeviceInfo[] addedDevices) {
            handleDevicesAdded(addedDevices);
        }

        @Override
        public void onAudioDevicesRemoved(@NonNull AudioDeviceInfo[] removedDevices) {
            handleDevicesRemoved(removedDevices);
        }
    };

    public void registerCallback() {
        // With a null Handler, AudioManager delivers the callbacks on the main looper's thread.
        mAudioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }

    public void unregisterCallback() {
        // Passes the same final callback instance used in registerCallback, so the system can
        // match and remove it.
        mAudioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
    }

    public void setOnAudioDeviceChangeListener(OnAudioDeviceChangeListener listener) {
        this.mListener = listener;
    }

    private void handleDevicesAdded(AudioDeviceInfo[] addedDevices) {
        // Null or empty batches are only logged, and with no listener set, events are dropped.
        if (addedDevices == null || addedDevices.length == 0) {
            Log.e("AudioDeviceManager", "No devices added.");
            return;
        } else {
            if (mListener != null) {
                mListener.onDevicesAdded(addedDevices);
            }
        }
    }

    private void handleDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        if (removedDevices == null || removedDevices.length == 0) {
            Log.e("AudioDeviceManager", "No devices removed.");
            return;
        } else {
            if (mListener != null) {
                mListener.onDevicesRemoved(removedDevices);
            }
        }
    }

    /**
     * 获取当前使用的麦克风类型
     *
     * @param typeName 是否获取设备名
     * @return 麦克风类型描述
     */
    public String getCurrentMicrophoneType(boolean typeName) {
        // Any Exception becomes an error string, so callers get text back instead of an exception.
        try {
            // From Android 12 the communication device is read, and a null device falls through to
            // the not-found text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12及以上使用新API
                AudioDeviceInfo currentDevice = mAudioManager.getCommunicationDevice();
                if (currentDevice != null) {
                    int type = currentDevice.getType();

                    return getDeviceTypeName(type, typeName);
                }
            } else {
                // Android 12以下使用传统方式
                AudioDeviceInfo[] devices = mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);

                // In MODE_NORMAL every source passes isDeviceActive, so the first source in
                // getDevices order decides.
                for (AudioDeviceInfo device : devices) {
                    if (isDeviceActive(device)) {
                        int type = device.getType();
                        return getDeviceTypeName(type, typeName);
                    }
                }
            }
            // Reached when no device qualifies, including when the input list is empty.
            return "未找到可用的麦克风设备";

        } catch (Exception e) {
            Log.e("TAG", "获取麦克风类型时出错: " + e.getMessage());
            return "获取麦克风类型时出错";
        }
    }

    /**
     * 检查设备是否处于活动状态
     *
     * @param device 要检查的设备信息
     * @return 设备是否处于活动状态
     */
    private boolean isDeviceActive(AudioDeviceInfo device) {
        // 检查设备是否可用
        if (!device.isSource()) {
            // Output-only devices never count as active.
            return false;
        }

        // 检查当前音频模式
        int audioMode = mAudioManager.getMode();

        // 如果音频模式是正常模式，表示设备可能处于活动状态
        if (audioMode == AudioManager.MODE_NORMAL) {
            return true;
        }

        // 检查通信模式下的活动设备
        if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC ||
                device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
            // Outside MODE_NORMAL only these four mic types count; for example, a TYPE_USB_DEVICE
            // input returns false in MODE_IN_COMMUNICATION.
            return true;
        }

        return false;
    }

    /**
     * 获取传统设备类型名称
     */
    private String getLegacyMicrophoneType() {
        // The order differs from getDeviceTypeName: Bluetooth SCO is checked before a wired
        // headset here, and USB is checked last before the built-in mic.
        boolean isWiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
        boolean isBluetoothScoOn = mAudioManager.isBluetoothScoOn();

        if (isBluetoothScoOn) {
            return context.getResources().getString(R.string.audio_ble_mic);
        } else if (isWiredHeadsetOn) {
            return context.getResources().getString(R.string.audio_headset_mic);
        } else if (isCurrentMicUSB(context)) {
            return context.getResources().getString(R.string.audio_usb_mic);
        } else {
            return context.getResources().getString(R.string.audio_local_mic);
        }
    }

    /**
     * 获取设备类型名称
     */
    private String getDeviceTypeName(int type, boolean typeName) {
        // The type argument only reaches the log. The label comes from three checks in fixed order
        // (wired headset, then USB, then Bluetooth), falling back to the built-in mic string, and
        // each check also refreshes the static names.
        Log.e("TAG", "getDeviceTypeName: 麦克风类型 " + type);
        if (isHeadphoneConnected(context)) {
            Log.e("TAG", "getDeviceTypeName: 切换3.5mm设备");
            if (typeName) {
                // With typeName set, the saved product name is used, falling back to the generic
                // label when no name was recorded.
                return TextUtils.isEmpty(headName) ? context.getResources().getString(R.string.audio_headset_mic) : headName;
            } else {
                return context.getResources().getString(R.string.audio_headset_mic);
            }
        } else if (isCurrentMicUSB(context)) {
            Log.e("TAG", "getDeviceTypeName: 切换USB设备");
            if (typeName) {
                return TextUtils.isEmpty(usbName) ? context.getResources().getString(R.string.audio_usb_mic) : usbName;
            } else {
                return context.getResources().getString(R.string.audio_usb_mic);
            }
        } else if (isBluetoothMicConnected(context)) {
            Log.e("TAG", "getDeviceTypeName: 切换蓝牙设备");
            if (typeName) {
                return TextUtils.isEmpty(bleName) ? context.getResources().getString(R.string.audio_ble_mic) : bleName;
            } else {
                return context.getResources().getString(R.string.audio_ble_mic);
            }
        } else {
            return context.getResources().getString(R.string.audio_local_mic);
        }

    }

    /**
     * 检测3.5mm TRRS设备是否已发生改变
     *
     * @return true 表示已经连接了3.5mm设备，则已经发生改变，false表示未发生改变
     */
    public static boolean isHeadphoneConnected(Context context) {
        // A wired headset is found by looking at output devices, not inputs.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            AudioDeviceInfo[] outputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo device : outputDevices) {
                if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    Log.e("TAG", "isHeadphoneConnected: " + device.getProductName());
                    // Saves the headset's product name and empties the USB and Bluetooth names, so
                    // only the current device's name remains.
                    headName = device.getProductName().toString();
                    usbName = "";
                    bleName = "";
                    return true;
                }
            }
        }
        return false;
    }

    // 监测USB设备是否连接
    public static boolean isCurrentMicUSB(Context context) {
        boolean type = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for (AudioDeviceInfo device : devices) {
            // Matches inputs of type USB device or USB headset.
            if (device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET && device.getType() != AudioDeviceInfo.TYPE_USB_ACCESSORY) {
                String productName = device.getProductName().toString();
                if (device != null && productName.contains("-")) {
                    // Keeps the trimmed text after the last hyphen, so a product name "Vendor-Mic
                    // X" gives "Mic X"; a name with no hyphen is only trimmed.
                    String[] s = productName.split("-");
                    if (s.length > 0) {
                        usbName = s[s.length - 1].trim();
                    } else {
                        usbName = device.getProductName().toString();
                    }
                } else {
                    if (productName != null) {
                        usbName = productName.trim();
                    } else {
                        usbName = device.getProductName().toString();
                    }
                }
                headName = "";
                bleName = "";
                type = true;
                Log.e("TAG", "isCurrentMicUSB: " + device.getProductName());
                // Stops at the first matching USB input, so its name wins when several are
                // attached.
                break;
            }
        }
        return type;
    }

    public static boolean isBluetoothMicConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
            for (AudioDeviceInfo device : devices) {
                // Only Bluetooth SCO inputs count here.
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    headName = "";
                    usbName = "";
                    bleName = device.getProductName().toString();
                    Log.e("TAG", "isBluetoothMicConnected: " + device.getProductName());
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Keeps sinks for GET_DEVICES_OUTPUTS and sources for GET_DEVICES_INPUTS; any other
     * directionType gives an empty list.
     */
    private List<AudioDeviceInfo> filterDevices(AudioDeviceInfo[] devices, int directionType) {
        List<AudioDeviceInfo> filteredDevices = new ArrayList<>();
        for (AudioDeviceInfo device : devices) {
            if ((directionType == AudioManager.GET_DEVICES_OUTPUTS && device.isSink()) ||
                    (directionType == AudioManager.GET_DEVICES_INPUTS && device.isSource())) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }
}
