package com.soldafen.nwbase.utils;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * 文件工具：回收站（最近删除）、重命名、同名 json/pcm 附属文件、大小显示等。
 * A file in the recycle bin lives in the hidden folder RECENTLY_DELETED_DIR beside its original folder,
 * together with its .json and .pcm sidecars.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";
    public static final String RECENTLY_DELETED_DIR = ".RecentlyDeleted";
    private static final String[] SIDECAR_EXTENSIONS = {"json", "pcm"};

    /** "a/b/name.wav" gives "wav"; no dot in the name gives "". */
    public static String getFileExtension(String path) {
        if (path == null) return "";
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    /** The file name without its last extension: "Take 1.wav" gives "Take 1". */
    public static String getBaseNameWithRegex(File file) {
        return file.getName().replaceAll("\\.[^.]*$", "");
    }

    /** The same folder and base name with another extension: ("/m/a.wav", "json") gives "/m/a.json". */
    public static String getRelatedFilePath(String path, String extension) {
        File file = new File(path);
        return new File(file.getParentFile(), getBaseNameWithRegex(file) + "." + extension).getPath();
    }

    /** The path the file has after a rename to newName, keeping folder and extension. */
    public static String renamePath(String path, String newName) {
        File file = new File(path);
        String ext = getFileExtension(path);
        return new File(file.getParentFile(), ext.isEmpty() ? newName : newName + "." + ext).getPath();
    }

    public static String formateFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    public static boolean saveLableJsonFile(String json, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "saveLableJsonFile: " + e.getMessage());
            return false;
        }
    }

    /** Empties the folder (sub-folders included); the folder itself stays. */
    public static boolean deleteFolderContents(File dir) {
        return deleteFolderContents(dir, new String[0]);
    }

    /** Empties the folder except the files whose base name is keepName. */
    public static boolean deleteFolderContents(File dir, String keepName) {
        return deleteFolderContents(dir, new String[]{keepName});
    }

    /** Empties the folder except the files whose base name is one of keepNames. */
    public static boolean deleteFolderContents(File dir, String[] keepNames) {
        File[] files = dir.listFiles();
        if (files == null) return false;
        List<String> keep = Arrays.asList(keepNames);
        boolean ok = true;
        for (File f : files) {
            if (f.isDirectory()) {
                ok &= deleteFolderContents(f) & f.delete();
            } else if (!keep.contains(getBaseNameWithRegex(f))) {
                ok &= f.delete();
            }
        }
        return ok;
    }

    public static String getRecentlyDeletedFilePath(String path) {
        File file = new File(path);
        return new File(new File(file.getParentFile(), RECENTLY_DELETED_DIR), file.getName()).getPath();
    }

    public static String getOriginalPath(String deletedPath) {
        File file = new File(deletedPath);
        File bin = file.getParentFile();
        if (bin == null || !RECENTLY_DELETED_DIR.equals(bin.getName())) return deletedPath;
        return new File(bin.getParentFile(), file.getName()).getPath();
    }

    /** Moves the file and its sidecars into the recycle bin folder. */
    public static boolean moveAudioFileToRecentlyDeleted(String path) {
        return moveWithSidecars(path, getRecentlyDeletedFilePath(path));
    }

    /** Moves a file and its sidecars out of the recycle bin back to the original folder. */
    public static boolean moveAudioFileToNormalDir(String deletedPath) {
        return moveWithSidecars(deletedPath, getOriginalPath(deletedPath));
    }

    /** Deletes the file with its .json (and .pcm) sidecars; true when the audio file is gone. */
    public static boolean deleteAudioFileAndJson(String path) {
        if (path == null) return false;
        for (String ext : SIDECAR_EXTENSIONS) {
            new File(getRelatedFilePath(path, ext)).delete();
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static boolean fallbackCopyAndDelete(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (IOException e) {
            Log.e(TAG, "fallbackCopyAndDelete: " + e.getMessage());
            target.delete();
            return false;
        }
        return source.delete();
    }

    /** Deletes app-private media files; true only when every one of them is gone. */
    public static boolean deletePrivateMediaFiles(Context context, List<String> paths) {
        boolean ok = true;
        for (String p : paths) {
            File f = new File(p);
            ok &= !f.exists() || f.delete();
        }
        return ok;
    }

    /** A device video address ".../download/20240101120000xx.mp4" gives its thumbnail ".../download/.20240101120000_tb.jpg". */
    public static String convertUrl(String url) {
        int slash = url.lastIndexOf('/');
        String name = url.substring(slash + 1);
        String stamp = name.length() > 14 ? name.substring(0, 14) : name.replaceAll("\\.[^.]*$", "");
        return url.substring(0, slash + 1) + "." + stamp + "_tb.jpg";
    }

    /** Hex MD5 of the path, used as a stable id. */
    public static String getMd5FileName(String path) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(path).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(path).hashCode() + "";
        }
    }

    /** Drops the prefix up to the last '-', as FileOperations.extractDownloadFileName names firmware: "KM18-V1.2.bin" gives "V1.2.bin". */
    public static String removeDynamicPrefix(String name) {
        return name.substring(name.lastIndexOf('-') + 1);
    }

    private static boolean moveWithSidecars(String from, String to) {
        File src = new File(from), dst = new File(to);
        if (!src.exists()) return false;
        boolean ok = move(src, dst);
        if (ok) {
            for (String ext : SIDECAR_EXTENSIONS) {
                File side = new File(getRelatedFilePath(from, ext));
                if (side.exists()) move(side, new File(getRelatedFilePath(to, ext)));
            }
        }
        return ok;
    }

    private static boolean move(File src, File dst) {
        File parent = dst.getParentFile();
        if (parent != null) parent.mkdirs();
        return src.renameTo(dst) || fallbackCopyAndDelete(src, dst);
    }
}
