/*
 * Pairs an integer type code with an optional AudioDeviceInfo, preferring the type that info
 * reports.
 */
package com.soldafen.audiodevice;

import android.media.AudioDeviceInfo;

public class DeviceType {
    public static final int USB_HEAD = 22;
    public static final int WIRED_HEAD = 3;
    public static final int TYPE_USB_DEV = 11;
    public static final int BUILTIN_MIC = 15;
    public static final int BLUETOOTH_SCO = 7;
    public static final int UNDEFINED = -1;

    public final int type;
    /**
     * info can be reassigned, but type is fixed at construction and does not follow it.
     */
    public AudioDeviceInfo info;

    @Override
    public String toString() {
        return "type:" + type + ", info:" + info;
    }

    /**
     * Example: new DeviceType(UNDEFINED, null) keeps -1; with non-null info the argument is
     * ignored.
     */
    public DeviceType(int type, AudioDeviceInfo info) {
        this.info = info;
        if (info != null)
            this.type = info.getType();
        else
            this.type = type;
    }
}
