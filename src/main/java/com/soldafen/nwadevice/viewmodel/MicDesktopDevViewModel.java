/*
 * Keeps one cached MicDeviceInfo for the connected desktop microphone and refreshes it from each
 * SingleDevice snapshot that setMicDeviceInfoByGroup receives. The info is loaded from
 * SharedPreferences under a key built from the current device name, or built from defaults when
 * nothing is cached. Readings are then copied in: noise cancellation, mute, gain, battery, speaker
 * and input mode. One-shot flags make sure the serial/version request and the firmware check fire
 * once per view model. EventBus events, received only between registerRxBus and removeRxBus, can
 * swap in a new MicDeviceInfo, toggle isOTAUpdating or return to the main screen after OTA.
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

/*
 * Mic Desktop Device View Model
 */
public class MicDesktopDevViewModel extends BaseViewModel {

    /**
     * Log TAG
     */
    public static final String TAG = "MicDesktopDevViewModel";

    /**
     * Mic Device Info
     */
    public MicDeviceInfo micDeviceInfo = null;

    /**
     * Mic Ble Connect State [ 连接 : 1 ]
     */
    public int bleConnectState = -1;

    /**
     * Call Device Info Plan
     */
    public MicScheduleInfo micScheduleInfo;

    /**
     * Bind UI Data Callback
     */
    public SingleLiveEvent<Void> bindUIData = new SingleLiveEvent<>();

    /**
     * Get Serial Number And Version
     */
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion = new SingleLiveEvent<>();

    /**
     * Get Firmware
     */
    public SingleLiveEvent<Void> getFirmwareVersion = new SingleLiveEvent<>();

    /**
     * update noise ui
     */
    public SingleLiveEvent<Void> updateNoiseUI = new SingleLiveEvent<>();

    /**
     * Is Get Serial Number And Version ?
     */
    public boolean isGetSerialNumAndVersion = false;

    /**
     * Is Get Network Firmware Version ?
     */
    public boolean isGetNetworkFwVersion = false;

    /**
     * Zooming Factor
     */
    public static final int ZOOM_FACTOR = 50;

    /**
     * Is OTA Updating ?
     */
    public boolean isOTAUpdating = false;

    /**
     * Is Mute ?
     */
    public boolean isMute = false;

    /**
     * Constructor Initialization
     *
     * @param application Application
     */
    public MicDesktopDevViewModel(Application application) {
        // Only hands the Application to BaseViewModel; all device state stays unset until the
        // first setMicDeviceInfoByGroup call.
        super(application);
    }

    /**
     * Get Device Info Transmitters
     */
    public void setMicDeviceInfoByGroup(SingleDevice singleDevice) {

        // A null snapshot skips every update but still reaches bindUIData.call() at the end, so
        // the UI rebinds with whatever micDeviceInfo already holds.
        if (singleDevice != null) {
            // The cache is read only while micDeviceInfo is null, so later snapshots update the
            // same in-memory object instead of reloading from preferences.
            if (micDeviceInfo == null) {
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                    micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
                }

                // 获取到未连接的缓存时，初始化设备数据UI
                if (micDeviceInfo == null) {
                    // 初始化数据
                    initMicDeviceInfo();
                }

            }

            // By here micDeviceInfo is non-null, because initMicDeviceInfo fills it whenever the
            // cache lookup found nothing; the connect state set next overrides the ALL value the
            // defaults use.
            micDeviceInfo.setSuccessGetDeviceInfo(true);
            bleConnectState = MicDeviceInfo.TX_CONNECT_STATE_TX1;
            this.micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_TX1);

            Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
            Log.e(TAG, "bleConnectState == " + bleConnectState);

            // The flag is set after the event fires, so any later snapshot on this view model
            // never asks for the serial number and version again.
            if (!isGetSerialNumAndVersion) {
                getDeviceSerialNumAndVersion.call();
                isGetSerialNumAndVersion = true;
            }

