/*
 * Process-wide holder of the application context for the OTA code; init must run before
 * BluetoothHelper.connectBleDevice, which refuses to connect while it is null.
 */
package com.soldafen.jlota.util;

import android.content.Context;

/**
 * OTA 模块的全局上下文
 */
public class GlobalValues {
    private static final GlobalValues INSTANCE = new GlobalValues();
    private Context context;

    public static GlobalValues getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
