/*
 * Turns Wi-Fi system broadcasts into sticky EventBus events. Scan results become a cached list of
 * supported devices, and Wi-Fi on/off, connect/disconnect and signal-level changes are sent as
 * separate notifications. Scan results are read from the WifiManager passed to the constructor.
 * scanResultList lasts across broadcasts and gains each supported SSID once, while nowList is
 * rebuilt on every scan and used to drop cached entries that were not seen again. SIGNAL remembers
 * the last level sent, so the signal event fires only when the level changes.
 */
package com.soldafen.nwhome.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soldafen.nwbase.entity.EyepieceWifiInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.WifiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

public class EyepieceSystemReceiver extends BroadcastReceiver {

    private WifiManager wifiManager;
    /**
     * Passed as is, without a copy here, as the payload of every scan event, so each event sent
     * refers to this same list object.
     */
    private List<EyepieceWifiInfo> scanResultList = new ArrayList<>();
    //不可重复接收，最新的
    private List<EyepieceWifiInfo> nowList = new ArrayList<>();
    /**
     * WIFI_OPEN and WIFI_CLOSE are the payloads of NOTIFY_STOP_WIFI_STATE events.
     */
    public final static int WIFI_OPEN = 1;
    public final static int WIFI_CLOSE = 0;
    public final static String TAG = "WifiScanReceiver";
    /**
     * Last signal level sent, 0 until the first change. Each scan's level is compared against it.
     */
    private int SIGNAL = 0;

    public EyepieceSystemReceiver(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            // While Wi-Fi is off, scan results are ignored and the cache and SIGNAL stay as they
            // were.
            if (!WifiUtils.isWifiEnabled(context)) {
                return;
            }
            List<ScanResult> allList = wifiManager.getScanResults();
            String currentWifi = WifiUtils.getWIFISSID(context);
            nowList.clear();
            Set<String> nowSSIDs = new HashSet<>();
            // Stays 0 when the connected SSID is not among the supported results. If SIGNAL was
            // non-zero, that counts as a change and 0 is sent.
            int signal = 0;
            for (int i = 0; i < allList.size(); i++) {
                ScanResult scanResult = allList.get(i);
                EyepieceWifiInfo eyepieceWifiInfo = new EyepieceWifiInfo(scanResult.SSID, scanResult.BSSID);
                String ssId = scanResult.SSID;
                // Empty SSIDs are skipped first, then any SSID that WifiUtils.isSupportDevice
                // rejects.
                if (!TextUtils.isEmpty(ssId)) {
                    if (WifiUtils.isSupportDevice(ssId)) {
                        // With no current Wi-Fi SSID, the whole broadcast ends at the first
                        // supported result: nowList stays empty and no pruning, list event or
                        // signal event happens.
                        if (!TextUtils.isEmpty(currentWifi)) {
                            if (currentWifi.equals(ssId)) {
                                // Buckets the RSSI into 0, 1 or 2. When several access points
                                // share the connected SSID, the last one in scan order wins.
                                signal = WifiManager.calculateSignalLevel(scanResult.level, 3);
                            }
                            boolean isHave = false;
                            // Matches on SSID only. A second access point with the same SSID is
                            // not added here, nor to nowList.
                            for (int i1 = 0; i1 < scanResultList.size(); i1++) {
                                if (ssId.equals(scanResultList.get(i1).getSSID())) {
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                // Each newly seen SSID sends its own event, so a scan with three
                                // new devices sends three events before the final one below.
                                scanResultList.add(eyepieceWifiInfo);
                                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_WIFI_SCAN_INFO, scanResultList));
                            }
                            // nowSSIDs keeps nowList to one entry per SSID within this scan.
                            if (nowSSIDs.add(ssId)) {
                                nowList.add(eyepieceWifiInfo);
                            }
                        } else {
                            return;
                        }
                    }
                }
            }

            // A scan with no supported device empties the cache. After this the size check below
            // is false, because both lists are empty.
            if (nowList.size() == 0 && scanResultList.size() > 0) {
                Log.e(TAG, "onReceive: 发出通知 2");
                scanResultList.clear();
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_WIFI_SCAN_INFO, scanResultList));
            }

            // Example: the cache holds A, B and C and this scan sees A and C, so 3 > 2 and cached
            // entries for which nowList.contains returns false are removed. Both lists are logged
            // as JSON first.
            if (scanResultList.size() > nowList.size()) {
                Log.e(TAG, "onReceive: 发出通知 3");
                Log.e(TAG, "onReceive: " + new Gson().toJson(scanResultList));
                Log.e(TAG, "onReceive: " + new Gson().toJson(nowList));
                for (Iterator<EyepieceWifiInfo> iterable = scanResultList.iterator(); iterable.hasNext(); ) {
                    EyepieceWifiInfo eyepieceWifiInfo = iterable.next();
                    if (!nowList.contains(eyepieceWifiInfo)) {
                        iterable.remove();
                    }
                }
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_WIFI_SCAN_INFO, scanResultList));
            }
            // Sent after every scan that gets this far, even when an event for the same list was
            // just sent above.
            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_WIFI_SCAN_INFO, scanResultList));
            //wifi信号
            if (!TextUtils.isEmpty(currentWifi)) {
                // SIGNAL is updated before sending, so the same level is not reported twice.
                if (signal != SIGNAL) {
                    SIGNAL = signal;
                    Log.e(TAG, "onReceive: wifi 信号");
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_STOP_WIFI_SIGNAL, signal));
                }
            }
            //wifi状态
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Log.e(TAG, "onReceive() returned: WIFI_STATE_CHANGED_ACTION");
            // Only ENABLED and DISABLED are forwarded. Enabling, disabling and unknown states,
            // including a missing extra, send nothing.
            int wifiStatus = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            switch (wifiStatus) {
                case WifiManager.WIFI_STATE_ENABLED:
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_STOP_WIFI_STATE, WIFI_OPEN));
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_STOP_WIFI_STATE, WIFI_CLOSE));
                    break;
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Log.e(TAG, "onReceive() returned: NETWORK_STATE_CHANGED_ACTION");
            // A null NetworkInfo is handled as a disconnect.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null && info.isConnected()) {
                //连接wifi
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_AUTO_CONNECT_WIFI, true));
                LogUtil.e(TAG, "onReceive: 11连接Wi-Fi");
            } else {
                //断开wifi
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_AUTO_DISCONNECT_WIFI, false));
                LogUtil.e(TAG, "onReceive: 断开Wi-Fi");
            }
        } else {
            Log.e(TAG, "onReceive: -----------------null------------------");
        }
    }

    /**
     * 删除数组中名称相同的Wi-Fi
     */
    public List<ScanResult> getUniqueSSIDsList(List<ScanResult> list) {
        // Keeps the first ScanResult for each SSID in input order, so [A, B, A] gives [A, B], and
        // the input list is not changed. A null SSID is also kept once, since HashSet accepts
        // null.
        Set<String> seenSSIDs = new HashSet<>();
        // 存储去重后的结果
        List<ScanResult> uniqueSSIDsList = new ArrayList<>();
        for (ScanResult result : list) {
            // 使用SSID作为唯一标识进行去重
            String ssid = result.SSID;
            if (!seenSSIDs.contains(ssid)) {
                // 记录这个SSID
                seenSSIDs.add(ssid);
                // 将结果添加到去重后的列表中
                uniqueSSIDsList.add(result);
            }
        }
        return uniqueSSIDsList;
    }
}
