/*
 * Lazily created single holder of one OkHttpClient with 10-second connect and read timeouts. It
 * posts JSON bodies asynchronously. destroyInstance cancels every queued and running call and
 * drops the instance, so the next getInstance builds a new client.
 */
package com.soldafen.nwbase.cmd;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One shared OkHttp client for the eyepiece's JSON requests.
 */
public class OkHttpSingleton {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpSingleton instance;
    private OkHttpClient client;

    private OkHttpSingleton() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpSingleton getInstance() {
        if (instance == null) {
            instance = new OkHttpSingleton();
        }
        return instance;
    }

    public void sendPostRequest(String url, String json, Callback callback) {
        // enqueue returns at once; OkHttp runs the callback on its own worker thread, not the main
        // thread.
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        client.newCall(request).enqueue(callback);
    }

    public synchronized void destroyInstance() {
        // Calls cancelled here end in the callback's onFailure.
        client.dispatcher().cancelAll();
        instance = null;
    }
}