            // 获取固件
            if (!isGetNetworkFwVersion && micDeviceInfo.getTx1DeviceDetails() != null
                    && !singleDevice.getFwVersionStr().isEmpty()) {

                // With no local firmware file recorded, the cached new-firmware result for this
                // device is rewritten with an empty download URL, which leaves the cache without a
                // link to an old download.
                if (micDeviceInfo.getTx1DeviceDetails().getFirmwarePath().isEmpty()) {
                    FirmwareResultData newVersionFileFromCache = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), FirmwareResultData.class);
                    if (newVersionFileFromCache != null) {
                        newVersionFileFromCache.setDownloadUrl("");
                        SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), newVersionFileFromCache);
                    }
                }

                // The firmware check fires once, and only when TX1 details exist and the device
                // reported a non-empty version, which is stored first for the check to read.
                micDeviceInfo.getTx1DeviceDetails().setCurrentVersionCode(singleDevice.getFwVersionStr());
                // The info is persisted before getFirmwareVersion fires so the observer reads the
                // stored current version, and it is keyed by the same device name as the load
                // above.
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
                getFirmwareVersion.call();
                isGetNetworkFwVersion = true;
            }

            // 降噪
            micDeviceInfo.setRgbMode(singleDevice.getRgbMode());
            // One device noise level feeds both the general and the TX1 noise-cancellation fields,
            // keeping them equal.
            int nc = singleDevice.getDeNoseLevel();
            micDeviceInfo.setNoiseCancellation(nc);
            micDeviceInfo.setNoiseCancellationTx1(nc);

            // 静音
            boolean isTx1Mute = singleDevice.getMuteSta() == 1;
            micDeviceInfo.setTx1MicOn(!isTx1Mute);
            isMute = isTx1Mute;
            Log.e(TAG, ("isTx1Mute == " + isTx1Mute));

            // 音量
            int tx1Volume = singleDevice.getGain();
            micDeviceInfo.setVolumeTx1(tx1Volume);
            micDeviceInfo.setVolume(tx1Volume);
            Log.e(TAG, "tx1Volume == " + tx1Volume);

            // 出音量
            micDeviceInfo.setOutGain(singleDevice.getOutVolume());

            // 电量,充电状态
            int tx1BatteryState = singleDevice.getChargeSta();
            int tx1BatterLevel = singleDevice.getBattery();
            Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
            Log.e(TAG, "tx1BatterLevel == " + tx1BatterLevel);
            MicDeviceDetails micDeviceDetails = micDeviceInfo.getTx1DeviceDetails();
            if (micDeviceDetails != null) {
                // Charge states 1, 4 and 12 map to fixed battery icons; otherwise show the level
                if (tx1BatteryState == 1) {
                    micDeviceDetails.setBatteryNum(0);
                } else if (tx1BatteryState == 4) {
                    micDeviceDetails.setBatteryNum(5);
                } else if (tx1BatteryState == 12) {
                    micDeviceDetails.setBatteryNum(6);
                } else {
                    micDeviceDetails.setBatteryNum(tx1BatterLevel);
                }
                micDeviceDetails.setSignalStrength(singleDevice.getrSSI());
                // 序列号
                micDeviceDetails.setSerialNum(singleDevice.getSerialNumber());
                // 版本
                micDeviceDetails.setCurrentVersionCode(singleDevice.getFwVersionStr());
                // 名称
                String tx1DeviceName = singleDevice.getDeviceName();
                // An empty name from the device keeps the stored name, for example "SOLDAFEN TX1"
                // from the defaults.
                if (!tx1DeviceName.equals("")) {
                    micDeviceDetails.setDeviceName(tx1DeviceName);
                }
                // This stores the same details object back; it was already changed in place
                // through the reference from getTx1DeviceDetails.
                micDeviceInfo.setTx1DeviceDetails(micDeviceDetails);
            } else {
                // When TX1 details are missing, this snapshot's battery, signal, serial, version
                // and name are not recorded; the next snapshot fills the new empty details.
                micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
            }

            // 设置扬声器
            boolean loudspeaker = singleDevice.getSpeakerSta() == 1;
            micDeviceInfo.setLoudspeaker(loudspeaker);

            // 选择输入模式
            int inputAudioType = singleDevice.getAudioTrackMode();
            micDeviceInfo.setInputAudio(inputAudioType);
            Log.e(TAG, ("inputAudioType == " + inputAudioType));

            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");

            // updateNoiseUI fires only for a real snapshot, so the observer sees noise
            // cancellation, mute and volume already written.
            updateNoiseUI.call();
        }

        this.bindUIData.call();
    }


    /**
     * To initialize the Mic device data
     */
    private void initMicDeviceInfo() {

        // Defaults use empty strings rather than null for version, serial and firmware path, so
        // checks like getFirmwarePath().isEmpty() can run on a fresh object.
        micDeviceInfo = new MicDeviceInfo();

        MicDeviceDetails rxDeviceDetails = new MicDeviceDetails();
        rxDeviceDetails.setDeviceName("SOLDAFEN RX");
        rxDeviceDetails.setBatteryNum(4);
        rxDeviceDetails.setCurrentVersionCode("");
        rxDeviceDetails.setLatestVersionCode("");
        rxDeviceDetails.setNeedUpdate(false);
        rxDeviceDetails.setUpdateInfo("");
        rxDeviceDetails.setSerialNum("");
        rxDeviceDetails.setFirmwarePath("");
        micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);

        MicDeviceDetails tx1DeviceDetails = new MicDeviceDetails();
        tx1DeviceDetails.setDeviceName("SOLDAFEN TX1");
        tx1DeviceDetails.setBatteryNum(4);
        tx1DeviceDetails.setCurrentVersionCode("");
        tx1DeviceDetails.setLatestVersionCode("");
        tx1DeviceDetails.setNeedUpdate(false);
        tx1DeviceDetails.setUpdateInfo("");
        tx1DeviceDetails.setSerialNum("");
        tx1DeviceDetails.setFirmwarePath("");
        micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);

        MicDeviceDetails tx2DeviceDetails = new MicDeviceDetails();
        tx2DeviceDetails.setDeviceName("SOLDAFEN TX2");
        tx2DeviceDetails.setBatteryNum(4);
        tx2DeviceDetails.setCurrentVersionCode("");
        tx2DeviceDetails.setLatestVersionCode("");
        tx2DeviceDetails.setNeedUpdate(false);
        tx2DeviceDetails.setUpdateInfo("");
        tx2DeviceDetails.setSerialNum("");
        tx2DeviceDetails.setFirmwarePath("");
        micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);

        micDeviceInfo.setRxHaveBattery(false);
        // ALL is only the initial value; setMicDeviceInfoByGroup replaces it with TX1 right after
        // this method returns.
        micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);

        micDeviceInfo.setTx1MicOn(true);
        micDeviceInfo.setTx2MicOn(true);
        micDeviceInfo.setVolume(0);
        micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);
        micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);
        micDeviceInfo.setLoudspeaker(false);
    }

    //*************************************************
    /********************** RX BUS ********************/
    //*************************************************

    /**
     * Registers this view model with the EventBus so it receives sticky events.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Log.e(TAG, "registerRxBus: 注册");
        // Registration is what lets notifyEvent run; because the subscriber is sticky, the last
        // posted EyepieceEvent is delivered right away on registering.
        EventBusUtil.register(this);
    }

    /**
     * Unregisters this view model from the EventBus.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        Log.e(TAG, "removeRxBus: 解绑");
        // After this call notifyEvent stops receiving events, including the OTA and navigation
        // ones.
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread, so field updates here happen on the same thread as the UI
     * observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyEvent(EyepieceEvent eyepieceEvent) {
        switch (eyepieceEvent.getCode()) {
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                // The event data must be a String; it is passed to FirmwareUtils and this view
                // model's fields stay unchanged.
                FirmwareUtils.notifyKmMicFirmwareVersion((String) eyepieceEvent.getData());
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK: {

                // A null result from the check keeps the current micDeviceInfo, so a failed or
                // empty check never clears the cached info.
                MicDeviceInfo newmicDeviceInfo = FirmwareUtils.checkFwUpdateState((String) eyepieceEvent.getData());
                if (newmicDeviceInfo != null) {
                    micDeviceInfo = newmicDeviceInfo;
                }

            }
            break;
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:

                // The data must be a MicDeviceInfo or null; null leaves the current object in
                // place.
                MicDeviceInfo realInfo = (MicDeviceInfo) eyepieceEvent.getData();
                if (realInfo != null) {
                    micDeviceInfo = realInfo;
                }
                break;
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY:
                // OTA transfer finished: go back to the main screen if the device is no longer connected
                this.isOTAUpdating = false;
                // If the link is still connected, only the OTA flag is cleared and the screen
                // stays open.
                if (!SoldaFenBle.getInstance().isConnect()) {
                    // CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and
                    // removes the screens above it, instead of stacking a new one.
                    DRouter.build("/nwHome/MainActivity")
                            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .start();
                    finish();
                }
                break;
            case CommonEvent.NOTIFY_START_OTA:
                // The data must be a non-null Boolean, because it is unboxed straight into the
                // primitive field.
                this.isOTAUpdating = (Boolean) eyepieceEvent.getData();
                break;
            default:
                break;
        }
    }
}
