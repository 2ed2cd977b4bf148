/*
 * Holds one device's identifiers together with its runtime state. The public id, deviceName and
 * the six rx/tx int members are the ones DBDeviceIdInfo stores and reads back. isConnected,
 * bleDevice, deviceType and deviceTypeCode live only in memory and return to their defaults
 * (false, null, USB, 0) whenever an object is built from the table.
 */
package com.soldafen.nwbase.entity;

public class DeviceIdInfo {
    /**
     * Kind of link a device uses; a new DeviceIdInfo starts as USB until setDeviceConnectType
     * changes it.
     */
    public enum DeviceConnectType {
        USB,
        BLE,
        OTHER,
    }

    /**
     * Row id; 0 until the object is inserted and DBDeviceIdInfo writes the assigned row id back.
     */
    public long id;

    private boolean isConnected = false;

    public String deviceName;

    private BleDevice bleDevice;

    private DeviceConnectType deviceType = DeviceConnectType.USB;

    private int deviceTypeCode = 0;

    public int rxVid;

    public int rxPid;

    public int txVid;

    public int txPid;

    public int rxSchedule;

    public int txSchedule;

    public DeviceIdInfo() {
    }

    /**
     * Leaves deviceName null and both schedules 0; id stays 0, so inserting this object gets a
     * generated id.
     */
    public DeviceIdInfo(int rxVid, int rxPid, int txVid, int txPid) {
        this.rxVid = rxVid;
        this.rxPid = rxPid;
        this.txVid = txVid;
        this.txPid = txPid;
    }

    /**
     * Sets every stored member except id and deviceName.
     */
    public DeviceIdInfo(int rxVid, int rxPid, int rxSchedule, int txVid, int txPid, int txSchedule) {
        this.rxVid = rxVid;
        this.rxPid = rxPid;
        this.rxSchedule = rxSchedule;
        this.txVid = txVid;
        this.txPid = txPid;
        this.txSchedule = txSchedule;
    }

    public DeviceIdInfo(String deviceName, int rxVid, int rxPid, int rxSchedule, int txVid, int txPid, int txSchedule) {
        this.deviceName = deviceName;
        this.rxVid = rxVid;
        this.rxPid = rxPid;
        this.rxSchedule = rxSchedule;
        this.txVid = txVid;
        this.txPid = txPid;
        this.txSchedule = txSchedule;
    }

    public int getRxSchedule() {
        return rxSchedule;
    }

    public void setRxSchedule(int rxSchedule) {
        this.rxSchedule = rxSchedule;
    }

    public int getTxSchedule() {
        return txSchedule;
    }

    public void setTxSchedule(int txSchedule) {
        this.txSchedule = txSchedule;
    }

    public int getRxVid() {
        return rxVid;
    }

    public void setRxVid(int rxVid) {
        this.rxVid = rxVid;
    }

    public int getRxPid() {
        return rxPid;
    }

    public void setRxPid(int rxPid) {
        this.rxPid = rxPid;
    }

    public int getTxVid() {
        return txVid;
    }

    public void setTxVid(int txVid) {
        this.txVid = txVid;
    }

    public int getTxPid() {
        return txPid;
    }

    public void setTxPid(int txPid) {
        this.txPid = txPid;
    }

    /**
     * Concatenating with an empty string turns a null deviceName into the text "null", so callers
     * never receive null here; the field itself is left unchanged.
     */
    public String getDeviceName() {
        return deviceName + "";
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public DeviceConnectType getDeviceConnectType() {
        return deviceType;
    }

    public void setDeviceConnectType(DeviceConnectType type) {
        deviceType = type;
    }

    public int getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(int deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    /**
     * Prints both the stored and the in-memory members, but not bleDevice.
     */
    @Override
    public String toString() {
        return "DeviceIdInfo{" +
                "id=" + id +
                ", deviceName='" + deviceName + '\'' +
                ", deviceTypeCode=" + deviceTypeCode +
                ", rxVid=" + rxVid +
                ", rxPid=" + rxPid +
                ", rxSchedule=" + rxSchedule +
                ", txVid=" + txVid +
                ", txPid=" + txPid +
                ", txSchedule=" + txSchedule +
                ", isConnected=" + isConnected +
                ", deviceType=" + deviceType +
                '}';
    }
}
