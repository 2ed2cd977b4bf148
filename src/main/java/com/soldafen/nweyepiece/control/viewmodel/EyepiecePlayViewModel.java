/*
 * Backs the eyepiece playback screen. It keeps camera and playback parameter lists loaded from
 * CameraParameterInfoUtil and runs an RxJava countdown that posts each remaining second. It also
 * turns device events from EventBus into SingleLiveEvents for the view. registerRxBus must run
 * before events can arrive. Because the subscriber is sticky, the last posted event of this type
 * is delivered on registration. removeRxBus unregisters and disposes the countdown.
 */
package com.soldafen.nweyepiece.control.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.soldafen.nwbase.entity.ConfigSetInfo;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.entity.PlaySetInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.utils.CameraParameterInfoUtil;
import com.soldafen.nweyepiece.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：播放
 */
public class EyepiecePlayViewModel extends BaseViewModel {
    public static final String TAG = "EyepiecePlayFragmentViewModel";
    /**
     * 设备参数设置
     */
    public List<ConfigSetInfo> mConfigSetInfoList = new ArrayList<>();
    /**
     * 播放参数设置
     */
    public List<PlaySetInfo> mPlaySetInfoList = new ArrayList<>();
    /**
     * Starts at 0.
     */
    public ObservableField<Integer> shootingMode = new ObservableField<>(0);
    /**
     * 剩余时间
     */
    public ObservableField<String> mTimeLeft = new ObservableField<>();
    /**
     * 拍摄时长
     */
    public ObservableField<String> mFilmingTime = new ObservableField<>();
    /**
     * 预计时间
     */
    public ObservableField<String> mCaptureTime = new ObservableField<>();
    /**
     * 摄像头
     */
    public SingleLiveEvent<Boolean> mCameraEvent = new SingleLiveEvent<>();
    /**
     * 计时
     */
    public SingleLiveEvent<Long> time = new SingleLiveEvent<>();
    /**
     * 计时结束
     */
    public SingleLiveEvent<Integer> timeFinish = new SingleLiveEvent<>();
    /**
     * 内存
     */
    public SingleLiveEvent<EyepieceDeviceInfo> mMemoryEvent = new SingleLiveEvent<>();
    /**
     * 切换分辨率
     */
    public SingleLiveEvent<Boolean> resolutionEvent = new SingleLiveEvent<>();
    /**
     * 通知rtsp播放状态
     */
    public SingleLiveEvent<Boolean> notifyRtspState = new SingleLiveEvent<>();
    /**
     * 切换WIFI
     */
    public SingleLiveEvent<Void> switchWIFI = new SingleLiveEvent<>();
    /**
     * Static, so it is shared by every instance and outlives any single view model.
     */
    public static SingleLiveEvent<Integer> wifiSignalEvent = new SingleLiveEvent<>();
    /**
     * 3格信号强度
     */
    public int[] wifiSignalImg = {
            R.mipmap.icon_wifi_third_gear_1,
            R.mipmap.icon_wifi_third_gear_2,
            R.mipmap.icon_wifi_third_gear};
    /**
     * 电池电量
     */
    public int[] batteryImg = {
            R.mipmap.icon_battery_25,
            R.mipmap.icon_battery_50,
            R.mipmap.icon_battery_75,
            R.mipmap.icon_battery
    };
    /**
     * 倒计时订阅
     */
    private Disposable disposable;
    /**
     * 拍摄数量
     */
    public int mCaptureNum = 0;
    /**
     * 间隔拍摄时间
     */
    public int mShootingInterval = 0;
    /**
     * fps
     */
    public int mFps = 0;
    /**
     * 是否需要刷新适配器
     */
    public SingleLiveEvent<Boolean> refreshAdapter = new SingleLiveEvent<>();
    /**
     * Keeps the last non-null device info received with NOTIFY_GET_DEVICE_MSG.
     */
    public EyepieceDeviceInfo deviceInfo;
    /**
     * 显示黑色背景
     */
    public ObservableField<Boolean> showBlackBg = new ObservableField<>(false);
    /**
     * 录制状态
     */
    public SingleLiveEvent<Integer> recordStatus = new SingleLiveEvent<>();

    public EyepiecePlayViewModel(Application application) {
        super(application);

    }

