/*
 * Android helpers for Wi-Fi and location state: reading the connected SSID, BSSID and addresses,
 * checking the Wi-Fi and location providers, scanning, and classifying a scan result's security.
 * getWIFISSID is the central path. It caches the SSID in AppGlobalValues, stamps the lookup time
 * in SharedPreferences, and answers from that cache within two seconds. Otherwise it picks a
 * lookup by API level and falls back to getConnectWifiSsid. getRealSSID strips the platform's
 * surrounding quotes before an SSID is cached or compared by prefix.
 */
package com.soldafen.nwbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.List;

public class WifiUtils {


    /**
     * Returns an empty string when Wi-Fi is not enabled; otherwise returns the unquoted SSID of
     * the current connection.
     */
    private static String getConnectWifiSsid(Context context) {
        String wifiSsid = "";
        if (!isWifiEnabled(context)) {
            return wifiSsid;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo != null) {
            wifiSsid = getRealSSID(wifiInfo.getSSID());
        }


        return wifiSsid;
    }

    public static boolean isGPSServiceOPen(Context context) {
        // True when either the GPS or the network location provider is enabled.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.e("TAG", "isGPSServiceOPen: " + gps);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.e("TAG", "isGPSServiceOPen: " + network);
        if (gps || network) {
            return true;
        }

        return false;
    }

    public static void gotoGpsSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isWifiEnabled(Context context) {
        if (context == null) {
            throw new NullPointerException("Global context is null");
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int wifiState = wifiManager.getWifiState();
        // Only the ENABLED state counts; the enabling, disabling and unknown states all return
        // false.
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            return true;
        }
        Log.e("TAG", "isWifiEnabled: false");
        return false;
    }

    public static boolean isGotoGpsSetting(Context context) {
        int version = Build.VERSION.SDK_INT;
        // This holds for API 29 and later: above O (26), excluding O_MR1 (27) and P (28). It
        // matches the branch in getWIFISSID that stops at the placeholder when location is off.
        final boolean isApi29OrLater = version > Build.VERSION_CODES.O && version != Build.VERSION_CODES.P && version != Build.VERSION_CODES.O_MR1;
        if (isApi29OrLater && !WifiUtils.isGPSServiceOPen(context)) {
            return true;
        }
        return false;
    }


    public static String getWIFISSID(Activity activity) {
        // A null activity gives an empty string rather than the "unknown id" placeholder.
        return activity != null ? getWIFISSID(activity.getBaseContext()) : "";
    }


    public static String getWIFISSID(Context context) {
        // The left operand is read first, so with no stored time the default is the later clock
        // reading and the gap is at most zero; a non-empty cached SSID is then reused.
        long sinceLastLookup = System.currentTimeMillis() - SharedPreferencesUtils.getLong("获取当前WiFi信息", System.currentTimeMillis());

        if (!TextUtils.isEmpty(AppGlobalValues.getInstance().getCurrentWifiSSID()) && sinceLastLookup < 2000) {
            return AppGlobalValues.getInstance().getCurrentWifiSSID();
        }
        // The cache is reset to the placeholder before the lookup, so a branch that stores nothing
        // leaves "unknown id" there until the fallback below runs.
        AppGlobalValues.getInstance().setCurrentWifiSSID("unknown id");
        String wifiSsid = "unknown id";
        Context appContext = context.getApplicationContext();

        int version = Build.VERSION.SDK_INT;
        // For API 26 and earlier, and for API 28, the SSID comes from the connection info; the
        // configured network with the matching id takes precedence when one exists.
        if (version <= Build.VERSION_CODES.O || version == Build.VERSION_CODES.P) {

            Log.e("TAG", "getWIFISSID: 111111");
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // This value should be wrapped in double quotes
            // so we need to unwrap it.
            String ssid = info.getSSID();
            int id = info.getNetworkId();
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();

            if (wifiConfigurationList != null)
            for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                if (wifiConfiguration.networkId == id) {
                    ssid = wifiConfiguration.SSID;
                    break;
                }
            }
            SharedPreferencesUtils.putLong("获取当前WiFi信息", System.currentTimeMillis());
            AppGlobalValues.getInstance().setCurrentWifiSSID(getRealSSID(ssid));
            return AppGlobalValues.getInstance().getCurrentWifiSSID();
        } else if (version == Build.VERSION_CODES.O_MR1) {
            Log.e("TAG", "getWIFISSID: 222222");

            // On API 27 the active network's extra info carries the SSID; without a connected
            // network that has extra info, control falls through to the fallback.
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if (ni != null && ni.isConnected() && ni.getExtraInfo() != null) {

                SharedPreferencesUtils.putLong("获取当前WiFi信息", System.currentTimeMillis());
                AppGlobalValues.getInstance().setCurrentWifiSSID(getRealSSID(ni.getExtraInfo()));
                return AppGlobalValues.getInstance().getCurrentWifiSSID();
            }
        } else {
            // On API 29 and later with location enabled, nothing is stored here and the fallback
            // below reads the SSID.
            if (!isGPSServiceOPen(appContext)) {
                // 用户没有打开GPS,不能获取ssid
                SharedPreferencesUtils.putLong("获取当前WiFi信息", System.currentTimeMillis());
                AppGlobalValues.getInstance().setCurrentWifiSSID("unknown id");
                return AppGlobalValues.getInstance().getCurrentWifiSSID();
            }
        }
        // wifiSsid is never reassigned, so every path that reaches here runs this block; the cache
        // then holds an empty string if Wi-Fi is off.
        if ("unknown id".equalsIgnoreCase(wifiSsid)) {


            SharedPreferencesUtils.putLong("获取当前WiFi信息", System.currentTimeMillis());
            AppGlobalValues.getInstance().setCurrentWifiSSID(getConnectWifiSsid(appContext));
        }


