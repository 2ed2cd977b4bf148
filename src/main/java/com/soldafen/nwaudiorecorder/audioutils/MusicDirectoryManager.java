/*
 * Builds a list of the absolute paths of the shared music, downloads, recordings and podcasts
 * folders, in that order, for a scan to walk.
 */
package com.soldafen.nwaudiorecorder.audioutils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's shared folders that hold music files, for the add-music scan.
 */
public class MusicDirectoryManager {
    private static final String[] DIRECTORIES = {Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_RECORDINGS, Environment.DIRECTORY_PODCASTS};

    /** Existing, readable folders only. */
    public static List<String> getValidMusicDirectories() {
        List<String> list = new ArrayList<>();
        for (String type : DIRECTORIES) {
            File dir = Environment.getExternalStoragePublicDirectory(type);
            // A folder that is missing, is not a directory or cannot be read is skipped, so the
            // list can be empty.
            if (dir != null && dir.isDirectory() && dir.canRead()) {
                list.add(dir.getAbsolutePath());
            }
        }
        return list;
    }
}
