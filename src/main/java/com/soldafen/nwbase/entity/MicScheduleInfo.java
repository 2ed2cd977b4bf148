/*
 * Holds a set of microphone feature switches plus an integer UI style and an integer OTA mode,
 * with plain getters and setters and no validation. Nothing in the class ties the fields together:
 * each setter changes only its own field, and toString prints all eleven fields for logging.
 */
package com.soldafen.nwbase.entity;

public class MicScheduleInfo {
    /**
     * Named UI-style numbers, 2 and 4; setUIStyle accepts any int, so the class does not make
     * UIStyle hold one of these.
     */
    public static final int UI_STYLE_SINGLE_DEV = 2;
    public static final int UI_STYLE_DESKTOP = 4;

    //麦克风是否支持升级
    private int OTAMode;
    //是否支持降噪同步
    private boolean isNoiseCancelSync;
    //是否支持音量同步
    private boolean isVolumeSync;
    //是否映射信号条显示
    private boolean isSignalVisible;
    //是否支持哑音同步
    private boolean isMuteSync;
    //是否支持录音功能
    private boolean hasRecordFunction;
    //是否支持录像同步
    private boolean isRecordSync;
    //是否显示vumete
    private boolean isVuMeterVisible;
    //是否能进行声音播放
    private boolean isPhonePlayVisible;
    //麦克类型
    private int UIStyle;
    //预留字段
    private int reservedFields;

    /**
     * The OTA mode is an int rather than a boolean, so callers decide how non-zero values are
     * read; it is 0 until set.
     */
    public int getOTAMode() {
        return OTAMode;
    }

    public void setOTAMode(int OTAMode) {
        this.OTAMode = OTAMode;
    }

    public boolean isNoiseCancelSync() {
        return isNoiseCancelSync;
    }

    public void setNoiseCancelSync(boolean noiseCancelSync) {
        isNoiseCancelSync = noiseCancelSync;
    }

    public boolean isVolumeSync() {
        return isVolumeSync;
    }

    public void setVolumeSync(boolean volumeSync) {
        isVolumeSync = volumeSync;
    }

    public boolean isSignalVisible() {
        return isSignalVisible;
    }

    public void setSignalVisible(boolean signalVisible) {
        isSignalVisible = signalVisible;
    }

    public boolean isMuteSync() {
        return isMuteSync;
    }

    public void setMuteSync(boolean muteSync) {
        isMuteSync = muteSync;
    }

    /**
     * The getter keeps an "is" prefix on a field already named hasRecordFunction, so bean-style
     * tools see the property as hasRecordFunction.
     */
    public boolean isHasRecordFunction() {
        return hasRecordFunction;
    }

    public void setHasRecordFunction(boolean hasRecordFunction) {
        this.hasRecordFunction = hasRecordFunction;
    }

    public boolean isRecordSync() {
        return isRecordSync;
    }

    public void setRecordSync(boolean recordSync) {
        isRecordSync = recordSync;
    }

    public boolean isVuMeterVisible() {
        return isVuMeterVisible;
    }

    public void setVuMeterVisible(boolean vuMeterVisible) {
        isVuMeterVisible = vuMeterVisible;
    }

    public boolean isPhonePlayVisible() {
        return isPhonePlayVisible;
    }

    public void setPhonePlayVisible(boolean phonePlayVisible) {
        isPhonePlayVisible = phonePlayVisible;
    }

    /**
     * Returns the raw stored value, which is 0 before setUIStyle is called and so matches neither
     * named style constant.
     */
    public int getUIStyle() {
        return UIStyle;
    }

    public void setUIStyle(int UIStyle) {
        this.UIStyle = UIStyle;
    }

    /**
     * The reserved value is stored and returned untouched; nothing in the class reads it.
     */
    public int getReservedFields() {
        return reservedFields;
    }

    public void setReservedFields(int reservedFields) {
        this.reservedFields = reservedFields;
    }

    @Override
    public String toString() {
        // Booleans print as true or false, and unset ints as 0.
        return "MicScheduleInfo{" +
                "OTAMode=" + OTAMode +
                ", isNoiseCancelSync=" + isNoiseCancelSync +
                ", isVolumeSync=" + isVolumeSync +
                ", isSignalVisible=" + isSignalVisible +
                ", isMuteSync=" + isMuteSync +
                ", hasRecordFunction=" + hasRecordFunction +
                ", isRecordSync=" + isRecordSync +
                ", isVuMeterVisible=" + isVuMeterVisible +
                ", isPhonePlayVisible=" + isPhonePlayVisible +
                ", UIStyle=" + UIStyle +
                ", reservedFields=" + reservedFields +
                '}';
    }
}
