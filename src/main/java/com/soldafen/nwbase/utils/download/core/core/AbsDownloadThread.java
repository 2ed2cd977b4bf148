/*
 * Holds the fields every download runnable shares, plus four volatile flags that other threads
 * read and set. pause and cancel only raise a flag, so stopping depends on run reading it.
 */
package com.soldafen.nwbase.utils.download.core.core;

import java.io.File;

/**
 * Base of the download threads: the task's url, id, target file and its run flags.
 */
public abstract class AbsDownloadThread implements Runnable {
    protected final String url;
    protected final String id;
    protected final File destFile;
    protected final OnDownloadListener listener;
    protected int index;
    /**
     * The flags are volatile so a flag set on one thread is seen by the thread running run.
     */
    protected volatile boolean isRunning;
    protected volatile boolean isPaused;
    protected volatile boolean isCancelled;
    protected volatile boolean isError;

    public AbsDownloadThread(String url, String id, File destFile, OnDownloadListener listener) {
        this.url = url;
        this.id = id;
        this.destFile = destFile;
        this.listener = listener;
    }

    public boolean isRunning() { return isRunning; }
    public boolean isPaused() { return isPaused; }
    public boolean isCancelled() { return isCancelled; }
    public boolean isError() { return isError; }

    public void pause() { isPaused = true; }

    public void cancel() { isCancelled = true; }
}
