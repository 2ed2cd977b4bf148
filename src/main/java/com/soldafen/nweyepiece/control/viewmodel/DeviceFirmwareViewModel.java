/*
 * Reads the firmware info cached in shared preferences and offers a static helper that reads a
 * file from disk in 1024-byte chunks, logging each chunk as JSON with its byte offset. The cache
 * key read here is the same one EyepieceSettingViewModel sets to null after a successful OTA
 * update.
 */
package com.soldafen.nweyepiece.control.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * description：fw更新
 */
public class DeviceFirmwareViewModel extends BaseViewModel {
    public static final String TAG = "DeviceFirmwareViewModel";
    /**
     * 固件信息
     */
    public FirmwareResultData firmwareResultData;

    public DeviceFirmwareViewModel(Application application) {
        super(application);
    }

    /**
     * 加载缓存固件
     */
    public void initVersionInfo() {
        // Replaces firmwareResultData with whatever is stored under the cache key; call this
        // before reading the field.
        firmwareResultData = SharedPreferencesUtils.getData("新版本固件缓存信息", FirmwareResultData.class);
    }

    /**
     * 读取本地文件数据
     */
    public static boolean readAssetData(Context context, String filePath) {
        // Opens filePath directly as a file path. Returns true once the stream reaches its end,
        // and false on any IOException, such as a missing file.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            byte[] barray = new byte[1024];
            int temp;
            int index = 0;
            while ((temp = fis.read(barray)) != -1) {
                // Trims the buffer to the bytes actually read. For a 2500-byte file this gives
                // chunks of 1024, 1024 and 452 bytes, logged at offsets 0, 1024 and 2048.
                byte[] b = Arrays.copyOfRange(barray, 0, temp);
                Log.e(TAG, "readAssetData: data长度：" + b.length + "--文件偏移量--" + index + "----" + new Gson().toJson(b));
                index += temp;
            }
            fis.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 下载固件文件
     */
    public void downLoadFirmware() {
    }
}
