/*
 * Lazily created singleton holding one Retrofit instance, backed by a plain OkHttpClient, with
 * RxJava2 call adapting and Gson conversion. create turns a service interface into a working
 * implementation.
 */
package com.soldafen.nwhome.home.customerservice;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient INSTANCE;

    private static Retrofit retrofit;

    private static OkHttpClient client;

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            // 构建OkHttpClient时,将OkHttpClient.Builder() 传入 httpClient(）方法中，可以通过OkHttpClient.Builder()添加拦截器等一系列操作
            client = new OkHttpClient.Builder().build();
            // client must be assigned first, because the constructor reads that static field.
            INSTANCE = new RetrofitClient();
        }
        return INSTANCE;
    }

    /**
     * The base URL comes from the soldafen.feedback.url system property, or else the built-in
     * default; Retrofit rejects a value that does not end in a slash.
     */
    private RetrofitClient() {
        //对Retrofit对象进行配置
        retrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("soldafen.feedback.url", "http://api.example:8020/"))
                .build();
    }

    /**
     * 通过动态代理来生成创建接口的实例对象
     *
     * @param apiService 服务的class对象
     */
    public <T> T create(final Class<T> apiService) {
        if (apiService == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(apiService);
    }
}
