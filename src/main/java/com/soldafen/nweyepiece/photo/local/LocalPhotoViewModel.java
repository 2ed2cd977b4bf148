/*
 * Holds UI state for the local photo screen as observable fields and one-shot events, and listens
 * on EventBus for file-deletion notices. registerRxBus and removeRxBus tie EventBus registration
 * to the base class's bus lifecycle, so notices arrive only between those two calls.
 */
package com.soldafen.nweyepiece.photo.local;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalPhotoViewModel extends BaseViewModel {
    public static final String TAG = "DemoPhotoViewModel";
    public SingleLiveEvent<Boolean> viewState = new SingleLiveEvent<>();
    public boolean isClose = true;
    public SingleLiveEvent<Boolean> refreshTopView = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> deleteNotify = new SingleLiveEvent<>();
    public ObservableField<Boolean> noFile = new ObservableField<>(false);

    public LocalPhotoViewModel(@NonNull Application application) {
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
     * Being sticky, this also receives the last matching event posted before registration. The
     * payload is cast to Boolean, so any other data type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyEvent(EyepieceEvent event) {
        // 8002: a local file was deleted
        if (event.getCode() == 8002) {
            deleteNotify.setValue((Boolean) event.getData());
        }
    }
}
