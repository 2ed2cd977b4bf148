/*
 * Runs a download queue kept in static maps and guarded by the tasks monitor. add and resume mark
 * an entry WAIT, and schedule turns WAIT entries into CONNECTING in insertion order until maxTask
 * are active. Each started task sends a HEAD request on a pooled worker, then builds a download
 * thread and runs it on that same worker. That thread's listener feeds progress, completion and
 * errors back, and failed either re-queues the task for a retry or marks it ERROR. Each state
 * change passes through changed, which saves the entry through the config's DAO and posts it to
 * the observers on the main thread. DownloadConfig.init has to run first, as schedule and changed
 * read the installed config.
 */
package com.soldafen.nwbase.utils.download.manager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.soldafen.nwbase.utils.download.core.core.AbsDownloadThread;
import com.soldafen.nwbase.utils.download.core.core.MultiDownloadThread;
import com.soldafen.nwbase.utils.download.core.core.OnDownloadListener;
import com.soldafen.nwbase.utils.download.core.core.SingleDownloadThread;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadState;
import com.soldafen.nwbase.utils.download.core.utilities.DLog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Download queue: runs up to DownloadConfig's max tasks at once, keeps every task's state, stores it through the
 * config's DAO and tells the watchers (on the main thread) of each change.
 */
public class DownloadManager {
    /**
     * Kept in insertion order, so schedule starts waiting tasks first come, first served. Its
     * monitor also guards threads and retries.
     */
    private static final LinkedHashMap<String, DownloadEntry> tasks = new LinkedHashMap<>();
    /**
     * The running thread for each task id. It is removed on pause, cancel, completion and failure.
     */
    private static final Map<String, AbsDownloadThread> threads = new HashMap<>();
    /**
     * The number of failures per id since the last add or resume.
     */
    private static final Map<String, Integer> retries = new HashMap<>();
    /**
     * An unbounded pool: each started task holds one worker for its HEAD request and for its whole
     * download.
     */
    private static final ExecutorService connector = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static DownloadConfig owner;
    /**
     * java.util.Observable only notifies after setChanged, so this override sets it on every call.
     * Observers receive the live DownloadEntry.
     */
    private static final Observable watchers = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    /** Tasks belong to one download setup: after a new DownloadConfig.init the queue starts empty. */
    private static void sync() {
        synchronized (tasks) {
            // The configs are compared by identity, so installing a new config with equal settings
            // still clears the queue.
            if (owner != DownloadConfig.getInstance()) {
                for (AbsDownloadThread t : threads.values()) t.cancel();
                threads.clear();
                tasks.clear();
                retries.clear();
                owner = DownloadConfig.getInstance();
            }
        }
    }

    public static LinkedHashMap<String, DownloadEntry> getDownLoadTask() {
        sync();
        synchronized (tasks) {
            // Returns a copy, so callers can iterate without the lock; the entries inside are the
            // live objects.
            return new LinkedHashMap<>(tasks);
        }
    }

    public static DownloadEntry getInfo(String id) {
        sync();
        synchronized (tasks) {
            return tasks.get(id);
        }
    }

    public static void addObserver(Observer o) {
        watchers.addObserver(o);
    }

    public static void removeObserver(Observer o) {
        watchers.deleteObserver(o);
    }

    /**
     * A task already waiting, connecting or downloading is left alone. Any other entry with the
     * same id, even a DONE one, is replaced and downloaded again from zero.
     */
    static void add(DownloadEntry e) {
        sync();
        synchronized (tasks) {
            DownloadEntry old = tasks.get(e.id);
            if (old != null && (old.isWait() || old.isConnecting() || old.isDownloading())) {
                return;
            }
            // path is placed in the app's external DCIM folder under the file name, e.g. a url
            // ending in /dl/a.mp4 gives a.mp4 there.
            e.path = new File(albumDir(), fileName(e)).getPath();
            e.currentLength = 0;
            e.state = DownloadState.WAIT;
            tasks.put(e.id, e);
            retries.put(e.id, 0);
            changed(e);
        }
        schedule();
    }

