/*
 * Mirrors a wireless microphone set (a receiver RX and two transmitters TX1 and TX2) into the
 * shared micDeviceInfo for the UI. setMicDeviceInfoByGroup copies each JXDeviceGroup snapshot into
 * micDeviceInfo and ends by firing bindUIData so the screen redraws. Boolean flags gate two
 * one-shot requests, the serial/version read and the network firmware check, which fire the first
 * time their conditions hold and then stay quiet while the flags remain true. After registerRxBus,
 * notifyEvent takes EventBus firmware events that can swap micDeviceInfo for a new object, track
 * the OTA flag and route back home after a successful update.
 */
package com.soldafen.nwadevice.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.didi.drouter.api.DRouter;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.entity.StepConstraint;
import com.soldafen.nwadevice.util.FirmwareUtils;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.entity.MicDeviceFwInfo;
import com.soldafen.nwbase.entity.MicScheduleInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Public fields are the state the UI reads, so anything the UI observes through bindUIData must be
 * written before that event fires.
 */
public class MicCM36ViewModel extends BaseViewModel {
    public static final String TAG = "MicCM36ViewModel";

    /**
     * 设备信息
     */
    public MicDeviceInfo micDeviceInfo = new MicDeviceInfo();
    public MicScheduleInfo micScheduleInfo;
    /**
     * 调音台调节范围
     */
    public StepConstraint stepConstraint = new StepConstraint();

    /**
     * Stays -1 until the first non-null group arrives, then holds the last TX connection state
     * compared against MicDeviceInfo.TX_CONNECT_STATE_OFF.
     */
    public int bleConnectState = -1;

    /**
     * Starts at 1 so the speaker state is read on every update; if it is set to 0 or below, the
     * next update skips the speaker read and increments it instead, e.g. 0 skips once, becomes 1,
     * and the update after reads it again.
     */
    public int outSpeakCount = 1;

    /**
     * 绑定主界面事件
     */
    public SingleLiveEvent<Void> bindUIData = new SingleLiveEvent<>();
    /**
     * Fired at most once while isGetSerialNumAndVersion stays true, on the first non-null group.
     */
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion = new SingleLiveEvent<>();
    /**
     * 获取网络固件版本
     */
    public SingleLiveEvent<Void> getFirmwareVersion = new SingleLiveEvent<>();

    /**
     * 是否获取设备信息的标志
     */
    public boolean isGetSerialNumAndVersion = false;

    /**
     * Becomes true once all three firmware version strings were non-empty in one snapshot and the
     * network check was requested.
     */
    public boolean isGetNetworkFwVersion = false;


    /**
     * Written only by notifyEvent: set from the NOTIFY_START_OTA payload and cleared when the
     * jump-to-main event arrives.
     */
    public boolean isOTAUpdating = false;

    /**
     * 固件版本信息列表
     */
    public ArrayList<MicDeviceFwInfo> micDeviceFwInfoList = new ArrayList<>();

    public MicCM36ViewModel(Application application) {
        super(application);
    }

    /**
     * A null group only refreshes the UI. When the TX link is off, only RX fields are filled and
     * the method returns early, so transmitter fields keep their previous values; otherwise TX1,
     * TX2 and RX are all updated.
     */
    public void setMicDeviceInfoByGroup(JXDeviceGroup deviceGroup) {
        if (deviceGroup == null) {
            bindUIData.call();
            return;
        }
        Log.e(TAG, "setMicDeviceInfoByGroup: deviceGroup= " + deviceGroup.toString());
        // Restores the stored info under the same per-device key written below; with no current
        // device the method returns without firing bindUIData.
        if (micDeviceInfo == null) {
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null) return;
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
        }
        micDeviceInfo.setSuccessGetDeviceInfo(true);

        int blePairState = deviceGroup.getBlePairSta();
        bleConnectState = deviceGroup.getBleConnectSta();
        micDeviceInfo.setTxConnectState(bleConnectState);

        Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
        Log.e(TAG, "blePairState == " + blePairState);
        Log.e(TAG, "bleConnectState == " + bleConnectState);

        // The flag is set after firing, so later snapshots never repeat the request unless the
        // flag is cleared.
        if (!isGetSerialNumAndVersion) {
            getDeviceSerialNumAndVersion.call();
            isGetSerialNumAndVersion = true;
        }

