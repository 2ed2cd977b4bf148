/*
 * Keeps the VM15 microphone screen's state. setMicDeviceInfoByGroup copies a SingleDevice status
 * snapshot into micDeviceInfo and currentEQInfo, then fires bindUIData. The serial-number and
 * network-firmware requests are each signalled at most once per instance through SingleLiveEvents.
 * The firmware request also persists the device info and can clear a cached download URL, using
 * SharedPreferences keyed by device name. While registered through registerRxBus, notifyEvent
 * applies sticky EventBus events that replace micDeviceInfo, track OTA progress or return home
 * once, using a global flag.
 */
package com.soldafen.nwadevice.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.didi.drouter.api.DRouter;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwadevice.entity.EqualizerInfo;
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

public class MicVM15ViewModel extends BaseViewModel {
    public static final String TAG = "MicVM15ViewModel";

    /**
     * Starts as an empty MicDeviceInfo rather than null. setMicDeviceInfoByGroup therefore loads
     * the saved copy only after this field has been set to null.
     */
    public MicDeviceInfo micDeviceInfo = new MicDeviceInfo();
    public MicScheduleInfo micScheduleInfo;
    public StepConstraint stepConstraint = new StepConstraint();

    /**
     * Nothing in this class assigns it, so setMicDeviceInfoByGroup writes -1 as the connection
     * state unless a caller sets this field first.
     */
    public int bleConnectState = -1;

    // 绑定UI数据
    public SingleLiveEvent<Void> bindUIData;
    public SingleLiveEvent<Void> getDeviceSerialNumAndVersion;
    public SingleLiveEvent<Void> getFirmwareVersion;

    /**
     * Once-only guards; nothing in this class sets them back to false.
     */
    public boolean isGetSerialNumAndVersion = false;
    public boolean isGetNetworkFwVersion = false;
    public boolean isOTAUpdating = false;

    public ArrayList<MicDeviceFwInfo> micDeviceFwInfoList = new ArrayList<>();

    // 音频音乐设置
    public EqualizerInfo currentEQInfo = new EqualizerInfo();


    public MicVM15ViewModel(Application application) {
        super(application);
        bindUIData = new SingleLiveEvent<>();
        getDeviceSerialNumAndVersion = new SingleLiveEvent<>();
        getFirmwareVersion = new SingleLiveEvent<>();
    }


