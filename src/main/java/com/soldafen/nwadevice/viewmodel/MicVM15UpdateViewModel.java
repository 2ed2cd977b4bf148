/*
 * Holds a MicDeviceInfo reference for the VM15 update screen and joins EventBus between
 * registerRxBus and removeRxBus. While registered, sticky EyepieceEvents reach notifyTest on the
 * main thread, which leaves all state unchanged.
 */
package com.soldafen.nwadevice.viewmodel;

import android.app.Application;

import com.soldafen.nwadevice.entity.MicDeviceInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicVM15UpdateViewModel extends BaseViewModel {
    public final static String TAG = "MicVM15UpdateViewModel";
    public MicDeviceInfo micDeviceInfo;


    public MicVM15UpdateViewModel(Application application) {
        super(application);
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

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyTest(EyepieceEvent event) {

    }
}
