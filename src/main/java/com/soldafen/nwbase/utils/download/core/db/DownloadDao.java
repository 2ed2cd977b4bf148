/*
 * Keeps download records in one SQLite table, one row per id, behind a helper that init creates
 * once from the application context. Every method is synchronized on the DAO. Until init has run,
 * each method does nothing, returns an empty list or returns false. Rows store only id, url, name,
 * path, both lengths and the state's ordinal, so dir, range and speed come back as defaults from
 * queryAll.
 */
package com.soldafen.nwbase.utils.download.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Download records in the SQLite database "download.db", table download_entry.
 */
public class DownloadDao implements IDownloadDao {
    protected static final String TABLE = "download_entry";
    protected SQLiteOpenHelper helper;

    /**
     * Later calls are ignored, so init can be repeated cheaply; the first caller's application
     * context is kept.
     */
    @Override
    public synchronized void init(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, url TEXT, name TEXT, path TEXT,"
                        + " contentLength INTEGER, currentLength INTEGER, state INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized List<DownloadEntry> queryAll() {
        List<DownloadEntry> list = new ArrayList<>();
        if (helper == null) return list;
        // Rows are ordered by rowid. The REPLACE in newOrUpdate deletes and reinserts a row, so a
        // record moves to the end each time it is saved.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                DownloadEntry e = new DownloadEntry();
                e.id = c.getString(c.getColumnIndexOrThrow("id"));
                e.url = c.getString(c.getColumnIndexOrThrow("url"));
                e.name = c.getString(c.getColumnIndexOrThrow("name"));
                e.path = c.getString(c.getColumnIndexOrThrow("path"));
                e.contentLength = c.getLong(c.getColumnIndexOrThrow("contentLength"));
                e.currentLength = c.getLong(c.getColumnIndexOrThrow("currentLength"));
                // The state is stored as the enum's ordinal, so reordering DownloadState changes
                // what stored rows mean. An out-of-range value throws.
                e.state = DownloadState.values()[c.getInt(c.getColumnIndexOrThrow("state"))];
                list.add(e);
            }
        }
        return list;
    }

    @Override
    public synchronized void newOrUpdate(DownloadEntry entry) {
        if (helper == null) return;
        ContentValues v = new ContentValues();
        v.put("id", entry.id);
        v.put("url", entry.url);
        v.put("name", entry.name);
        v.put("path", entry.path);
        v.put("contentLength", entry.contentLength);
        v.put("currentLength", entry.currentLength);
        v.put("state", entry.state.ordinal());
        // Inserts a new id, or replaces the whole row of an existing one.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized boolean delete(String id) {
        // True only when a row with this id was removed.
        return helper != null && helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{id}) > 0;
    }

    @Override
    public synchronized void deleteName(String name) {
        if (helper == null) return;
        // Matches a bare name or a path. For "a.mp4", rows whose name or path is "a.mp4" or ends
        // in "/a.mp4" are removed, e.g. path /x/DCIM/a.mp4.
        helper.getWritableDatabase().delete(TABLE, "name = ? OR name LIKE ? OR path LIKE ? OR path = ?",
                new String[]{name, "%/" + name, "%/" + name, name});
    }

    @Override
    public synchronized void clearData() {
        if (helper == null) return;
        // Only finished records are removed; unfinished ones stay for DownloadManager.recoverAll.
        helper.getWritableDatabase().delete(TABLE, "state = ?", new String[]{String.valueOf(DownloadState.DONE.ordinal())});
    }
}
