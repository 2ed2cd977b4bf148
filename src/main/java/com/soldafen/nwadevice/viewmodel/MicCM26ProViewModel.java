/*
 * Turns each status snapshot of a microphone set, a receiver (rx) and two transmitters (tx1, tx2)
 * read from a JXDeviceGroup, into the shared MicDeviceInfo model, and prompts the screen through
 * SingleLiveEvent triggers. setMicDeviceInfoByGroup handles every snapshot: it copies general
 * settings and fires one-time requests for serial numbers and firmware versions. It then either
 * updates only the receiver and stops, or updates both transmitters and the receiver, and calls
 * bindUIData. Firmware checks and update progress arrive separately as sticky EventBus events in
 * notifyEvent, which may swap micDeviceInfo for another object that later snapshots then write
 * into.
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

public class MicCM26ProViewModel extends BaseViewModel {
    public static final String TAG = "MicCM26ProViewModel";

    //设备信息
    public MicDeviceInfo micDeviceInfo = new MicDeviceInfo();

    //设备相关参数的阈值
    public StepConstraint stepConstraint = new StepConstraint();

    //蓝牙连接状态
    public int bleConnectState = -1;

    //通知进行数据绑定
    public SingleLiveEvent<Void> bindUIData = new SingleLiveEvent<>();
    //获取设备序列号和固件版本号
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion = new SingleLiveEvent<>();
    //获取当前固件和网络固件版本号
    public SingleLiveEvent<Void> getFirmwareVersion = new SingleLiveEvent<>();
    //是否已经获取设备序列号和固件版本号
    public boolean isGetSerialNumAndVersion = false;
    //是否已经获取网络固件版本号
    public boolean isGetNetworkFwVersion = false;
    //是否进入到固件升级页面
    public boolean isOTAUpdating = false;
    //当前设备固件升级固件信息列表
    public ArrayList<MicDeviceFwInfo> micDeviceFwInfoList = new ArrayList<>();
    //麦克风告知当前选择序列的相关信息
    public MicScheduleInfo micScheduleInfo;

    public MicCM26ProViewModel(Application application) {
        super(application);
    }

    /**
     * 设置麦克风设备的所有相关信息
     *
     * @param deviceGroup deviceGroup
     */
    public void setMicDeviceInfoByGroup(JXDeviceGroup deviceGroup) {
        // A null group skips every update but still reaches the final bindUIData, so the screen
        // rebinds from whatever micDeviceInfo already holds.
        if (deviceGroup != null) {
            Log.e(TAG, "setMicDeviceInfoByGroup: deviceGroup= " + deviceGroup.toString());
            // micDeviceInfo starts as a new object and notifyEvent only assigns non-null values,
            // so this reload runs only if the public field was set to null from outside. It reads
            // storage keyed by the current device name; with no current device the method returns
            // without calling bindUIData.
            if (micDeviceInfo == null) {
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null) return;
                //从本地存储中读取设备信息
                String deviceName = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
                micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + deviceName, MicDeviceInfo.class);
            }

            micDeviceInfo.setSuccessGetDeviceInfo(true);
            //获取到设备信息
            //1.获取蓝牙状态
            int blePairState = deviceGroup.getBlePairSta();
            // The connection state is stored both in bleConnectState and in the model, and further
            // down it picks the path: 0 updates only the receiver, any other value updates the
            // transmitters too.
            int rxState = deviceGroup.getBleConnectSta();

            this.bleConnectState = rxState;
            micDeviceInfo.setTxConnectState(rxState);

            Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
            Log.e(TAG, "blePairState == " + blePairState);
            Log.e(TAG, "bleConnectState == " + rxState);


            //预览系统相关信息
            if (!isGetSerialNumAndVersion) {
                // The isGetSerialNumAndVersion flag makes this request fire once per view model
                // instance, on the first non-null snapshot.
                getDeviceSerialNumAndVersion.call();
                isGetSerialNumAndVersion = true;
            }

            //设置音频输出音量
            micDeviceInfo.setOutGain(deviceGroup.getRxOutVol());

            //设置单双声道(输出模式)
            int inputAudioType = deviceGroup.getAudioTrackMode();
            micDeviceInfo.setInputAudio(inputAudioType);
            Log.e(TAG, "inputAudioType == " + inputAudioType);


            //降噪模式
            micDeviceInfo.setRxSysDenoiseSta(deviceGroup.getSyncDenoiseSta());

            //低切效果
            micDeviceInfo.setLowCut(deviceGroup.getLc());

            //屏幕亮度
            micDeviceInfo.setScreenBrightness(deviceGroup.getRxBright());


            //扬声器打开关闭
            int isLoudspeaker = deviceGroup.getSpeakerSta();
            // Only the value 1 counts as speaker on; every other value reads as off.
            micDeviceInfo.setLoudspeaker(isLoudspeaker == 1);
            Log.e(TAG, "isLoudspeaker == " + isLoudspeaker);


            //检测并获取固件版本号(仅获取一次)
            if (!isGetNetworkFwVersion && !deviceGroup.getRxFwVersionStr().isEmpty()
                    && !deviceGroup.getTx1FwVersionStr().isEmpty() && !deviceGroup.getTx2FwVersionStr().isEmpty()) {

                // This block runs once, and only after all three firmware version strings are
                // non-empty. When the receiver has no firmware path, its cached new-firmware
                // record has the download URL blanked and is saved back under the same key, so
                // later reads of that record see an empty URL.
                if (micDeviceInfo.getRxDeviceDetails().getFirmwarePath().isEmpty()){
                    FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-RX", FirmwareResultData.class);
                    if (firmwareResultData != null) {
                        firmwareResultData.setDownloadUrl("");
                        SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-RX", firmwareResultData);
                    }
                }

                // Both transmitters share one cached record, which is reset when either of them
                // lacks a firmware path.
                if (micDeviceInfo.getTx1DeviceDetails().getFirmwarePath().isEmpty() || micDeviceInfo.getTx2DeviceDetails().getFirmwarePath().isEmpty()){
                    FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-TX", FirmwareResultData.class);
                    if (firmwareResultData != null) {
                        firmwareResultData.setDownloadUrl("");
                        SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + "-TX", firmwareResultData);
                    }
                }

                // Version codes are copied in before the model is stored, so the saved device
                // record carries them. getFirmwareVersion fires only after that, and setting the
                // flag stops the block from running again.
                micDeviceInfo.getRxDeviceDetails().setCurrentVersionCode(deviceGroup.getRxFwVersionStr());
                micDeviceInfo.getTx1DeviceDetails().setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());
                micDeviceInfo.getTx2DeviceDetails().setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
                getFirmwareVersion.call();
                isGetNetworkFwVersion = true;
            }

            // State 0 takes the receiver-only path: it updates the receiver's battery, serial
            // number, name and version, calls bindUIData and returns, leaving mute, gain,
            // recording, transmitter details and free space as they were.
            if (rxState == 0) {//接收端
                int rxBatteryState = deviceGroup.getRxChargeSta();
                int rxBatteryLevel = deviceGroup.getRxBattery();

                Log.e(TAG, "rxBatteryState == " + rxBatteryState);
                Log.e(TAG, "rxBatteryLevel == " + rxBatteryLevel);
                Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");

                // Charge state 0 with level 0 is read as no battery fitted; the battery number
                // below is still written, as 0, from the raw level.
                if (rxBatteryState == 0 && rxBatteryLevel == 0) {
                    micDeviceInfo.setRxHaveBattery(false);
                } else {
                    micDeviceInfo.setRxHaveBattery(true);
                }

                MicDeviceDetails micDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                // The charge-state code overrides the level: 1 gives 0, 4 gives 5, 12 gives 6, and
                // any other state uses the raw level. For example, state 4 with level 2 stores 5,
                // while state 3 with level 2 stores 2.
                if (rxBatteryState == 1) {
                    micDeviceDetails.setBatteryNum(0);
                } else if (rxBatteryState == 4) {//电量为5
                    micDeviceDetails.setBatteryNum(5);
                } else if (rxBatteryState == 12) {//电量为6
                    micDeviceDetails.setBatteryNum(6);
                } else {
                    micDeviceDetails.setBatteryNum(rxBatteryLevel);
                }

                micDeviceDetails.setSerialNum(deviceGroup.getRxSerialNumber());
                // Unlike the full path further down, this path stores the receiver name even when
                // it is empty.
                micDeviceDetails.setDeviceName(deviceGroup.getRxName());
                micDeviceDetails.setCurrentVersionCode(deviceGroup.getRxFwVersionStr());

                micDeviceInfo.setRxDeviceDetails(micDeviceDetails);

                bindUIData.call();
                return;
            }

            //设置tx1 tx2是否静音的状态
            boolean isTx1Mute = deviceGroup.getTx1MuteSta() == 1;
            // A mute status of 1 means muted, so each mic-on flag is its negation; any other value
            // counts as on.
            micDeviceInfo.setTx1MicOn(!isTx1Mute);
            boolean isTx2Mute = deviceGroup.getTx2MuteSta() == 1;
            micDeviceInfo.setTx2MicOn(!isTx2Mute);
            Log.e(TAG, "isTx1Mute == " + isTx1Mute);
            Log.e(TAG, "isTx2Mute == " + isTx2Mute);

            //降噪状态
            micDeviceInfo.setNoiseCancellation(deviceGroup.getSyncDenoiseSta());
            Log.e(TAG, "NoiseCancellation == " + micDeviceInfo.getNoiseCancellation());

            int tx1Volume = deviceGroup.getTx1Gain();
            int tx2Volume = deviceGroup.getTx2Gain();

            micDeviceInfo.setVolumeTx1(tx1Volume);
            micDeviceInfo.setVolumeTx2(tx2Volume);
            Log.e(TAG, "tx1Volume == " + tx1Volume);
            Log.e(TAG, "tx2Volume == " + tx2Volume);

            //麦克风1录音状态
            micDeviceInfo.setRecStraTx1(deviceGroup.getTx1RecSta());
            //麦克风2录音状态
            micDeviceInfo.setRecStraTx2(deviceGroup.getTx2RecSta());
            Log.e(TAG, "Tx1RecSta == " + deviceGroup.getTx1RecSta());
            Log.e(TAG, "Tx2RecSta == " + deviceGroup.getTx2RecSta());

            //Tx1,Tx2信息
            if (micDeviceInfo.getRxDeviceDetails() == null) {
                micDeviceInfo.setRxDeviceDetails(new MicDeviceDetails());
            }

            int tx1BatteryState = deviceGroup.getTx1ChargeSta();
            int tx1BatteryLevel = deviceGroup.getTx1Battery();

            Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
            Log.e(TAG, "tx1BatterLevel == " + tx1BatteryLevel);

            // If transmitter 1 has no details yet, an empty object is stored instead, and this
            // snapshot's battery, signal, serial, version and name for it are dropped until a
            // later snapshot.
            MicDeviceDetails micDeviceDetails1 = micDeviceInfo.getTx1DeviceDetails();
            if (micDeviceDetails1 != null) {
                if (tx1BatteryState == 1) {
                    micDeviceDetails1.setBatteryNum(0);
                } else if (tx1BatteryState == 4) {
                    micDeviceDetails1.setBatteryNum(5);
                } else if (tx1BatteryState == 12) {
                    micDeviceDetails1.setBatteryNum(6);
                } else {
                    micDeviceDetails1.setBatteryNum(tx1BatteryLevel);
                }

                micDeviceDetails1.setSignalStrength(deviceGroup.getTx1RSSI());
                micDeviceDetails1.setSerialNum(deviceGroup.getTx1SerialNumber());
                micDeviceDetails1.setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());

                String tx1DeviceName = deviceGroup.getTx1Name();
                // An empty name from the device does not overwrite a name already stored.
                if (!tx1DeviceName.equals("")) {
                    micDeviceDetails1.setDeviceName(tx1DeviceName);
                }

                micDeviceInfo.setTx1DeviceDetails(micDeviceDetails1);
            } else {
                micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
            }


            int tx2BatteryState = deviceGroup.getTx2ChargeSta();
            int tx2BatteryLevel = deviceGroup.getTx2Battery();

            Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
            Log.e(TAG, "tx2BatteryLevel == " + tx2BatteryLevel);

            // Same rules as transmitter 1: charge states 1, 4 and 12 map to 0, 5 and 6, other
            // states use the raw level, missing details are replaced by an empty object, and an
            // empty name is ignored.
            MicDeviceDetails micDeviceDetails2 = micDeviceInfo.getTx2DeviceDetails();
            if (micDeviceDetails2 != null) {
                if (tx2BatteryState == 1) {
                    micDeviceDetails2.setBatteryNum(0);
                } else if (tx2BatteryState == 4) {
                    micDeviceDetails2.setBatteryNum(5);
                } else if (tx2BatteryState == 12) {
                    micDeviceDetails2.setBatteryNum(6);
                } else {
                    micDeviceDetails2.setBatteryNum(tx2BatteryLevel);
                }

                micDeviceDetails2.setSignalStrength(deviceGroup.getTx2RSSI());
                micDeviceDetails2.setSerialNum(deviceGroup.getTx2SerialNumber());
                micDeviceDetails2.setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());

                String tx2DeviceName = deviceGroup.getTx2Name();
                if (!tx2DeviceName.equals("")) {
                    micDeviceDetails2.setDeviceName(tx2DeviceName);
                }

                micDeviceInfo.setTx2DeviceDetails(micDeviceDetails2);
            } else {
                micDeviceInfo.setTx2DeviceDetails(new MicDeviceDetails());
            }

            // These readings are only logged; the signal strengths were already written into the
            // transmitter details above.
            int tx1RSSI = deviceGroup.getTx1RSSI();
            int tx2RSSI = deviceGroup.getTx2RSSI();

            Log.e(TAG, "tx1RSSI == " + tx1RSSI);
            Log.e(TAG, "tx2RSSI == " + tx2RSSI);

            //接收端
            //电量状态
            int battery_state = deviceGroup.getRxChargeSta();

            //电量级别
            int battery_level = deviceGroup.getRxBattery();

            Log.e(TAG, "rxBatteryState == " + battery_state);
            Log.e(TAG, "rxBatteryLevel == " + battery_level);
            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");


            MicDeviceDetails micDeviceDetails = micDeviceInfo.getRxDeviceDetails();

            // On this path, state and level both 0 mark the receiver as having no battery and
            // leave its battery number unchanged from the previous snapshot.
            if (battery_state == 0 && battery_level == 0) {
                micDeviceInfo.setRxHaveBattery(false);
            } else {
                //有电池
                micDeviceInfo.setRxHaveBattery(true);
                if (micDeviceDetails != null) {
                    if (battery_state == 1) {
                        micDeviceDetails.setBatteryNum(0);
                    } else if (battery_state == 4) {//电量为5
                        micDeviceDetails.setBatteryNum(5);
                    } else if (battery_state == 12) {//电量为6
                        micDeviceDetails.setBatteryNum(6);
                    } else {
                        micDeviceDetails.setBatteryNum(battery_level);
                    }
                    micDeviceInfo.setRxDeviceDetails(micDeviceDetails);
                } else {
                    micDeviceInfo.setRxDeviceDetails(new MicDeviceDetails());
                }
            }

            // Serial number and version are written on every full-path snapshot, whether or not a
            // battery is present; the name is written only when it is non-empty.
            micDeviceDetails.setSerialNum(deviceGroup.getRxSerialNumber());

            String rxDeviceName = deviceGroup.getRxName();
            if (!rxDeviceName.equals("")) {
                micDeviceDetails.setDeviceName(rxDeviceName);
            }

            micDeviceDetails.setCurrentVersionCode(deviceGroup.getRxFwVersionStr());
            micDeviceInfo.setRxDeviceDetails(micDeviceDetails);

            //设置tx1和tx2的剩余空间
            micDeviceInfo.setFreeSpaceTx1(deviceGroup.getTx1FreeSpace());
            micDeviceInfo.setFreeSpaceTx2(deviceGroup.getTx2FreeSpace());
        }
        // Reached on the full path and when deviceGroup is null; the receiver-only path has
        // already fired its own bindUIData.
        bindUIData.call();
    }


    /**
     * Adds an EventBus subscription alongside the base class's bus registration. Because
     * notifyEvent is sticky, the most recent sticky EyepieceEvent, whatever its code, is delivered
     * right after registering.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Log.e(TAG, "registerRxBus: 注册");
        EventBusUtil.register(this);
    }

    /**
     * Must pair with registerRxBus; without unregistering, the bus keeps delivering events to, and
     * holding on to, this view model.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        Log.e(TAG, "removeRxBus: 解绑");
        EventBusUtil.unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent event) {
        // The payload type depends on the code. A mismatched payload fails with a
        // ClassCastException, and a null payload for NOTIFY_START_OTA fails when it is unboxed.
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK:
                // FirmwareUtils builds updated device info from the version-check JSON string; a
                // null result keeps the current model.
                MicDeviceInfo micDeviceInfo1 = FirmwareUtils.checkFwUpdateState((String) event.getData());
                if (micDeviceInfo1 != null) {
                    micDeviceInfo = micDeviceInfo1;
                }
                break;
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:
                // Replaces the whole model object; a null payload is ignored.
                MicDeviceInfo micDeviceInfo2 = (MicDeviceInfo) event.getData();
                if (micDeviceInfo2 != null) {
                    micDeviceInfo = micDeviceInfo2;
                }
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                String jsonString = (String) event.getData();
                FirmwareUtils.notifyKmMicFirmwareVersion(jsonString);
                break;
            // isOTAUpdating takes the boolean carried by the event.
            case CommonEvent.NOTIFY_START_OTA:
                isOTAUpdating = (boolean) event.getData();
                break;
            // The global isOTASuccess flag makes the jump home happen once. The first event sets
            // the flag and navigates; later events only clear isOTAUpdating until the flag is
            // reset elsewhere. SINGLE_TOP with CLEAR_TOP brings an existing home activity to the
            // front and removes the activities above it, and then this screen is finished.
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY:
                isOTAUpdating = false;
                if (AppGlobalValues.getInstance().isOTASuccess) return;
                AppGlobalValues.getInstance().isOTASuccess = true;
                //回到首页
                DRouter.build("/nwHome/MainActivity")
                        .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .start();
                //结束当前页面
                finish();
                break;
            default:
                break;
        }
    }

}