    public static void pause(String id) {
        sync();
        synchronized (tasks) {
            DownloadEntry e = tasks.get(id);
            AbsDownloadThread t = threads.remove(id);
            if (t != null) t.pause();
            // Only queued or active tasks become PAUSED. A DONE or ERROR entry keeps its state,
            // though any thread of it is still stopped.
            if (e != null && (e.isWait() || e.isConnecting() || e.isDownloading())) {
                e.state = DownloadState.PAUSED;
                changed(e);
            }
        }
        schedule();
    }

    public static void resume(String id) {
        sync();
        synchronized (tasks) {
            DownloadEntry e = tasks.get(id);
            // Accepts PAUSED, ERROR, IDLE and CANCELLED. Progress restarts from zero when start
            // runs again.
            if (e != null && (e.isPaused() || e.isError() || e.isIdle())) {
                e.state = DownloadState.WAIT;
                retries.put(id, 0);
                changed(e);
            }
        }
        schedule();
    }

    /**
     * The entry leaves the queue, but its CANCELLED state is still saved, so recoverAll skips it
     * later.
     */
    public static void cancel(String id) {
        sync();
        synchronized (tasks) {
            AbsDownloadThread t = threads.remove(id);
            if (t != null) t.cancel();
            DownloadEntry e = tasks.remove(id);
            if (e != null) {
                e.state = DownloadState.CANCELLED;
                changed(e);
            }
        }
        schedule();
    }

    public static void pauseAll() {
        // Pauses over a snapshot, and each pause reschedules. With maxTask 3, A, B and C running
        // and D waiting, pausing A briefly starts D; the loop then pauses D before its HEAD result
        // is used.
        for (String id : getDownLoadTask().keySet()) pause(id);
    }

    /** Resumes every unfinished task, those stored by an earlier run included. */
    public static void recoverAll() {
        sync();
        DownloadConfig config = DownloadConfig.getInstance();
        synchronized (tasks) {
            for (DownloadEntry e : config.getDao().queryAll()) {
                // Stored rows that are neither DONE nor CANCELLED and not already queued join as
                // PAUSED. dir is not stored, so it falls back to the config folder.
                if (!e.isDone() && e.state != DownloadState.CANCELLED && !tasks.containsKey(e.id)) {
                    if (e.dir == null) e.dir = config.getDownloadDir();
                    e.state = DownloadState.PAUSED;
                    tasks.put(e.id, e);
                }
            }
        }
        // Resumes every queued task that is PAUSED, ERROR or idle, not only the recovered ones.
        for (String id : getDownLoadTask().keySet()) resume(id);
    }

    private static void schedule() {
        // A maxTask of 0 or below still allows one active task.
        int max = Math.max(1, DownloadConfig.getInstance().getMaxTask());
        synchronized (tasks) {
            int active = 0;
            // E.g. max 3 with one DOWNLOADING and four WAIT: the first two WAIT entries in order
            // are started.
            for (DownloadEntry e : tasks.values()) if (e.isConnecting() || e.isDownloading()) active++;
            for (DownloadEntry e : tasks.values()) {
                if (active >= max) break;
                if (e.isWait()) {
                    active++;
                    start(e);
                }
            }
        }
    }

