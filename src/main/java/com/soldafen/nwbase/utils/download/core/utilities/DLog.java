package com.soldafen.nwbase.utils.download.core.utilities;

import android.util.Log;

import com.soldafen.nwbase.utils.download.manager.DownloadConfig;

/**
 * Download log, written only when the download config enables logging.
 */
public class DLog {
    private static final String TAG = "FileDownload";

    public static void d(String msg) {
        DownloadConfig config = DownloadConfig.getInstance();
        if (config == null || config.isLogEnable()) {
            Log.d(TAG, msg);
        }
    }
}
