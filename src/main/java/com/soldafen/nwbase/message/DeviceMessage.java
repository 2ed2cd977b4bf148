/*
 * Holds one device event: an int event type, which starts at 0, and an untyped extra payload. The
 * four constants name HID and BLE connect and disconnect codes for that type.
 */
package com.soldafen.nwbase.message;

public class DeviceMessage {
    public static final int HID_DEVICE_CONNECT = 0x1000;
    public static final int HID_DEVICE_DISCONNECT = 0x1001;
    public static final int BLE_DEVICE_CONNECT = 0x10002;
    public static final int BLE_DEVICE_DISCONNECT = 0x10003;

    private int deviceType;
    private int eventType = 0;
    /**
     * Untyped, so a reader must cast it to whatever type the sender stored.
     */
    private Object extraBean;

    public Object getExtraBean() {
        return extraBean;
    }

    public void setExtraBean(Object extraBean) {
        this.extraBean = extraBean;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
