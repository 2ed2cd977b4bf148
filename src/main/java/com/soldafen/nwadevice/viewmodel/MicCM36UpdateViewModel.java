/*
 * Holds a MicDeviceInfo for an update screen and listens for events between registerRxBus and
 * removeRxBus. Its single subscriber accepts sticky EyepieceEvents on the main thread and ignores
 * them.
 */
package com.soldafen.nwadevice.viewmodel;

import android.app.Application;

import com.soldafen.nwadevice.entity.MicDeviceInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicCM36UpdateViewModel extends BaseViewModel {
    public static final String TAG = "MicCM36UpdateViewModel";


    /**
     * Starts null, and nothing in this class assigns it.
     */
    public MicDeviceInfo micDeviceInfo;

    public MicCM36UpdateViewModel(Application application) {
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

    /**
     * Sticky events are delivered again on each registration, but this method discards them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyTest(EyepieceEvent eyepieceEvent) {
    }
}
