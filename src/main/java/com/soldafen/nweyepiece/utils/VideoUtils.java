/*
 * Reads a video's length with MediaMetadataRetriever inside RxJava Single sources and formats it
 * as minutes and seconds. The three readers differ in how a failure reaches the subscriber.
 * getVideoDuration always succeeds and falls back to "00:00". getLocalVideoDuration reports an
 * error. getCacheVideoDuration writes the result into the given VideoCacheInfo and emits nothing
 * on failure. Each reader releases its retriever in a finally block.
 */
package com.soldafen.nweyepiece.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.soldafen.nweyepiece.photo.online.VideoCacheInfo;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VideoUtils {
    public static final String TAG = "VideoUtils";

    public static Single<String> getVideoDuration(String path) {

        // The work runs only when the Single is subscribed; both a missing duration and any
        // exception produce "00:00".
        return Single.create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                Log.e(TAG, "getVideoDuration: 加载网络视频时长 url "+path);

                retriever.setDataSource(path);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (!TextUtils.isEmpty(durationStr)) {
                    long durationInMillis = Long.parseLong(durationStr);
                    // For example, 125000 ms becomes 125 s and then "02:05".
                    String formattedDuration = formatDuration(durationInMillis / 1000); // Convert millis to seconds
                    emitter.onSuccess(formattedDuration);
                } else {
                    // Handle case where duration is not available
                    emitter.onSuccess("00:00");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error retrieving video duration", e);
                emitter.onSuccess("00:00");
            } finally {
                retriever.release();
            }
        });
    }

    public static Single<Object> getCacheVideoDuration(VideoCacheInfo mItem) {

        return Single.create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                Log.e(TAG, "getVideoDuration: 加载网络视频时长 url "+mItem.getPath());

                // The empty header map selects the setDataSource overload meant for remote
                // sources.
                retriever.setDataSource(mItem.getPath(),new HashMap<>());
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (durationStr != null ) {
                    long durationInMillis = Long.parseLong(durationStr);
                    String formattedDuration = formatDuration(durationInMillis / 1000); // Convert millis to seconds
                    mItem.setDate(formattedDuration);
                    emitter.onSuccess(mItem);
                } else {
                    emitter.onError(new Exception("Failed to retrieve duration metadata"));
                }
            } catch (Exception e) {
                // A caught exception is only logged and emits nothing, so the three-second timeout
                // below ends the wait.
                Log.e(TAG, "Error retrieving video duration", e);
            } finally {
                retriever.release();
            }
        }).timeout(3, TimeUnit.SECONDS)
                .onErrorResumeNext(throwable -> {
                    Log.e(TAG, "Error processing video: " + throwable.getMessage() + ". Skipping.");
                    return Single.never();
                });

    }


    public static Single<String> getLocalVideoDuration(String path) {
        return Single.create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Here a missing duration or any exception becomes onError, which leaves the
                // handling to the subscriber.
                if (durationStr != null) {
                    long durationInMillis = Long.parseLong(durationStr);
                    String formattedDuration = formatDuration(durationInMillis / 1000); // Convert millis to seconds
                    emitter.onSuccess(formattedDuration);
                } else {
                    emitter.onError(new Exception("Failed to retrieve duration metadata"));
                }
            } catch (Exception e) {
                Log.e(TAG, "Error retrieving video duration", e);
                emitter.onError(e);
            } finally {
                retriever.release();
            }
        });
    }

    /**
     * Minutes are not wrapped into hours: 3725 seconds gives 62 minutes and 5 seconds, which
     * formats as "62:05".
     */
    public static String formatDuration(long seconds) {
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }
}
