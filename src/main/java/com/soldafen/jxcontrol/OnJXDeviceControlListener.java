/*
 * Callbacks for writing outgoing bytes, receiving refreshed JXDeviceGroup state, and optional
 * status codes.
 */
package com.soldafen.jxcontrol;

public interface OnJXDeviceControlListener {
    void writeDataToJX(byte[] data);

    void onStatusRefresh(JXDeviceGroup jxDeviceGroup);

    default void onDeviceStaCallBack(int type, int ret, String msg) {

    }
}
