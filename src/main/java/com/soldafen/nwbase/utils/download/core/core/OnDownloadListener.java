package com.soldafen.nwbase.utils.download.core.core;

/**
 * Events of one download thread; index is the thread's number within its task.
 */
public interface OnDownloadListener {
    void onDownloadProgressUpdate(int index, int length);

    void onDownloadCompleted(int index);

    void onDownloadError(int index, String msg);
}