    /**
     * Merges one snapshot. A null snapshot still fires bindUIData, but if micDeviceInfo is null
     * and there is no current device id, the method returns early without firing it.
     */
    public void setMicDeviceInfoByGroup(SingleDevice deviceGroup){
        if (deviceGroup != null) {
            Log.e(TAG, "setMicDeviceInfoByGroup: deviceGroup= " +deviceGroup.toString() );
            if (null == this.micDeviceInfo) {
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null)return;
                micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
            }
            micDeviceInfo.setSuccessGetDeviceInfo(true);
            micDeviceInfo.setTxConnectState(this.bleConnectState);

            Log.e(TAG, "--------------------------- 系统信息开始 -------------------------");
            Log.e(TAG, "bleConnectState == " + this.bleConnectState);

            if (!isGetSerialNumAndVersion) {   // 获取序列号和版本号
                getDeviceSerialNumAndVersion.call();
                isGetSerialNumAndVersion = true;
            }

            // 降噪
            int deNoseLevel = deviceGroup.getDeNoseLevel();
            micDeviceInfo.setNoiseCancellation(deNoseLevel);
            Log.e(TAG, "micDeviceInfo.getNoiseCancellation() == " + micDeviceInfo.getNoiseCancellation());

            // 静音 0：非静音 1：静音
            boolean isTx1Mute = deviceGroup.getMuteSta() == 1;
            // Any mute state other than 1 leaves TX1 on.
            micDeviceInfo.setTx1MicOn(!isTx1Mute);
            Log.e(TAG, "deviceGroup.getMuteSta() == " + deviceGroup.getMuteSta());

            // 设备音量
            micDeviceInfo.setOutGain(deviceGroup.getGain());
            // Here getGain() feeds outGain and getOutVolume() feeds volume, and neither value is
            // clamped.
            Log.e(TAG, "deviceGroup.getGain() == " + deviceGroup.getGain());

            // 音乐音量
            micDeviceInfo.setVolume(deviceGroup.getOutVolume());
            Log.e(TAG, "deviceGroup.getOutVolume() == " + deviceGroup.getOutVolume());

            // 输入音源类型
            int inputAudioType = deviceGroup.getAudioTrackMode();
            micDeviceInfo.setInputAudio(inputAudioType);

            // The six EQ bands come from getEq1 to getEq6, each shifted down by 6: a raw 6 becomes
            // 0, 9 becomes 3 and 2 becomes -4. The preset name is reset on every snapshot.
            currentEQInfo.setName("默认");
            currentEQInfo.setValue( 0, deviceGroup.getEq1() - 6);
            currentEQInfo.setValue( 1, deviceGroup.getEq2() - 6);
            currentEQInfo.setValue( 2, deviceGroup.getEq3() - 6);
            currentEQInfo.setValue( 3, deviceGroup.getEq4() - 6);
            currentEQInfo.setValue( 4, deviceGroup.getEq5() - 6);
            currentEQInfo.setValue( 5, deviceGroup.getEq6() - 6);

            Log.e(TAG, "currentEQInfo.getValue(0) == " + currentEQInfo.getValue(0));
            Log.e(TAG, "currentEQInfo.getValue(1) == " + currentEQInfo.getValue(1));
            Log.e(TAG, "currentEQInfo.getValue(2) == " + currentEQInfo.getValue(2));
            Log.e(TAG, "currentEQInfo.getValue(3) == " + currentEQInfo.getValue(3));
            Log.e(TAG, "currentEQInfo.getValue(4) == " + currentEQInfo.getValue(4));
            Log.e(TAG, "currentEQInfo.getValue(5) == " + currentEQInfo.getValue(5));

            // The check is armed only when TX1 details exist and the firmware string is non-empty;
            // otherwise each later snapshot tries again.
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
                    // Saved before getFirmwareVersion fires, so the stored copy already holds the
                    // current version.
                    SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
                    getFirmwareVersion.call();
                    isGetNetworkFwVersion = true;
                }
            }

            // 电量
            int tx1BatteryState = deviceGroup.getChargeSta();
            int tx1BatterLevel = deviceGroup.getBattery();
            Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
            Log.e(TAG, "tx1BatterLevel == " + tx1BatterLevel);
            // Charge states 1, 4 and 12 become battery numbers 0, 5 and 6. Any other state stores
            // the raw level, so state 0 with level 3 gives 3.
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
                // Refreshes the version on every snapshot, beyond the once-only save above.
                tx1DeviceDetails.setCurrentVersionCode(deviceGroup.getFwVersionStr());
                String sDeviceName = deviceGroup.getDeviceName();
                if (!sDeviceName.equals("")) {
                    tx1DeviceDetails.setDeviceName(sDeviceName);
                }

                micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
            } else {
                // Without TX1 details, the snapshot's battery, signal, serial and name are not
                // kept. A blank MicDeviceDetails is set for the next snapshot to fill.
                micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());

            }

            int isLoudspeaker = deviceGroup.getSpeakerSta();
            // Only speaker state 1 turns the loudspeaker on.
            micDeviceInfo.setLoudspeaker(isLoudspeaker == 1);
            Log.e(TAG, "isLoudspeaker == " + isLoudspeaker);

            Log.e(TAG, "--------------------------- 系统信息结束 -------------------------");

        }
        bindUIData.call();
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
     * Sticky, main-thread subscription: the latest sticky EyepieceEvent arrives as soon as this
     * instance registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyEvent(EyepieceEvent event) {
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK:
                String needFirmwareFormat = (String) event.getData();
                // The held info is replaced only when checkFwUpdateState returns a non-null value;
                // the local name shadows the field.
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
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                String fw_version = (String)event.getData();
                FirmwareUtils.notifyKmMicFirmwareVersion(fw_version);
                break;
            case CommonEvent.NOTIFY_START_OTA:
                // The payload is unboxed, so it must be a non-null Boolean.
                isOTAUpdating = (boolean) event.getData();
                break;
            case CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY:
                isOTAUpdating = false;
                // isOTASuccess acts as a shared one-shot latch. The first jump event sets it,
                // routes to MainActivity with the activities above it cleared, and closes this
                // screen. While the flag stays true, later jump events only clear isOTAUpdating.
                if(!AppGlobalValues.getInstance().isOTASuccess){
                    AppGlobalValues.getInstance().isOTASuccess = true;
                    DRouter.build("/nwHome/MainActivity")
                            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)  // 去除页面堆栈
                            .start();
                    finish();
                }
                break;
            default:
                break;
        }
    }


}
