/*
 * Holds the home screen's state and turns bus events into signals for the page. After
 * registerRxBus, notifyEvent receives EyepieceEvents on the main thread and maps them to
 * SingleLiveEvents for adding or removing a device page, refreshing the Wi-Fi scan list and
 * switching Wi-Fi. Firmware events start worker threads that read cached firmware info from
 * SharedPreferences and download the file into a per-version folder. For RX microphone types, the
 * downloaded path is saved and getRxPath is raised on the main looper unless cntShowOTADialog is
 * set. initFragmentList refills fragmentDataList from the cached device type list and updates
 * isNoDevice along the way.
 */
package com.soldafen.nwhome.home.viewmodel;

import android.app.Application;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.FirmwareFileDownloader;
import com.soldafen.nwbase.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentViewModel extends BaseViewModel {
    public static final String CM26PRO_UPGRADE_NAME = "Soldafen CM26 Pro upgrade";
    public static final String CM36PRO_UPGRADE_NAME = "Soldafen Ai Microphone upgrade";
    public static final String TAG = "HomeFragmentViewModel";
    // 扫描到的热点
    public List<ScanResult> scanResultList = new ArrayList<>();
    // 刷新热点列表
    public SingleLiveEvent<List<ScanResult>> refreshWifiList = new SingleLiveEvent<>();
    /**
     * Set by getDeviceTypeList: true when the cached device type list has entries, false when it
     * is null or empty.
     */
    public ObservableField<Boolean> isNoDevice = new ObservableField<>(false);
    // 显示的Fragment数据集合
    public List<DeviceTypeInfo> fragmentDataList = new ArrayList<>();
    // 通知子页面进行添加设备操作事件
    public SingleLiveEvent<DeviceTypeInfo> addDevicePageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<DeviceTypeInfo> delDevicePageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> switchWIFI = new SingleLiveEvent<>();
    /**
     * Carries the deviceType whose RX firmware path was just saved, so the observer can read that
     * path under "RX的固件地址" + deviceType.
     */
    public SingleLiveEvent<String> getRxPath = new SingleLiveEvent<>();
    /**
     * Read on the download callback when an RX download completes; while it is true, getRxPath is
     * not raised, although the path is still saved.
     */
    public boolean cntShowOTADialog = false;

    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clearing first makes repeated calls replace the fragment list instead of appending to it.
     */
    public void initFragmentList() {
        fragmentDataList.clear();
        fragmentDataList.addAll(getDeviceTypeList());
    }

    /**
     * Reads the cached list and also updates isNoDevice; the list is returned exactly as read,
     * which may be null.
     */
    public List<DeviceTypeInfo> getDeviceTypeList(){
        List<DeviceTypeInfo> deviceTypeInfoList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
        if (deviceTypeInfoList == null || deviceTypeInfoList.isEmpty()) isNoDevice.set(false);
        else isNoDevice.set(true);
        return deviceTypeInfoList;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        // Unregisters so that notifyEvent stops receiving events once the bus is removed.
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread, so the SingleLiveEvent setValue calls below can run directly; codes
     * that match no case are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent eyepieceEvent){
        switch (eyepieceEvent.getCode()){
            case CommonEvent.NOTIFY_ADD_DEVICE_TO_PAGE_MSG:
                // 通知移动到设备添加页面
                DeviceTypeInfo deviceTypeInfo = (DeviceTypeInfo) eyepieceEvent.getData();
                addDevicePageEvent.setValue(deviceTypeInfo);
                break;
            case CommonEvent.NOTIFY_DEL_DEVICE_TO_PAGE_MSG:
                DeviceTypeInfo deviceTypeInfo1 = (DeviceTypeInfo) eyepieceEvent.getData();
                delDevicePageEvent.setValue(deviceTypeInfo1);
                break;
            case CommonEvent.NOTIFY_WIFI_SCAN_INFO:
                scanResultList.clear();
                List<ScanResult> list = (List<ScanResult>) eyepieceEvent.getData();
                scanResultList.addAll(list);
                // 通知WIFI扫描页面刷新WIFI列表
                refreshWifiList.setValue(scanResultList);
                break;
            case CommonEvent.NOTIFY_AUTO_CONNECT_WIFI:
                switchWIFI.call();
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION:
                boolean isVisible = (boolean) eyepieceEvent.getData();
                if (isVisible){
                    // The cache lookup, the file check and the download all run off the main
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本固件缓存信息", FirmwareResultData.class);
                            if (firmwareResultData != null){
                                // The expected local file is EYEPIECE_FIRMWARE/<versionCode>/<name
                                // from URL>. For example, versionCode 12 looks inside the folder
                                // EYEPIECE_FIRMWARE + "/12"; if the file is there, the download is
                                // skipped.
                                File file = new File(FileOperations.EYEPIECE_FIRMWARE+ "/" + firmwareResultData.getVersionCode() + "/" + FileOperations.extractDownloadFileName(firmwareResultData.getDownloadUrl()));
                                //开始下载固件
                                if (file.exists() == true){
                                    LogUtil.e(TAG, "NOTIFY_FIRMWARE_VERSION : 固件已下载 " + firmwareResultData.getVersionCode());
                                    return;
                                }
                                // Downloads into the same per-version folder that the check above
                                // looks in; progress updates are ignored.
                                new FirmwareFileDownloader().downloadFile(firmwareResultData.getDownloadUrl(), FileOperations.EYEPIECE_FIRMWARE+ "/" + firmwareResultData.getVersionCode())
                                        .setListener(new FirmwareFileDownloader.DownloadListener() {
                                            @Override
                                            public void onProgress(int progress) {
                                            }

                                            @Override
                                            public void onDownloadCompleted(File downloadedFile) {
                                                LogUtil.e(TAG, "onDownloadCompleted: 下载成功 " + downloadedFile.getName());
                                                // A later event skips the download only if this
                                                // renamed file matches the name built from the URL
                                                // in the existence check above.
                                                FileOperations.renameFile(downloadedFile.getPath(), FileUtil.removeDynamicPrefix(downloadedFile.getName()));
                                            }

                                            @Override
                                            public void onDownloadFailed(String errorMessage) {
                                                LogUtil.e(TAG, "onDownloadFailed: 下载失败" + errorMessage);
                                            }
                                        });
                            }
                        }
                    }).start();
                }else Log.e(TAG, "notifyEvent: 无需升级");
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                String deviceType = (String) eyepieceEvent.getData();
                downLoadRx(deviceType);
                break;
        }
    }

    /**
     * The cache entry for this deviceType is read on the calling thread before the worker starts.
     * A missing entry or an empty URL means nothing is downloaded.
     */
    private void downLoadRx(final String deviceType) {
        FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + deviceType, FirmwareResultData.class);
        new Thread(() -> {
            if (firmwareResultData != null) {
                if (firmwareResultData.getDownloadUrl() != null && !firmwareResultData.getDownloadUrl().isEmpty()) {
                    // Microphone firmware goes to MICROPHONE_FIRMWARE/<versionCode>, and the
                    // download starts whenever a URL is cached.
                    new FirmwareFileDownloader().downloadFile(firmwareResultData.getDownloadUrl(), FileOperations.MICROPHONE_FIRMWARE + "/" + firmwareResultData.getVersionCode())
                            .setListener(new FirmwareFileDownloader.DownloadListener() {
                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onDownloadCompleted(File downloadedFile) {
                                    LogUtil.e(TAG, "单独下载RX onDownloadCompleted: 下载成功 " + downloadedFile.getName());

                                    // The match ignores case. For example, deviceType "KM_RX"
                                    // lowercases to "km_rx", which contains "rx", so its path is
                                    // saved under "RX的固件地址KM_RX"; other types only log.
                                    if (deviceType.toLowerCase().contains("rx")) {
                                        Log.e(TAG, "单独下载RX onDownloadCompleted: rx path= " + downloadedFile.getPath());
                                        // 保存下载好的Microphone固件路径
                                        SharedPreferencesUtils.putString("RX的固件地址" + deviceType, downloadedFile.getPath());
                                        // 检查RX版本状况
                                        if (!cntShowOTADialog) {
                                            // setValue must run on the main thread, so the value
                                            // is posted from this download callback through a
                                            // Handler on the main looper.
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                // 执行UI更新操作
                                                getRxPath.setValue(deviceType);
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void onDownloadFailed(String errorMessage) {
                                    Log.e(TAG, "单独下载RX onDownloadFailed: 下载失败");
                                }
                            });
                }
            }
        }).start();
    }
}
