/*
 * Uploads a firmware file from local storage to the device and reports progress and outcome to
 * observers. postFirmware gets the files that FileOperations.getBinFiles returns for a per-device
 * folder, logs the chosen file's MD5 and passes it to FileUploadManager. The progress listener
 * updates uploadPercentage, and reaching 100% posts message 1 to handler, which sets uploadSuccess
 * to true. A 200 response sends a sticky success event. A failure before 100% sets pageState to 2,
 * posts message 2 and sends a sticky failure event. registerRxBus must run before notifyEvent can
 * receive Wi-Fi connect or disconnect events, which fire switchWIFI.
 */
package com.soldafen.nweyepiece.control.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.FirmwareBinInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.download.FileUploadManager;
import com.soldafen.nweyepiece.eyepieceutils.MD5Checksum;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirmwareUpdateViewModel extends BaseViewModel {

    public static final String TAG = "FirmwareUpdateViewModel";

    public FirmwareUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts at 0; the only value this class writes is 2, on a failed upload that had not yet
     * reached 100%.
     */
    public ObservableField<Integer> pageState = new ObservableField<>(0);

    public List<FirmwareBinInfo> firmwareBinInfoList = new ArrayList<>();

    public void sendFirmwareData() {

    }

    /**
     * Holds text such as "42%" written by onProgress; onFailure compares it with "100%" to decide
     * whether a failure still counts.
     */
    public ObservableField<String> uploadPercentage = new ObservableField<>("0%");

    public void postFirmware(Context context, String fileName) {
        List<File> filesList = getLocalFile(fileName);
        // A null or empty list only logs the folder name: no upload starts and no observer is told
        // anything.
        if (filesList != null && filesList.size() > 0) {
            File file = null;
            // Each pass reads index 0, so after the loop file is the first list entry whatever the
            // list length.
            for (int i = 0; i < filesList.size(); i++) {
                file = filesList.get(0);
            }
            LogUtil.e(TAG,"固件升级---》"+file.getPath());
            // The checksum is only logged; if computing it throws, the exception is rethrown
            // unchecked and the upload is never started.
            try {
                Log.e(TAG, "postFirmware: 文件MD5"+ MD5Checksum.getMD5Checksum(file.getPath()) );
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            FileUploadManager fileUploadManager = new FileUploadManager();

            Log.e(TAG, "postFw: 开始上传 "+file.getPath() );
            fileUploadManager.uploadFile(file, EyepieceCMD.API_UPLOAD, new FileUploadManager.ProgressListener() {
                @Override
                public void onProgress(long currentBytesCount, long totalBytesCount) {
                    // Multiplying as a double before dividing keeps partial progress from
                    // truncating to 0; for example, 512 of 2048 bytes gives 512 * 100.0 / 2048 =
                    // 25.0, cast to 25 and shown as "25%".
                    int percentage = (int) ((currentBytesCount * 100.0) / totalBytesCount);
                    uploadPercentage.set(percentage + "%");
                    // For the UI, success is signalled here when progress reaches 100%, not in
                    // onSuccess. Posting through handler moves the SingleLiveEvent update onto the
                    // looper of the thread that built this view model.
                    if (percentage == 100) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }, new FileUploadManager.UploadCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                    // Only code 200 sends the sticky success event; every other code is just
                    // logged along with msg.
                    if (code == 200) {
                        Log.e(TAG, "onSuccess: 升级成功");
                        EventBusUtil.sendStickyEvent(new EyepieceEvent<Boolean>(CommonEvent.NOTIFY_FIRMWARE_UPDATE_STATE, true));
                    }
                    Log.e(TAG, "onSuccess: " + msg);
                }

                @Override
                public void onFailure(IOException e) {
                    Log.e(TAG, "onFailure: " + e.getMessage());
                    // Once progress has shown "100%", a later failure is ignored here, so
                    // uploadSuccess stays true and no failure event is sent.
                    if (!uploadPercentage.get().equals("100%")) {
                        pageState.set(2);
                        handler.sendEmptyMessage(2);
                        EventBusUtil.sendStickyEvent(new EyepieceEvent<Boolean>(CommonEvent.NOTIFY_FIRMWARE_UPDATE_STATE, false));
                    }
                }
            });

        } else {
            LogUtil.e(TAG,"固件升级---》文件列表为空 "+fileName);
        }
    }

    public List<File> getLocalFile(String deviceName) {
        // deviceName is appended to EYEPIECE_FIRMWARE as a subfolder.
        File folder = new File(FileOperations.EYEPIECE_FIRMWARE + "/" + deviceName);
        return FileOperations.getBinFiles(folder.getPath());
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // EventBus registration lets sticky events that were posted earlier reach notifyEvent as
        // soon as this runs.
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Pairs with registerRxBus; while still registered, EventBus keeps a reference to this
        // view model.
        EventBusUtil.unregister(this);
    }

    public SingleLiveEvent<Void> switchWIFI = new SingleLiveEvent<>();


    /**
     * Because the subscription is sticky, the last event of this type is replayed on registration,
     * and it is delivered on the main thread. Both Wi-Fi codes raise the same switchWIFI signal;
     * other codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent event) {
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_AUTO_DISCONNECT_WIFI:
            case CommonEvent.NOTIFY_AUTO_CONNECT_WIFI:
                switchWIFI.call();
                break;
        }
    }
    public SingleLiveEvent<Boolean> uploadSuccess = new SingleLiveEvent<>();

    /**
     * Runs on the looper of the thread that creates the view model. A what of 1 means the upload
     * reached 100%, and 2 means it failed before that; other values do nothing.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    uploadSuccess.setValue(true);
                    break;
                case 2:
                    uploadSuccess.setValue(false);
                    break;
            }
        }
    };
}
