/*
 * Uploads a file by POSTing a multipart form whose only part, named file, streams the file from
 * disk through a custom RequestBody. writeTo reads 8 KB chunks and calls the ProgressListener with
 * the running total after each one. The request is enqueued, so the result comes back through
 * UploadCallback on OkHttp's worker thread.
 */
package com.soldafen.nwbase.utils.download;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads one file as a multipart form (field "file") and reports the bytes sent.
 */
public class FileUploadManager {

    /**
     * Receives the bytes written so far and the file length, e.g. 8192 of 20000 after the first
     * chunk.
     */
    public interface ProgressListener {
        void onProgress(long currentBytesCount, long totalBytesCount);
    }

    public interface UploadCallback {
        void onSuccess(int code, String msg);

        void onFailure(IOException e);
    }

    private final OkHttpClient client = new OkHttpClient();

    public void uploadFile(File file, String url, ProgressListener progressListener, UploadCallback callback) {
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The file length lets the multipart body state its size up front.
                return file.length();
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                long total = file.length(), sent = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        sink.write(buf, 0, n);
                        sent += n;
                        // Called on the thread writing the request, not on the main thread.
                        if (progressListener != null) progressListener.onProgress(sent, total);
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Any HTTP response, 404 or 500 included, arrives as onSuccess with its code.
                // onFailure covers only I/O errors such as no connection or a timeout.
                callback.onSuccess(response.code(), response.body() != null ? response.body().string() : "");
            }
        });
    }
}
