/*
 * Backs the settings screen by turning device events for OTA result, factory reset, Wi-Fi state,
 * device info and TF card clearing into SingleLiveEvents. pageDel finds the cached device type
 * whose code equals deviceCode and writes the cache back without it. Events arrive only between
 * registerRxBus and removeRxBus. Because the subscriber is sticky, the last event is delivered at
 * registration.
 */
package com.soldafen.nweyepiece.control.viewmodel;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：设置
 */
public class EyepieceSettingViewModel extends BaseViewModel {
    public static final String TAG = "EyepieceSettingViewModel";
    /**
     * 是否连接设备
     */
    public SingleLiveEvent<Boolean> wifiState = new SingleLiveEvent<>();
    /**
     * 恢复出厂设置
     */
    public SingleLiveEvent<Boolean> set_factory_reset = new SingleLiveEvent<>();
    /**
     * 支持的设备型号
     */
    public int deviceCode;
    /**
     * 是不是支持的设备
     */
    public SingleLiveEvent<Boolean> isSupportDevice = new SingleLiveEvent<>();
    /**
     * Reused by pageDel, which refills it from the cache on every call.
     */
    List<DeviceTypeInfo> list;
    public DeviceTypeInfo currentDeviceTypeInfo;

    /**
     * 清空TF卡
     */
    public SingleLiveEvent<Boolean> clearTF = new SingleLiveEvent<>();

    public EyepieceSettingViewModel(Application application) {
        super(application);

    }

    /**
     * Cached codes [1, 2, 3] with deviceCode 2 return the entry for 2 and leave [1, 3] in the
     * cache. A second call then returns null, because the entry is no longer cached. With no match
     * it returns null and writes the list back unchanged.
     */
    public DeviceTypeInfo pageDel() {

        if (list != null) {
            list.clear();
            list.addAll(getDeviceTypeList());
        } else {
            list = new ArrayList<>();
            list.addAll(getDeviceTypeList());
        }
        Log.e(TAG, "pageDel: 1  " + new Gson().toJson(list));
        Log.e(TAG, "list.size() == " + list.size() + " , " + "---------------------------------------------------------");
        DeviceTypeInfo info = null;
        if (list.size() > 0) {
            for (DeviceTypeInfo deviceTypeInfo : list) {
                Log.e(TAG, " deviceTypeInfo.getDeviceTypeCode() == " + deviceTypeInfo.getDeviceTypeCode());
                Log.e(TAG, " deviceCode == " + deviceCode);
                if (deviceTypeInfo.getDeviceTypeCode() == deviceCode) {
                    Log.e(TAG, "  list.remove(info); ");
                    info = deviceTypeInfo;
                    // Leaving the for-each loop right after the remove avoids a
                    // ConcurrentModificationException.
                    list.remove(deviceTypeInfo);
                    break;
                }
            }
        }
        Log.e(TAG, "pageDel: 2  " + new Gson().toJson(list));
        Log.e(TAG, "list.size() == " + list.size());
        //设置缓存信息
        SharedPreferencesUtils.setData("缓存设备类型列表信息", list);
        for (DeviceTypeInfo deviceTypeInfo : list) {
            Log.e(TAG, "-- info == " + deviceTypeInfo.toString());
        }

        return info;
    }

    /**
     * 初始化列表
     */
    public List<DeviceTypeInfo> getDeviceTypeList() {

        return SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyTest(EyepieceEvent eventData) {
        switch (eventData.getCode()) {
            // A true payload clears the cached firmware read by
            // DeviceFirmwareViewModel.initVersionInfo and then finishes the page. A false payload
            // does nothing.
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_STATE:
                //OTA升级成功
                if ((Boolean) eventData.getData()) {
                    //清空缓存
                    SharedPreferencesUtils.setData("新版本固件缓存信息", null);
                    finish();
                }
                break;

            case CommonEvent.NOTIFY_SET_FACTORY_RESET:
                //恢复出厂设置
                if ((Boolean) eventData.getData()) {
                    //成功
                    set_factory_reset.setValue(true);
                } else {
                    //失败
                    set_factory_reset.setValue(false);
                }
                break;

            case CommonEvent.NOTIFY_AUTO_DISCONNECT_WIFI:
                wifiState.setValue(false);
                break;

            case CommonEvent.NOTIFY_AUTO_CONNECT_WIFI:
                wifiState.setValue(true);
                break;

            case CommonEvent.NOTIFY_GET_DEVICE_MSG:
                // Any non-null payload counts as a supported device; its contents are not checked.
                if (eventData.getData() == null) {
                    isSupportDevice.setValue(false);
                } else {
                    isSupportDevice.setValue(true);
                }
                break;

            case CommonEvent.NOTIFY_CLEAR_TF:
                //清空TF卡
                clearTF.setValue((Boolean) eventData.getData());
                break;
        }
    }
}