    /**
     * 拍摄时长
     */
    public void computingFilmingTime() {
    }

    /**
     * 预计时间
     */
    public void computingCaptureTime() {
    }

    /**
     * 剩余时间
     */
    public void computingTimeLeft() {
    }

    /**
     * 重置默认数据
     */
    public void defDefInfo() {
        // Refills the existing list in place, so an adapter holding this same list object sees the
        // new parameters.
        if (mConfigSetInfoList != null) {
            mConfigSetInfoList.clear();
            List<ConfigSetInfo> list = CameraParameterInfoUtil.getInstance().getCameraParameter();
            mConfigSetInfoList.addAll(list);
        }

    }

    /**
     * 加载默认参数
     */
    public List<PlaySetInfo> loadSetting() {
        // Refills the list in place, the same way as defDefInfo, and returns the field itself.
        if (mPlaySetInfoList != null) {
            mPlaySetInfoList.clear();
            List<PlaySetInfo> list = CameraParameterInfoUtil.getInstance().getPlaySetInfoList();
            mPlaySetInfoList.addAll(list);

        }

        return mPlaySetInfoList;
    }

    /**
     * 倒计时：
     */
    public void startCountdown(long totalSeconds) {
        //倒计时，每隔1秒执行一次
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(1 + totalSeconds)
                .map(seconds -> totalSeconds - seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick, this::onError, this::onComplete);
    }

    private void onTick(long restTime) {

        time.setValue(restTime);

    }

    /**
     * For 3725 seconds: 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds,
     * giving "01:02:05". Hours are not capped, so 90000 gives "25:00:00".
     */
    private String formatSecondsToTime(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Errors are swallowed, so timeFinish is not posted when the countdown fails.
     */
    private void onError(Throwable throwable) {
    }

    private void onComplete() {
        // Runs only when every tick has been emitted; a disposed countdown never reaches here.
        timeFinish.setValue(2);

    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // Disposing stops further ticks, and onComplete does not run afterwards.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }

        }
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
        // Stops a countdown still running when the view detaches, so it does not post to a view
        // that has gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyTest(EyepieceEvent eventData) {
        switch (eventData.getCode()) {
            case CommonEvent.NOTIFY_RTSP_STATE:
                //rtsp播放状态
                int state = (Integer) eventData.getData();
                notifyRtspState.setValue(state == 0);
                break;
            case CommonEvent.NOTIFY_STOP_WIFI_SIGNAL:
                //wifi信号强度
                Log.e(TAG, "notifyTest: " + eventData.getData());
                wifiSignalEvent.setValue((Integer) eventData.getData());
                break;
            // This case has no break and falls into the next one, so a failed and a successful
            // connection both fire switchWIFI.
            case CommonEvent.NOTIFY_AUTO_DISCONNECT_WIFI:
                //连接wifi失败

            case CommonEvent.NOTIFY_AUTO_CONNECT_WIFI:
                //连接wifi成功
                switchWIFI.call();
                break;

            case CommonEvent.NOTIFY_GET_DEVICE_MSG:

                //查询播放参数
                if (eventData.getData() != null) {
                    deviceInfo = (EyepieceDeviceInfo) eventData.getData();
                    mMemoryEvent.setValue(deviceInfo);
                }

                break;

            case CommonEvent.NOTIFY_GET_DEVICE_RESOLUTION:
                //切换分辨率
                resolutionEvent.setValue(true);
                break;

            case CommonEvent.NOTIFY_ISP_RESET:
                //查询设备参数
                Log.e(TAG, "notifyTest: 刷新参数 ");
                // The list is reloaded before refreshAdapter fires, so the adapter redraws with
                // the new parameters. NOTIFY_GET_ISP_CONFIG below does the same.
                defDefInfo();
                refreshAdapter.setValue((Boolean) eventData.getData());
                break;

            case CommonEvent.NOTIFY_RECORD_STATUS:
                //返回录制状态
                Log.e(TAG, "notifyTest: 返回录制状态");
                recordStatus.setValue((Integer) eventData.getData());
                break;

            case CommonEvent.NOTIFY_GET_ISP_CONFIG:
                //刷新数据
                defDefInfo();
                refreshAdapter.setValue((Boolean) eventData.getData());
                break;
        }
    }

}
