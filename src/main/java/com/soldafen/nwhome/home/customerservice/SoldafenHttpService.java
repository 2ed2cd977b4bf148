/*
 * Retrofit declaration that POSTs the map as form-urlencoded fields to Feedback/SaveFeedback and
 * emits the untyped parsed response.
 */
package com.soldafen.nwhome.home.customerservice;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SoldafenHttpService {
    @FormUrlEncoded
    @POST("Feedback/SaveFeedback")
    Observable<Object> userReportCommit1(@FieldMap Map<String, String> map);
}