        return AppGlobalValues.getInstance().getCurrentWifiSSID();
    }

    public static String getWifiBssid(Context context) {
        if (isWifiEnabled(context)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // A 2.4 GHz connection returns its BSSID directly. Otherwise a scan entry with the
                // same SSID on 2.4 GHz makes it return the connected BSSID. Null means Wi-Fi is
                // off, there are no scan results, or nothing matched.
                if (is24GHz(wifiInfo.getFrequency())) {
                    return wifiInfo.getBSSID();
                } else {
                    final List<ScanResult> scanResults = wifiManager.getScanResults();
                    if (scanResults == null) {
                        return null;
                    } else {
                        for (ScanResult result : scanResults) {
                            // Scan SSIDs are unquoted while getSSID is quoted, so quotes are added
                            // before comparing.
                            if (TextUtils.equals("\"" + result.SSID + "\"", wifiInfo.getSSID())) {
                                if (is24GHz(result.frequency)) {
                                    return wifiInfo.getBSSID();
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String getWIFIIp(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);//获取wifi管理对象
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int ipAddress = dhcpInfo.ipAddress;

        return intToIp(wifiInfo.getIpAddress());
    }


    public static String getRouterIp(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);//获取wifi管理对象
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // The DHCP server address is taken as the router's address.
        int ipAddress = dhcpInfo.serverAddress;
        return intToIp(ipAddress);
    }


    /**
     * int型Ip转换成String型
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }


    public static List<ScanResult> getWifiList(WifiManager manager) {

        // Returns the last scan's results without starting a new scan.
        return manager.getScanResults();//获取wifi所有列表
    }

    public static void startScanWifi(WifiManager manager) {
        if (manager != null) {

            manager.startScan();
        }
    }

    /**
     * Return codes: -1 for a null manager, a mismatched SSID or empty capabilities; 1 WEP; 2 WPA
     * only; 3 WPA2 only; 4 WPA and WPA2 together; 0 otherwise, such as an open network.
     */
    public static int getEncrypt(WifiManager wifiManager, ScanResult scanResult, String ssid) {
        if (wifiManager != null) {
            String capabilities = scanResult.capabilities;

            //判断wifi名称和传入的名称一致并且capabilities不为空
            if (!TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.equals(ssid) && !TextUtils.isEmpty(capabilities)) {

                Log.e("hzx", "scanResult.SSID=" + scanResult.SSID + ";capabilities=" + capabilities);
                // The tests match substrings and run in order, and a WPA2 string also contains
                // "WPA"; that is why the WPA-only test first rules out WPA2.
                if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                    if (!capabilities.contains("WPA2") && !capabilities.contains("wpa2")) {
                        // 如果只含有WPA不含有WPA2，返回WPA状态
                        //wifi为WPA加密方式
                        return 2;
                    }
                }
                if (capabilities.contains("WEP") || capabilities.contains("wep")) {

                    //wifi为WEP加密方式
                    return 1;
                }
                if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
                    // 返回WPA2状态
                    if (!capabilities.replace("WPA2", "").contains("WPA") && !capabilities.replace("wpa2", "").contains("wpa")) {
                        // 如果只含有WPA2不含有WPA，返回WPA2状态:
                        //wifi为wpa2加密方式
                        return 3;
                    }
                }
                if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                    if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
                        //wifi为WPA/WPA2加密方式
                        return 4;
                    }
                }
                //无法获取wifi加密方式
                return 0;
            }
        }
        // "wifi is null";
        return -1;
    }

    private static String getRealSSID(String ssid) {
        // At most one quote is removed from each end, so an unquoted name passes through
        // unchanged.
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        if (ssid.startsWith("\"")) {
            ssid = ssid.substring("\"".length());
        }
        if (ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.length() - "\"".length());
        }
        return ssid;
    }

    public static boolean isSupportDevice(Context context) {
        //get current SSID
        String ssid = WifiUtils.getWIFISSID(context);
        // An empty SSID, or the "unknown id" placeholder, does not match the device prefix.
        if (TextUtils.isEmpty(ssid)) return false;
        // 判断当前连接的设备名称
        if (ssid.startsWith("NW-LST22")) {
            return true;
        }
        return false;
    }

    public static boolean isSupportDevice(String deviceName) {
        // A null name throws NullPointerException; the prefix match is case-sensitive.
        if (deviceName.startsWith("NW-LST22")) {
            return true;
        }
        return false;
    }


    /**
     *  is2.4Ghz
     * @param freq  freq
     */
    public static boolean is24GHz(int freq) {
        // The bounds are exclusive and in MHz: 2412 counts as 2.4 GHz and 5180 does not.
        return freq > 2400 && freq < 2500;
    }

}
