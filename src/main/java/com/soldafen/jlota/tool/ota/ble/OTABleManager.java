/*
 * Holds at most one scan-state listener for the OTA code and forwards BluetoothHelper's scanning,
 * finished and failed signals to it. Setting a new listener replaces the old one, setting null
 * silences them, and each notify does nothing while none is set.
 */
package com.soldafen.jlota.tool.ota.ble;

/**
 * OTA 扫描状态的分发
 */
public class OTABleManager {
    private static final OTABleManager INSTANCE = new OTABleManager();
    private OnScanListener onScanListener;

    public static OTABleManager getInstance() {
        return INSTANCE;
    }

    public void setOnScanListener(OnScanListener listener) {
        this.onScanListener = listener;
    }

    public void notifyScanning() {
        if (onScanListener != null) onScanListener.onScanning();
    }

    public void notifyScanFinished() {
        if (onScanListener != null) onScanListener.onScanFinished();
    }

    public void notifyScanFailed() {
        if (onScanListener != null) onScanListener.onScanFailed();
    }

    public interface OnScanListener {
        void onScanning();

        void onScanFinished();

        void onScanFailed();
    }
}
