/*
 * Supports the main screen with permission checks, one-time default camera settings and a
 * repeating Wi-Fi scan timer. checkPermission walks the permission array alongside a parallel
 * array of message resources and builds a readable list of the permissions that are missing.
 * initWifiManager must be called before startTimer, whose RxJava interval calls startScan on that
 * WifiManager until stopTimer disposes it. Bus events received after registerRxBus fire switchWIFI
 * for both the Wi-Fi connect and disconnect codes.
 */
package com.soldafen.nwhome.home.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soldafen.nwbase.entity.CameraParameterInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainViewModel extends BaseViewModel {
    public static final String TAG = "MainViewMocel";
    /**
     * Rebuilt on each checkPermission call; afterwards it holds the prefix followed by the
     * messages for the missing permissions.
     */
    public StringBuilder stringBuilder;
    public int SCAN_TIME = 5; // 定时器扫描时长，默认5s
    /**
     * Index-aligned with permissionMsg: entry i is described by permissionMsg[i], so both arrays
     * must keep the same length and order.
     */
    public String[] permissionMsgDetail = {
            Manifest.permission.ACCESS_FINE_LOCATION, //获取位置权限
            Manifest.permission.READ_MEDIA_AUDIO
    };

    private int[] permissionMsg = {
            R.string.fine_location_permission_1,
            R.string.read_media_audio_permission_1
    };

    public Context context;
    private Disposable disposable;
    public WifiManager wifiManager;
    public SingleLiveEvent<Void> switchWIFI = new SingleLiveEvent<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns true if any permission is missing. Example: if only ACCESS_FINE_LOCATION is missing,
     * the result is the prefix, its message and a trailing space; if only READ_MEDIA_AUDIO is
     * missing, the result is the prefix and its message with no separator.
     */
    public boolean checkPermission(Context context) {
        boolean requestCameraPermission = false;
        stringBuilder = new StringBuilder("缺少以下权限：");
        for (int i = 0; i < permissionMsgDetail.length; i++) {
            if (!isPermissionGranted(context, permissionMsgDetail[i])) {
                stringBuilder.append(context.getResources().getString(permissionMsg[i]));
                if (i < permissionMsgDetail.length - 1) {
                    stringBuilder.append(" ");
                }
                requestCameraPermission = true;
            }
        }
        return requestCameraPermission;
    }
    public boolean isPermissionGranted(Context context, String permission) {
        // Below Android 13 the audio-media permission is checked as READ_EXTERNAL_STORAGE, as in
        // PermissionUtils.
        if (Manifest.permission.READ_MEDIA_AUDIO.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // 初始化相机默认参数
    public void initCameraParameter() {
        // Stored parameters that already exist are left untouched, so defaults are written only
        // when nothing is saved yet.
        Object cameraParameter = SharedPreferencesUtils.getData("相机设置参数", CameraParameterInfo.class);
        if (cameraParameter != null) return;

        CameraParameterInfo cameraParameterInfo = new CameraParameterInfo();
        cameraParameterInfo.setExposure(0);
        cameraParameterInfo.setExposure_auto(true);
        cameraParameterInfo.setGain(0);
        cameraParameterInfo.setGain_auto(true);
        cameraParameterInfo.setMultiple(1);
        cameraParameterInfo.setWhite_balance(0);
        cameraParameterInfo.setWhite_balance_auto(true);
        cameraParameterInfo.setSaturation(0);
        cameraParameterInfo.setSaturation_auto(true);
        cameraParameterInfo.setSharpen(1);
        cameraParameterInfo.setSaturation_auto(true);
        cameraParameterInfo.setContrast_ratio(0);
        cameraParameterInfo.setShootingmode(0);
        cameraParameterInfo.setShootingstate(0);
        cameraParameterInfo.setArt_num_infinite(true);
        cameraParameterInfo.setFlip_vertically(false);
        cameraParameterInfo.setHorizontal_flip(false);
        cameraParameterInfo.setGridlines(false);
        cameraParameterInfo.setAnti_flicker(false);
        cameraParameterInfo.setAnti_flicker_value(0);
        cameraParameterInfo.setResolution(0);
        cameraParameterInfo.setArt_time(1);
        cameraParameterInfo.setArt_num(10);
        cameraParameterInfo.setArt_fps(24);
        cameraParameterInfo.setMicrophone(1);
        cameraParameterInfo.setOverturn(0);
        SharedPreferencesUtils.setData("相机设置参数", cameraParameterInfo);
    }

    public void initWifiManager(WifiManager wifiManager1){
        wifiManager = wifiManager1;
    }

    /**
     * The first emission comes after startDelaySeconds and then one comes every intervalSeconds,
     * on RxJava's computation scheduler by default. wifiManager must already be set by
     * initWifiManager. Each call replaces the stored Disposable, so stopTimer cancels only the
     * latest timer.
     */
    public void startTimer(long startDelaySeconds, long intervalSeconds){
        disposable = Observable.interval(startDelaySeconds, intervalSeconds,
                        TimeUnit.SECONDS)
                .subscribe( aLong -> {
                // 循环操作
                wifiManager.startScan();
            });
    }
    /**
     * The null check covers a stop before any start, and the isDisposed check makes repeated stops
     * harmless.
     */
    public void stopTimer(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registering on the event bus lets notifyEvent receive sticky EyepieceEvents on the main
        // thread.
        EventBusUtil.register(this);
    }
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent eyepieceEvent){
        switch (eyepieceEvent.getCode()){
            // The start-scan and stop-scan codes only log; the scan timer itself is driven by
            // startTimer and stopTimer.
            case CommonEvent.NOTIFY_START_WIFI_SCAN_INFO:
                // 开始扫描
                Log.e(TAG, "notifyEvent: ----开始扫描----");
                break;
            case CommonEvent.NOTIFY_STOP_WIFI_SCAN_INFO:
                // 停止扫描
                Log.e(TAG, "notifyEvent: ----停止扫描----");
                break;
            // Connect and disconnect both fire the same switchWIFI signal, so the observer cannot
            // tell which one happened.
            case CommonEvent.NOTIFY_AUTO_DISCONNECT_WIFI:
                switchWIFI.call();
                break;
            case CommonEvent.NOTIFY_AUTO_CONNECT_WIFI:
                switchWIFI.call();
                break;
        }
    }
}
