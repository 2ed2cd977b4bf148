/*
 * Empties the app's internal cache directory by recursive deletion, then calls an optional
 * listener on the calling thread.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;

import java.io.File;


public class CacheUtils {

    public static void clearCache(Context context, OnCacheClearedListener listener) {
        // 获取内部缓存目录
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.isDirectory()) {
            // 删除内部缓存目录下的所有文件和目录
            deleteDir(cacheDir);
            // The deletion also removes the cache directory itself, and its result is ignored, so
            // the listener fires even if some files remain.
            if (listener != null) {
                listener.onCacheCleared(); // 通知清除完成
            }
        }
    }

    // 递归删除目录及其内容
    private static boolean deleteDir(File dir) {
        // Deletes depth-first and stops at the first failure, leaving later entries in place. A
        // plain file skips the loop and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false; // 删除失败
                }
            }
        }
        return (dir != null) && dir.delete(); // 返回成功删除状态
    }

    /**
     * 缓存清除完成的回调接口
     */
    public interface OnCacheClearedListener {
        void onCacheCleared();
    }
}
