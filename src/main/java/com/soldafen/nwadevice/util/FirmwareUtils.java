/*
 * Keeps the stored record of the current device's microphones in step with the newest cached
 * microphone firmware for a given device type. checkFwUpdateState marks the RX unit, both TX units
 * or only TX1 with the latest version and update log, saves the record, and returns it only when
 * an update is needed. notifyKmMicFirmwareVersion uses that result to download the firmware on a
 * new thread. After the download it writes the file path into the same units, saves the record
 * again and sends a sticky event. Both methods read their data from SharedPreferencesUtils, keyed
 * by the current device name and by deviceTypeStr.
 */
package com.soldafen.nwadevice.util;

import android.util.Log;

import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.FirmwareFileDownloader;
import com.soldafen.nwbase.utils.LogUtil;

import java.io.File;

import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

public class FirmwareUtils {

    public static final String TAG = "FirmwareUtils";

    /**
     * Sends nothing unless a device is selected, its mic record exists, checkFwUpdateState reports
     * an update and the cached firmware entry has a non-empty download URL; a failed download only
     * logs.
     */
    public static void notifyKmMicFirmwareVersion(String deviceTypeStr) {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null)
            return;
        // The mic record is keyed by the current device name; the same key is rebuilt after the
        // download to check the device did not change meanwhile.
        String micInfoKey = "麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
        MicDeviceInfo micDeviceInfo = SharedPreferencesUtils.getData(micInfoKey, MicDeviceInfo.class);

        if (micDeviceInfo == null)
            return;

        //查询固件更新情况，返回需要更新固件的mic信息
        MicDeviceInfo finalMicDeviceInfo = checkFwUpdateState(deviceTypeStr);
        // Null covers both "no update needed" and "no current device, mic record or cached
        // firmware info".
        if (finalMicDeviceInfo != null) {
            // Read on the calling thread and captured by the worker thread and listener, so all of
            // them use the same URL and version code.
            FirmwareResultData cacheFirmWareInfo = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + deviceTypeStr, FirmwareResultData.class);

            MicDeviceDetails rxDetails = finalMicDeviceInfo.getRxDeviceDetails();
            MicDeviceDetails tx1Details = finalMicDeviceInfo.getTx1DeviceDetails();
            MicDeviceDetails tx2Details = finalMicDeviceInfo.getTx2DeviceDetails();

            Log.e(TAG, "notifyKmMicFirmwareVersion: rxDetails firmwarePath= " + rxDetails.getFirmwarePath() + "tx1 firmware= " + tx1Details + "tx2 firware= " + tx2Details);

