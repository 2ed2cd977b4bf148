/*
 * Drives a wireless audio receiver and its two transmitters by sending commands through native
 * methods and keeping the decoded state in one shared JXDeviceGroup. A single-thread executor
 * polls system status and then device status in a loop, and a second single-thread executor
 * fetches ID, name, serial number and version once. Status callbacks write their values into the
 * group and post onStatusRefresh to the main looper. Setters send the command, usually update the
 * group, and set hasSettingChange with requestTimes = 1, which holds back callback-driven
 * refreshes until the sixth callback. Polling stops through setRequest(false) or releaseJxControl.
 */
package com.soldafen.jxcontrol;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every listener call is posted through mainHandler, so listener code runs on the main looper and
 * not on the polling thread. Each onStatusRefresh gets the same jxDeviceGroup instance, which
 * later callbacks keep changing.
 */
public class JXControl {

    private static final String TAG = "JXControl";

    /**
     * Single state object shared by every setter and callback, and handed to the listener as is.
     */
    private final JXDeviceGroup jxDeviceGroup = new JXDeviceGroup();

    /**
     * Runs only the polling loop; because it has one thread, a second start call while a loop runs
     * just queues a task behind it.
     */
    private final ExecutorService executorRequestService = Executors.newSingleThreadExecutor();
    /**
     * Kept apart from the polling executor so the one-time info queries are not stuck behind the
     * endless status loop.
     */
    private final ExecutorService executorOtherRequestService = Executors.newSingleThreadExecutor();

    private OnJXDeviceControlListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isRequest = true;
    /**
     * Pause in milliseconds after each of the two queries in one loop pass, so one pass takes at
     * least about 1000 ms.
     */
    private int delayTime = 500;


    /**
     * Time of the last frame handed to parseControlData, used to drop frames that arrive within 5
     * ms of it.
     */
    private long lastInvolvedTime = 0;


    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that creation happen once across threads.
     */
    public static JXControl getInstance() {
        return JXControlHolder.sINSTANCE;
    }

    private static class JXControlHolder {
        private static final JXControl sINSTANCE = new JXControl();
    }

    static {
        // Runs when JXControl is initialised, so the library is loaded before any native method
        // here can be called.
        System.loadLibrary("jxcontrol");
    }

    public void startLoopForGetDeviceStatus() {
        isRequest = true;
        executorRequestService.execute(() -> {
            // Re-reads isRequest on each pass; setRequest(false) or releaseJxControl ends the loop
            // only after the current pass and its sleeps finish.
            while (isRequest) {
                try {
                    //get sys status
                    getSystemStatus();
                    Thread.sleep(delayTime);

                    //get device status
                    queryDeviceStatus();
                    Thread.sleep(delayTime);
                }catch (InterruptedException e){
                }
            }
        });
    }





    public void initKm18ControlProtocol() {
        nInitKm18C();
    }

    public void setRequest(boolean request) {
        isRequest = request;
        // With requestTimes at 0, a pending hasSettingChange is released by the next callback,
        // because 0 % 6 == 0.
        requestTimes = 0;
    }

    private native void nInitKm18C();


    public native void getSystemStatus();

    public void parseKm18ControlData(byte[] data) {
        // Frames shorter than 5 bytes are dropped without notice.
        if (data != null && data.length >= 5){
            // Throttles parsing: a frame that comes at most 5 ms after the previous parsed one is
            // discarded, and the timestamp is taken after parsing ends.
            if (System.currentTimeMillis() - lastInvolvedTime > 5) {
                parseControlData(data, data.length);
                lastInvolvedTime = System.currentTimeMillis();
            }
        }
    }


    private native void parseControlData(byte[] data, int len);



