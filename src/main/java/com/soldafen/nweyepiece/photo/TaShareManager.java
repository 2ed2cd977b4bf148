/*
 * Shares files through the system chooser from one shared instance: both entry points build a list
 * of content URIs and a MIME type, then send picks a single or a multiple send from the list size.
 */
package com.soldafen.nweyepiece.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands album files to the system share sheet.
 */
public class TaShareManager {
    /**
     * Created once when the class loads.
     */
    private static final TaShareManager instance = new TaShareManager();

    public static TaShareManager getInstance() {
        return instance;
    }

    /** type 1: videos, 0: pictures. */
    public void shareMultipleFiles(Activity activity, List<String> paths, int type) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Each path becomes a content URI under the fixed FileProvider authority; any type other
        // than 1 is shared as images.
        for (String p : paths) uris.add(FileProvider.getUriForFile(activity, "com.soldafen.neewervideo", new File(p)));
        send(activity, uris, type == 1 ? "video/*" : "image/*");
    }

    public void openShare(Activity activity, ArrayList<Uri> uris) {
        // The MIME type comes from the first URI alone, so a mixed list takes its first entry's
        // type; a URI with no path becomes "null" and is shared as images.
        String first = uris.isEmpty() ? "" : String.valueOf(uris.get(0).getPath());
        send(activity, uris, first.endsWith(".mp4") ? "video/*" : "image/*");
    }

    private void send(Activity activity, ArrayList<Uri> uris, String type) {
        // An empty list starts nothing.
        if (uris.isEmpty()) return;
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType(type);
        // Lets the receiving app read the content URIs it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
