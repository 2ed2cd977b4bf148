/*
 * Fetches one byte range of a URL with an asynchronous OkHttp call and writes it at that range's
 * offset in a file in the app's eyepieceResource folder, so instances with different ranges can
 * fill one file. run() only builds and enqueues the request; reading, writing and listener calls
 * happen later on OkHttp's callback thread. Progress, completion and errors are reported with this
 * part's index, and the inherited running, error, pause and cancel flags link the callback to
 * whoever controls the thread.
 */
package com.soldafen.nwbase.utils.download.core.core;

import android.content.Context;

import com.soldafen.nwbase.utils.SaveResourceSystem;
import com.soldafen.nwbase.utils.download.core.utilities.DLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多任务下载线程
 */

public class MultiDownloadThread extends AbsDownloadThread {


    private static final String TAG = "MultiDownloadThread";

    private final Context context;

    /**
     * Inclusive bounds sent as the HTTP Range: start=0, end=1023 asks for 1024 bytes.
     */
    private final long start;
    private final long end;
    private final String mimeType;
    private String downloadDir;

    public MultiDownloadThread(Context context, String downloadDir, String url, String id, File destFile,
                               int index, long start, long end, String mimeType, OnDownloadListener listener) {
        super(url, id, destFile, listener);
        this.context = context.getApplicationContext();
        this.downloadDir = downloadDir;
        // Inherited index tags every listener call from this part.
        this.index = index;
        this.start = start;
        this.end = end;
        this.mimeType = mimeType;
        DLog.d("TAG" + url + " thread[" + index + "] start-end:" + start + "/" + end);
    }

    @Override
    public void run() {
        // Set before enqueueing and cleared only inside the callback, because run() returns as
        // soon as the call is queued.
        isRunning = true;
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder().url(url).header("Range", "bytes=" + start + "-" + end).build();
        // One-element array so the anonymous callback can assign the message; captured locals must
        // be effectively final.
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
                    listener.onDownloadError(index,msg[0]);
                }
                isRunning = false;

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any 2xx counts, including 206 Partial Content.
                if (response.isSuccessful()) {
                    File file = new File(context.getFilesDir(), "eyepieceResource");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The target is destFile's name inside eyepieceResource, not destFile's own
                    // path, so parts sharing a name share the file.
                    String filePath = file.getPath() + "/" + destFile.getName();
                    File file1 = new File(filePath);
                    // Writes this part at its own offset; the other parts' bytes are kept.
                    RandomAccessFile part = new RandomAccessFile(file1, "rw");
                    part.seek(start);
                    // The stream writes at the channel position set by seek; closing it also
                    // closes the channel and the file.
                    OutputStream outputStream = Channels.newOutputStream(part.getChannel());
                    InputStream inputStream = response.body().byteStream();
                    byte bs[] = new byte[2048];
                    int len;
                    try {
                    // Flags are checked after each read of up to 2048 bytes, so a chunk read just
                    // before a pause is dropped; the listener gets each chunk's length as a delta.
                    while ((len = inputStream.read(bs)) != -1 && !isPaused() && !isCancelled() && !isError()) {
                        outputStream.write(bs, 0, len);
                        if (listener != null) {
                            listener.onDownloadProgressUpdate(index, len);
                        }
                    }
                    } catch (IOException e) {
                        isError = true;
                        msg[0] = e.getMessage();
                        isRunning = false;
                        if (listener != null) {
                            listener.onDownloadError(index, msg[0]);
                        }
                        return;
                    } finally {
                        inputStream.close();
                        outputStream.close();
                    }
                    isRunning = false;
                    // A loop stopped by pause, cancel or error returns without a completion
                    // callback.
                    if (isPaused() || isCancelled() || isError()) {
                        return;
                    }
                    // Album copy and completion both sit inside the listener check, so with no
                    // listener the file stays only in the folder.
                    if (listener != null) {
                        DLog.d( TAG + "onResponse: 下载完成 "+ index+"   "+file1.getName()+" 文件路径 "+file1.getPath());
                        // Names ending in "mp4" (e.g. clip.mp4) go to the video save; any other
                        // name (e.g. a.png) goes to the image save.
                        if(file1.getName().endsWith("mp4")){
                            SaveResourceSystem.saveVideoToAlbum(context,file1.getPath());
                        }else{
                            SaveResourceSystem.saveImgFileToAlbum(context,file1.getName(),file1.getPath());
                        }
                        listener.onDownloadCompleted(index);
                    }
                } else {
                    // The body is closed to release the connection, and the status goes into the
                    // message, e.g. "server error code 416".
                    response.body().close();
                    isError = true;
                    msg[0]="server error code " + response.code();
                    if (listener != null) {
                        listener.onDownloadError(index,msg[0]);
                    }
                    isRunning = false;
                }
            }
        });
        } catch (Exception e) {
            isError = true;
            msg[0] = e.getMessage();
            if (listener != null) {
                listener.onDownloadError(index,msg[0]);
            }
            isRunning = false;
        }
    }
}