            new Thread(() -> {

                if (cacheFirmWareInfo != null && cacheFirmWareInfo.getDownloadUrl() != null && !cacheFirmWareInfo.getDownloadUrl().isEmpty()) {

                    // Each version gets its own file under the microphone firmware folder, named
                    // by its version code.
                    new FirmwareFileDownloader().downloadFile(cacheFirmWareInfo.getDownloadUrl(), FileOperations.MICROPHONE_FIRMWARE + "/" + cacheFirmWareInfo.getVersionCode()).setListener(new FirmwareFileDownloader.DownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onDownloadCompleted(File path) {
                            LogUtil.e(TAG, "onDownloadCompleted: 下载成功 " + path.getName());
                            // Matched ignoring case here, as in checkFwUpdateState.
                            if (deviceTypeStr.toLowerCase().contains("rx")) {
                                Log.e(TAG, "onDownloadCompleted: rx path= " + path.getPath());
                                rxDetails.setFirmwarePath(path.getPath());
                                // Only the RX branch also stores the path on its own, under a key
                                // made from that prefix and deviceTypeStr.
                                SharedPreferencesUtils.putString("RX的固件地址" + deviceTypeStr, path.getPath());
                                finalMicDeviceInfo.setRxDeviceDetails(rxDetails);
                            } else if (deviceTypeStr.toLowerCase().contains("tx")) {
                                Log.e(TAG, "onDownloadCompleted: tx path= " + path.getPath());
                                // Both TX units get the same downloaded file, matching the TX
                                // branch of checkFwUpdateState, which checked both.
                                tx1Details.setFirmwarePath(path.getPath());
                                tx2Details.setFirmwarePath(path.getPath());
                                finalMicDeviceInfo.setTx1DeviceDetails(tx1Details);
                                finalMicDeviceInfo.setTx2DeviceDetails(tx2Details);
                            } else {
                                // Types with neither "rx" nor "tx" are handled as a single TX1
                                // unit, as in checkFwUpdateState.
                                tx1Details.setFirmwarePath(path.getPath());
                                finalMicDeviceInfo.setTx1DeviceDetails(tx1Details);
                            }

                            // The device may have gone away or changed during the download. Then
                            // nothing is persisted, but the event below is still sent.
                            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null
                                    && micInfoKey.equals("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName())) {
                                SharedPreferencesUtils.setData(micInfoKey, finalMicDeviceInfo);
                            }
                            // Sticky, so a subscriber that registers after the download still gets
                            // the updated record with its paths and need-update flags.
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO, finalMicDeviceInfo));

                        }

                        @Override
                        public void onDownloadFailed(String error) {
                            // The record saved by checkFwUpdateState keeps its latest-version and
                            // need-update values but gets no firmware path.
                            Log.e(TAG, "onDownloadFailed: 下载失败");
                        }
                    });
                }
            }).start();
        } else {
            Log.e(TAG, "notifyEvent: 无需升级");
        }

    }


    /**
     * Saves the updated record whether or not an update is needed, so the latest version and
     * update log are kept either way; the return value alone tells whether any updated unit needs
     * it.
     */
    public static MicDeviceInfo checkFwUpdateState(String deviceTypeStr) {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() == null)
            return null;
        MicDeviceInfo temp = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);

        if (temp == null)
            return null;

        // Latest firmware info is cached per device type, so RX and TX types are compared against
        // their own entries.
        FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + deviceTypeStr, FirmwareResultData.class);

        if (firmwareResultData == null)
            return null;

        // Overwritten in every branch below.
        boolean isNeedUpDate = true;

        MicDeviceDetails rxDetails = temp.getRxDeviceDetails();
        MicDeviceDetails tx1Details = temp.getTx1DeviceDetails();
        MicDeviceDetails tx2Details = temp.getTx2DeviceDetails();

        // Case-insensitive, and RX is tested first, so a type containing both counts as RX.
        if (deviceTypeStr.toLowerCase().contains("rx")) {
            // EyepieceCMD.needUpdate decides from the unit's current version code and the cached
            // latest one; the result is stored on the unit and also drives the return value.
            isNeedUpDate = EyepieceCMD.needUpdate(temp.getRxDeviceDetails().getCurrentVersionCode(), firmwareResultData.getVersionCode());
            rxDetails.setLatestVersionCode(firmwareResultData.getVersionCode());
            rxDetails.setUpdateInfo(firmwareResultData.getUpdateLog());
            rxDetails.setNeedUpdate(isNeedUpDate);
            temp.setRxDeviceDetails(rxDetails);
        } else if (deviceTypeStr.toLowerCase().contains("tx")) {
            boolean txTx1 = EyepieceCMD.needUpdate(temp.getTx1DeviceDetails().getCurrentVersionCode(), firmwareResultData.getVersionCode());
            tx1Details.setLatestVersionCode(firmwareResultData.getVersionCode());
            tx1Details.setUpdateInfo(firmwareResultData.getUpdateLog());
            tx1Details.setNeedUpdate(txTx1);
            temp.setTx1DeviceDetails(tx1Details);
            boolean txTx2 = EyepieceCMD.needUpdate(temp.getTx2DeviceDetails().getCurrentVersionCode(), firmwareResultData.getVersionCode());
            tx2Details.setLatestVersionCode(firmwareResultData.getVersionCode());
            tx2Details.setUpdateInfo(firmwareResultData.getUpdateLog());
            tx2Details.setNeedUpdate(txTx2);
            temp.setTx2DeviceDetails(tx2Details);
            // A TX update is needed if either unit is behind; for example TX1 up to date and TX2
            // behind still returns the record.
            isNeedUpDate = txTx1 || txTx2;
        } else {
            boolean txTx1 = EyepieceCMD.needUpdate(temp.getTx1DeviceDetails().getCurrentVersionCode(), firmwareResultData.getVersionCode());
            tx1Details.setLatestVersionCode(firmwareResultData.getVersionCode());
            tx1Details.setUpdateInfo(firmwareResultData.getUpdateLog());
            tx1Details.setNeedUpdate(txTx1);
            temp.setTx1DeviceDetails(tx1Details);
            isNeedUpDate = txTx1;
        }
        // Written back under the same device-name key that was read, replacing the earlier record.
        SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), temp);

        if (isNeedUpDate)
            return temp;
        return null;

    }
}
