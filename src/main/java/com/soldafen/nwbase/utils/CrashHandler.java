/*
 * Installs itself as the process-wide uncaught exception handler and keeps the previous one. On a
 * crash it writes device details and stack traces to a crash_logs directory on a background
 * thread, opens CrashActivity, waits one second and kills the process. Crashes whose stack frames
 * name a class containing AudioEditController are only logged, and are forwarded to the previous
 * handler only when they happen on the main thread. init must run first, since it sets the context
 * and registers the handler.
 */
package com.soldafen.nwbase.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.soldafen.nwbase.activity.CrashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@SuppressLint("RestrictedApi")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final String FILE_PREFIX = "crash_";

    private static final String FILE_SUFFIX = ".log";

    private static final String CRASH_DIR = "crash_logs";

    private static CrashHandler INSTANCE;

    private Context mContext;

    /**
     * Handler that was installed before init; crashes not handled here go to it.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * Keeps the application context so the handler holds no Activity, then replaces the default
     * handler.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 异常堆栈来自AudioEditController时不做处理，主线程上的交给原默认处理器
        if (isHandledByTryCatch(ex)) {
            // A matching crash on another thread just returns, so only that thread ends and the
            // process keeps running.
            Log.e(TAG, "Uncaught exception from AudioEditController", ex);
            if (mDefaultHandler != null && thread == Looper.getMainLooper().getThread()) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
            return;
        }
        // handleException returns false only for a null throwable. The previous handler then runs
        // if there is one; otherwise the process is killed here as well.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // This pause is the only time the log-writing thread and the activity start get
                // before the process is killed; a write that takes longer is lost.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "Error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    // 检查异常堆栈中是否有AudioEditController
    private boolean isHandledByTryCatch(Throwable ex) {
        // Looks only at the outer throwable's frames, not at its causes, and matches any class
        // name containing the text.
        return Arrays.stream(ex.getStackTrace())
                .anyMatch(element -> element.getClassName().contains("AudioEditController"));
    }

    private boolean handleException(Throwable ex) {

        if (ex == null) {
            return false;
        }

        // The writer runs in a new thread that is not waited for; its outcome shows up only in the
        // log.
        new Thread(() -> {
            if (checkStoragePermission()) {
                saveCrashInfoToFile(ex);
            } else {
                Log.e(TAG, "没有存储权限，无法保存崩溃日志");
            }
        }).start();

        startCrashActivity();

        return true;
    }

    private boolean checkStoragePermission() {
        // From API 30 the files go to the app's own external files directory, which needs no
        // permission; older versions require WRITE_EXTERNAL_STORAGE to be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // Android 11+
            // 在Android 11+使用应用专属目录无需特殊权限
            return true;
        } else { // Android 10及以下
            return ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void saveCrashInfoToFile(Throwable ex) {
        StringBuilder sb = new StringBuilder();

        collectDeviceInfo(sb);
        collectCrashInfo(ex, sb);

        try {
            long timestamp = System.currentTimeMillis();
            // The millisecond timestamp keeps names unique within the same second. The formatted
            // time adds a space to the file name but no colons, which shared storage refuses.
            String time = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA).format(new Date());
            String fileName = FILE_PREFIX + time + "_" + timestamp + FILE_SUFFIX;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
                saveToPrivateDirectory(sb.toString(), fileName);
            } else { // Android 11以下
                saveToExternalStorage(sb.toString(), fileName);
            }
        } catch (Exception e) {
            Log.e(TAG, "写入崩溃日志失败", e);
        }
    }

    private void collectDeviceInfo(StringBuilder sb) {
        sb.append("设备信息:\n");
        sb.append("品牌: ").append(Build.BRAND).append("\n");
        sb.append("型号: ").append(Build.MODEL).append("\n");
        sb.append("SDK版本: ").append(Build.VERSION.SDK_INT).append("\n");
        sb.append("系统版本: ").append(Build.VERSION.RELEASE).append("\n\n");
    }

    private void collectCrashInfo(Throwable ex, StringBuilder sb) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);

        // Appends the trace of each nested cause after the main trace, following getCause until it
        // is null.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();

        sb.append("异常堆栈:\n").append(sw);
    }

    private void saveToPrivateDirectory(String content, String fileName) {
        try {
            // getExternalFilesDir(null) is app-specific storage. A failing mkdirs or write ends in
            // the catch and is only logged.
            File dir = new File(mContext.getExternalFilesDir(null), CRASH_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(content.getBytes());
            }
            Log.i(TAG, "崩溃日志已保存到: " + file.getAbsolutePath());
        } catch (Exception e) {
            Log.e(TAG, "保存到私有目录失败", e);
        }
    }

    private void saveToExternalStorage(String content, String fileName) {
        // When external storage is not mounted, nothing is written and nothing is logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory(), CRASH_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(content.getBytes());
                }
                Log.i(TAG, "崩溃日志已保存到: " + file.getAbsolutePath());
            } catch (Exception e) {
                Log.e(TAG, "保存到外部存储失败", e);
            }
        }
    }

    /**
     * Returns the log directory rather than a single file, chosen by the same version test as the
     * writers.
     */
    public File getCrashLogFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new File(mContext.getExternalFilesDir(null), CRASH_DIR);
        } else {
            return new File(Environment.getExternalStorageDirectory(), CRASH_DIR);
        }
    }

    private void startCrashActivity() {
        Intent intent = new Intent(mContext, CrashActivity.class);
        // Needed because the application context is not an Activity, so the activity must start in
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
