/*
 * Downloads a whole URL with a single asynchronous OkHttp GET and streams it into a file named
 * after destFile in the app's eyepieceResource folder. run() only enqueues the call; the callback
 * thread writes the body, reports per-chunk progress, and on success copies the file to the album
 * and signals completion. Pause, cancel and error flags inherited from AbsDownloadThread can stop
 * the copy between chunks, and every failure path sets isError and clears isRunning.
 */
package com.soldafen.nwbase.utils.download.core.core;

import android.content.Context;
import android.util.Log;

import com.soldafen.nwbase.utils.SaveResourceSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 单任务下载线程
 */

public class SingleDownloadThread extends AbsDownloadThread {

    private static final String TAG = "SingleDownloadThread";

    private Context context;

    private String mimeType;

    public SingleDownloadThread(Context context, String mimeType, String url, String id, File destFile,
                                OnDownloadListener listener) {
        super(url, id, destFile, listener);
        // Keeps the application context; the pending callback holds it until the response is
        // handled.
        this.context = context.getApplicationContext();
        this.mimeType = mimeType;
    }

    @Override
    public void run() {
        // Stays true after run() returns, until the callback finishes or fails.
        isRunning = true;
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // Holder array that lets the anonymous callback set the error text.
        final String[] msg = {""};
        try {
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isError = true;
                msg[0] = e.getMessage();
                if (listener != null) {
                    listener.onDownloadError(index, msg[0]);
                }
                isRunning = false;

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The folder is created on first use under internal storage.
                    File file = new File(context.getFilesDir(), "eyepieceResource");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String filePath = file.getPath() + "/" + destFile.getName();
                    File file1 = new File(filePath);
                    OutputStream outputStream = null;
                    try {
                    // FileOutputStream truncates any existing file, so a rerun starts from zero
                    // instead of resuming.
                    outputStream = new FileOutputStream(file1);
                    InputStream inputStream = response.body().byteStream();
                    byte bs[] = new byte[2048];
                    int len;
                    // Flags are checked between chunks of up to 2048 bytes; each progress call
                    // passes only that chunk's length.
                    while ((len = inputStream.read(bs)) != -1 && !isPaused() && !isCancelled() && !isError()) {
                        outputStream.write(bs, 0, len);
                        if (listener != null) {
                            listener.onDownloadProgressUpdate(index, len);
                        }
                    }
                    // Closed here on the normal path; the finally block closes outputStream again
                    // and ignores any error.
                    inputStream.close();
                    outputStream.close();
                    isRunning = false;
                    // A stopped download returns after clearing isRunning and reports neither
                    // completion nor error.
                    if (isPaused() || isCancelled() || isError()) {
                        return;
                    }
                    if (listener != null) {
                        Log.e(TAG, "onResponse: 下载完成 "+ index+"   "+file1.getName()+" 文件路径 "+file1.getPath());
                        // The file-name suffix, not mimeType, decides between the video and image
                        // album save.
                        if(file1.getName().endsWith("mp4")){
                            SaveResourceSystem.saveVideoToAlbum(context,file1.getPath());
                        }else{
                            SaveResourceSystem.saveImgFileToAlbum(context,file1.getName(),file1.getPath());
                        }
                        listener.onDownloadCompleted(index);
                    }
                    } catch (IOException e) {
                        isError = true;
                        msg[0] = e.getMessage();
                        if (listener != null) {
                            listener.onDownloadError(index, msg[0]);
                        }
                        isRunning = false;
                    } finally {
                        // Runs on every exit from the success branch, including the early return,
                        // so the response body is always released.
                        response.body().close();
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } else {
                    // A non-2xx status is reported with its code, e.g. "server error code 404".
                    response.body().close();
                    isError = true;
                    msg[0] = "server error code " + response.code();
                    if (listener != null) {
                        listener.onDownloadError(index, msg[0]);
                    }
                    isRunning = false;
                }
            }
        });
        } catch (Exception e) {
            isError = true;
            msg[0] = e.getMessage();
            if (listener != null) {
                listener.onDownloadError(index, msg[0]);
            }
            isRunning = false;
        }
    }
}
