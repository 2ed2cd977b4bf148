/*
 * Static facade over DownloadManager keyed by task id. Query, pause, resume, cancel and recover
 * calls pass straight through. The nested Builder fills one DownloadEntry with id, range flag,
 * name, url and dir, then hands it to DownloadManager.add.
 */
package com.soldafen.nwbase.utils.download.manager;

import com.soldafen.nwbase.utils.download.core.DownloadInfo;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;

/**
 * Entry point for queueing and controlling downloads by task id.
 */
public class FileDownload {

    public static DownloadInfo getInfo(String id) {
        return DownloadManager.getInfo(id);
    }

    public static void pause(String id) {
        DownloadManager.pause(id);
    }

    public static void resume(String id) {
        DownloadManager.resume(id);
    }

    public static void cancel(String id) {
        DownloadManager.cancel(id);
    }

    public static void recoverAll() {
        DownloadManager.recoverAll();
    }

    public static class Builder {
        /**
         * Each Builder owns one entry. Every setter writes one field and returns this, so calls
         * can chain, and add passes this same object on.
         */
        private final DownloadEntry entry = new DownloadEntry();

        public Builder(String id) {
            entry.id = id;
        }

        /** true: ranged (multi-part) transfer; false: one plain transfer. */
        public Builder setRange(boolean range) {
            entry.range = range;
            return this;
        }

        public Builder setName(String name) {
            entry.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            entry.url = url;
            return this;
        }

        public Builder setDir(String dir) {
            entry.dir = dir;
            return this;
        }

        /**
         * Fields that were never set keep DownloadEntry's defaults, and nothing here checks url,
         * name or dir before queueing.
         */
        public void add() {
            DownloadManager.add(entry);
        }
    }
}