    private static void start(DownloadEntry e) {
        // The task is marked CONNECTING under the caller's lock before the worker runs, so the
        // next schedule already counts it.
        e.state = DownloadState.CONNECTING;
        changed(e);
        connector.execute(() -> {
            DownloadConfig config = DownloadConfig.getInstance();
            long length;
            String mime;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(e.url).openConnection();
                try {
                    conn.setRequestMethod("HEAD");
                    conn.setConnectTimeout(config.getConnectTimeout());
                    conn.setReadTimeout(config.getReadTimeout());
                    if (config.getHttpURLConnectionListener() != null) config.getHttpURLConnectionListener().onHttpURLConnection(conn);
                    // A status of 400 or above fails the task like a network error and goes to
                    // failed for a retry.
                    if (conn.getResponseCode() >= 400) throw new IOException("server error code " + conn.getResponseCode());
                    // An unknown length (-1) becomes 0; completion later fills it in from the
                    // bytes counted.
                    length = Math.max(0, conn.getContentLengthLong());
                    mime = conn.getContentType();
                } finally {
                    conn.disconnect();
                }
            } catch (IOException ex) {
                failed(e, ex.getMessage());
                return;
            }
            // A one-element holder, so the listener, which is made before the thread, can check
            // that thread's flags.
            AbsDownloadThread[] self = new AbsDownloadThread[1];
            synchronized (tasks) {
                // If the task was paused, cancelled or replaced during the HEAD request, nothing
                // starts and no failure is counted.
                if (!e.isConnecting() || tasks.get(e.id) != e) return;
                e.contentLength = length;
                e.currentLength = 0;
                e.state = DownloadState.DOWNLOADING;
                changed(e);
                Context context = config.getContext();
                File dest = new File(e.dir == null ? config.getDownloadDir() : e.dir, fileName(e));
                OnDownloadListener listener = listener(e, self);
                // A ranged task runs one MultiDownloadThread over the whole range, bytes 0 to
                // length - 1.
                self[0] = e.range
                        ? new MultiDownloadThread(context, e.dir, e.url, e.id, dest, 0, 0, length - 1, mime, listener)
                        : new SingleDownloadThread(context, mime, e.url, e.id, dest, listener);
                threads.put(e.id, self[0]);
            }
            // The thread runs outside the lock on this worker and blocks it until the download
            // ends.
            self[0].run();
        });
    }

    private static OnDownloadListener listener(DownloadEntry e, AbsDownloadThread[] thread) {
        return new OnDownloadListener() {
            long lastTell;

            @Override
            public void onDownloadProgressUpdate(int index, int length) {
                // Each report's length is added as the bytes since the previous report. Observers
                // hear at most every 200 ms, and the DAO is not written here, so a stored
                // currentLength lags until the next state change.
                if (thread[0].isPaused() || thread[0].isCancelled() || getInfo(e.id) != e) return;
                e.currentLength += length;
                long now = System.currentTimeMillis();
                if (now - lastTell > 200) {
                    lastTell = now;
                    tell(e);
                }
            }

            @Override
            public void onDownloadCompleted(int index) {
                synchronized (tasks) {
                    if (thread[0].isPaused() || thread[0].isCancelled() || tasks.get(e.id) != e) {
                        // a task paused, cancelled or replaced meanwhile: its file is not kept
                        new File(e.path).delete();
                        return;
                    }
                    threads.remove(e.id);
                    // With no length from the HEAD request, the counted bytes become the size.
                    if (e.contentLength == 0) e.contentLength = e.currentLength;
                    e.state = DownloadState.DONE;
                    DLog.d("done " + e.id + " -> " + e.path);
                    changed(e);
                }
                // The finished task frees a slot for the next waiting one.
                schedule();
            }

            @Override
            public void onDownloadError(int index, String msg) {
                // Errors after pause or cancel are ignored, so a stopped task does not turn ERROR.
                if (thread[0].isPaused() || thread[0].isCancelled()) return;
                failed(e, msg);
            }
        };
    }

    private static void failed(DownloadEntry e, String msg) {
        DLog.d("error " + e.id + ": " + msg);
        synchronized (tasks) {
            threads.remove(e.id);
            // A cancelled or replaced entry is no longer this object in tasks and is left alone,
            // as is a paused one.
            if (tasks.get(e.id) != e || e.isPaused()) return;
            int n = retries.getOrDefault(e.id, 0);
            // With retryCount 2, the first two failures re-queue the task as WAIT and the third
            // sets ERROR.
            if (n < DownloadConfig.getInstance().getRetryCount()) {
                retries.put(e.id, n + 1);
                e.state = DownloadState.WAIT;
            } else {
                e.state = DownloadState.ERROR;
            }
            changed(e);
        }
        schedule();
    }

    private static void changed(DownloadEntry e) {
        DownloadConfig.getInstance().getDao().newOrUpdate(e);
        tell(e);
    }

    private static void tell(DownloadEntry e) {
        // The notification is posted, so observers run on the main thread and may read the entry
        // after later changes.
        main.post(() -> watchers.notifyObservers(e));
    }

    private static String fileName(DownloadEntry e) {
        String name = e.name != null ? e.name : e.url;
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private static File albumDir() {
        // This is the app's own external DCIM folder, not the shared album.
        return DownloadConfig.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
    }
}
