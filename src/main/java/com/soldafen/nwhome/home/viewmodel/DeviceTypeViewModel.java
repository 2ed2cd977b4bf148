package com.soldafen.nwhome.home.viewmodel;

import android.app.Application;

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
     * Builds a new list on every call, in the order written, so 1008 follows 1001. Only type 1000
     * has a name and password. All other types share the microphone label and empty strings.
     */
    public static List<DeviceTypeInfo> LoadDeviceType() {
        List<DeviceTypeInfo> data = new ArrayList<>();
        // The password is read from AppGlobalValues each time the list is built.
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.home_eyepiece, 1000,"NW-LST22", AppGlobalValues.getPWD()));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1001,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1008,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1002,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1003,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1004,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1005,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1006,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1010,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1011,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1012,"",""));
        data.add(new DeviceTypeInfo(com.soldafen.nwhome.R.string.mic_microphone, 1013,"",""));
        return data;
    }
}
