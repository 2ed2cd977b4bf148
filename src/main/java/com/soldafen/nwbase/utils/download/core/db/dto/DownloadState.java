package com.soldafen.nwbase.utils.download.core.db.dto;

/**
 * States of a download task.
 */
public enum DownloadState {
    IDLE, WAIT, CONNECTING, DOWNLOADING, PAUSED, CANCELLED, ERROR, DONE
}
