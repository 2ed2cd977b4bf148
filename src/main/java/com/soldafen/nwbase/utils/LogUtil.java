/*
 * Sends each log call to logcat and, while file logging is on, also appends a timestamped line to
 * log.txt in the app cache directory. init must run first to set the file path. Until then only
 * logcat receives messages. Every level method goes through logToFile, which opens, appends to and
 * closes the file once per message.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
    private static final String TAG = "LogUtil";
    public static final String LOG_FILE_NAME = "log.txt";
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static String logFilePath;
    /**
     * Switching this off stops file output only; logcat output is unaffected.
     */
    private static boolean isFileLoggingEnabled = true; // 默认true

    public static void enableFileLogging(boolean enabled) {
        isFileLoggingEnabled = enabled;
    }

    public static void init(Context context) {
        File logFile = new File(context.getCacheDir(), LOG_FILE_NAME);
        logFilePath = logFile.getAbsolutePath();
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
        logToFile("V", tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
        logToFile("D", tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
        logToFile("I", tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
        logToFile("W", tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
        logToFile("E", tag, message);
    }

    /**
     * synchronized serializes file appends and use of the shared SimpleDateFormat, which is not
     * thread-safe.
     */
    private static synchronized void logToFile(String level, String tag, String message) {
        if (!isFileLoggingEnabled || logFilePath == null) {
            return;
        }

        // Each line is the local-time timestamp, a space, then "E/Tag: message", ending in a
        // newline.
        String logMessage = dateFormat.format(new Date()) + " " + level + "/" + tag + ": " + message + "\n";
        try {
            FileOutputStream fos = new FileOutputStream(logFilePath, true);
            try {
                // getBytes uses the platform default charset.
                fos.write(logMessage.getBytes());
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // Write failures are reported only to logcat and never reach the caller.
            Log.e(TAG, "Error writing to log file: " + e.getMessage());
        }
    }
}