    /**
     * Takes one decoded system status frame, stores it in the group, then decides whether to
     * notify the listener. The group is updated in every case; only the refresh post is held back
     * while a local change is pending.
     */
    private void jxStatusCallBack(int blePairSta, int bleConnectSta, int tx1MuteSta,
                                  int tx2MuteSta, int tx1DeNose, int tx1DeNoseLevel,
                                  int tx2DeNose, int tx2DeNoseLevel, int tx1Volume,
                                  int tx2Volume, int tx1charge, int tx1Batt, int tx2charge,
                                  int tx2Batt, int tx1RSSI, int tx2RSSI, int rxSpeakerSta,
                                  int rxCharge, int rxBatt, int audioMode, int tx1Rec, int tx2Rec) {

        setJxDeviceGroupSystemStatus(blePairSta, bleConnectSta, tx1MuteSta, tx2MuteSta,
                tx1DeNose, tx1DeNoseLevel, tx2DeNose, tx2DeNoseLevel, tx1Volume,
                tx2Volume, tx1charge, tx1Batt, tx2charge, tx2Batt, tx1RSSI, tx2RSSI,
                rxSpeakerSta, rxCharge, rxBatt, audioMode, tx1Rec, tx2Rec);

        // After a setter sets requestTimes = 1, callbacks at counts 1 to 5 post nothing; the one
        // that sees 6 posts and clears the flag. The query callback increments the same counter,
        // so both kinds of callback count toward the six.
        if (hasSettingChange){
            if (listener !=null && requestTimes%6==0){
                hasSettingChange = false;
                mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
            }
            // Increments even when no listener is set, unlike the query callback, which counts
            // only when a listener exists.
            requestTimes++;
        }else if (listener !=null){
            mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
        }
    }

