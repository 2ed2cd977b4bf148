/*
 * Couples this view model's EventBus subscription to the base class bus lifecycle, registering
 * after super.registerRxBus and unregistering after super.removeRxBus.
 */
package com.soldafen.nwcamera.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraControllerViewModel extends BaseViewModel {
    public CameraControllerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void registerRxBus() {
        super.registerRxBus();
        EventBusUtil.register(this);
    }

    @Override
    public final void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    /**
     * Because the subscription is sticky, the latest EyepieceEvent posted before registration is
     * still delivered here, on the main thread, as soon as registerRxBus runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyTest(EyepieceEvent eyepieceEvent){

    }
}
