/*
 * Read-only view of one download: its URL, id, file path, byte counts, speed, and state flags from
 * idle through done or error.
 */
package com.soldafen.nwbase.utils.download.core;

import java.io.Serializable;

public interface DownloadInfo extends Serializable {
    long getContentLength();

    long getCurrentLength();

    String getId();

    String getPath();

    long getSpeed();

    String getUrl();

    boolean isConnecting();

    boolean isDone();

    boolean isDownloading();

    boolean isError();

    boolean isIdle();

    boolean isPaused();

    boolean isWait();
}
