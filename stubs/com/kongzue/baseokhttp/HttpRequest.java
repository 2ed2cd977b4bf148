// Stand-in for BaseOkHttp's HttpRequest (com.kongzue.baseokhttp): JSON POST and GET requests through OkHttp,
// answered on the main thread.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    private static final String TAG = "BaseOkHttp";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private static int clientTimeOut;

    public static void JSONPOST(Context context, String url, JSONObject json, BaseResponseListener listener) {
        JSONPOST(context, url, json.toString(), listener);
    }

    public static void JSONPOST(Context context, String url, String json, BaseResponseListener listener) {
        if (BaseOkHttp.DEBUGMODE) Log.i(TAG, "POST " + url + " " + json);
        // The url is used exactly as given; BaseOkHttp's global service URL is never put in front
        // of a relative path here, as the library does.
        send(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build(), listener);
    }

    public static void GET(Context context, String url, Parameter parameter, BaseResponseListener listener) {
        StringBuilder sb = new StringBuilder(url);
        if (parameter != null) {
            char sep = url.contains("?") ? '&' : '?';
            for (Map.Entry<String, Object> e : parameter.entrySet()) {
                sb.append(sep).append(encode(e.getKey())).append('=').append(encode(String.valueOf(e.getValue())));
                sep = '&';
            }
        }
        if (BaseOkHttp.DEBUGMODE) Log.i(TAG, "GET " + sb);
        send(new Request.Builder().url(sb.toString()).get().build(), listener);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null || clientTimeOut != BaseOkHttp.TIME_OUT_DURATION) {
            clientTimeOut = BaseOkHttp.TIME_OUT_DURATION;
            client = new OkHttpClient.Builder()
                    .connectTimeout(clientTimeOut, TimeUnit.SECONDS)
                    .readTimeout(clientTimeOut, TimeUnit.SECONDS)
                    .writeTimeout(clientTimeOut, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static void send(Request request, BaseResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (BaseOkHttp.DEBUGMODE) Log.e(TAG, request.url() + " failed: " + e);
                main.post(() -> listener.response(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try (Response r = response) {
                    body = r.body() != null ? r.body().string() : "";
                }
                if (BaseOkHttp.DEBUGMODE) Log.i(TAG, request.url() + " -> " + response.code() + " " + body);
                Exception error = response.isSuccessful() ? null : new IOException("HTTP " + response.code() + ": " + body);
                main.post(() -> listener.response(error == null ? body : null, error));
            }
        });
    }
}
