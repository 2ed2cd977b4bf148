/*
 * Collects audio files under one or more directories on a new background thread and reports them
 * through OnScanListener. Each scan walks the tree in scanMusicFiles, listing a folder's files
 * before its subfolders. A file is kept when its extension and size pass isMusicFile and
 * AudioEditController.parseMusicFile returns non-null. On Android 10 and later, a directory whose
 * path contains the Downloads folder name is queried through MediaStore instead of listed. Results
 * accumulate in the shared musicList, bounded by MAX_FILES and MAX_SCAN_DEPTH. onStart runs on the
 * worker thread, while onProgress, onFinish and onError are posted to the main looper.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicScanner {
    private static final String TAG = MusicScanner.class.getSimpleName();
    // 支持的音乐文件扩展名
    private static final String[] MUSIC_FORMATS = {".mp3", ".wav", ".aac", ".flac", ".ogg", ".m4a"};
    // 最大扫描深度，防止无限递归
    private static final int MAX_SCAN_DEPTH = 5;
    // 最大文件数量限制
    private static final int MAX_FILES = 1000;
    
    /**
     * Shared by every scan started on this instance and handed to onFinish as the same object. It
     * is cleared right after onFinish returns, so a listener that keeps the results must copy
     * them.
     */
    private List<AudioMusicFileInfo> musicList = new ArrayList<>();
    private OnScanListener listener;
    private int currentDepth = 0;
    private Context context;
    private int minFileSize = 0;  // 最小文件大小限制（字节）
    /**
     * Only the MediaStore path compares durations; the file walk checks size and extension but
     * never duration.
     */
    private int minFileTime = 0;  // 最小文件时长限制（毫秒）

    public interface OnScanListener {
        void onStart();
        void onProgress(int count, AudioMusicFileInfo file);
        void onFinish(List<AudioMusicFileInfo> musicFileInfoList);
        void onError(String error);
    }

    public MusicScanner(Context context) {
        this.context = context;
    }
    
    public MusicScanner(Context context, int minSize, int inMinFileTime) {
        this.context = context;
        this.minFileSize = minSize;
        this.minFileTime = inMinFileTime;
    }

    /**
     * Set this before scanDirectory or scanDirectories. The worker reads the field as it runs, and
     * with no listener the scan still runs but reports nothing.
     */
    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }

    public void scanDirectory(String directory) {
        // Each call starts its own thread; onStart is invoked directly on that thread, not on the
        // main looper.
        new Thread(() -> {
            if (listener != null) {
                listener.onStart();
            }

            try {
                Log.d(TAG, "开始扫描目录: " + directory + ", Android SDK版本: " + Build.VERSION.SDK_INT);
                
                // 对于Android 10+，使用特殊方法访问存储
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d(TAG, "检测到Android 10+，使用适配的存储访问方法");
                    
                    // 检查是否包含DIRECTORY_DOWNLOADS
                    if (directory.contains("Download") || directory.contains(Environment.DIRECTORY_DOWNLOADS)) {
                        Log.d(TAG, "检测到Download目录，需要特殊处理");
                        File testDir = new File(directory);
                        if (!testDir.exists()) {
                            Log.e(TAG, "目录不存在: " + directory);
                            throw new Exception("目录不存在: " + directory);
                        }
                        
                        if (!testDir.canRead()) {
                            Log.e(TAG, "目录无法读取: " + directory);
                            throw new Exception("目录无法读取: " + directory);
                        }
                    }
                }
                
                File dir = new File(directory);
                if (!dir.exists() || !dir.isDirectory()) {
                    Log.e(TAG, "无效的目录路径: " + directory);
                    throw new Exception("无效的目录路径: " + directory);
                }
                
                scanMusicFiles(dir, 0);
                if (listener != null) {
                    // Posted after the walk completes, so onFinish is queued behind every
                    // onProgress already posted; the clear runs in the same runnable, after the
                    // listener returns.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onFinish(musicList);
                        musicList.clear();
                    });
                }
            } catch (Exception e) {
                Log.e(TAG, "扫描目录出错: " + e.getMessage(), e);
                if (listener != null) {
                    final String errorMsg = e.getMessage();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onError(errorMsg);
                    });
                }
            }
        }).start();
    }

    private void scanMusicFiles(File directory, int depth) {
        if (depth > MAX_SCAN_DEPTH) {
            Log.w(TAG, "达到最大扫描深度: " + directory.getPath());
            return;
        }
        
        if (musicList.size() >= MAX_FILES) {
            Log.w(TAG, "达到最大文件数限制");
            return;
        }

        Log.e(TAG, "扫描目录: " + directory.getPath() + ", 深度: " + depth + ", Android SDK版本: " + Build.VERSION.SDK_INT);
        
        // 特殊处理: 在Android 10+上直接扫描Download目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && 
            directory.getPath().contains(Environment.DIRECTORY_DOWNLOADS)) {
            Log.d(TAG, "Android 10+设备上的Download目录，尝试使用MediaStore API");
            
            // 通过MediaStore查询Download目录下的音乐文件
            scanWithMediaStore(directory);
            // Returns without listing. The query's path prefix already matches files at any depth
            // below this folder, so its subfolders are not walked and the depth limit does not
            // apply to them.
            return;
        }
        
        // listFiles returns null when the path can't be listed; that ends this branch with a log
        // line only, with no error callback.
        File[] files = directory.listFiles();
        if (files == null) {
            Log.e(TAG, "目录无法访问或为空: " + directory.getPath() + 
                  ", 是否存在: " + directory.exists() + 
                  ", 是否可读: " + directory.canRead());
            return;
        }

        Log.e(TAG, "目录 " + directory.getPath() + " 中找到 " + files.length + " 个文件/文件夹");
        
        // 先处理所有音乐文件
        int musicFilesFound = 0;
        // The first pass handles only this folder's files; subfolders wait for the second loop, so
        // these files count against MAX_FILES before any subfolder is entered.
        for (File file : files) {
            if (musicList.size() >= MAX_FILES) {
                Log.w(TAG, "达到最大文件数限制");
                break;
            }
            if (!file.isDirectory()) {
                boolean isMusic = isMusicFile(file);
                Log.d(TAG, "检查文件: " + file.getName() + ", 是否为音乐文件: " + isMusic);
                if (isMusic) {
                    musicFilesFound++;
                    AudioMusicFileInfo audioMusicFileInfo = AudioEditController.parseMusicFile(file);
                    if (audioMusicFileInfo != null) {
                        Log.d(TAG, "成功解析音乐文件: " + file.getName());
                        musicList.add(audioMusicFileInfo);
                        if (listener != null) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // musicList.size() is read when the runnable runs on the main
                                // thread, not when this file was added, so the reported count can
                                // be higher while the scan is ahead.
                                listener.onProgress(musicList.size(), audioMusicFileInfo);
                            });
                        }
                    } else {
                        Log.e(TAG, "无法解析音乐文件: " + file.getName());
                    }
                }
            }
        }
        Log.e(TAG, "目录 " + directory.getPath() + " 中找到 " + musicFilesFound + " 个音乐文件");

        // 然后递归处理子目录
        for (File file : files) {
            // Folders whose names start with a dot are skipped, but hidden files in the first pass
            // are not.
            if (file.isDirectory() && !file.getName().startsWith(".")) {
                scanMusicFiles(file, depth + 1);
            }
        }
    }

    private boolean isMusicFile(File file) {
        // 检查文件是否为null
        if (file == null) {
            Log.e(TAG, "文件为null");
            return false;
        }
        
        if (minFileSize > 0) {
            // The size filter runs before the extension test; e.g. with minFileSize 102400, a
            // 50000-byte .mp3 is rejected.
            if (file.length() < minFileSize) {
                Log.d(TAG, "文件大小过小，跳过: " + file.getName() + ", 大小: " + file.length() + "字节");
                return false;
            }
        }
        
        // Matching uses the lower-cased name, so "Song.MP3" passes as .mp3; file content is not
        // inspected.
        String name = file.getName().toLowerCase();
        for (String format : MUSIC_FORMATS) {
            if (name.endsWith(format)) {
                Log.d(TAG, "找到支持的音乐文件: " + name + ", 格式: " + format);
                return true;
            }
        }
        return false;
    }
    
    /**
     * 通过MediaStore API扫描音乐文件
     */
    private void scanWithMediaStore(File directory) {
        try {
            // 构建查询条件，尝试过滤Download目录
            String selection = null;
            String[] selectionArgs = null;
            
            if (directory.getPath().contains(Environment.DIRECTORY_DOWNLOADS)) {
                Log.d(TAG, "尝试过滤Download目录的音乐文件");
                // The LIKE pattern is the directory path plus %, which matches files at any depth
                // below it; the startsWith test in the loop repeats that prefix check on each row.
                selectionArgs = new String[]{
                    directory.getPath() + "%"
                };
                selection = MediaStore.Audio.Media.DATA + " LIKE ?";
            }
            
            // 查询所有音频文件
            String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE
            };
            
            Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            );
            
            if (cursor != null) {
                try {
                    int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                    
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(dataColumn);
                        String name = cursor.getString(nameColumn);
                        long duration = cursor.getLong(durationColumn);
                        long size = cursor.getLong(sizeColumn);
                        
                        // 对Download目录的音乐文件进行额外过滤
                        if (path != null && path.startsWith(directory.getPath())) {
                            if (minFileSize > 0 && size < minFileSize) {
                                Log.d(TAG, "文件大小过小，跳过: " + name + ", 大小: " + size + "字节");
                                continue;
                            }
                            
                            // Duration is in milliseconds; e.g. with minFileTime 30000, a 20000 ms
                            // track is skipped.
                            if (minFileTime > 0 && duration < minFileTime) {
                                Log.d(TAG, "文件时长过短，跳过: " + name + ", 时长: " + duration + "毫秒");
                                continue;
                            }
                            
                            boolean isSupported = false;
                            for (String format : MUSIC_FORMATS) {
                                if (name.toLowerCase().endsWith(format)) {
                                    isSupported = true;
                                    break;
                                }
                            }
                            
                            if (!isSupported) {
                                Log.d(TAG, "不支持的文件格式，跳过: " + name);
                                continue;
                            }
                            
                            // A row whose file no longer exists on disk is logged and skipped;
                            // otherwise it is parsed the same way as in the file walk.
                            File file = new File(path);
                            if (file.exists()) {
                                AudioMusicFileInfo audioMusicFileInfo = AudioEditController.parseMusicFile(file);
                                if (audioMusicFileInfo != null) {
                                    Log.d(TAG, "成功解析音乐文件: " + name);
                                    musicList.add(audioMusicFileInfo);
                                    if (listener != null) {
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            listener.onProgress(musicList.size(), audioMusicFileInfo);
                                        });
                                    }
                                } else {
                                    Log.e(TAG, "无法解析音乐文件: " + name);
                                }
                            } else {
                                Log.e(TAG, "文件不存在: " + path);
                            }
                        }
                        
                        // 限制最大文件数
                        if (musicList.size() >= MAX_FILES) {
                            Log.w(TAG, "达到最大文件数限制");
                            break;
                        }
                    }
                } finally {
                    cursor.close();
                }
            } else {
                Log.e(TAG, "MediaStore查询返回空结果");
            }
        } catch (Exception e) {
            // Errors here post onError but return normally to scanMusicFiles, so the enclosing
            // scan carries on and still posts onFinish afterwards.
            Log.e(TAG, "MediaStore扫描出错: " + e.getMessage(), e);
            if (listener != null) {
                final String errorMsg = e.getMessage();
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onError(errorMsg);
                });
            }
        }
    }

    // 添加扫描特定目录的方法
    public void scanDirectories(List<String> directories) {
        // Results from all listed directories go into the one shared list and arrive in a single
        // onFinish. Entries that don't exist or aren't directories are logged and skipped, and
        // there is no Android 10 Download pre-check here.
        new Thread(() -> {
            if (listener != null) {
                listener.onStart();
            }

            try {
                for (String dir : directories) {
                    File directory = new File(dir);
                    if (directory.exists() && directory.isDirectory()) {
                        scanMusicFiles(directory, 0);
                    } else {
                        Log.e(TAG, "目录不存在或不是目录: " + dir);
                    }
                }

                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onFinish(musicList);
                        musicList.clear();
                    });
                }
            } catch (Exception e) {
                if (listener != null) {
                    final String errorMsg = e.getMessage();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onError(errorMsg);
                    });
                }
            }
        }).start();
    }
}
