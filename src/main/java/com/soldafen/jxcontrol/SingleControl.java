/*
 * Bridges a native protocol library to a listener-supplied transport for one microphone device.
 * Public getters and setters forward to native n* methods. The native side calls back into
 * onWriteDataToDevice to send bytes, and into the private *CallBack methods to report parsed
 * state. That state is stored in the shared SingleDevice and pushed to the listener on the main
 * thread. When connectType is 0, outgoing packets are serialized: one task is in flight at a time,
 * guarded by isWriting, and a matching reply, a write failure or a 300 ms timeout moves on to the
 * next. A background loop polls system state every 500 ms while isRequest is set.
 */
package com.soldafen.jxcontrol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Process-wide singleton obtained through getInstance; the static block below loads the native
 * library once when the class initializes.
 */
public class SingleControl {
    private static final String TAG = "SingleControl";
    /**
     * Shared state object, mutated by the native callbacks and handed to every onRefreshStatus
     * call; it is never replaced, only reset in releaseSingleControl.
     */
    private final SingleDevice singleDevice = new SingleDevice();
    /**
     * Separate single-thread executors, so the endless polling loop on the first one cannot block
     * the one-shot info burst in getDeviceOtherInfo.
     */
    private final ExecutorService executorRequestService = Executors.newSingleThreadExecutor();
    private final ExecutorService executorOtherRequestService = Executors.newSingleThreadExecutor();
    private OnSingleMicControlListener onSingleMicControlListener;
    /**
     * Pending outgoing packets, used only when connectType is 0; insertion skips a packet whose
     * command id is already queued (see MessageDataTask.equals).
     */
    private final LinkedBlockingQueue<MessageDataTask> messageQueue = new LinkedBlockingQueue<>();
    /**
     * 0 selects queued writes with reply matching and retries; 1 passes packets straight through;
     * with any other value onWriteDataToDevice drops packets and parseSingleMsgPacket parses
     * nothing.
     */
    private int connectType = 0;

    /**
     * True while a queued packet awaits its reply; volatile because setRequest and
     * setOnSingleMicControlListener write it outside the monitor.
     */
    private volatile boolean isWriting = false;
    private static final long MESSAGE_TIME_OUT = 300;
    /**
     * Task in flight, or the last one sent once the queue drains; every read and write happens
     * under the instance monitor.
     */
    private MessageDataTask currentTask;
    /**
     * Handler what code of the write timeout; writeToDevice removes any pending one before arming
     * a new one.
     */
    private static final int SEND_MESSAGE_TIME_OUT = 354370;

    /**
     * The holder class is initialized on first access, and class initialization guarantees the
     * instance is built once.
     */
    public static SingleControl getInstance() {
        return SingleControlHolder.sINSTANCE;
    }

    private SingleControl() {

    }

