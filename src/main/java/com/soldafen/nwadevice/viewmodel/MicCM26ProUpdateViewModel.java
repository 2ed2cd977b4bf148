/*
 * View model for the CM26 pro firmware update screen: it exposes a MicDeviceInfo field, left null
 * until assigned from outside, and on registerRxBus also subscribes itself to the shared EventBus,
 * so the latest sticky EyepieceEvent is delivered to it on the main thread.
 */
package com.soldafen.nwadevice.viewmodel;

import android.app.Application;

import com.soldafen.nwadevice.entity.MicDeviceInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 麦克风CM26 pro的Viewmodel (固件更新)
 * </pre>
 */

public class MicCM26ProUpdateViewModel extends BaseViewModel {
    public static final String TAG = "MicCM26ProUpdateViewModel";

    public MicDeviceInfo micDeviceInfo;


    public MicCM26ProUpdateViewModel(Application application) {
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
        // Unregistering here pairs with registerRxBus; without it the bus keeps delivering events
        // to, and holding on to, this view model after its bus lifecycle ends.
        EventBusUtil.unregister(this);
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void notifyTest(EyepieceEvent eyepieceEvent){
    }


}
