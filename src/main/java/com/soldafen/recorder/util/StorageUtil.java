/*
 * Returns a "model" directory under the app's external files directory, creating it on first use.
 * It returns null when the context is null or when the folder neither exists nor can be created.
 */
package com.soldafen.recorder.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {
    public static File createAppSpecificFolder(Context context) {
        if (context == null) {
            return null;
        }

        // "model" folder under the app's external files directory
        File appSpecificFolder = new File(context.getExternalFilesDir(null), "model");

        // make sure folder exist
        if (!appSpecificFolder.exists()) {
            if (appSpecificFolder.mkdirs()) {
                return appSpecificFolder;
            }
        }

        if (appSpecificFolder.exists()) {
            return appSpecificFolder;
        }

        return null;
    }
}
