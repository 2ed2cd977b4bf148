/*
 * Keeps one MicDeviceInfo in step with a device group made of an RX unit and two TX units (TX1,
 * TX2), and tells the screen to act through SingleLiveEvents. setMicDeviceInfoByGroup copies each
 * JXDeviceGroup snapshot into micDeviceInfo. It also fires one-shot requests for the serial number
 * and the network firmware check, and fires bindUIData on every return except the one for a
 * missing current device. notifyEvent only gets events between registerRxBus and removeRxBus. It
 * tracks OTA progress, swaps in firmware-check results, and goes back to the main screen after the
 * first finished OTA.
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

public class MicCM36ProViewModel extends BaseViewModel {
    public static final String TAG = "MicCM36ProViewModel";


    /**
     * Starts non-null and can be replaced by notifyEvent. It is reloaded from SharedPreferences in
     * setMicDeviceInfoByGroup only if something has set it to null.
     */
    public MicDeviceInfo micDeviceInfo = new MicDeviceInfo();
    public StepConstraint stepConstraint = new StepConstraint();
    /**
     * Stays -1 until the first group arrives. After that it holds the group's connect state, which
     * is compared with MicDeviceInfo.TX_CONNECT_STATE_OFF to choose the RX-only path.
     */
    public int bleConnectState = -1;
    /**
     * Gates the loudspeaker field. While it is positive, every group updates that field. A value
     * of 0 or less skips the update and counts up by one per call, so -1 skips two groups (-1 to
     * 0, then 0 to 1) before updates resume.
     */
    public int outSpeakCount = 1;
    public MicScheduleInfo micScheduleInfo;

    /**
     * 绑定界面UI数据
     */
    public SingleLiveEvent<Void> bindUIData = new SingleLiveEvent<>();
    /**
     * 从设备获取序列号和版本
     */
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion = new SingleLiveEvent<>();
    /**
     * Set once the serial-number request has fired, so later groups do not repeat it; nothing in
     * this class resets it.
     */
    public boolean isGetSerialNumAndVersion = false;


    /**
     * 从网络获取固件版本
     */
    public SingleLiveEvent<Void> getFirmwareVersion = new SingleLiveEvent<>();
    /**
     * Follows the same one-shot rule for the network firmware check, which waits until all three
     * version strings are present.
     */
    public boolean isGetNetworkFwVersion = false;
    /**
     * Set from the NOTIFY_START_OTA payload and cleared when the jump-to-main event arrives.
     */
    public boolean isOTAUpdating = false;
    public ArrayList<MicDeviceFwInfo> micDeviceFwInfoList = new ArrayList<>();

    public MicCM36ProViewModel(Application application) {
        super(application);
    }

    /**
     * Subscribes this object so notifyEvent receives events. Because the subscriber is sticky, the
     * latest event posted before registration is delivered right away. Each call needs a matching
     * removeRxBus, or the view model stays subscribed.
     */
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
     * Copies one status snapshot into micDeviceInfo. With no group it only asks the UI to redraw.
     * With the TX link off it updates the RX fields and returns, leaving all TX values as they
     * were. Otherwise it also fills mute, noise cancelling, gain, recording state, battery,
     * signal, serial, name and free space for both TX units.
     */
    public void setMicDeviceInfoByGroup(JXDeviceGroup deviceGroup) {
        if (deviceGroup == null) {
            bindUIData.call();
            return;
        }
        Log.e(TAG, "setMicDeviceInfoByGroup: deviceGroup= " + deviceGroup.toString());
        // A null micDeviceInfo is reloaded from the copy saved under the current device name. With
        // no current device there is no key to read, so the call returns without firing
        // bindUIData.
        if (micDeviceInfo == null) {
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null) {
                return;
            }
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
        }
        micDeviceInfo.setSuccessGetDeviceInfo(true);
        int blePairState = deviceGroup.getBlePairSta();
        bleConnectState = deviceGroup.getBleConnectSta();
        micDeviceInfo.setTxConnectState(bleConnectState);
        Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
        Log.e(TAG, "blePairState == " + blePairState);
        Log.e(TAG, "bleConnectState == " + bleConnectState);

        if (!isGetSerialNumAndVersion) {
            getDeviceSerialNumAndVersion.call();
            isGetSerialNumAndVersion = true;
        }

        int outGain = deviceGroup.getRxOutVol();
        micDeviceInfo.setOutGain(outGain);
        int inputAudioType = deviceGroup.getAudioTrackMode();
        micDeviceInfo.setInputAudio(inputAudioType);
        Log.e(TAG, "inputAudioType == " + inputAudioType);

        int denoiseSta = deviceGroup.getSyncDenoiseSta();
        micDeviceInfo.setRxSysDenoiseSta(denoiseSta);
        int LC = deviceGroup.getLc();
        micDeviceInfo.setLowCut(LC);
        int brightness = deviceGroup.getRxBright();
        micDeviceInfo.setScreenBrightness(brightness);

        if (outSpeakCount > 0) {
            boolean isLoudspeaker = deviceGroup.getSpeakerSta() == 1;
            micDeviceInfo.setLoudspeaker(isLoudspeaker);
            Log.e(TAG, "isLoudspeaker == " + deviceGroup.getSpeakerSta());
        } else {
            outSpeakCount++;
        }

        // Runs at most once per view model, and only when RX, TX1 and TX2 all report a version
        // string. An empty string from any of them puts the check off to a later group.
        if (!isGetNetworkFwVersion
                && !deviceGroup.getRxFwVersionStr().isEmpty()
                && !deviceGroup.getTx1FwVersionStr().isEmpty()
                && !deviceGroup.getTx2FwVersionStr().isEmpty()) {
            FirmwareResultData firmwareResultData;
            //RX没有固件路径时，清空缓存的RX固件下载地址
            if (micDeviceInfo.getRxDeviceDetails().getFirmwarePath().isEmpty()) {
                firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-RX",
                        FirmwareResultData.class);
                if (firmwareResultData != null) {
                    firmwareResultData.setDownloadUrl("");
                    SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-RX", firmwareResultData);
                }
            }
            //TX没有固件路径时，清空缓存的TX固件下载地址
            if (micDeviceInfo.getTx1DeviceDetails().getFirmwarePath().isEmpty() || micDeviceInfo.getTx2DeviceDetails().getFirmwarePath().isEmpty()) {
                firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-TX",
                        FirmwareResultData.class);
                if (firmwareResultData != null) {
                    firmwareResultData.setDownloadUrl("");
                    SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-TX", firmwareResultData);
                }
            }

            // The cached download URLs are cleared and the reported versions stored before this
            // event fires, so whatever handles it reads both from the cache.
            micDeviceInfo.getRxDeviceDetails().setCurrentVersionCode(deviceGroup.getRxFwVersionStr());
            micDeviceInfo.getTx1DeviceDetails().setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());
            micDeviceInfo.getTx2DeviceDetails().setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());
            // Saving here makes the stored copy carry the newly reported versions, so a later
            // reload by device name starts from them.
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            getFirmwareVersion.call();
            isGetNetworkFwVersion = true;
        }

        // RX-only path: with the TX link off, only the RX battery, serial, name and version are
        // refreshed before the UI is told to redraw.
        if (bleConnectState == MicDeviceInfo.TX_CONNECT_STATE_OFF) {
            int rxBatteryState = deviceGroup.getRxChargeSta();
            int rxBatteryLevel = deviceGroup.getRxBattery();
            Log.e(TAG, "rxBatteryState == " + rxBatteryState);
            Log.e(TAG, "rxBatteryLevel == " + rxBatteryLevel);
            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");
            // A charge state and level that are both 0 mark the RX as having no battery. In this
            // path the displayed number is still set by the mapping below, giving 0.
            if (rxBatteryState == 0 && rxBatteryLevel == 0) {
                micDeviceInfo.setRxHaveBattery(false);
            } else {
                micDeviceInfo.setRxHaveBattery(true);
            }
            MicDeviceDetails rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
            //按充电状态换算显示的电量值
            if (rxBatteryState == 1) {
                rxDeviceDetails.setBatteryNum(0);
            } else if (rxBatteryState == 4) {
                rxDeviceDetails.setBatteryNum(5);
            } else if (rxBatteryState == 12) {
                rxDeviceDetails.setBatteryNum(6);
            } else {
                rxDeviceDetails.setBatteryNum(rxBatteryLevel);
            }
            String rxDeviceName = deviceGroup.getRxName();
            rxDeviceDetails.setSerialNum(deviceGroup.getRxSerialNumber());
            rxDeviceDetails.setDeviceName(rxDeviceName);
            rxDeviceDetails.setCurrentVersionCode(deviceGroup.getRxFwVersionStr());
            micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);
            bindUIData.call();
            return;
        }

        boolean isTx1Mute = deviceGroup.getTx1MuteSta() == 1;
        micDeviceInfo.setTx1MicOn(!isTx1Mute);
        boolean isTx2Mute = deviceGroup.getTx2MuteSta() == 1;
        micDeviceInfo.setTx2MicOn(!isTx2Mute);
        Log.e(TAG, "isTx1Mute == " + isTx1Mute);
        Log.e(TAG, "isTx2Mute == " + isTx2Mute);

        int nc1 = deviceGroup.getTx1DeNoseSta();
        int nc2 = deviceGroup.getTx2DeNoseSta();
        micDeviceInfo.setNoiseCancellationTx1(nc1);
        micDeviceInfo.setNoiseCancellationTx2(nc2);
        Log.e(TAG, "NoiseCancellationTx1 == " + micDeviceInfo.getNoiseCancellationTx1());
        Log.e(TAG, "NoiseCancellationTx2 == " + micDeviceInfo.getNoiseCancellationTx2());

        int tx1Volume = deviceGroup.getTx1Gain();
        int tx2Volume = deviceGroup.getTx2Gain();
        micDeviceInfo.setVolumeTx1(tx1Volume);
        micDeviceInfo.setVolumeTx2(tx2Volume);
        Log.e(TAG, "tx1Volume == " + tx1Volume);
        Log.e(TAG, "tx2Volume == " + tx2Volume);

        int recStraTx1 = deviceGroup.getTx1RecSta();
        int recStraTx2 = deviceGroup.getTx2RecSta();
        micDeviceInfo.setRecStraTx1(recStraTx1);
        micDeviceInfo.setRecStraTx2(recStraTx2);
        Log.e(TAG, "Tx1RecSta == " + deviceGroup.getTx1RecSta());
        Log.e(TAG, "Tx2RecSta == " + deviceGroup.getTx2RecSta());

        // Makes sure RX details exist before the later battery and name steps read them.
        if (micDeviceInfo.getRxDeviceDetails() == null) {
            MicDeviceDetails micDeviceDetails = new MicDeviceDetails();
            micDeviceInfo.setRxDeviceDetails(micDeviceDetails);
        }

        int tx1BatteryState = deviceGroup.getTx1ChargeSta();
        int tx1BatteryLevel = deviceGroup.getTx1Battery();
        Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
        Log.e(TAG, "tx1BatterLevel == " + tx1BatteryLevel);
        MicDeviceDetails tx1MicDeviceDetails = micDeviceInfo.getTx1DeviceDetails();
        // A missing TX1 record is replaced by an empty one, which is filled from the next group
        // rather than this one. TX2 follows the same rule.
        if (tx1MicDeviceDetails != null) {
            if (tx1BatteryState == 1) {
                tx1MicDeviceDetails.setBatteryNum(0);
            } else if (tx1BatteryState == 4) {
                tx1MicDeviceDetails.setBatteryNum(5);
            } else if (tx1BatteryState == 12) {
                tx1MicDeviceDetails.setBatteryNum(6);
            } else {
                tx1MicDeviceDetails.setBatteryNum(tx1BatteryLevel);
            }

            tx1MicDeviceDetails.setSignalStrength(deviceGroup.getTx1RSSI());
            tx1MicDeviceDetails.setSerialNum(deviceGroup.getTx1SerialNumber());
            tx1MicDeviceDetails.setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());
            String tx1Name = deviceGroup.getTx1Name();
            // An empty name keeps the previously stored name instead of blanking it.
            if (!tx1Name.equals("")) {
                tx1MicDeviceDetails.setDeviceName(tx1Name);
            }
            micDeviceInfo.setTx1DeviceDetails(tx1MicDeviceDetails);
        } else {
            MicDeviceDetails micDeviceDetails = new MicDeviceDetails();
            micDeviceInfo.setTx1DeviceDetails(micDeviceDetails);
        }

        int tx2BatteryState = deviceGroup.getTx2ChargeSta();
        int tx2BatteryLevel = deviceGroup.getTx2Battery();
        Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
        Log.e(TAG, "tx2BatteryLevel == " + tx2BatteryLevel);
        MicDeviceDetails tx2MicDeviceDetails = micDeviceInfo.getTx2DeviceDetails();
        if (tx2MicDeviceDetails != null) {
            if (tx2BatteryState == 1) {
                tx2MicDeviceDetails.setBatteryNum(0);
            } else if (tx2BatteryState == 4) {
                tx2MicDeviceDetails.setBatteryNum(5);
            } else if (tx2BatteryState == 12) {
                tx2MicDeviceDetails.setBatteryNum(6);
            } else {
                tx2MicDeviceDetails.setBatteryNum(tx2BatteryLevel);
            }

            tx2MicDeviceDetails.setSignalStrength(deviceGroup.getTx2RSSI());
            tx2MicDeviceDetails.setSerialNum(deviceGroup.getTx2SerialNumber());
            tx2MicDeviceDetails.setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());
            String tx2Name = deviceGroup.getTx2Name();
            if (!tx2Name.equals("")) {
                tx2MicDeviceDetails.setDeviceName(tx2Name);
            }
            micDeviceInfo.setTx2DeviceDetails(tx2MicDeviceDetails);
        } else {
            MicDeviceDetails micDeviceDetails = new MicDeviceDetails();
            micDeviceInfo.setTx2DeviceDetails(micDeviceDetails);
        }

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
        // Unlike the RX-only path, a state and level of 0 here leave the displayed RX battery
        // number unchanged and only clear rxHaveBattery.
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
                MicDeviceDetails micDeviceDetails = new MicDeviceDetails();
                micDeviceInfo.setRxDeviceDetails(micDeviceDetails);
            }
        }
        // Serial and version are overwritten every time, while the name, as with the TX units, is
        // only replaced when non-empty.
        rxDeviceDetails.setSerialNum(deviceGroup.getRxSerialNumber());
        String rxName = deviceGroup.getRxName();
        if (!rxName.equals("")) {
            rxDeviceDetails.setDeviceName(rxName);
        }
        rxDeviceDetails.setCurrentVersionCode(deviceGroup.getRxFwVersionStr());
        micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);

        int freeSpaceTx1 = deviceGroup.getTx1FreeSpace();
        int freeSpaceTx2 = deviceGroup.getTx2FreeSpace();
        micDeviceInfo.setFreeSpaceTx1(freeSpaceTx1);
        micDeviceInfo.setFreeSpaceTx2(freeSpaceTx2);

        bindUIData.call();
    }

    /**
     * Runs on the main thread, and because it is sticky it also receives the last matching event
     * posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyEvent(EyepieceEvent event) {
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY:
                isOTAUpdating = false;
                //只在第一次OTA结束时返回主界面
                if (AppGlobalValues.getInstance().isOTASuccess) {
                    return;
                }
                AppGlobalValues.getInstance().isOTASuccess = true;
                // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP brings an existing
                // MainActivity forward and removes the activities above it instead of stacking a
                // new one. finish then closes this screen.
                DRouter.build("/nwHome/MainActivity").putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
                finish();
                break;
            case CommonEvent.NOTIFY_START_OTA:
                // The payload must be a Boolean; a null payload would throw when it is unboxed.
                isOTAUpdating = (boolean) event.getData();
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK:
                // FirmwareUtils parses the event's string payload. A null result keeps the current
                // micDeviceInfo.
                MicDeviceInfo tempData = FirmwareUtils.checkFwUpdateState((String) event.getData());
                if (tempData != null) {
                    micDeviceInfo = tempData;
                }
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                FirmwareUtils.notifyKmMicFirmwareVersion((String) event.getData());
                break;
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:
                // This local variable shadows the field, which is why the assignment below needs
                // this.
                MicDeviceInfo micDeviceInfo = (MicDeviceInfo) event.getData();
                if (micDeviceInfo != null) {
                    this.micDeviceInfo = micDeviceInfo;
                }
                break;
        }
    }
}
