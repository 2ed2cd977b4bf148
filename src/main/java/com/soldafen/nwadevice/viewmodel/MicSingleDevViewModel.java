/*
 * Keeps the single-device microphone screen's state. setMicDeviceInfoByGroup copies a SingleDevice
 * status snapshot into micDeviceInfo and the public flags, then signals the UI through
 * SingleLiveEvents. On first use it loads a saved copy or builds defaults. The serial-number and
 * network-firmware requests are each signalled at most once per instance, each guarded by a
 * boolean flag. Device info and the firmware cache are persisted under SharedPreferences keys
 * built from the current device name. Between registerRxBus and removeRxBus, notifyEvent receives
 * sticky EventBus events that can replace micDeviceInfo, track OTA progress or route back to the
 * home activity.
 */
package com.soldafen.nwadevice.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.didi.drouter.api.DRouter;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.util.FirmwareUtils;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.entity.MicScheduleInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwble.SoldaFenBle;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicSingleDevViewModel  extends BaseViewModel {
    public static final String TAG = "MicSingleDevViewModel";
    /**
     * Stays null until the first non-null snapshot reaches setMicDeviceInfoByGroup. After that
     * nothing in this class sets it back to null, because the event handlers assign only non-null
     * values.
     */
    public MicDeviceInfo micDeviceInfo = null;
    /**
     * Holds -1 until setMicDeviceInfoByGroup sets it to MicDeviceInfo.TX_CONNECT_STATE_TX1 on the
     * first non-null snapshot.
     */
    public int bleConnectState = -1;
    public MicScheduleInfo micScheduleInfo;

    // 绑定UI数据
    public SingleLiveEvent<Void> bindUIData;
    /**
     * Fired at most once, on the first non-null snapshot, because isGetSerialNumAndVersion is set
     * right after the call.
     */
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion;
    /**
     * Fired once, after the device's current firmware version has been saved to SharedPreferences;
     * guarded by isGetNetworkFwVersion.
     */
    public SingleLiveEvent<Void> getFirmwareVersion;
    /**
     * Fired on every non-null snapshot, after isMute has been updated, so observers read the new
     * mute state from this field.
     */
    public SingleLiveEvent<Void> updateNoiseUI;

    /**
     * Once-only guards for the two requests above; nothing in this class sets them back to false.
     */
    public boolean isGetSerialNumAndVersion = false;
    public boolean isGetNetworkFwVersion = false;
    /**
     * Written only by notifyEvent: taken from the NOTIFY_START_OTA payload and cleared on
     * NOTIFY_JUMP_TO_MAINACTIVITY.
     */
    public boolean isOTAUpdating = false;
    public boolean isMute = false;  // 是否静音

    public MicSingleDevViewModel(Application application) {
        super(application);
        bindUIData = new SingleLiveEvent<>();
        getDeviceSerialNumAndVersion = new SingleLiveEvent<>();
        getFirmwareVersion = new SingleLiveEvent<>();
        updateNoiseUI = new SingleLiveEvent<>();
    }


    /**
     * Merges one status snapshot into micDeviceInfo. A null snapshot skips every update but still
     * fires bindUIData, so the UI rebinds from the state already held.
     */
    public void setMicDeviceInfoByGroup(SingleDevice deviceGroup){
        if (deviceGroup != null) {
            // On the first snapshot the copy saved under the device name is preferred.
            // initMicDeviceInfo supplies defaults when there is no current device id or nothing
            // was saved, so micDeviceInfo is non-null from here on.
            if (null == this.micDeviceInfo) {
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                    micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
                }
                if (null == micDeviceInfo) {
                    initMicDeviceInfo();
                }
            }
            micDeviceInfo.setSuccessGetDeviceInfo(true);
            // This screen always reports the TX1 connection state, overwriting whatever a loaded
            // copy or the defaults held.
            this.bleConnectState = MicDeviceInfo.TX_CONNECT_STATE_TX1;
            micDeviceInfo.setTxConnectState(this.bleConnectState);

            //  micDeviceInfo数据获取完毕
            Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
            Log.e(TAG, "bleConnectState == " + this.bleConnectState);

            if (!isGetSerialNumAndVersion) {   // 获取序列号和版本号
                getDeviceSerialNumAndVersion.call();
                isGetSerialNumAndVersion = true;
            }

            // The check waits for both TX1 details and a non-empty firmware string. If either is
            // missing the flag stays false, so the next snapshot tries again.
            if (!isGetNetworkFwVersion) {  // 获取网络固件版本号
                // 当前版本号不为空时获取网络固件版本号；本地固件路径为空时先清除缓存的下载地址
                if (micDeviceInfo.getTx1DeviceDetails() != null &&
                        !deviceGroup.getFwVersionStr().isEmpty()) {

                    if (micDeviceInfo.getTx1DeviceDetails().getFirmwarePath().isEmpty()) {
                        FirmwareResultData resultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), FirmwareResultData.class);
                        if (resultData != null) {
                            resultData.setDownloadUrl("");
                            // 保存网络固件信息
                            SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), resultData);
                        }
                    }
                    micDeviceInfo.getTx1DeviceDetails().setCurrentVersionCode(deviceGroup.getFwVersionStr());
                    // The device info is persisted before getFirmwareVersion fires, so a read of
                    // the saved copy in response already sees the new current version.
                    SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
                    getFirmwareVersion.call();
                    isGetNetworkFwVersion = true;
                }
            }

            // 静音状态
            boolean isTx1Mute = deviceGroup.getMuteSta() == 1;

            // Only a mute state of 1 counts as muted; any other value, including 0, leaves TX1
            // marked on.
            micDeviceInfo.setTx1MicOn(!isTx1Mute);
            Log.e(TAG, "isTx1Mute == " + isTx1Mute);

            // isMute must be set before updateNoiseUI fires, because the event carries no payload.
            isMute = isTx1Mute;
            updateNoiseUI.call();

            // 降噪
            int deNoseLevel = deviceGroup.getDeNoseLevel();
            // The same noise-cancellation level is written to both the general field and the TX1
            // field.
            micDeviceInfo.setNoiseCancellation(deNoseLevel);
            micDeviceInfo.setNoiseCancellationTx1(deNoseLevel);

            // 音量
            int tx1Volume = deviceGroup.getGain();
            // Gain is clamped to at least 1: a reported 0 is stored as 1, while 7 stays 7. The log
            // below prints the unclamped value.
            micDeviceInfo.setVolumeTx1(Math.max(1, tx1Volume));
            micDeviceInfo.setVolume(Math.max(1, tx1Volume));
            Log.e(TAG, "tx1Volume == " + tx1Volume);

            // 电量
            int tx1BatteryState = deviceGroup.getChargeSta();
            int tx1BatterLevel = deviceGroup.getBattery();
            Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
            Log.e(TAG, "tx1BatterLevel == " + tx1BatterLevel);
            // Battery number: charge states 1, 4 and 12 map to 0, 5 and 6. Any other state stores
            // the raw level, so state 2 with level 3 gives 3.
            MicDeviceDetails tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
            if (null != tx1DeviceDetails) {
                if (tx1BatteryState == 1) {     //充电中
                    tx1DeviceDetails.setBatteryNum(0);
                } else if (tx1BatteryState == 4) {    //充满
                    tx1DeviceDetails.setBatteryNum(5);
                } else if (tx1BatteryState == 12) {    //超级充满
                    tx1DeviceDetails.setBatteryNum(6);
                } else {    //实际电量
                    tx1DeviceDetails.setBatteryNum(tx1BatterLevel);
                }

                tx1DeviceDetails.setSignalStrength(deviceGroup.getrSSI());
                tx1DeviceDetails.setSerialNum(deviceGroup.getSerialNumber());
                // Overwrites the current version on every snapshot, unlike the once-only save
                // above.
                tx1DeviceDetails.setCurrentVersionCode(deviceGroup.getFwVersionStr());
                String sDeviceName = deviceGroup.getDeviceName();
                // An empty name from the device keeps the stored name, such as the "SOLDAFEN TX1"
                // default.
                if (!sDeviceName.equals("")) {
                    tx1DeviceDetails.setDeviceName(sDeviceName);
                }

                micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
            } else {
                // Without TX1 details, this snapshot's battery, signal, serial and version are
                // dropped. A blank MicDeviceDetails is installed instead, which the next snapshot
                // can fill.
                micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
            }
            int tx1SpeakerSta = deviceGroup.getSpeakerSta();
            // Only speaker state 1 turns the loudspeaker on; every other value turns it off.
            micDeviceInfo.setLoudspeaker(tx1SpeakerSta == 1);

            // 输入音源类型
            int inputAudioType = deviceGroup.getAudioTrackMode();
            micDeviceInfo.setInputAudio(inputAudioType);
            Log.e(TAG, "inputAudioType == " + inputAudioType);

            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");

        }

        bindUIData.call();
    }

    /**
     * Builds default RX, TX1 and TX2 details with placeholder names, battery 4 and empty strings.
     * The empty firmware path matters because setMicDeviceInfoByGroup calls isEmpty() on it.
     */
    private void initMicDeviceInfo() {
        micDeviceInfo = new MicDeviceInfo();
        // RX
        MicDeviceDetails micDeviceDetails = new MicDeviceDetails();
        micDeviceDetails.setDeviceName("SOLDAFEN RX");
        micDeviceDetails.setBatteryNum(4);
        micDeviceDetails.setCurrentVersionCode("");
        micDeviceDetails.setLatestVersionCode("");
        micDeviceDetails.setNeedUpdate(false);
        micDeviceDetails.setUpdateInfo("");
        micDeviceDetails.setSerialNum("");
        micDeviceDetails.setFirmwarePath("");
        micDeviceInfo.setRxDeviceDetails(micDeviceDetails);
        // TX1
        micDeviceDetails = new MicDeviceDetails();
        micDeviceDetails.setDeviceName("SOLDAFEN TX1");
        micDeviceDetails.setBatteryNum(4);
        micDeviceDetails.setCurrentVersionCode("");
        micDeviceDetails.setLatestVersionCode("");
        micDeviceDetails.setNeedUpdate(false);
        micDeviceDetails.setUpdateInfo("");
        micDeviceDetails.setSerialNum("");
        micDeviceDetails.setFirmwarePath("");
        micDeviceInfo.setTx1DeviceDetails(micDeviceDetails);
        // TX2
        micDeviceDetails = new MicDeviceDetails();
        micDeviceDetails.setDeviceName("SOLDAFEN TX2");
        micDeviceDetails.setBatteryNum(4);
        micDeviceDetails.setCurrentVersionCode("");
        micDeviceDetails.setLatestVersionCode("");
        micDeviceDetails.setNeedUpdate(false);
        micDeviceDetails.setUpdateInfo("");
        micDeviceDetails.setSerialNum("");
        micDeviceDetails.setFirmwarePath("");
        micDeviceInfo.setTx2DeviceDetails(micDeviceDetails);

        micDeviceInfo.setRxHaveBattery(false);
        // Starts as TX_CONNECT_STATE_ALL, but setMicDeviceInfoByGroup replaces it with TX1 right
        // after this method returns.
        micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);
        micDeviceInfo.setTx1MicOn(true);
        micDeviceInfo.setTx2MicOn(true);
        micDeviceInfo.setVolume(0);
        micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);
        micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);
        micDeviceInfo.setLoudspeaker(false);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Log.e(TAG, "registerRxBus: 注册");
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        Log.e(TAG, "removeRxBus: 解绑");
        EventBusUtil.unregister(this);
    }

    /**
     * Sticky, main-thread subscription: on registration the latest sticky EyepieceEvent is
     * delivered at once, so a version check or OTA state posted earlier still reaches this
     * ViewModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyEvent(EyepieceEvent event) {
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK:
                String needFirmwareFormat = (String) event.getData();
                // checkFwUpdateState may return null, and the held info is replaced only when it
                // returns a value. The local variable shadows the field, hence this.micDeviceInfo.
                MicDeviceInfo micDeviceInfo = FirmwareUtils.checkFwUpdateState(needFirmwareFormat);
                if (micDeviceInfo != null){
                    this.micDeviceInfo = micDeviceInfo;
                }
                break;
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:
                MicDeviceInfo micDeviceInfo1 = (MicDeviceInfo) event.getData();
                if (micDeviceInfo1 != null){
                    this.micDeviceInfo = micDeviceInfo1;
                }
                break;
            case CommonEvent.NOTIFY_START_OTA:
                // The payload is unboxed to a boolean, so it must be a non-null Boolean.
                isOTAUpdating = (boolean) event.getData();
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                String fw_version = (String)event.getData();
                FirmwareUtils.notifyKmMicFirmwareVersion(fw_version);
                break;
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY:
                isOTAUpdating = false;
                // While the BLE link is still connected the screen stays open. Only when it is
                // disconnected does the code route home and close this screen.
                if(SoldaFenBle.getInstance().isConnect())return;
                DRouter.build("/nwHome/MainActivity")
                        .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)  // 去除页面堆栈
                        .start();
                // Closes this screen after the route has been started, so it does not remain above
                // MainActivity.
                finish();
                break;
            default:
                break;
        }
    }

}
