/*
 * Input device kinds the recorder tells apart, each holding the matching AudioDeviceInfo type
 * constant, with UNDEFINED holding -1. value() is package-private.
 */
package com.soldafen.recorder.config;

import android.media.AudioDeviceInfo;

public enum AudioDeviceType {
    WIRED_HEAD(AudioDeviceInfo.TYPE_WIRED_HEADSET), //有线耳机
    BLUETOOTH_SCO(AudioDeviceInfo.TYPE_BLUETOOTH_SCO),
    USB_HEAD(AudioDeviceInfo.TYPE_USB_HEADSET),     //USB外接设备
    TYPE_USB_DEV(AudioDeviceInfo.TYPE_USB_DEVICE),
    UNDEFINED(-1),
    BUILTIN_MIC(AudioDeviceInfo.TYPE_BUILTIN_MIC);
    private int value;
    AudioDeviceType(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