    private void setJxDeviceGroupSystemStatus(int blePairSta, int bleConnectSta, int tx1MuteSta,
                                              int tx2MuteSta, int tx1DeNose, int tx1DeNoseLevel,
                                              int tx2DeNose, int tx2DeNoseLevel, int tx1Volume,
                                              int tx2Volume, int tx1charge, int tx1Batt, int tx2charge,
                                              int tx2Batt, int tx1RSSI, int tx2RSSI, int rxSpeakerSta,
                                              int rxCharge, int rxBatt, int audioMode, int tx1Rec, int tx2Rec) {

        jxDeviceGroup.setBlePairSta(blePairSta);
        jxDeviceGroup.setBleConnectSta(bleConnectSta);
        // When polling is off, each status frame is also reported as event type 8 carrying the
        // connect state; types 9 and 10 below carry the record states the same way.
        if (!isRequest && listener!=null){
            mainHandler.post(() -> listener.onDeviceStaCallBack(8,bleConnectSta,"device connect sta"));
        }
        jxDeviceGroup.setTx1MuteSta(tx1MuteSta);
        jxDeviceGroup.setTx2MuteSta(tx2MuteSta);
        jxDeviceGroup.setTx1DeNoseSta(tx1DeNose);
        jxDeviceGroup.setTx2DeNoseSta(tx2DeNose);
        // Gain handling depends on the receiver IDs from jxDeviceIdCallBack: for vid 0x03 and pid
        // 0x20 the gains here are ignored, for pid 0x1A they are shifted down by 6 (volume 10
        // gives gain 4), and other models store the raw volume.
        if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x20){
            // gains for this model are taken from the query status callback
        }else if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x1A){
            jxDeviceGroup.setTx1Gain(tx1Volume-6);
            jxDeviceGroup.setTx2Gain(tx2Volume-6);
        }else {
            jxDeviceGroup.setTx1Gain(tx1Volume);
            jxDeviceGroup.setTx2Gain(tx2Volume);
        }

        jxDeviceGroup.setTx1ChargeSta(tx1charge);
        jxDeviceGroup.setTx2ChargeSta(tx2charge);
        jxDeviceGroup.setTx1Battery(tx1Batt);
        jxDeviceGroup.setTx2Battery(tx2Batt);
        jxDeviceGroup.setTx1RSSI(tx1RSSI);
        jxDeviceGroup.setTx2RSSI(tx2RSSI);
        jxDeviceGroup.setTx1DeNoseLevel(tx1DeNoseLevel);
        jxDeviceGroup.setTx2DeNoseLevel(tx2DeNoseLevel);
        jxDeviceGroup.setSpeakerSta(rxSpeakerSta);
        jxDeviceGroup.setRxChargeSta(rxCharge);
        jxDeviceGroup.setRxBattery(rxBatt);
        jxDeviceGroup.setAudioTrackMode(audioMode);
        jxDeviceGroup.setTx1RecSta(tx1Rec);
        if (!isRequest&&listener!=null){
            mainHandler.post(() -> listener.onDeviceStaCallBack(9,tx1Rec,"tx1 rec sta changed"));
        }
        jxDeviceGroup.setTx2RecSta(tx2Rec);
        if (!isRequest&&listener!=null){
            mainHandler.post(() -> listener.onDeviceStaCallBack(10,tx2Rec,"tx2 rec sta changed"));
        }
    }

    public void setListener(OnJXDeviceControlListener listener) {
        // A null listener is ignored, so this method cannot clear a listener that is already set.
        if (listener == null) return;
        this.listener = listener;
    }

    public void setJxDeviceName(String rxRename, String tx1Name, String tx2Name) {
        // All three names must be non-empty and at most 14 characters; if any check fails the
        // whole call is silently ignored, so a 15-character tx2 name also drops the other two
        // names.
        if (!(TextUtils.isEmpty(rxRename) || TextUtils.isEmpty(tx1Name) || TextUtils.isEmpty(tx2Name)) && rxRename.length() <= 14 && tx1Name.length() <= 14 && tx2Name.length() <= 14) {
            Log.e(TAG, "setJxDeviceName: RXRename= " + rxRename + " tx1Name= " + tx1Name + " tx2Name= " + tx2Name);
            setDeviceName(rxRename, tx1Name, tx2Name);
        }
    }


    public void getOtherInfo() {
        // Steps are spaced by 100 ms, and getDeviceId waits a further 300 ms before its time sync,
        // so the sequence takes at least 600 ms.
        executorOtherRequestService.execute(() -> {
            try {
                getDeviceId();
                Thread.sleep(100);

                getDeviceName();
                Thread.sleep(100);

                getSerialNumber();
                Thread.sleep(100);

                getVersionInfo();
            } catch (InterruptedException e) {
                // An interrupt ends the sequence with an unchecked exception thrown on the
                // executor thread, so the later queries are skipped.
                throw new RuntimeException(e);
            }
        });

    }


    /**
     * Each transmitter has its own throttle timer, so both mute commands pass even though they are
     * sent back to back.
     */
    public void setAllMute(int status) {
        setTx1Mute(status);
        setTx2Mute(status);
    }

    private long lastSetTX1MuteTime = 0;
    private long lastSetTX2MuteTime = 0;
    private long lastSetTX1VolumeTime = 0;
    private long lastSetTX2VolumeTime = 0;


    public void setTx1Mute(int status) {
        // Calls within 100 ms of the last accepted one are dropped, with no command and no local
        // update.
        if (System.currentTimeMillis() - lastSetTX1MuteTime > 100) {
            nSetTx1Mute(status);
            // Local state and the refresh are updated at once instead of waiting for the next
            // status frame, whose refresh is held back by requestTimes = 1.
            jxDeviceGroup.setTx1MuteSta(status);

            hasSettingChange = true;
            requestTimes = 1;

            if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

            lastSetTX1MuteTime = System.currentTimeMillis();
        }
    }

    public void setTx2Mute(int status) {
        if (System.currentTimeMillis() - lastSetTX2MuteTime > 100) {
            nSetTx2Mute(status);
            jxDeviceGroup.setTx2MuteSta(status);

            hasSettingChange = true;
            requestTimes = 1;

            if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

            lastSetTX2MuteTime = System.currentTimeMillis();
        }

    }

    private native void nSetTx1Mute(int status);

    private native void nSetTx2Mute(int status);


    //调节增益值
    public void setTx1Gain(int value) {

        // Same 100 ms throttle as mute, with its own timer.
        if (System.currentTimeMillis() - lastSetTX1VolumeTime > 100) {
            // The device receives the raw value, while the group stores it shifted: for pid 0x20 a
            // value of 20 is stored as 8, for pid 0x1A as 14; other models get no local update
            // here and wait for the next status frame.
            nSetTx1Gain(value);

            hasSettingChange = true;
            requestTimes = 1;

            if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x20){
                jxDeviceGroup.setTx1Gain(value-12);
            }

            if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x1A){
                jxDeviceGroup.setTx1Gain(value-6);
            }

            if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

            lastSetTX1VolumeTime = System.currentTimeMillis();

        }

    }

    public void setTx2Gain(int value) {

        // The flags are set before the native call here, unlike tx1; both run on the calling
        // thread, so the order does not change what later callbacks see.
        if (System.currentTimeMillis() - lastSetTX2VolumeTime > 100){

            hasSettingChange = true;
            requestTimes = 1;

            nSetTx2Gain(value);

            if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x20){
                jxDeviceGroup.setTx2Gain(value-12);
            }

            if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x1A){
                jxDeviceGroup.setTx2Gain(value-6);
            }

            if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

            lastSetTX2VolumeTime = System.currentTimeMillis();

        }
    }

    private native void nSetTx1Gain(int value);

    private native void nSetTx2Gain(int value);

    public native void whichTx1();

    public native void whichTx2();

    public native void getVersionInfo();

    public native void getSerialNumber();

    public native void getDeviceName();

    public void getDeviceId() {
        nGetDeviceId();
        try {
            // Waits 300 ms after the ID request before sending the time; any exception, an
            // interrupt included, skips the time sync without notice.
            Thread.sleep(300);
            setDeviceTimeSync();
        } catch (Exception ignored) {
        }

    }

    public native void nGetDeviceId();


    public void setAudioTrackType(int type) {
        nSetAudioTrackType(type);
        hasSettingChange = true;
        requestTimes = 1;
    }

    private native void nSetAudioTrackType(int value);

    public void setTx1DeNose(int value) {
        hasSettingChange = true;
        requestTimes = 1;

        nSetTx1DeNose(value);
        // Stores the level locally but posts no refresh; the listener sees it on the refresh that
        // ends the six-callback hold.
        jxDeviceGroup.setTx1DeNoseLevel(value);
    }

    public void setTx2DeNose(int value) {
        hasSettingChange = true;
        requestTimes = 1;

        nSetTx2DeNose(value);
        jxDeviceGroup.setTx2DeNoseLevel(value);

    }


    public native void nSetTx1DeNose(int value);

    public native void nSetTx2DeNose(int value);


    public native void nSetSpeakerState(int state);

    public void setSpeakerState(int state) {
        nSetSpeakerState(state);
        jxDeviceGroup.setSpeakerSta(state);
        if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

        // The refresh above is posted before the flags are set; the flags only hold back later
        // refreshes driven by callbacks.
        hasSettingChange = true;
        requestTimes = 1;

    }

    /**
     * Local record state is not changed here; it comes back through the next status frame, and
     * with polling off through event types 9 and 10.
     */
    public void setTx1RecSta(boolean isRec) {
        hasSettingChange = true;
        requestTimes = 1;

        if (isRec) {
            nSetTx1Rec(1);
        } else {
            nSetTx1Rec(0);
        }
    }

    private native void nSetTx1Rec(int value);

    public void setTx2RecSta(boolean isRec) {
        hasSettingChange = true;
        requestTimes = 1;

        if (isRec) {
            nSetTx2Rec(1);
        } else {
            nSetTx2Rec(0);
        }
    }

    private native void nSetTx2Rec(int value);


    public void getTx1Storage() {
        nGetTx1Storage();
    }

    private native void nGetTx1Storage();

    public void getTx2Storage() {
        nGetTx2Storage();
    }

    private native void nGetTx2Storage();


    private long lastSendCommand = 0;
    private long sendCommandDelay = 100;

    public void setDeviceTimeSync() {
        // Integer division followed by multiplication cuts the milliseconds off, so 12,345 ms
        // becomes 12,000 ms.
        long t_sec = System.currentTimeMillis() / 1000;
        t_sec *= 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(t_sec);
        // Calendar months count from 0, hence the + 1; only year to minute are sent, in the
        // default time zone.
        nSetDeviceTime(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    private native void nSetDeviceTime(int year,int month,int day,int hour,int mins);

    private void writeDataToJx(byte[] data){
        // Frames shorter than 3 bytes are dropped.
        if (data == null || data.length<3){
            return;
        }
        if (jxDeviceGroup.getRxPid() != 3 || jxDeviceGroup.getRxPid() != 0x1A){
            if (listener !=null){
                listener.writeDataToJX(data);
            }
            return;
        }

        byte status = data[2];
        if (System.currentTimeMillis() - lastSendCommand < sendCommandDelay){
            return;
        }

        if (listener !=null){
            listener.writeDataToJX(data);
        }
    }


    public void setDeviceEq(int eq1, int eq2, int eq3, int eq4, int eq5, int eq6) {
        nSetDeviceEq(eq1, eq2, eq3, eq4, eq5, eq6);
        hasSettingChange = true;
        requestTimes = 1;
    }

    /**
     * Callback counter behind the refresh hold: setters set it to 1 and each callback raises it
     * until a multiple of 6 releases the refresh.
     */
    int requestTimes = 0;

    public void queryDeviceStatus() {
        nQueryDeviceStatus();
    }

    /**
     * True while a local setting change is waiting for the six-callback hold to run out.
     */
    boolean hasSettingChange = false;

    public void setDeviceLowCut(int value) {
        nSetDeviceLowCut(value);
        hasSettingChange = true;
        requestTimes = 1;
    }



    public void setDeviceSyncDenoise(int value) {
        nSetDeviceSyncDenoise(value);
        hasSettingChange = true;
        requestTimes = 1;
    }


    private native void nSetDeviceOutVol(int value);

    private long lastSetOutVolumeTime = 0;

    public void setDeviceOutVol(int vol) {
        // Uses >= 100 ms, unlike the mute and gain throttles, which need strictly more than 100
        // ms.
        if (System.currentTimeMillis() - lastSetOutVolumeTime >= 100) {
            nSetDeviceOutVol(vol);
            jxDeviceGroup.setRxOutVol(vol);

            hasSettingChange = true;
            requestTimes = 1;

            if (listener != null) {
                mainHandler.post(() -> {
                    listener.onStatusRefresh(jxDeviceGroup);
                });
            }

            lastSetOutVolumeTime = System.currentTimeMillis();
        }
    }


    public void setTx1Format() {
        // Argument 0 selects transmitter 1 and 1 selects transmitter 2, while setDevicePairing
        // below counts receiver 0, tx1 1 and tx2 2.
        setTxFormat(0);
        hasSettingChange = true;
        requestTimes = 1;

    }

    public void setTx2Format() {
        setTxFormat(1);

        hasSettingChange = true;
        requestTimes = 1;

    }


    public void setRxPairing() {
        setDevicePairing(0);
    }

    public void setTx1Pairing() {
        setDevicePairing(1);
    }

    public void setTx2Pairing() {
        setDevicePairing(2);
    }

    private native void setDevicePairing(int value);

    private native void setTxFormat(int value);

    private native void nSetDeviceSyncDenoise(int value) ;

    private native void nSetDeviceLowCut(int value);



    private native void nSetDeviceEq(int eq1, int eq2, int eq3, int eq4, int eq5, int eq6);

    private native void nQueryDeviceStatus();

    private native void setDeviceName(String rxRename, String tx1Name, String tx2Name);


    public void setDeviceRxBright(int brightness) {
        nSetDeviceRxBright(brightness);
        jxDeviceGroup.setRxBright(brightness);
        hasSettingChange = true;
        requestTimes = 1;

        if (listener != null) {
            mainHandler.post(() -> {
                listener.onStatusRefresh(jxDeviceGroup);
            });
        }
    }

    private native void nSetDeviceRxBright(int brightness);

    /**
     * Takes the extended query frame; data must hold at least 3 bytes, because data[2] is always
     * read. Free space is stored as 72 minus the reported value, so 20 gives 52, and each EQ band
     * is shifted down by 6, so a raw 6 becomes 0.
     */
    private void jxQueryStatusCallBack(int tx1Space, int tx2Space, int eq1, int eq2, int eq3, int eq4, int eq5, int eq6, int outVol, int denoise, int lc, byte[] data) {
        jxDeviceGroup.setTx1FreeSpace(72 - tx1Space);
        jxDeviceGroup.setTx2FreeSpace(72 - tx2Space);

        jxDeviceGroup.setEq1(eq1 - 6);
        jxDeviceGroup.setEq2(eq2 - 6);
        jxDeviceGroup.setEq3(eq3 - 6);
        jxDeviceGroup.setEq4(eq4 - 6);
        jxDeviceGroup.setEq5(eq5 - 6);
        jxDeviceGroup.setEq6(eq6 - 6);
        jxDeviceGroup.setRxOutVol(outVol);
        jxDeviceGroup.setSyncDenoiseSta(denoise);
        jxDeviceGroup.setLc(lc);

        if (jxDeviceGroup.getRxVid() == 0x03 && jxDeviceGroup.getRxPid() == 0x20){
            // Only for vid 0x03 and pid 0x20 do gains come from here, shifted by 12, so a byte of
            // 20 gives 8; bytes are signed, so raw values above 127 arrive negative.
            jxDeviceGroup.setTx1Gain(data[0]-12);
            jxDeviceGroup.setTx2Gain(data[1]-12);
        }

        jxDeviceGroup.setRxBright(data[2]);


        // Same six-callback hold as the status callback, but the counter rises only while a
        // listener is set.
        if (hasSettingChange){
            if (listener !=null){
                if (requestTimes%6==0){
                    hasSettingChange = false;
                    mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
                }
                requestTimes++;
            }
        }else if (listener !=null){
            mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
        }
    }

    private void jxVersionCallBack(int rx, int tx1, int tx2) {
        jxDeviceGroup.setRxFwVersion(rx);
        jxDeviceGroup.setTx1FwVersion(tx1);
        jxDeviceGroup.setTx2FwVersion(tx2);

        if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
    }

    private void jxSerialNumberCallBack(byte[] rxSn, byte[] txSn) {
        String tx = HexUtil.encodeHexStr(txSn, false);
        String rx = HexUtil.encodeHexStr(rxSn, false);

        jxDeviceGroup.setRxSerialNumber(rx);
        jxDeviceGroup.setTx1SerialNumber(tx);
        // Both transmitters get the same serial string, built from the one txSn array.
        jxDeviceGroup.setTx2SerialNumber(tx);
        if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

    }

    private void jxDeviceIdCallBack(int Vid, int Pid, int tx1Vid, int tx1Pid) {
        jxDeviceGroup.setRxVid(Vid);
        jxDeviceGroup.setRxPid(Pid);
        jxDeviceGroup.setTxVid(tx1Vid);
        jxDeviceGroup.setTxPid(tx1Pid);
        if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
    }

    /**
     * Removes every zero byte, not only trailing padding, in two passes: one counts, one copies.
     * For example {0x41, 0x00, 0x42, 0x00} gives {0x41, 0x42}, and null gives an empty array.
     */
    private static byte[] filterZeroBytes(byte[] data) {
        if (data == null) {
            return new byte[0]; // 如果输入为null，则返回一个空的byte数组
        }
        // 计算非0字节的数量
        int count = 0;
        for (byte b : data) {
            if (b != 0x00) {
                count++;
            }
        }
        // 创建一个新的byte数组来存储非0字节
        byte[] filteredData = new byte[count];
        int index = 0;
        for (byte b : data) {
            if (b != 0x00) {
                filteredData[index] = b;
                index++;
            }
        }
        return filteredData;
    }

    private void jxDeviceNameCallBack(byte[] jx, byte[] tx1, byte[] tx2) {
        try {
            // Names are decoded as ASCII after zero removal; any exception, such as an unsupported
            // charset name, is logged and the refresh below is still posted.
            String rxName = new String(filterZeroBytes(jx), "ASCII");
            String tx1Name = new String(filterZeroBytes(tx1), "ASCII");
            String tx2Name = new String(filterZeroBytes(tx2), "ASCII");
            jxDeviceGroup.setRxName(rxName);
            jxDeviceGroup.setTx1Name(tx1Name);
            jxDeviceGroup.setTx2Name(tx2Name);

            // A name holding this model string has every "mini" removed from it.
            if (jxDeviceGroup.getRxName().contains("KM19mini")){
                jxDeviceGroup.setRxName(jxDeviceGroup.getRxName().replace("mini",""));
            }
            if (jxDeviceGroup.getTx1Name().contains("KM19mini")){
                jxDeviceGroup.setTx1Name(jxDeviceGroup.getTx1Name().replace("mini",""));
            }
            if (jxDeviceGroup.getTx2Name().contains("KM19mini")){
                jxDeviceGroup.setTx2Name(jxDeviceGroup.getTx2Name().replace("mini",""));
            }

        } catch (Exception e) {
            Log.e(TAG, "jxDeviceNameCallBack: "+e.getMessage());
        }

        if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));
    }

    public JXDeviceGroup getJxDeviceGroup() {
        return jxDeviceGroup;
    }

    private void jxDeviceStorageCallBack(int freeSize, int channel) {
        // Channels other than 1 and 2 change nothing but still post a refresh; the query callback
        // writes the same free-space fields, so the later write wins.
        if (channel == 1) {
            jxDeviceGroup.setTx1FreeSpace(freeSize);
        }
        if (channel == 2) {
            jxDeviceGroup.setTx2FreeSpace(freeSize);
        }
        if (listener != null) mainHandler.post(() -> listener.onStatusRefresh(jxDeviceGroup));

    }

    /**
     * Forwards a command result to the listener on the main looper without touching the group.
     */
    private void jxDeviceSetStaCallBack(int type, int ret, String msg) {
       if (listener!=null){
           mainHandler.post(() -> listener.onDeviceStaCallBack(type,ret, msg));
       }
    }


   public void releaseJxControl(){
       // Stops polling after the current pass and clears the group; the executors, the listener
       // and hasSettingChange are left as they are.
       isRequest = false;
       jxDeviceGroup.reset();
       requestTimes = 0;
   }



}