    /**
     * false ends the polling loop at its next check, has the listener drop its own queue, drops
     * queued packets in mode 0 and frees the write slot. true only sets the flag;
     * startLoopForGetDeviceStatus is what starts a loop.
     */
    public void setRequest(boolean isRequest) {
        this.isRequest = isRequest;
        if (!isRequest) {
            if(onSingleMicControlListener != null){
                onSingleMicControlListener.clearMessageQueue();
            }
            if (connectType == 0) {
                messageQueue.clear();
            }
            isWriting = false;
        }
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    /**
     * Any timeout message still pending later finds isWriting false and does nothing.
     */
    public synchronized void clearMessageQueue() {
        if (connectType == 0) {
            messageQueue.clear();
            currentTask = null;
        }
        isWriting = false;
    }

    /**
     * Called when a write fails. In mode 0, a task starting at retries 0 is resent at counts 0, 1,
     * 2 and 3, four resends; the fifth failure gives up on it and starts the next queued task.
     */
    public synchronized void writeToDeviceFail() {
        if (connectType == 0) {
            if (currentTask != null) {
                if (currentTask.retries <= 3) {
                    currentTask.retries++;
                    writeToDevice();
                    return;
                } else {
                    // Must precede processMessageQueue, which returns at once while a write is
                    // flagged.
                    isWriting = false;
                    processMessageQueue();
                    return;
                }
            }
        }

        // isWriting ends false on every path through this method that does not start a write.
        isWriting = false;
    }

    /**
     * Starts the next packet only when nothing is in flight; an empty queue returns before poll,
     * so currentTask keeps the previous task.
     */
    private synchronized void processMessageQueue() {
        if (isWriting) {
            return;
        }

        if (connectType == 0) {
            if (messageQueue.isEmpty()) {
                return;
            }
            currentTask = messageQueue.poll();
            writeToDevice();
        }
    }

    /**
     * Removing the old timeout first gives each resend a full 300 ms window. Without a listener
     * nothing is sent and isWriting is left unchanged.
     */
    private synchronized void writeToDevice() {
        if (onSingleMicControlListener != null) {
            mainHandler.removeMessages(SEND_MESSAGE_TIME_OUT);
            isWriting = true;
            if (currentTask != null && currentTask.data != null) {
                onSingleMicControlListener.writeDataToDevice(currentTask.data);
                mainHandler.sendEmptyMessageDelayed(SEND_MESSAGE_TIME_OUT, MESSAGE_TIME_OUT);
            }
        }
    }

    static {
        // Runs during class initialization, so the library is loaded before getInstance can return
        // and any native method is called.
        System.loadLibrary("singlecontrol");
    }

    /**
     * Locks the outer instance to share the monitor with the queue methods. A write still flagged
     * after 300 ms is abandoned, not retried, and the next task starts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SEND_MESSAGE_TIME_OUT) {
                synchronized (SingleControl.this) {
                    if (isWriting) {
                        isWriting = false;
                        processMessageQueue();
                    }
                }
            }
        }
    };

    /**
     * Each call submits another loop; on the single-thread executor it waits until any earlier
     * loop ends. Interrupts are swallowed, so only isRequest stops a loop.
     */
    public void startLoopForGetDeviceStatus() {
        isRequest = true;

        executorRequestService.execute(() -> {
            while (isRequest) {
                try {
                    getSystemState();
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
        });
    }

    private static class SingleControlHolder {
        private static final SingleControl sINSTANCE = new SingleControl();
    }

    /**
     * Read by the polling thread and written by callers on other threads, hence volatile.
     */
    private volatile boolean isRequest = true;
    private long sleepTime = 500L;

    /**
     * Frees the write slot and at once tries to send the next queued packet through the new
     * listener.
     */
    public void setOnSingleMicControlListener(OnSingleMicControlListener onSingleMicControlListener) {
        this.onSingleMicControlListener = onSingleMicControlListener;
        isWriting = false;
        processMessageQueue();
    }

    /**
     * Set after every packet that passes the length check, whatever its header; a packet arriving
     * within 5 ms of it is ignored.
     */
    private long lastInvolvedTime = 0L;

    public void parseSingleMsgPacket(byte[] pData) {
        if (pData == null || pData.length < 5) {
            return;
        }

        if (System.currentTimeMillis() - lastInvolvedTime <= 5L) {
            return;
        }

        // Only packets whose first two bytes match this header are handled. In mode 0, byte 3 is
        // compared with byte 2 of the sent packet, which onWriteDataToDevice uses as the command
        // id.
        if (pData[0] == 0x55 && pData[1] == 0x19) {
            if (connectType == 0) {
                synchronized (this) {
                    if (currentTask != null) {
                        // A reply acknowledges when byte 3 equals the sent id or is below 0x10.
                        // With id 0x21, replies 0x21 or 0x05 release the slot and 0x30 triggers a
                        // resend. Java bytes are signed, so 0x80–0xFF compare as negative and also
                        // acknowledge.
                        if (pData[3] == currentTask.data[2] || pData[3] < 0x10) {
                            isWriting = false;
                            processMessageQueue();
                        } else {
                            if (currentTask.retries <= 3) {
                                currentTask.retries++;
                                writeToDevice();
                            } else {
                                processMessageQueue();
                            }
                        }
                    }
                }
                // Native parsing runs after the queue bookkeeping, outside the monitor; it reports
                // results through the callbacks below.
                nParseSingleMsgPacket(pData, pData.length);
            } else if (connectType == 1) {
                nParseSingleMsgPacket(pData, pData.length);
            }
        }

        lastInvolvedTime = System.currentTimeMillis();
    }

    public SingleDevice getSingleDevice() {
        return singleDevice;
    }

    public void getSystemState() {
        nGetSystemState();
    }

    public void getDeviceId() {
        nGetDeviceId();
    }

    public void getBleName() {
        nGetBleName();
    }

    public void getSerialNumber() {
        nGetSerialNumber();
    }

    public void getDeviceStorage() {
        nGetDeviceStorage();
    }

    public void getDeviceVer() {
        nGetDeviceVer();
    }

    public void getDeviceName() {
        nGetDeviceName();
    }

    /**
     * Setters share one pattern: send the native command, set hasSettingChange and reset
     * requestTimes to 1, so the next status reports are held back instead of overwriting the new
     * value.
     */
    public void setDeviceMute(int nSta) {
        nSetDeviceMute(nSta);
        hasSettingChange = true;
        requestTimes = 1;
    }

    public void setDeviceRGBLight(int nSta) {
        nSetDeviceRGBLight(nSta);
        hasSettingChange = true;
        requestTimes = 1;
    }

    public void setDeviceHPMode(int nType) {
        nSetDeviceHPMode(nType);
        hasSettingChange = true;
        requestTimes = 1;
    }

    private int beforeAudioOutValue = 0;

    private long lastSetOutVolumeTime = 0L;
    /**
     * Throttled to one send per 100 ms; calls inside the window are dropped rather than deferred.
     */
    public void setDeviceOutVolume(int nRSSI) {
        if (System.currentTimeMillis() - lastSetOutVolumeTime < 100) {
            return;
        }

        nSetDeviceOutVolume(nRSSI);
        hasSettingChange = true;
        requestTimes = 1;

        lastSetOutVolumeTime = System.currentTimeMillis();
    }
    /**
     * Counts status reports since the last setting change; a refresh is allowed when it reaches a
     * multiple of 6.
     */
    int requestTimes = 0;
    boolean hasSettingChange = false;

    /**
     * Called from native code with the device system status.
     */
    private void onDeviceSystemStatusCallBack(int protocol, int nConnectSta, int nMuteSta, int recStats, int nDeNoseSta, int nDeNoseLevel, int nGain, int nChargeSta, int nBattery, int nRSSI, int nSpeakerSta, int audioTrackMode) {
        // After a set, requestTimes is 1. Reports see 1 to 5 and only increment; the sixth sees 6,
        // applies the status, clears the flag and resets to 1. So five reports are discarded after
        // each change.
        if (hasSettingChange) {
            if (requestTimes%6 == 0){
                setSingleDeviceSystemStatus(protocol, nConnectSta, nMuteSta, recStats, nDeNoseSta, nDeNoseLevel, nGain, nChargeSta, nBattery, nRSSI, nSpeakerSta, audioTrackMode);
                hasSettingChange = false;
                requestTimes = 1;
                if (onSingleMicControlListener != null){
                    mainHandler.post(() -> {
                        onSingleMicControlListener.onRefreshStatus(singleDevice);
                    });
                }
            }

            requestTimes++;
        } else {
            setSingleDeviceSystemStatus(protocol, nConnectSta, nMuteSta, recStats, nDeNoseSta, nDeNoseLevel, nGain, nChargeSta, nBattery, nRSSI, nSpeakerSta, audioTrackMode);
            if (onSingleMicControlListener != null){
                mainHandler.post(() -> {
                    onSingleMicControlListener.onRefreshStatus(singleDevice);
                });
            }
        }
    }

    /**
     * For certain vid/pid pairs the same raw slots are reused: nRSSI as output volume,
     * audioTrackMode as HP mode, nConnectSta as RGB mode. onDeviceIdCallBack re-derives these from
     * stored values when the id arrives after the status.
     */
    private void setSingleDeviceSystemStatus(int protocol, int nConnectSta, int nMuteSta, int recStats, int nDeNoseSta, int nDeNoseLevel, int nGain, int nChargeSta, int nBattery, int nRSSI, int nSpeakerSta, int audioTrackMode) {
        singleDevice.setProtocol(protocol);
        singleDevice.setConnectSta(nConnectSta);
        singleDevice.setMuteSta(nMuteSta);
        singleDevice.setRecState(recStats);
        singleDevice.setDeNoseSta(nDeNoseSta);
        singleDevice.setDeNoseLevel(nDeNoseLevel);
        singleDevice.setGain(nGain);
        singleDevice.setChargeSta(nChargeSta);
        singleDevice.setBattery(nBattery);
        singleDevice.setrSSI(nRSSI);
        if (singleDevice.getVid() == 3 && singleDevice.getPid() == 0x0f) {
            singleDevice.setOutVolume(nRSSI);
        }
        singleDevice.setSpeakerSta(nSpeakerSta);
        singleDevice.setAudioTrackMode(audioTrackMode);
        if (singleDevice.getVid() == 0x02 && (singleDevice.getPid() == 0x16 || singleDevice.getPid() == 0x17)) {
            singleDevice.setOutVolume(nRSSI);
            singleDevice.setHpMode(audioTrackMode);
            singleDevice.setRgbMode(nConnectSta);
        }
    }

    /**
     * Called from native code with the result of a device status query.
     */
    private void jxQueryStatusCallBack(int nStorageUsed, int nRecording, int nMuteSta, int nRGBSta, int nOutVolume, int nRecMode, int nEQPreset, int nGain, int reserved, int nLowcut, byte[] empty1) {
        // Free space is 72 minus nStorageUsed, e.g. 10 used gives 62. This and lowcut are stored
        // even while refresh is held back; only the notification is gated.
        singleDevice.setFreeSpace(72 - nStorageUsed);
        singleDevice.setLowcut(nLowcut);

        if (hasSettingChange) {
            if (requestTimes%6 == 0){
                if (onSingleMicControlListener != null){
                    mainHandler.post(() -> {
                        onSingleMicControlListener.onRefreshStatus(singleDevice);
                    });
                }
                hasSettingChange = false;
                requestTimes = 1;
            }
            requestTimes++;
        } else {
            if (onSingleMicControlListener != null){
                mainHandler.post(() -> {
                    onSingleMicControlListener.onRefreshStatus(singleDevice);
                });
            }
        }
    }

    public void setDeviceEq(int nEq1, int nEq2, int nEq3, int nEq4, int nEq5, int nEq6) {
        nSetDeviceEq(nEq1, nEq2, nEq3, nEq4, nEq5, nEq6);
        hasSettingChange = true;
        requestTimes = 1;
    }

    /**
     * Not gated by hasSettingChange: EQ values are stored and the listener is notified on every
     * refresh.
     */
    private void jxEqStatusRefresh(int nEq1, int nEq2, int nEq3, int nEq4, int nEq5, int nEq6) {
        singleDevice.setEq1(nEq1);
        singleDevice.setEq2(nEq2);
        singleDevice.setEq3(nEq3);
        singleDevice.setEq4(nEq4);
        singleDevice.setEq5(nEq5);
        singleDevice.setEq6(nEq6);

        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    public void getDeviceEq() {
        nGetDeviceEq();
    }
    public void queryDeviceStatus() {
        nQueryDeviceStatus();
    }

    /**
     * Unlike most setters, it leaves hasSettingChange alone, so the next status report can refresh
     * at once.
     */
    public void setDeviceLowCut(int nStatus) {
        nSetDeviceLowCut(nStatus);
    }

    private long lastSetDeviceVolTime = 0L;

    /**
     * Same 100 ms throttle as output volume, with its own timestamp, so the two don't block each
     * other.
     */
    public void setDeviceVolume(int nVolume) {
        if (System.currentTimeMillis() - lastSetDeviceVolTime < 100) {
            return;
        }

        nSetDeviceVolume(nVolume);
        hasSettingChange = true;
        requestTimes = 1;

        lastSetDeviceVolTime = System.currentTimeMillis();
    }
    public void setDeviceDenoise(int nStauts) {
        // In mode 0 the level is also stored locally at once and refreshes are held back; in other
        // modes only the native command is sent.
        nSetDeviceDenoise(nStauts);
        if (connectType == 0) {
            singleDevice.setDeNoseLevel(nStauts);
            hasSettingChange = true;
            requestTimes = 1;
        }
    }

    public void setDeviceRec(int nStatus) {
        nSetDeviceRec(nStatus);
        hasSettingChange = true;
        requestTimes = 1;
    }

    // 设置模式
    public void setDeviceAudioTrack(int soundTrackType) {
        nSetDeviceAudioTrack(soundTrackType);
        hasSettingChange = true;
        requestTimes = 1;
    }

    /**
     * Empty names and names over 15 chars are ignored; the length passed is the UTF-16 char count.
     */
    public void setDeviceName(String szName) {
        if (TextUtils.isEmpty(szName)) {
            return;
        }

        if (szName.length() > 15) {
            return;
        }

        nSetDeviceName(szName, szName.length());
    }

    public void setDeviceUpgrade() {
        nSetDeviceUpgrade();
    }

    public void setDeviceTime() {
        long current = System.currentTimeMillis();
        // Whole Unix seconds; e.g. 12,345 ms gives 12.
        long setUtc = current / 1000;
        nSetDeviceTime(setUtc);
    }

    public void initSingleProtocol() {
        nInit();
    }

    public void getDeviceOtherInfo() {
        // Five queries 100 ms apart on their own thread; an interrupt skips the remaining ones.
        executorOtherRequestService.execute(() -> {
            try {
                getSerialNumber(); Thread.sleep(100);
                getDeviceId(); Thread.sleep(100);
                getDeviceName(); Thread.sleep(100);
                getDeviceVer(); Thread.sleep(100);
                getBleName(); Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        });
    }

    public void setDeviceSpeaker(int type) {
        // Goes through the native speaker setter, then marks a setting change like the other
        // setters.
        setDeviceSpeakerSta(type);
        hasSettingChange = true;
        requestTimes = 1;
    }

    private void onDeviceNameCallBack(String deviceName) {
        singleDevice.setDeviceName(deviceName);

        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    /**
     * A queued packet with its command id (byte 2 of the data) and resend count.
     */
    private static class MessageDataTask {
        byte[] data;
        int retries;
        int commandId;

        MessageDataTask(byte[] data, int commandId, int retries) {
            this.data = data;
            this.retries = retries;
            this.commandId = commandId;
        }


        /**
         * Only the command id is compared, so a new packet with a queued id is rejected even if
         * its payload differs. The in-flight task is already polled from the queue and doesn't
         * block it.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;

            // Tasks with the same command id count as duplicates in the queue
            if (((MessageDataTask) obj).commandId == commandId) {
                return true;
            }
            return super.equals(obj);
        }
    }

    /**
     * Packets under 3 bytes are dropped, since byte 2 is the command id. Mode 0 enqueues and tries
     * to start a write; mode 1 writes at once, with no retry or timeout.
     */
    private void onWriteDataToDevice(byte[] pData) {
        if (pData == null || pData.length < 3) {
            return;
        }

        if (connectType == 0) {
            MessageDataTask messageTask = new MessageDataTask(pData, pData[2], 0);
            if (!messageQueue.contains(messageTask)) {
                messageQueue.add(messageTask);
            }
            processMessageQueue();
        } else if (connectType == 1) {
            if (onSingleMicControlListener != null) {
                onSingleMicControlListener.writeDataToDevice(pData);
            }
        }
    }

    private void onDeviceBleNameCallBack(String bleName) {
        singleDevice.setBleName(bleName);
        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    private void onSerialNumberCallBack(byte[] serialNumberBuffer) {
        // The raw serial bytes are stored as a hex string.
        String serialNumber = HexUtil.encodeHexStr(serialNumberBuffer, false);
        singleDevice.setSerialNumber(serialNumber);
        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    private void onDeviceVersionCallBack(int nVersion) {
        singleDevice.setFwVersion(nVersion);
        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    /**
     * Re-derives model-specific fields from raw values already stored, so they are right even if a
     * status report arrived before the id.
     */
    private void onDeviceIdCallBack(int vid, int pid) {
        singleDevice.setVid(vid);
        singleDevice.setPid(pid);

        if ((vid == 0x02 && pid == 0x16) || (vid == 0x02 && pid == 0x17)) {
            singleDevice.setOutVolume(singleDevice.getrSSI());

            singleDevice.setHpMode(singleDevice.getAudioTrackMode());

            singleDevice.setRgbMode(singleDevice.getConnectSta());
        }

        if (vid == 3 && pid == 0x0f) {
            singleDevice.setOutVolume(singleDevice.getrSSI());
        }

        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    /**
     * The totals are not stored; only a refresh of the unchanged device is posted.
     */
    private void onDeviceStorageCallBack(long nTotal, long nAvailable) {
        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onRefreshStatus(singleDevice);
            });
        }
    }

    /**
     * Forwards the result code to the listener on the main thread.
     */
    private void onDeviceEnterUpgradeCallBack(int type) {
        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onEnterUpgradeStatus(type);
            });
        }
    }

    private void onSetDeviceTimeCallBack(int type) {
        if (onSingleMicControlListener != null){
            mainHandler.post(() -> {
                onSingleMicControlListener.onTimeSetStatus(type);
            });
        }
    }

    /**
     * Ends the polling loop, resets device state and drops every pending main-thread message,
     * including the write timeout and queued refreshes.
     */
    public void releaseSingleControl() {
        isRequest = false;
        singleDevice.reset();
        requestTimes = 0;

        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Native entry points in the singlecontrol library; the private callbacks above are reached
     * from that side.
     */
    private native void nInit();

    private native void nGetSystemState();

    private native void nGetDeviceId();

    private native void nGetDeviceName();

    private native void nSetDeviceMute(int nSta);

    private native void nSetDeviceRGBLight(int nSta);

    private native void nSetDeviceHPMode(int nInputType);

    private native void nSetDeviceOutVolume(int nRSSI);

    private native void nGetDeviceEq();
    private native void nQueryDeviceStatus();

    private native void nSetDeviceLowCut(int nStatus);

    private native void nSetDeviceVolume(int nVolume);

    private native void nSetDeviceDenoise(int nStatus);

    private native void nSetDeviceRec(int nStatus);

    private native void nSetDeviceAudioTrack(int audioTrackMode);

    private native void nSetDeviceName(String szName, int nLen);

    private native void nSetDeviceTime(long setUtc);

    private native void nSetDeviceUpgrade();

    private native void nGetBleName();

    private native void nGetSerialNumber();

    private native void nGetDeviceVer();

    private native void nGetDeviceStorage();

    private native void nParseSingleMsgPacket(byte[] pData, int nLen);

    private native void setDeviceSpeakerSta(int speakerSta);

    private native void nSetDeviceEq(int nEq1, int nEq2, int nEq3, int nEq4, int nEq5, int nEq6);
}
