/*
 * Turns a JXDeviceGroup status snapshot into the MicDeviceInfo that the microphone screen shows,
 * and reacts to EventBus events about OTA and firmware versions. setMicDeviceInfoByGroup fills
 * micDeviceInfo field by field. It may first restore micDeviceInfo from SharedPreferences, keyed
 * by the current device name. It fires getDeviceSerialNumAndVersion once, and fires
 * getFirmwareVersion once all firmware versions are known. It ends with bindUIData. notifyEvent
 * runs only between registerRxBus and removeRxBus. It can swap in a different MicDeviceInfo
 * object, and later status updates then write into that replacement.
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

public class MicControllerViewModel extends BaseViewModel {

    public static final String TAG = "MicControllerViewModel";

    // 功能特性配置信息
    public StepConstraint stepConstraint = new StepConstraint();

    // 蓝牙连接通道
    public int bleConnectState = -1;

    //更新主界面UI
    public SingleLiveEvent<Void> bindUIData = new SingleLiveEvent<>();
    //获取蓝牙设备信息
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion = new SingleLiveEvent<>();
    //获取蓝牙设备版本
    public SingleLiveEvent<Void> getFirmwareVersion = new SingleLiveEvent<>();

    //是否获取过设备信息
    public boolean isGetSerialNumAndVersion = false;
    //是否获取过在线固件版本
    public boolean isGetNetworkFwVersion = false;

    //是否正在升级ota
    public boolean isOTAUpdating = false;

    // 大于0时读取功放状态
    public int outSpeakCount = 1;

    // 当前调节的功能参数
    public MicScheduleInfo micScheduleInfo;

    // 麦克风设备信息
    public MicDeviceInfo micDeviceInfo = new MicDeviceInfo();

    // 固件升级信息
    public ArrayList<MicDeviceFwInfo> micDeviceFwInfoList = new ArrayList<>();

    /**
     * State starts at the field defaults: bleConnectState -1, both one-shot flags false,
     * outSpeakCount 1, and a fresh MicDeviceInfo.
     */
    public MicControllerViewModel(Application application) {
        super(application);
    }

    //根据实际通道数量配置麦克风设备信息
    public void setMicDeviceInfoByGroup(JXDeviceGroup jxDeviceGroup) {
        // A null group skips all parsing but still reaches the final bindUIData.call(), so the UI
        // refreshes with the existing micDeviceInfo.
        if (jxDeviceGroup != null) {
            //设备连接后未获取过信息时
            if (micDeviceInfo == null) {
                // Restoring the cached info needs the current device name for the key, so with no
                // device id the method returns before bindUIData is fired.
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null) {
                    return;
                }
                // The key is the fixed prefix plus the device name, e.g. a device named "M1" gives
                // "麦克风设备信息_M1". The same key is written back once the firmware versions are
                // stored.
                String micDeviceInfoKey = String.format("%s%s", "麦克风设备信息_", AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
                micDeviceInfo = SharedPreferencesUtils.getData(micDeviceInfoKey, MicDeviceInfo.class);
            }

            //2、设备已获取到基本信息
            micDeviceInfo.setSuccessGetDeviceInfo(true);

            // 蓝牙配对状态,蓝牙连接状态
            int blePairState = jxDeviceGroup.getBlePairSta();
            // bleConnectState is kept in a field as well as copied into micDeviceInfo, because the
            // branches below compare it with TX_CONNECT_STATE_OFF and TX_CONNECT_STATE_TX2.
            bleConnectState = jxDeviceGroup.getBleConnectSta();

            micDeviceInfo.setTxConnectState(bleConnectState);

            Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
            Log.e(TAG, "blePairState == " + blePairState);
            Log.e(TAG, "bleConnectState == " + bleConnectState);

            // 蓝牙设备的硬件版本号、序列号
            if (!isGetSerialNumAndVersion) {
                // Fires only on the first call with a non-null group during this ViewModel's life,
                // because the flag set right after stops repeats on later status updates.
                getDeviceSerialNumAndVersion.call();
                isGetSerialNumAndVersion = true;
            }

            // 蓝牙设备的固件版本号
            if (isGetNetworkFwVersion == false) {
                // The firmware step waits until RX, TX1 and TX2 all report a non-empty version
                // string. If any one is empty, the flag stays false and the check is retried on
                // the next update.
                if (!jxDeviceGroup.getRxFwVersionStr().isEmpty() &&
                        !jxDeviceGroup.getTx1FwVersionStr().isEmpty() &&
                        !jxDeviceGroup.getTx2FwVersionStr().isEmpty()) {
                    // When no local firmware path is recorded for the receiver, the cached RX
                    // update record, if one exists, has its download URL blanked and is saved back
                    // under the same "-RX" key.
                    if (micDeviceInfo.getRxDeviceDetails().getFirmwarePath().isEmpty()) {
                        String RxFirmwareKey = String.format("%s%s-RX", "新版本麦克风固件缓存信息_", AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
                        FirmwareResultData rxFirmwareResultData = SharedPreferencesUtils.getData(RxFirmwareKey, FirmwareResultData.class);
                        if (rxFirmwareResultData != null) {
                            rxFirmwareResultData.setDownloadUrl("");
                            SharedPreferencesUtils.setData(RxFirmwareKey, rxFirmwareResultData);
                        }
                    }
                    // One "-TX" record serves both transmitters, so it is blanked when either TX1
                    // or TX2 lacks a firmware path.
                    if (micDeviceInfo.getTx1DeviceDetails().getFirmwarePath().isEmpty() || micDeviceInfo.getTx2DeviceDetails().getFirmwarePath().isEmpty()) {
                        // Tx发射端
                        String TxFirmwareKey = String.format("%s%s-TX", "新版本麦克风固件缓存信息_", AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
                        FirmwareResultData txFirmwareResultData = SharedPreferencesUtils.getData(TxFirmwareKey, FirmwareResultData.class);
                        if (txFirmwareResultData != null) {
                            txFirmwareResultData.setDownloadUrl("");
                            SharedPreferencesUtils.setData(TxFirmwareKey, txFirmwareResultData);
                        }
                    }

                    // Fired only after the cached URLs are blanked and the reported versions are
                    // stored, so FirmwareUtils reads both from the cache.
                    micDeviceInfo.getRxDeviceDetails().setCurrentVersionCode(jxDeviceGroup.getRxFwVersionStr());
                    micDeviceInfo.getTx1DeviceDetails().setCurrentVersionCode(jxDeviceGroup.getTx1FwVersionStr());
                    micDeviceInfo.getTx2DeviceDetails().setCurrentVersionCode(jxDeviceGroup.getTx2FwVersionStr());
                    SharedPreferencesUtils.setData(String.format("%s%s", "麦克风设备信息_", AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName()), micDeviceInfo);
                    getFirmwareVersion.call();
                    // Setting the flag after the call makes the firmware lookup one-shot, like the
                    // serial number request above.
                    isGetNetworkFwVersion = true;
                }
            }

            // 功放状态（仅Rx接收端）
            if (outSpeakCount > 0) {
                // The speaker state is read whenever outSpeakCount is positive. It starts at 1 and
                // nothing here lowers it. If other code sets it to -1, two calls skip the read (-1
                // becomes 0, then 0 becomes 1) and the third call reads it again.
                int speakerState = jxDeviceGroup.getSpeakerSta();// 0关闭；1开启
                micDeviceInfo.setLoudspeaker(speakerState == 1);
                Log.e(TAG, "isLoudspeaker == " + speakerState);
            } else {
                outSpeakCount++;
            }

            // 音频输入类型
            int inputAudioType = jxDeviceGroup.getAudioTrackMode();
            micDeviceInfo.setInputAudio(inputAudioType);
            Log.e(TAG, "inputAudioType == " + inputAudioType);

            // With no transmitter connected, only receiver data is refreshed: battery, serial,
            // name and version. The UI is then notified and the method returns, so every TX field
            // keeps its previous value.
            if (bleConnectState == MicDeviceInfo.TX_CONNECT_STATE_OFF) {
                //Rx接收端电量
                int rxBatteryState = jxDeviceGroup.getRxChargeSta();// 0未充电；1充电中；4充电完成；12充电中关机（仅充电仓）
                int rxBatteryLevel = jxDeviceGroup.getRxBattery();// 电池电量
                Log.e(TAG, "rxBatteryState == " + rxBatteryState);
                Log.e(TAG, "rxBatteryLevel == " + rxBatteryLevel);
                Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");
                // A charge state of 0 together with a level of 0 is taken to mean the receiver has
                // no battery. Any other pair marks it as having one.
                if (rxBatteryState == 0 && rxBatteryLevel == 0) {
                    micDeviceInfo.setRxHaveBattery(false);
                } else {
                    micDeviceInfo.setRxHaveBattery(true);
                }
                MicDeviceDetails rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                // batteryNum mixes levels with special codes. Charging stores 0, charge complete
                // stores 5, charge-case shutdown stores 6, and any other state passes the raw
                // level through, e.g. state 0 with level 3 stores 3. TX1, TX2 and the connected RX
                // path repeat this mapping.
                if (rxBatteryState == 1) {
                    rxDeviceDetails.setBatteryNum(0);
                } else if (rxBatteryState == 4) {
                    rxDeviceDetails.setBatteryNum(5);
                } else if (rxBatteryState == 12) {
                    rxDeviceDetails.setBatteryNum(6);
                } else {
                    rxDeviceDetails.setBatteryNum(rxBatteryLevel);
                }
                rxDeviceDetails.setSerialNum(jxDeviceGroup.getRxSerialNumber());
                // 设备名称
                String rxName = jxDeviceGroup.getRxName();
                // An empty name from the device keeps the previously stored name instead of
                // blanking it.
                if (!rxName.equals("")) {
                    rxDeviceDetails.setDeviceName(rxName);
                }
                rxDeviceDetails.setCurrentVersionCode(jxDeviceGroup.getRxFwVersionStr());
                micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);

                //更新主界面UI
                bindUIData.call();
                return;
            }

            // Tx发射端开关麦（0开启麦克风；1关闭麦克风）
            int tx1MuteState = jxDeviceGroup.getTx1MuteSta(); // 1 关闭
            // Only a mute state of exactly 1 counts as muted, so the mic-on flag is true for 0 and
            // for any other value.
            boolean isTx1Mute = (tx1MuteState == 1);
            micDeviceInfo.setTx1MicOn(!isTx1Mute);

            int tx2MuteState = jxDeviceGroup.getTx2MuteSta();
            boolean isTx2Mute = (tx2MuteState == 1);
            micDeviceInfo.setTx2MicOn(!isTx2Mute);

            Log.e(TAG, "isTx1Mute == " + isTx1Mute); // true->关 false->开
            Log.e(TAG, "isTx2Mute == " + isTx2Mute);

            // 麦克风降噪开关: 0: 关闭  非0: 开启
            boolean isTxDenoiseOn = false;
            // The combined noise value starts from TX1, and TX2's status and level replace it when
            // TX2 is the connected channel. A non-zero status stores the level, and status 0
            // stores NOISE_CANCELLATION_OFF. For example, TX2 connected with status 1 and level 2
            // stores 2.
            int txDenoiseLevel = 1;
            int isTx1DenoseSta = jxDeviceGroup.getTx1DeNoseSta();
            int tx1DenoseLevel = jxDeviceGroup.getTx1DeNoseLevel();
            isTxDenoiseOn = (isTx1DenoseSta != 0);
            txDenoiseLevel = tx1DenoseLevel;
            if (bleConnectState == MicDeviceInfo.TX_CONNECT_STATE_TX2) {
                int isTx2DenoiseSta = jxDeviceGroup.getTx2DeNoseSta();
                int tx2DenoiseLevel = jxDeviceGroup.getTx2DeNoseLevel();
                isTxDenoiseOn = (isTx2DenoiseSta != 0);
                txDenoiseLevel = tx2DenoiseLevel;
            }
            if (isTxDenoiseOn) {
                micDeviceInfo.setNoiseCancellation(txDenoiseLevel);
            } else {
                micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_OFF);
            }

            // 各发射端的降噪值
            int tx1DeNoiseStr = jxDeviceGroup.getTx1DeNoseSta();
            int tx2DeNoiseStr = jxDeviceGroup.getTx2DeNoseSta();
            // Each transmitter's own value follows the same rule no matter which channel is
            // connected. For example, TX1 with status 0 stores NOISE_CANCELLATION_OFF even when
            // its reported level is non-zero.
            int tx1DeNoiseValue = (tx1DeNoiseStr == 0) ? MicDeviceInfo.NOISE_CANCELLATION_OFF : jxDeviceGroup.getTx1DeNoseLevel();
            int tx2DeNoiseValue = (tx2DeNoiseStr == 0) ? MicDeviceInfo.NOISE_CANCELLATION_OFF : jxDeviceGroup.getTx2DeNoseLevel();

            micDeviceInfo.setNoiseCancellationTx1(tx1DeNoiseValue);
            micDeviceInfo.setNoiseCancellationTx2(tx2DeNoiseValue);

            Log.e(TAG, "isTxDenoiseOn == " + isTxDenoiseOn);
            Log.e(TAG, "txDenoiseLevel == " + txDenoiseLevel);

            // 发射端音量（Volume/增益）
            int tx1GainLevel = jxDeviceGroup.getTx1Gain();
            int tx2GainLevel = jxDeviceGroup.getTx2Gain();

            // 单路增益可能为0
            int volumeTx1 = Math.max(1, tx1GainLevel);

            // Gains are clamped to at least 1, so a reported 0 is stored as 1. The overall volume
            // takes TX2's clamped gain when TX2 is connected, and TX1's otherwise.
            micDeviceInfo.setVolumeTx1(Math.max(1, tx1GainLevel));
            micDeviceInfo.setVolumeTx2(Math.max(1, tx2GainLevel));
            int volumeTx = volumeTx1;
            if (bleConnectState == MicDeviceInfo.TX_CONNECT_STATE_TX2) {
                volumeTx = Math.max(1, tx2GainLevel);
            }
            micDeviceInfo.setVolume(volumeTx);

            Log.e(TAG, "tx1Volume == " + tx1GainLevel);
            Log.e(TAG, "tx2Volume == " + tx2GainLevel);

            // Ensures a receiver details object exists before the receiver block at the end reads
            // it.
            if (micDeviceInfo.getRxDeviceDetails() == null) {
                micDeviceInfo.setRxDeviceDetails(new MicDeviceDetails());
            }

            //Tx1发射端电量
            int tx1BatteryState = jxDeviceGroup.getTx1ChargeSta();
            int tx1BatteryLevel = jxDeviceGroup.getTx1Battery();
            Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
            Log.e(TAG, "tx1BatterLevel == " + tx1BatteryLevel);

            //Tx1发射端
            MicDeviceDetails tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
            // If the TX1 details object is missing, an empty one is installed and this update's
            // TX1 readings are not applied to it. They only land on the next call.
            if (tx1DeviceDetails != null) {
                if (tx1BatteryState == 1) {
                    tx1DeviceDetails.setBatteryNum(0);
                } else if (tx1BatteryState == 4) {
                    tx1DeviceDetails.setBatteryNum(5);
                } else if (tx1BatteryState == 12) {
                    tx1DeviceDetails.setBatteryNum(6);
                } else {
                    tx1DeviceDetails.setBatteryNum(tx1BatteryLevel);
                }
                // RSSI is stored as reported, with no scaling.
                int tx1RSSI = jxDeviceGroup.getTx1RSSI();
                tx1DeviceDetails.setSignalStrength(tx1RSSI);

                // 序列号
                String tx1SerialNumber = jxDeviceGroup.getTx1SerialNumber();
                tx1DeviceDetails.setSerialNum(tx1SerialNumber);

                // 版本号
                String tx1FwVersionStr = jxDeviceGroup.getTx1FwVersionStr();
                tx1DeviceDetails.setCurrentVersionCode(tx1FwVersionStr);

                // 设备名称
                String tx1DeviceName = jxDeviceGroup.getTx1Name();
                if (!tx1DeviceName.equals("")) {
                    tx1DeviceDetails.setDeviceName(tx1DeviceName);
                }
                micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
            } else {
                micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
            }

            //Tx2发射端电量
            int tx2BatteryState = jxDeviceGroup.getTx2ChargeSta();
            int tx2BatteryLevel = jxDeviceGroup.getTx2Battery();
            Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
            Log.e(TAG, "tx2BatteryLevel == " + tx2BatteryLevel);
            // TX2 mirrors TX1: the same battery code mapping, raw RSSI, serial number, version,
            // and name kept when empty.
            MicDeviceDetails tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
            if (tx2DeviceDetails != null) {
                if (tx2BatteryState == 1) {
                    tx2DeviceDetails.setBatteryNum(0);
                } else if (tx2BatteryState == 4) {
                    tx2DeviceDetails.setBatteryNum(5);
                } else if (tx2BatteryState == 12) {
                    tx2DeviceDetails.setBatteryNum(6);
                } else {
                    tx2DeviceDetails.setBatteryNum(tx2BatteryLevel);
                }
                int tx2RSSI = jxDeviceGroup.getTx2RSSI();
                tx2DeviceDetails.setSignalStrength(tx2RSSI);
                // 序列号
                String tx2SerialNumber = jxDeviceGroup.getTx2SerialNumber();
                tx2DeviceDetails.setSerialNum(tx2SerialNumber);

                // 版本号
                String tx2FwVersionStr = jxDeviceGroup.getTx2FwVersionStr();
                tx2DeviceDetails.setCurrentVersionCode(tx2FwVersionStr);

                // 设备名称
                String tx2DeviceName = jxDeviceGroup.getTx2Name();
                if (!tx2DeviceName.equals("")) {
                    tx2DeviceDetails.setDeviceName(tx2DeviceName);
                }
                micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);
            } else {
                micDeviceInfo.setTx2DeviceDetails(new MicDeviceDetails());
            }

            // These reads only feed the log, since the stored signal strengths were set in the
            // per-transmitter blocks.
            int tx1RSSI = jxDeviceGroup.getTx1RSSI();
            int tx2RSSI = jxDeviceGroup.getTx2RSSI();
            Log.e(TAG, "tx1RSSI == " + tx1RSSI);
            Log.e(TAG, "tx2RSSI == " + tx2RSSI);

            //Rx接收端电量
            int rxBatteryState = jxDeviceGroup.getRxChargeSta();
            int rxBatteryLevel = jxDeviceGroup.getRxBattery();
            Log.e(TAG, "rxBatteryState == " + rxBatteryState);
            Log.e(TAG, "rxBatteryLevel == " + rxBatteryLevel);
            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");
            MicDeviceDetails rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
            // Unlike the disconnected path, batteryNum is updated only when a battery is detected.
            // With no battery, the previous batteryNum stays in place.
            if (rxBatteryState == 0 && rxBatteryLevel == 0) {
                micDeviceInfo.setRxHaveBattery(false);//是否有电池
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

            // 序列号
            String RxSerialNumber = jxDeviceGroup.getRxSerialNumber();
            rxDeviceDetails.setSerialNum(RxSerialNumber);

            // 设备名称
            String rxName = jxDeviceGroup.getRxName();
            // As with the transmitters, an empty receiver name leaves the stored one unchanged.
            if (!rxName.equals("")) {
                rxDeviceDetails.setDeviceName(rxName);
            }
            // 版本号
            String rxFwVersionStr = jxDeviceGroup.getRxFwVersionStr();
            rxDeviceDetails.setCurrentVersionCode(rxFwVersionStr);
            micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);
        }
        //更新主界面UI
        bindUIData.call();
    }

    private void handleVersionInfo(byte[] messageData) {

    }

    private void handleSerialNumInfo(byte[] messageData) {

    }

    /**
     * 注册RxBus
     */
    @Override
    public void registerRxBus() {
        // The base registration runs first, then this object joins EventBus. Because notifyEvent
        // is sticky, the latest sticky EyepieceEvent is delivered as soon as registration happens.
        super.registerRxBus();
        Log.e(TAG, "registerRxBus: 注册");
        EventBusUtil.register(this);
    }

    /**
     * 移除RxBus
     */
    @Override
    public void removeRxBus() {
        // Pairs with registerRxBus, and after this notifyEvent receives no further events.
        super.removeRxBus();
        Log.e(TAG, "removeRxBus: 解绑");
        EventBusUtil.unregister(this);
    }

    /**
     * EventBus通知事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent eyepieceEvent) {
        // Runs on the main thread and dispatches on the event code. Codes not listed fall to the
        // default case and are ignored.
        switch (eyepieceEvent.getCode()) {
            case CommonEvent.NOTIFY_START_OTA:
                // The payload is cast to Boolean and unboxed, so a NOTIFY_START_OTA event must
                // carry a non-null Boolean.
                isOTAUpdating = (boolean) eyepieceEvent.getData();
                break;
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY:
                isOTAUpdating = false;
                // The global isOTASuccess flag makes the jump one-time. The first event sets it,
                // opens the main screen through DRouter with clear-top and single-top flags, and
                // finishes this screen. Later events only clear isOTAUpdating.
                if (AppGlobalValues.getInstance().isOTASuccess) {
                    return;
                }
                AppGlobalValues.getInstance().isOTASuccess = true;
                DRouter.build("/nwHome/MainActivity")
                        .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .start();
                finish();
                break;
            /**
             * 系统服务接口
             */
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                // The String payload is passed to FirmwareUtils unchanged.
                String connectName = (String) eyepieceEvent.getData();
                FirmwareUtils.notifyKmMicFirmwareVersion(connectName);
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK:
                String jsonString = (String) eyepieceEvent.getData();
                // A non-null result from checkFwUpdateState replaces micDeviceInfo outright, while
                // null keeps the current object. Later calls to setMicDeviceInfoByGroup write into
                // whichever object is current.
                MicDeviceInfo tempMicDeviceInfo = FirmwareUtils.checkFwUpdateState(jsonString);
                if (tempMicDeviceInfo != null) {
                    micDeviceInfo = tempMicDeviceInfo;
                }
                break;
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:
                // The same replacement rule applies to a MicDeviceInfo carried directly in the
                // event, and a null payload changes nothing.
                MicDeviceInfo micDeviceInfo1 = (MicDeviceInfo) eyepieceEvent.getData();
                if (micDeviceInfo1 != null) {
                    micDeviceInfo = micDeviceInfo1;
                }
                break;
            default:
                break;
        }
    }

}
