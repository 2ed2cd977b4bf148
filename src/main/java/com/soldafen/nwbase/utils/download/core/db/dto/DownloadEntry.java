/*
 * Holds one download's identity, target and progress. The state field decides each state query.
 * DownloadManager changes these public fields in place under its lock and hands the same object to
 * observers. DownloadDao stores only some of the fields.
 */
package com.soldafen.nwbase.utils.download.core.db.dto;

import com.soldafen.nwbase.utils.download.core.DownloadInfo;

/**
 * One download task as listed and stored: name is where the file ends up, path the file itself.
 */
public class DownloadEntry implements DownloadInfo {
    public String id;
    public String url;
    public String name;
    public String path;
    /**
     * The folder the download is written to; null means the config's download folder.
     */
    public String dir;
    /**
     * Picks MultiDownloadThread over SingleDownloadThread when the task starts.
     */
    public boolean range;
    public DownloadState state = DownloadState.IDLE;
    public long contentLength;
    public long currentLength;
    public long speed;
    /**
     * A selection flag that is not stored.
     */
    private boolean selectState;

    public String getName() { return name; }

    public boolean isSelectState() { return selectState; }

    public void setSelectState(boolean selectState) { this.selectState = selectState; }

    /** A finished count beyond the size (a restarted transfer) starts again from zero. */
    public void resetDownLoad() {
        // E.g. currentLength 1200 with contentLength 1000 while DOWNLOADING becomes 0, while a
        // DONE entry keeps 1200.
        if (currentLength > contentLength && state != DownloadState.DONE) {
            currentLength = 0;
        }
    }

    @Override public long getContentLength() { return contentLength; }
    @Override public long getCurrentLength() { return currentLength; }
    @Override public String getId() { return id; }
    @Override public String getPath() { return path; }
    @Override public long getSpeed() { return speed; }
    @Override public String getUrl() { return url; }
    @Override public boolean isConnecting() { return state == DownloadState.CONNECTING; }
    @Override public boolean isDone() { return state == DownloadState.DONE; }
    @Override public boolean isDownloading() { return state == DownloadState.DOWNLOADING; }
    @Override public boolean isError() { return state == DownloadState.ERROR; }
    /**
     * CANCELLED counts as idle, so DownloadManager.resume accepts a cancelled entry.
     */
    @Override public boolean isIdle() { return state == DownloadState.IDLE || state == DownloadState.CANCELLED; }
    @Override public boolean isPaused() { return state == DownloadState.PAUSED; }
    @Override public boolean isWait() { return state == DownloadState.WAIT; }
}
