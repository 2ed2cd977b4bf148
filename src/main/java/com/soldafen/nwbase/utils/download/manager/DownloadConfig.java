/*
 * Holds the download settings built by Builder and a single installed instance that
 * DownloadManager and DLog read through getInstance. Build with new Builder(context)…builder(),
 * then pass the result to init; until then getInstance returns null. Each config creates its own
 * DownloadDao, and installing a new config makes DownloadManager drop its queue.
 */
package com.soldafen.nwbase.utils.download.manager;

import android.content.Context;

import com.soldafen.nwbase.utils.download.core.db.DownloadDao;
import com.soldafen.nwbase.utils.download.core.db.IDownloadDao;

import java.net.HttpURLConnection;

/**
 * Download settings (tasks, threads, retries, timeouts, folder) and the record store, built once at start.
 */
public class DownloadConfig {

    /** Lets the caller adjust each connection before it opens. */
    public interface HttpURLConnectionListener {
        void onHttpURLConnection(HttpURLConnection conn);
    }

    /**
     * Stays null until init is called. While it is null, DLog logs everything, but
     * DownloadManager's scheduling needs it set.
     */
    private static DownloadConfig instance;

    private final Context context;
    private int connectTimeout;
    private int readTimeout;
    private int maxTask;
    private int maxThread;
    private boolean autoResume;
    private int retryCount;
    private String downloadDir;
    private HttpURLConnectionListener connectionListener;
    private boolean logEnable;
    /**
     * Each config gets a fresh store. DownloadDao does nothing until its init(Context) is called.
     */
    private final IDownloadDao dao = new DownloadDao();

    private DownloadConfig(Builder b) {
        context = b.context;
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        maxTask = b.maxTask;
        maxThread = b.maxThread;
        autoResume = b.autoResume;
        retryCount = b.retryCount;
        downloadDir = b.downloadDir;
        connectionListener = b.connectionListener;
        logEnable = b.logEnable;
    }

    /**
     * Replaces the installed config without touching the old one. DownloadManager notices the
     * change on its next call and cancels its threads.
     */
    public static void init(DownloadConfig config) {
        instance = config;
    }

    public static DownloadConfig getInstance() {
        return instance;
    }

    public IDownloadDao getDao() {
        return dao;
    }

    public Context getContext() { return context; }
    public int getConnectTimeout() { return connectTimeout; }
    public int getReadTimeout() { return readTimeout; }
    public int getMaxTask() { return maxTask; }
    public int getMaxThread() { return maxThread; }
    public boolean isAutoResume() { return autoResume; }
    public int getRetryCount() { return retryCount; }
    public String getDownloadDir() { return downloadDir; }
    public HttpURLConnectionListener getHttpURLConnectionListener() { return connectionListener; }
    public boolean isLogEnable() { return logEnable; }

    public static class Builder {
        private final Context context;
        /**
         * The defaults are 10 s for both timeouts (given in milliseconds), three tasks at once,
         * one thread, no retries, no auto resume, logging off and no download folder.
         */
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private int maxTask = 3;
        private int maxThread = 1;
        private boolean autoResume;
        private int retryCount;
        private String downloadDir;
        private HttpURLConnectionListener connectionListener;
        private boolean logEnable;

        public Builder(Context context) {
            // Only the application context is kept, so the config does not hold on to an activity.
            this.context = context.getApplicationContext();
        }

        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public Builder setReadTimeout(int ms) { readTimeout = ms; return this; }
        public Builder setMaxTask(int n) { maxTask = n; return this; }
        public Builder setMaxThread(int n) { maxThread = n; return this; }
        public Builder setAutoResume(boolean b) { autoResume = b; return this; }
        /**
         * The number of failures allowed before a task turns ERROR: 2 gives three attempts in all.
         */
        public Builder setRetryCount(int n) { retryCount = n; return this; }
        public Builder setDownloadDir(String dir) { downloadDir = dir; return this; }
        public Builder setHttpURLConnectionListener(HttpURLConnectionListener l) { connectionListener = l; return this; }
        public Builder setLogEnable(boolean b) { logEnable = b; return this; }

        /**
         * This only builds the config; it takes effect after DownloadConfig.init.
         */
        public DownloadConfig builder() {
            return new DownloadConfig(this);
        }
    }
}
