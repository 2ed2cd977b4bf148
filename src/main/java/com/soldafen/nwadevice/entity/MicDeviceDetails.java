/*
 * Describes one unit of the microphone set; MicDeviceInfo keeps one for the receiver and one for
 * each of two transmitters. It holds the unit's name, battery and signal codes, version and update
 * data, serial number and firmware path. All fields are read and written through plain accessors
 * that do no checks, so batteryNum and signalStrength accept any int, not just the BATTERY_* and
 * SIGNAL_STRENGTH_* codes. getUpdateInfo is the only accessor that returns something other than
 * the stored value.
 */
package com.soldafen.nwadevice.entity;

import com.soldafen.nwbase.utils.StringUtilsKt;

import java.io.Serializable;

public class MicDeviceDetails implements Serializable {

    /**
     * 电池不同电量对应的枚举
     */
    public static final int BATTERY_LOW = 0;
    /**
     * Codes 0 to 4 give the charge level, and BATTERY_100 = 4 is the default for batteryNum. Codes
     * 5 and 6 mark charging and are separate from the level codes.
     */
    public static final int BATTERY_25 = 1;
    public static final int BATTERY_50 = 2;
    public static final int BATTERY_75 = 3;
    public static final int BATTERY_100 = 4;
    public static final int BATTERY_CHARGING = 5;
    public static final int BATTERY_CHARGING_100 = 6;

    /**
     * 信号强度不同对应的枚举
     */
    public static final int SIGNAL_STRENGTH_0 = 0;
    /**
     * Five levels ordered from 0 to 4; signalStrength starts at SIGNAL_STRENGTH_4.
     */
    public static final int SIGNAL_STRENGTH_1 = 1;
    public static final int SIGNAL_STRENGTH_2 = 2;
    public static final int SIGNAL_STRENGTH_3 = 3;
    public static final int SIGNAL_STRENGTH_4 = 4;
    /**
     * 设备名称
     */
    private String deviceName = "";
    /**
     * 电池电量显示（取值见 BATTERY_* 常量）
     */
    private int batteryNum = 4;
    /**
     * 信号强度
     */
    private int signalStrength = 4;
    /**
     * 是否需要更新
     */
    private boolean isNeedUpdate = false;
    /**
     * Both versions are stored as strings and set independently of isNeedUpdate. Nothing in this
     * class compares them or sets the flag from them.
     */
    private String currentVersionCode = "";
    private String latestVersionCode = "";
    /**
     * 序列号
     */
    private String serialNum = "";
    /**
     * 更新信息
     */
    private String updateInfo = "";
    /**
     * 固件包路径
     */
    private String firmwarePath = "";

    /**
     * Every field keeps its initializer: empty strings, battery and signal both at 4, and no
     * update pending.
     */
    public MicDeviceDetails() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getBatteryNum() {
        return batteryNum;
    }

    public void setBatteryNum(int batteryNum) {
        this.batteryNum = batteryNum;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public String getCurrentVersionCode() {
        return currentVersionCode;
    }

    public void setCurrentVersionCode(String currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public String getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(String latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Passes the stored updateInfo through StringUtilsKt.getAppUpdateString and returns that
     * helper's result, so a caller may get different text from what setUpdateInfo stored.
     */
    public String getUpdateInfo() {
        return StringUtilsKt.getAppUpdateString(updateInfo);
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getFirmwarePath() {
        return firmwarePath;
    }

    public void setFirmwarePath(String firmwarePath) {
        this.firmwarePath = firmwarePath;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    /**
     * Prints the raw updateInfo field rather than the getUpdateInfo result.
     */
    @Override
    public String toString() {
        return "MicDeviceDetails{" +
                "deviceName='" + deviceName + '\'' +
                ", batteryNum=" + batteryNum +
                ", isNeedUpdate=" + isNeedUpdate +
                ", currentVersionCode='" + currentVersionCode + '\'' +
                ", latestVersionCode='" + latestVersionCode + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", updateInfo='" + updateInfo + '\'' +
                ", firmwarePath='" + firmwarePath + '\'' +
                '}';
    }
}
