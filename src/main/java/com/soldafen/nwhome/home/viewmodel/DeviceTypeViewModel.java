/*
 * Supplies the fixed catalogue of device types; LoadDeviceType is static and builds a new list on
 * each call, so it needs no view model instance and callers may change the returned list.
 */
package com.soldafen.nwhome.home.viewmodel;

import android.app.Application;

import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.global.AppGlobalValues;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypeViewModel  extends me.goldze.mvvmhabit.base.BaseViewModel {

    public static final String TAG = "DeviceTypeViewModel";

    public DeviceTypeViewModel(Application application) {
        super(application);
    }

    /**
     * Entries keep this order, twelve in all: the eyepiece comes first, with a non-empty third
     * argument and AppGlobalValues.getPWD() as the fourth, then eleven microphone types that share
     * one label resource and pass empty strings for both.
     */
    public static List<DeviceTypeInfo> LoadDeviceType() {
        List<DeviceTypeInfo> data = new ArrayList<>();
        // getPWD() is read on each call, so a changed value shows up in the next list built.
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.home_eyepiece, DeviceType.DEVICE_LS_T22,"NW-LST22", AppGlobalValues.getPWD()));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM18,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM18C,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM20,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM23B,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM19B,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM23MAX,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_KM19,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_CM36PRO,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_VM15,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_CM26PRO,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, DeviceType.DEVICE_CM36,"",""));
        return data;
    }
}
