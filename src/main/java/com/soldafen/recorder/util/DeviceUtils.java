/*
 * Builds a readable phone name from the build's maker and model strings, treating a null as empty.
 */
package com.soldafen.recorder.util;

import android.os.Build;

public class DeviceUtils {
    /** Maker and model of the phone, e.g. "Google Pixel 7". */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // The check ignores case, so maker "Acme" with model "acme X1" gives "acme X1". An empty
        // maker always matches and returns the model alone.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }
}
