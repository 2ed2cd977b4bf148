package com.soldafen.nwbase.utils.download.core.db;

import android.content.Context;

import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;

import java.util.List;

/**
 * Stored download records. init opens the store; it may be called again before each use.
 */
public interface IDownloadDao {
    void init(Context context);

    List<DownloadEntry> queryAll();

    void newOrUpdate(DownloadEntry entry);

    boolean delete(String id);

    /** Deletes the records of the file with this name (a bare name or a full path). */
    void deleteName(String name);

    void clearData();
}
