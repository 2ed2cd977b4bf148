/*
 * Downloads one URL into a directory asynchronously with OkHttp and reports through a single
 * DownloadListener. downloadFile only enqueues the request and returns at once. The body is
 * streamed to disk on OkHttp's background thread, which also runs every listener call. The
 * listener field is read each time a callback fires, so setListener should come before
 * downloadFile. Every download started on one instance shares that listener.
 */
package com.soldafen.nwbase.utils;

import android.util.Log;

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

public class FirmwareFileDownloader {
    private OkHttpClient client;
    private DownloadListener listener;

    public interface DownloadListener {
        void onProgress(int progress);
        void onDownloadCompleted(File file);
        void onDownloadFailed(String error);
    }

    public FirmwareFileDownloader() {
        // One client per downloader, reused by every downloadFile call on this instance.
        this.client = new OkHttpClient();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 下载文件
     *
     * @param url               文件的下载链接
     * @param destinationDirectory 文件保存的目录路径
     */
    public FirmwareFileDownloader downloadFile(String url, String destinationDirectory) {
        Log.e("TAG", "downloadFile: 下载路径 " + url);

        // An empty or null URL returns null instead of this, and no listener callback fires.
        if (url == null || url.isEmpty()) {
            return null;
        }

        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and sent through onFailure, so the listener sees
                // one failure path whose message contains the response.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                // contentLength is -1 when the server gives no length. In that case totalBytes
                // stays non-positive and no progress is reported.
                long totalBytes = response.body().contentLength();
                long downloadedBytes = 0;
                InputStream inputStream = response.body().byteStream();
                OutputStream outputStream = null;

                try {
                    File directory = new File(destinationDirectory);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // The name is everything after the last "/", query string included.
                    // FileOutputStream replaces any existing file of that name.
                    File outputFile = new File(directory, getFileNameFromUrl(url));
                    outputStream = new FileOutputStream(outputFile);

                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                        downloadedBytes += bytesRead;
                        if (listener != null && totalBytes > 0) {
                            // The multiply happens before the divide, in long arithmetic: 4,096 of
                            // 8,192 bytes gives 409,600 / 8,192 = 50.
                            int progress = (int) (downloadedBytes * 100 / totalBytes);
                            listener.onProgress(progress);
                        }
                    }

                    if (listener != null) {
                        // onDownloadCompleted runs inside the try, before the finally block closes
                        // the output stream.
                        listener.onDownloadCompleted(outputFile);
                    }

                } catch (IOException e) {
                    // A copy error reaches the listener as onDownloadFailed. Any bytes already
                    // written stay in the file.
                    onFailure(call, e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Returns while the transfer may still be running, so the result only allows chaining.
        return this;
    }

    private String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
