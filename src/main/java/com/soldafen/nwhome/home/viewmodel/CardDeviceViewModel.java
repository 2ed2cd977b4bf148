/*
 * Holds the binding state of the device card screen: the current Wi-Fi connection and SSID, a
 * scanned Wi-Fi list, connection flags and one-shot UI events. Most updates come through
 * notifyEvent, an EventBus subscriber that is active only between registerRxBus and removeRxBus.
 * refreshWifiState reads the current Wi-Fi through WifiUtils and runs again on each auto connect
 * or disconnect event. initData only fills the placeholder device text.
 */
package com.soldafen.nwhome.home.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.entity.EyepieceWifiInfo;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.WifiUtils;
import com.soldafen.nwhome.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardDeviceViewModel extends BaseViewModel {
    public static final String TAG = "CardDeviceViewModel";
    public EyepieceDeviceInfo deviceInfo;
    /**
     * Stays 0 until a caller sets it; while it differs from DEVICE_LS_T22, Wi-Fi state events are
     * ignored.
     */
    public int deviceTpye = 0;
    /**
     * One list instance is cleared and refilled on each scan event and passed itself to
     * refreshWifiListEvent, so an observer that keeps it sees later refills.
     */
    public List<EyepieceWifiInfo> scanResultList = new ArrayList<>();
    public SingleLiveEvent<List<EyepieceWifiInfo>> refreshWifiListEvent = new SingleLiveEvent<>();
    /**
     * Raw Wi-Fi state from NOTIFY_STOP_WIFI_STATE; the values 0 and 1 also re-show the search
     * control.
     */
    public ObservableField<Integer> wifiState = new ObservableField<>(0);
    public ObservableField<Boolean> wifiConnectState = new ObservableField<>(false);
    public ObservableField<String> wifiNameState = new ObservableField<>();
    public SingleLiveEvent<Boolean> currentDeviceState = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showUpdateDialog = new SingleLiveEvent<>();
    public ObservableField<Boolean> isShowSearch = new ObservableField<>(true);
    public SingleLiveEvent<Boolean> refreshUIEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> startVideo = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showNetworkError = new SingleLiveEvent<>();
    public ObservableField<Integer> usbConnectState = new ObservableField<>(0);
    public ObservableField<Boolean> bleState = new ObservableField<>(true);
    public ObservableField<Boolean> bleConnectState = new ObservableField<>(false);
    public ObservableField<String> currentDeviceStr = new ObservableField<>("");

    public CardDeviceViewModel(Application application) {
        super(application);
    }

    public void initData(Context context) {
        currentDeviceStr.set(context.getString(R.string.tisp_connect_device));

    }


    public void refreshWifiState() {
        // The connected flag mirrors isSupportDevice; the SSID shown is the real one only when
        // that check passes, otherwise it is the disconnected placeholder from AppGlobalValues.
        wifiConnectState.set(WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext()));
        if (WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
            wifiNameState.set(WifiUtils.getWIFISSID(AppGlobalValues.getInstance().getAppContext()));
        } else {
            wifiNameState.set(AppGlobalValues.getInstance().disConnectSSID());
        }

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registering here ties the EventBus subscription to the base class's bus lifecycle;
        // removeRxBus undoes it.
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    /**
     * Sticky delivery hands over the last posted EyepieceEvent as soon as this registers, and MAIN
     * threading lets the handlers call setValue on the live events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent eyepieceEvent) {
        switch (eyepieceEvent.getCode()) {
            // scanned wifi list
            case CommonEvent.NOTIFY_WIFI_SCAN_INFO:
                scanResultList.clear();
                scanResultList.addAll((List<EyepieceWifiInfo>) eyepieceEvent.getData());
                refreshWifiListEvent.setValue(scanResultList);
                break;
            // eyepiece device info: check for a newer cached firmware
            case CommonEvent.NOTIFY_GET_DEVICE_MSG_VERSION:
                if (eyepieceEvent.getData() != null) {
                    EyepieceDeviceInfo eyepieceInfo = (EyepieceDeviceInfo) eyepieceEvent.getData();

                    // Without a cached firmware record under this key nothing happens; the check
                    // needs both the device info and the cache.
                    FirmwareResultData resultData = SharedPreferencesUtils.getData("新版本固件缓存信息", FirmwareResultData.class);
                    if (resultData != null) {
                        // The dialog opens only when needUpdate accepts the device app version
                        // against the cached versionCode.
                        if (EyepieceCMD.needUpdate(eyepieceInfo.getData().getDev_app_ver(), resultData.getVersionCode())) {
                            showUpdateDialog.call();
                        } else {
                            Log.e(TAG, "notifyEvent: 不需要");
                        }
                    }
                }
                break;
            case CommonEvent.NOTIFY_AUTO_CONNECT_WIFI:
                refreshWifiState();
                // After an auto connect, currentDeviceState emits whether the joined Wi-Fi is a
                // supported device.
                currentDeviceState.setValue(WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext()));
                break;
            case CommonEvent.NOTIFY_AUTO_DISCONNECT_WIFI:
                refreshWifiState();
                break;
            // wifi state change, only handled for device type 1000
            case CommonEvent.NOTIFY_STOP_WIFI_STATE:
                if (deviceTpye == DeviceType.DEVICE_LS_T22) {
                    // The data must be an Integer here; a null payload fails when unboxed.
                    int wifiStateTemp = (int) eyepieceEvent.getData();
                    wifiState.set(wifiStateTemp);
                    // States 0 and 1 re-show the search control; other values leave it unchanged,
                    // and the UI refresh fires either way.
                    if (wifiStateTemp == 1 || wifiStateTemp == 0) {
                        isShowSearch.set(true);
                    }
                    refreshUIEvent.setValue(true);
                }
                break;
            case CommonEvent.NOTIFY_START_PLAY_VIDEO:
                // The payload must be a Boolean; it is forwarded as is to startVideo.
                boolean showModule = (boolean) eyepieceEvent.getData();
                startVideo.setValue(showModule);
                break;
            case CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR:
                LogUtil.e(TAG, "  " + (String) eyepieceEvent.getData());
                // The error text is only logged; observers get an event with no payload.
                showNetworkError.call();
                break;
        }
    }
}
