/*
 * Lazily created singleton that forwards feedback submissions to a Retrofit-generated
 * SoldafenHttpService. getInstance builds that service on first use, and destroyInstance clears
 * both statics so the next getInstance builds fresh ones.
 */
package com.soldafen.nwhome.home.customerservice;

import io.reactivex.Observable;

import java.util.Map;

public class HttpDataSourceImpl implements HttpDataSource {

    private static HttpDataSourceImpl INSTANCE;

    private static SoldafenHttpService apiService;

    private HttpDataSourceImpl() {

    }

    public static HttpDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            apiService = RetrofitClient.getInstance().create(SoldafenHttpService.class);
            INSTANCE = new HttpDataSourceImpl();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Object> userReportCommit1(Map<String, String> map) {
        // Returns the Retrofit observable unchanged; the caller picks the schedulers.
        return apiService.userReportCommit1(map);
    }

    public void destroyInstance() {
        apiService = null;
        INSTANCE = null;
    }

}
