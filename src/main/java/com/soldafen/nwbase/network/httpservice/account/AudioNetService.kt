/*
 * Declares the Retrofit endpoints that AudioNetControl calls, each relative to its base URL. Every
 * one returns Observable<ResponseBody>, so callers receive the raw body and parse it themselves.
 * No request goes out until the Observable is subscribed.
 */
package com.soldafen.nwbase.network.httpservice.account

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AudioNetService {


    /**
     * 获取所有的DeviceConfig
     */
    @get:GET("device/configs")
    val allMicDeviceConfigs: Observable<ResponseBody>

    /**
     * 按vid和pid获取DeviceConfig
     */
    @GET("device/configs")
    fun getMicDeviceConfigs(@Query("vid") vid: Int, @Query("pid") pid: Int) : Observable<ResponseBody>


    @get:GET("setting/list")
    val micSceneList: Observable<ResponseBody>

    @POST("setting/add")
    fun saveMicSetting(@Body body: RequestBody): Observable<ResponseBody>

    @POST("setting/edit")
    fun reviseMicSetting(@Body body: RequestBody): Observable<ResponseBody>


    @POST("setting/save")
    fun saveAndEditMicSetting(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * The id fills the {id} path segment; unlike the other POST endpoints, no body is sent.
     */
    @POST("setting/delete/{id}")
    fun delMicSetting(@Path("id") id: Int): Observable<ResponseBody>


}
