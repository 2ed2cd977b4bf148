// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): its log switch, on android.util.Log.
package com.jieli.jl_bt_ota.util;

import android.util.Log;

public class JL_Log {
    private static boolean enabled = true;

    public static void setLog(boolean on) { enabled = on; }

    public static void i(String tag, String method, String msg) { if (enabled) Log.i(tag, method + ": " + msg); }

    public static void d(String tag, String method, String msg) { if (enabled) Log.d(tag, method + ": " + msg); }

    public static void e(String tag, String msg) { if (enabled) Log.e(tag, msg); }
}