        // 调音台
        micDeviceInfo.setOutGain(deviceGroup.getRxOutVol()); // 输出音量
        int inputAudioType = deviceGroup.getAudioTrackMode();
        micDeviceInfo.setInputAudio(inputAudioType); // 输入音源
        Log.e(TAG, "inputAudioType == " + inputAudioType);
        micDeviceInfo.setRxSysDenoiseSta(deviceGroup.getSyncDenoiseSta()); // 降噪
        micDeviceInfo.setLowCut(deviceGroup.getLc()); // 低切
        micDeviceInfo.setScreenBrightness(deviceGroup.getRxBright()); // 屏幕亮度

        // 监听耳机设置
        if (outSpeakCount > 0) {
            int speakerSta = deviceGroup.getSpeakerSta();
            micDeviceInfo.setLoudspeaker(speakerSta == 1); // 监听耳机
            Log.e(TAG, "isLoudspeaker == " + speakerSta);
        } else {
            outSpeakCount++;
        }

        // Runs only when all three version strings are non-empty, since the firmware check needs
        // every current version; a snapshot with any empty string defers it to a later call.
        if (!isGetNetworkFwVersion && !deviceGroup.getRxFwVersionStr().isEmpty() && !deviceGroup.getTx1FwVersionStr().isEmpty() && !deviceGroup.getTx2FwVersionStr().isEmpty()) {
            // 清除缓存的固件下载地址, 然后通知获取网络固件版本
            if (micDeviceInfo.getRxDeviceDetails().getFirmwarePath().isEmpty()) {
                // The cached RX record is kept and only its download URL is blanked and written
                // back; the TX record below is cleared the same way when either transmitter has no
                // firmware path.
                FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-RX", FirmwareResultData.class);
                if (firmwareResultData != null) {
                    firmwareResultData.setDownloadUrl("");
                    SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-RX", firmwareResultData);
                }
            }

            if (micDeviceInfo.getTx1DeviceDetails().getFirmwarePath().isEmpty() || micDeviceInfo.getTx2DeviceDetails().getFirmwarePath().isEmpty()) {
                FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-TX", FirmwareResultData.class);
                if (firmwareResultData != null) {
                    firmwareResultData.setDownloadUrl("");
                    SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-TX", firmwareResultData);
                }
            }

            micDeviceInfo.getRxDeviceDetails().setCurrentVersionCode(deviceGroup.getRxFwVersionStr());
            micDeviceInfo.getTx1DeviceDetails().setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());
            micDeviceInfo.getTx2DeviceDetails().setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());
            // Persisted under the key that is read when micDeviceInfo is null, so a restored
            // object already carries these versions.
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            getFirmwareVersion.call();
            isGetNetworkFwVersion = true;
        }

        // Battery, serial, name and version are the only RX fields refreshed in this branch, and
        // bindUIData still fires before returning.
        if (bleConnectState == MicDeviceInfo.TX_CONNECT_STATE_OFF) {
            int rxBatteryState = deviceGroup.getRxChargeSta();
            int rxBatteryLevel = deviceGroup.getRxBattery();

            Log.e(TAG, "rxBatteryState == " + rxBatteryState);
            Log.e(TAG, "rxBatteryLevel == " + rxBatteryLevel);
            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");

            // Charge state and level both 0 is taken as no battery present; any other pair counts
            // as having one.
            if (rxBatteryState == 0 && rxBatteryLevel == 0) {
                micDeviceInfo.setRxHaveBattery(false);
            } else {
                micDeviceInfo.setRxHaveBattery(true);
            }

            MicDeviceDetails details = micDeviceInfo.getRxDeviceDetails();
            // Charge state overrides the level: 1 gives 0, 4 gives 5, 12 gives 6, any other state
            // uses the raw level, e.g. state 4 with level 80 stores 5, state 0 with level 3 stores
            // 3. TX1, TX2 and RX below use the same mapping.
            if (rxBatteryState == 1) {
                details.setBatteryNum(0);
            } else if (rxBatteryState == 4) {
                details.setBatteryNum(5);
            } else if (rxBatteryState == 12) {
                details.setBatteryNum(6);
            } else {
                details.setBatteryNum(rxBatteryLevel);
            }

            details.setSerialNum(deviceGroup.getRxSerialNumber());
            details.setDeviceName(deviceGroup.getRxName());
            details.setCurrentVersionCode(deviceGroup.getRxFwVersionStr());

            micDeviceInfo.setRxDeviceDetails(details);

            bindUIData.call();
            return;
        }

        // Only a mute status of 1 counts as muted; any other value leaves the mic marked on.
        boolean isTx1Mute = deviceGroup.getTx1MuteSta() == 1;
        micDeviceInfo.setTx1MicOn(!isTx1Mute); // Tx1是否静音

        boolean isTx2Mute = deviceGroup.getTx2MuteSta() == 1;
        micDeviceInfo.setTx2MicOn(!isTx2Mute); // Tx2是否静音
        Log.e(TAG, "isTx1Mute == " + isTx1Mute);
        Log.e(TAG, "isTx2Mute == " + isTx2Mute);

        micDeviceInfo.setNoiseCancellationTx1(deviceGroup.getTx1DeNoseSta()); // Tx1麦克风降噪
        micDeviceInfo.setNoiseCancellationTx2(deviceGroup.getTx2DeNoseSta()); // Tx2麦克风降噪
        Log.e(TAG, "NoiseCancellationTx1 == " + micDeviceInfo.getNoiseCancellationTx1());
        Log.e(TAG, "NoiseCancellationTx2 == " + micDeviceInfo.getNoiseCancellationTx2());

        int tx1Volume = deviceGroup.getTx1Gain();
        int tx2Volume = deviceGroup.getTx2Gain();
        micDeviceInfo.setVolumeTx1(tx1Volume); // Tx1输入音量
        micDeviceInfo.setVolumeTx2(tx2Volume); // Tx2输入音量
        Log.e(TAG, "tx1Volume == " + tx1Volume);
        Log.e(TAG, "tx2Volume == " + tx2Volume);

        micDeviceInfo.setRecStraTx1(deviceGroup.getTx1RecSta()); // Tx1录音状态
        micDeviceInfo.setRecStraTx2(deviceGroup.getTx2RecSta()); // Tx2录音状态
        Log.e(TAG, "Tx1RecSta == " + deviceGroup.getTx1RecSta());
        Log.e(TAG, "Tx2RecSta == " + deviceGroup.getTx2RecSta());

        // Guarantees RX details exist, since the serial number, name and version are later written
        // to them without a null check.
        if (micDeviceInfo.getRxDeviceDetails() == null) {
            micDeviceInfo.setRxDeviceDetails(new MicDeviceDetails());
        }

        int tx1BatteryState = deviceGroup.getTx1ChargeSta();
        int tx1BatterLevel = deviceGroup.getTx1Battery();
        Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
        Log.e(TAG, "tx1BatterLevel == " + tx1BatterLevel);
        MicDeviceDetails tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
        // When TX1 details are missing, an empty object is stored instead and this snapshot's TX1
        // battery, signal, serial, version and name are dropped until the next call.
        if (tx1DeviceDetails != null) {
            if (tx1BatteryState == 1) {
                tx1DeviceDetails.setBatteryNum(0);
            } else if (tx1BatteryState == 4) {
                tx1DeviceDetails.setBatteryNum(5);
            } else if (tx1BatteryState == 12) {
                tx1DeviceDetails.setBatteryNum(6);
            } else {
                tx1DeviceDetails.setBatteryNum(tx1BatterLevel);
            }
            tx1DeviceDetails.setSignalStrength(deviceGroup.getTx1RSSI());
            tx1DeviceDetails.setSerialNum(deviceGroup.getTx1SerialNumber());
            tx1DeviceDetails.setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());
            String deviceName = deviceGroup.getTx1Name();
            // An empty name from the device keeps the previously stored name.
            if (!deviceName.equals(""))
                tx1DeviceDetails.setDeviceName(deviceName);
            micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
        } else {
            micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
        }


        int tx2BatteryState = deviceGroup.getTx2ChargeSta();
        int tx2BatterLevel = deviceGroup.getTx2Battery();
        Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
        Log.e(TAG, "tx2BatteryLevel == " + tx2BatterLevel);

        // Same handling as TX1: a missing object is replaced by an empty one and this snapshot's
        // TX2 data is skipped.
        MicDeviceDetails tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
        if (tx2DeviceDetails != null) {
            if (tx2BatteryState == 1) {
                tx2DeviceDetails.setBatteryNum(0);
            } else if (tx2BatteryState == 4) {
                tx2DeviceDetails.setBatteryNum(5);
            } else if (tx2BatteryState == 12) {
                tx2DeviceDetails.setBatteryNum(6);
            } else {
                tx2DeviceDetails.setBatteryNum(tx2BatterLevel);
            }
            tx2DeviceDetails.setSignalStrength(deviceGroup.getTx2RSSI());
            tx2DeviceDetails.setSerialNum(deviceGroup.getTx2SerialNumber());
            tx2DeviceDetails.setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());
            String deviceName = deviceGroup.getTx2Name();
            if (!deviceName.equals(""))
                tx2DeviceDetails.setDeviceName(deviceName);
            micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);
        } else {
            micDeviceInfo.setTx2DeviceDetails(new MicDeviceDetails());
        }


        // These values are only logged; signal strength was already stored per transmitter above.
        int tx1RSSI = deviceGroup.getTx1RSSI();
        int tx2RSSI = deviceGroup.getTx2RSSI();
        Log.e(TAG, "tx1RSSI == " + tx1RSSI);
        Log.e(TAG, "tx2RSSI == " + tx2RSSI);

        int rxBatteryState = deviceGroup.getRxChargeSta();
        int rxBatteryLevel = deviceGroup.getRxBattery();
        Log.e(TAG, "rxBatteryState == " + rxBatteryState);
        Log.e(TAG, "rxBatteryLevel == " + rxBatteryLevel);

        Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");

        MicDeviceDetails rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
        // With no battery detected, the RX battery number keeps its previous value instead of
        // being overwritten.
        if (rxBatteryState == 0 && rxBatteryLevel == 0) {
            micDeviceInfo.setRxHaveBattery(false);
        } else {
            micDeviceInfo.setRxHaveBattery(true);
            if (rxDeviceDetails != null) {
                if (rxBatteryState == 1) {
                    rxDeviceDetails.setBatteryNum(0);
                } else if (rxBatteryState == 4) {
                    rxDeviceDetails.setBatteryNum(5);
                } else if (rxBatteryState == 12) {
                    rxDeviceDetails.setBatteryNum(6);
                } else {
                    rxDeviceDetails.setBatteryNum(rxBatteryLevel);
                }
                micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);
            } else {
                micDeviceInfo.setRxDeviceDetails(new MicDeviceDetails());
            }
        }

        // Serial, name and version are written whether or not a battery is present.
        rxDeviceDetails.setSerialNum(deviceGroup.getRxSerialNumber());
        String deviceName = deviceGroup.getRxName();
        if (!deviceName.equals(""))
            rxDeviceDetails.setDeviceName(deviceName);
        rxDeviceDetails.setCurrentVersionCode(deviceGroup.getRxFwVersionStr());

        micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);

        micDeviceInfo.setFreeSpaceTx1(deviceGroup.getTx1FreeSpace());
        micDeviceInfo.setFreeSpaceTx2(deviceGroup.getTx2FreeSpace());
        // Fired last so observers see every field from this snapshot at once.
        bindUIData.call();
    }


    @Override
    public void registerRxBus() {
        // Registering with EventBus lets notifyEvent receive events; it must be paired with
        // removeRxBus so the view model is unregistered.
        super.registerRxBus();
        // EventBus注册
        Log.e(TAG, "registerRxBus: 注册");
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // EventBus解绑
        Log.e(TAG, "removeRxBus: 解绑");
        // Unregisters so no further events reach notifyEvent after removeRxBus.
        EventBusUtil.unregister(this);
    }

    // 接收自定义事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent event) {
        // Because the subscriber is sticky, the most recent sticky EyepieceEvent is also delivered
        // right at registration; codes not listed here are ignored.
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK: // 检查固件更新状态
                // The payload is cast to String; micDeviceInfo is replaced only when a non-null
                // result comes back, otherwise the current object stays.
                MicDeviceInfo mMicDeviceInfo = FirmwareUtils.checkFwUpdateState((String) event.getData());
                if (mMicDeviceInfo != null) {
                    micDeviceInfo = mMicDeviceInfo;
                }
                break;

            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:
                // A non-null payload replaces micDeviceInfo outright, so fields set by earlier
                // snapshots now come from this object.
                MicDeviceInfo mInfo = (MicDeviceInfo) event.getData();
                if (mInfo != null) {
                    micDeviceInfo = mInfo;
                }
                break;

            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                FirmwareUtils.notifyKmMicFirmwareVersion((String) event.getData());
                break;
            case CommonEvent.NOTIFY_START_OTA: // OTA更新状态
                // The payload is unboxed, so it must be a non-null Boolean.
                isOTAUpdating = (Boolean) event.getData();
                break;
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY: // 更新成功
                isOTAUpdating = false;
                // The global success flag lets only the first such event navigate; later ones just
                // clear isOTAUpdating and return without calling finish.
                if (AppGlobalValues.getInstance().isOTASuccess)
                    return;

                AppGlobalValues.getInstance().isOTASuccess = true;
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and
                // clears activities above it instead of stacking a new one; finish is then called
                // on this view model.
                DRouter.build("/nwHome/MainActivity")
                        .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .start();
                finish();
                break;
        }
    }
}
