package com.soldafen.jxota;

/**
 * Called by JXOta on behalf of the native library. Calls are skipped while no listener is
 * registered.
 */
public interface JXOtaStatusListener {
    /**
     * ota status and its handle
     * @param status status data
     */
    void onOtaStatus(int status);

    /**
     *
     * @param index current count
     * @param total total count
     * @param proportion progress fraction
     */
    void onOtaProgress(int index, int total, float proportion);

    /**
     * data to write to the device
     * @param data
     */
    void writeOtaDataJx(byte[] data);

    void notifyLinkSwitch(int linkstatus);
    void clearTransferQueue();
    void keepDeviceOnline(int para);
    void notifySendDataSpeed(int speedStatus);
}
