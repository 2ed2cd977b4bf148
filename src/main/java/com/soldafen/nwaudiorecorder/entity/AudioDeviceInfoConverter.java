/*
 * Turns an AudioDeviceInfo type constant into a short English label. There is no state, so it is a
 * fixed lookup.
 */
package com.soldafen.nwaudiorecorder.entity;

import android.media.AudioDeviceInfo;

/**
 * Readable names of AudioDeviceInfo types.
 */
public class AudioDeviceInfoConverter {
    /**
     * For example, TYPE_BUILTIN_MIC gives "built-in microphone". Any type without a case, such as
     * TYPE_BUS, falls to the default and gives "unknown".
     */
    public static String typeToString(int type) {
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_MIC: return "built-in microphone";
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE: return "built-in earpiece";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER: return "built-in speaker";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET: return "wired headset";
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES: return "wired headphones";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO: return "Bluetooth telephony (SCO)";
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP: return "Bluetooth A2DP";
            case AudioDeviceInfo.TYPE_BLE_HEADSET: return "BLE headset";
            case AudioDeviceInfo.TYPE_USB_DEVICE: return "USB device";
            case AudioDeviceInfo.TYPE_USB_HEADSET: return "USB headset";
            case AudioDeviceInfo.TYPE_USB_ACCESSORY: return "USB accessory";
            case AudioDeviceInfo.TYPE_TELEPHONY: return "telephony";
            case AudioDeviceInfo.TYPE_LINE_ANALOG: return "line analog";
            case AudioDeviceInfo.TYPE_LINE_DIGITAL: return "line digital";
            case AudioDeviceInfo.TYPE_HDMI: return "HDMI";
            default: return "unknown";
        }
    }
}
