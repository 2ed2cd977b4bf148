/*
 * Writes images and videos into the shared MediaStore collections. insert creates an entry with a
 * name, type and relative folder, and the bytes are then streamed into the returned Uri. Bitmaps
 * are compressed straight into Pictures. File-based saves first pass through toAppAlbum, which
 * copies files under the internal files folder into the external DCIM files folder; publish then
 * sends videos to Movies and images to ALBUM. The public methods return false instead of throwing
 * when an insert or write fails.
 */
package com.soldafen.nwbase.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts photos and videos into the phone's album (MediaStore). Files fetched into the app's private files
 * (the eyepiece's downloads) are first copied into the app's own album, getExternalFilesDir(DCIM).
 */
public class SaveResourceSystem {
    private static final String TAG = "SaveResourceSystem";
    /**
     * Relative folder for published image files: DCIM/Eyepiece under shared storage. Bitmaps and
     * videos go elsewhere.
     */
    private static final String ALBUM = Environment.DIRECTORY_DCIM + "/Eyepiece";

    public static boolean saveBitmapToAlbum(Context context, String fileName, Bitmap bitmap) {
        // A name already ending in .jpg is kept: "shot" becomes "shot.jpg", and "shot.jpg" stays
        // as it is.
        String name = fileName.endsWith(".jpg") ? fileName : fileName + ".jpg";
        Uri uri = insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", Environment.DIRECTORY_PICTURES);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality is 95 of 100. A null stream or a failed compress gives false.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "saveBitmapToAlbum: " + e.getMessage());
            return false;
        }
    }

    public static boolean saveVideoToAlbum(Context context, String path) {
        // The video keeps its own file name, both for the copy and for the MediaStore entry.
        File file = toAppAlbum(context, new File(path).getName(), path);
        return publish(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4");
    }

    public static boolean saveImgFileToAlbum(Context context, String name, String path) {
        File file = toAppAlbum(context, name, path);
        return publish(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, "image/jpeg");
    }

    /**
     * Only a path starting with the internal files folder is copied, e.g. files/download/a.mp4
     * goes to the external DCIM files folder under the given name. Any other path, or a failed
     * copy, returns the source itself, so publish still reads from it.
     */
    private static File toAppAlbum(Context context, String name, String path) {
        File src = new File(path);
        if (!src.getPath().startsWith(context.getFilesDir().getPath())) return src;
        File dst = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), name);
        try (InputStream in = new FileInputStream(src)) {
            // FileOutputStream replaces any file of the same name there, and copy closes both
            // streams.
            copy(in, new FileOutputStream(dst));
            return dst;
        } catch (IOException e) {
            Log.e(TAG, "toAppAlbum: " + e.getMessage());
            return src;
        }
    }

    private static boolean publish(Context context, Uri collection, File file, String mime) {
        // The MIME type picks the folder: "video/mp4" goes to Movies, anything else to ALBUM.
        Uri uri = insert(context, collection, file.getName(), mime, mime.startsWith("video") ? Environment.DIRECTORY_MOVIES : ALBUM);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) return false;
            // A missing file throws FileNotFoundException here, which is caught below and returned
            // as false.
            copy(new FileInputStream(file), out);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "publish: " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns the new entry's Uri, or null when the resolver refuses or throws. Callers treat null
     * as failure.
     */
    private static Uri insert(Context context, Uri collection, String name, String mime, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        ContentResolver resolver = context.getContentResolver();
        try {
            return resolver.insert(collection, values);
        } catch (RuntimeException e) {
            Log.e(TAG, "insert: " + e.getMessage());
            return null;
        }
    }

    /**
     * Closes both streams it receives, even on error, so callers hand their ownership over.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = i.read(buf)) != -1) o.write(buf, 0, n);
        }
    }
}
