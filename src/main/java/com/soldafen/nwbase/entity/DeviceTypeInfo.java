/*
 * Holds a device's type name and type code, its name and password, a connection state and an
 * optional bleDevice. The class is Serializable, but bleDevice is transient, so it comes back null
 * after deserialization. Two static helpers map a type code to a label and to an image resource,
 * each with a fallback for codes they do not know.
 */
package com.soldafen.nwbase.entity;

import com.soldafen.nwbase.R;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwble.BleDevice;

import java.io.Serializable;

public class DeviceTypeInfo implements Serializable {

    /**
     * Values for deviceConnectState, which starts as DISCONNECTED.
     */
    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 0;

    public static final String TAG = "DeviceTypeInfo";

    public int deviceTypeName;
    public int DeviceTypeCode;
    public String deviceName;
    public String password;

    /**
     * deviceType and deviceImageId have getters but no setters and are not set by either
     * constructor, so they stay null and 0 unless assigned through the public fields.
     */
    public String deviceType;
    public int deviceImageId;
    public int deviceConnectState = DISCONNECTED;

    public transient BleDevice bleDevice;

    public DeviceTypeInfo() {
    }

    public DeviceTypeInfo(int deviceTypeName, int deviceTypeCode, String deviceName, String password) {
        this.deviceTypeName = deviceTypeName;
        // The member is spelled DeviceTypeCode, so it needs no this. to tell it apart from the
        // lower-case parameter.
        DeviceTypeCode = deviceTypeCode;
        this.deviceName = deviceName;
        this.password = password;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getDeviceImageId() {
        return deviceImageId;
    }

    public int getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(int deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public int getDeviceTypeCode() {
        return DeviceTypeCode;
    }

    public void setDeviceTypeCode(int deviceTypeCode) {
        DeviceTypeCode = deviceTypeCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    /**
     * Returns the label for the two known codes and an empty string for any other code, never
     * null.
     */
    public static String getDeviceTypeByCode(int deviceTypeCode) {
        if (deviceTypeCode == DeviceType.DEVICE_LS_T22) {
            return "LS-T22";
        } else if (deviceTypeCode == DeviceType.DEVICE_KM18) {
            return "KM18";
        } else {
            return "";
        }
    }

    /**
     * Starts from the demo device icon and replaces it only for the two known codes, so an unknown
     * code still gets an image id.
     */
    public static int getDeviceImageIdByCode(int deviceTypeCode) {
        int imageId = R.mipmap.icon_demo_device;
        if (deviceTypeCode == DeviceType.DEVICE_LS_T22) {
            imageId = R.mipmap.ls_t22_logo;
        } else if (deviceTypeCode == DeviceType.DEVICE_KM18) {
            imageId = R.mipmap.icon_device_km18;
        }
        return imageId;
    }

    @Override
    public String toString() {
        return "DeviceTypeInfo{" +
                "deviceTypeName=" + deviceTypeName +
                ", DeviceTypeCode=" + DeviceTypeCode +
                ", deviceName='" + deviceName + '\'' +
                ", password='" + password + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceImageId=" + deviceImageId +
                ", deviceConnectState=" + deviceConnectState +
                '}';
    }
}
