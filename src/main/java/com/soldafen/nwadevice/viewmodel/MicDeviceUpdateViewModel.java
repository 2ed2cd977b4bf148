package com.soldafen.nwadevice.viewmodel;

import android.app.Application;

import com.soldafen.nwadevice.entity.MicDeviceInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This subscribes to the EventBus but ignores every event, and nothing here assigns micDeviceInfo.
 */
public class MicDeviceUpdateViewModel extends BaseViewModel {

    /**
     * Log TAG
     */
    public static final String TAG = "MicDeviceUpdateViewModel";

    /**
     * Mic Device Info
     */
    public MicDeviceInfo micDeviceInfo;

    /**
     * constructor initialization
     *
     * @param application Application
     */
    public MicDeviceUpdateViewModel(Application application) {
        super(application);
    }

    //*************************************************
    /********************** RX BUS ********************/
    //*************************************************

    /**
     * Registers this view model with the EventBus so it receives sticky events.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registration follows super. removeRxBus must unregister it, or the bus keeps a reference
        // to this view model.
        EventBusUtil.register(this);
    }

    /**
     * Unregisters this view model from the EventBus.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    /**
     * Being sticky, this receives the last posted EyepieceEvent as soon as it registers, and does
     * nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyTest(EyepieceEvent eyepieceEvent) {
    }
}
