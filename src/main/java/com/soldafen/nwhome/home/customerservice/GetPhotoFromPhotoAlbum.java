/*
 * Resolves a picked image Uri to a readable file path in three tries. A file Uri gives its own
 * path. A content Uri is queried for the media store's data column, and that path is used if the
 * file can be read. Otherwise the content is streamed into a new file in the app cache, and an
 * empty string means every try failed.
 */
package com.soldafen.nwhome.home.customerservice;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's Uri into a file path: the file itself, the media store's path, or else
 * a copy in the cache folder.
 */
public class GetPhotoFromPhotoAlbum {

    public static String getRealPathFromUri(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A missing column, a null value or an unreadable file all fall through to the
                // copy.
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).canRead()) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
        }
        // The millisecond stamp gives each call's copy its own name, so two picks make two files.
        File copy = new File(activity.getCacheDir(), "report_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
