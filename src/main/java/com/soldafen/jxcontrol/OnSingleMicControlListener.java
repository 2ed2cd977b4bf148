/*
 * Callbacks for writing bytes, clearing a message queue, and receiving device, time-set and
 * upgrade status.
 */
package com.soldafen.jxcontrol;

public interface OnSingleMicControlListener {

    void writeDataToDevice(byte[] data);
    void clearMessageQueue();

    void onRefreshStatus(SingleDevice singleDevice);

    void onTimeSetStatus(int status);

    void onEnterUpgradeStatus(int status);
}
