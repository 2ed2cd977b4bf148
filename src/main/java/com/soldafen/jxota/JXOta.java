/*
 * Wraps a native OTA firmware-update library behind one process-wide instance. Public methods pass
 * settings, start requests, acknowledgements and link status down to native code. Native code
 * calls the private methods back to hand data, status and progress to the registered listener.
 * initJxOtaTool has to run first with a listener, since each callback silently does nothing while
 * the listener is null.
 */
package com.soldafen.jxota;

import android.util.Log;

public class JXOta {
    private static final String TAG = "JXOta";
    /**
     * Set only by initJxOtaTool; a later call replaces the listener for all subsequent callbacks.
     */
    private JXOtaStatusListener listener;

    private JXOta() {}

    static {
        // Runs when the class is first initialized, so the native methods are bound before any
        // instance exists; if the library cannot be loaded, class initialization fails.
        System.loadLibrary("jxota");
    }
    /**
     * get JXOta instance
     */
    public static JXOta getInstance() {
        // The holder class is initialized on the first call, giving one lazily created instance
        // shared by every caller.
        return JXOta.JXOtaHolder.INSTANCE;
    }

    public void initJxOtaTool(int connectmode, JXOtaStatusListener mListener) {
        // The listener is stored before the native init, so callbacks made during initialization
        // can already reach it.
        this.listener = mListener;

        initJxTool(connectmode);
    }

    /**
     * @param absolutePath firmware path
     * @return int
     */
    public int setFirmwarePath(String absolutePath, int type, int isSelf) {
        return setOtaFirmwarePath(absolutePath, type, isSelf);
    }

    /**
     * @param isNeed need or no need
     */
    public void setCompleteAheadOfSchedule(int isNeed) {
        setNCompleteAheadOfSchedule(isNeed);
    }

    /**
     * Start writing firmware
     */
    public void requestJXDevOta() {
        startJXOtaProcess();
    }

    /**
     * Start writing firmware
     */
    public void requestJXRxOta() {
        startJXRx();
    }

    /**
     * Start writing firmware
     */
    public void requestJXTX1Ota() {
        startJXTX1();
    }

    /**
     * Start writing firmware
     */
    public void requestJXTX2Ota() {
        startJXTX2();
    }

    /**
     * @param bytes the ack bytes, ignored unless exactly 3 bytes long
     */
    public void jxAckAppMessage(byte[] bytes) {
        if (bytes.length != 3) {
            return;
        }
        // Locking on the instance keeps concurrent ack calls from entering setJxAck at the same
        // time.
        synchronized (this) {
            setJxAck(bytes);
        }
    }

    /**
     * @return boolean if right, true
     */
    public boolean getNativeOtaStatus() {
        // A native status of 0 maps to true; any other code gives false.
        return getOtaStatus() == 0;
    }

    /**
     * @param connected the connection status of the device
     */
    public void setJXConnectedStatus(int connected) {
        setJXConnectedSta(connected);
    }

    public void setDataSendJXDeviceStatus(WRITE_STATE ret) {
        Log.e(TAG, "setDataSendJXDeviceStatus: WRITE_STATE ret=" + ret.valueOf());

        // Sends the enum's integer code: -1 for HOLD_ON, 1 for SUCCESS, 0 for FAILED.
        setDataSendJXDeviceSta(ret.valueOf());
    }

    // The following private methods are called back from native code.

    private void writeOtaDataToJx(byte[] bytes) {
        if (this.listener != null) {
            this.listener.writeOtaDataJx(bytes);
        }
    }
    
    private void otaStatusCb(int status) {
        if (this.listener != null) {
            this.listener.onOtaStatus(status);
        }
    }

    private void onProgress(int index, int total) {
        if (this.listener != null) {
            // index is treated as zero-based, so with total 10, index 4 gives 0.5 and index 9
            // gives 1.0. A total of 0 with a non-negative index gives Infinity through float
            // division instead of throwing.
            float proportion = (index + 1) / (float) total;
            this.listener.onOtaProgress(index, total, proportion);
        }
    }

    private void linkDataSwitch(int linkstatus) {
        if (this.listener != null) {
            this.listener.notifyLinkSwitch(linkstatus);
        }
    }

    private void clearTransferJniQueue() {
        if (this.listener != null) {
            this.listener.clearTransferQueue();
        }
    }


    private void keepDeviceOnline(int para) {
        if (this.listener != null) {
            this.listener.keepDeviceOnline(para);
        }
    }

    private void changeConnectionInterval(int speed) {
        if (this.listener != null) {
            this.listener.notifySendDataSpeed(speed);
        }
    }

    private native void initJxTool(int connectmode);
    private native int setOtaFirmwarePath(String absolutePath, int type, int isSelf);
    private native void setNCompleteAheadOfSchedule(int isNeed);
    private native void startJXOtaProcess();
    private native void startJXRx();
    private native void startJXTX1();
    private native void startJXTX2();
    private native void setJxAck(byte[] bytes);

    private native void setJXConnectedSta(int status);
    private native void setDataSendJXDeviceSta(int status);
    private native int getOtaStatus();

    private static class JXOtaHolder {
        private static final JXOta INSTANCE = new JXOta();
    }
}
