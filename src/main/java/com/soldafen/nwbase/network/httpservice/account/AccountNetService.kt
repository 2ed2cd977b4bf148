/*
 * Declares the Retrofit endpoints for the account API. Each method maps to a path relative to the
 * base URL set in AccountNetControl and returns a cold Observable of the raw ResponseBody, so the
 * call runs on each subscription. POST methods take a prebuilt JSON RequestBody, while the GET
 * methods carry their inputs as query parameters.
 */
package com.soldafen.nwbase.network.httpservice.account

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountNetService {
    @POST("login/loginByVerifyCode")
    fun loginByVerifyCode(@Body body: RequestBody): Observable<ResponseBody>

    @POST("login/loginByPassword")
    fun loginByPassword(@Body body: RequestBody): Observable<ResponseBody>

    @POST("login/getVerificationCode")
    fun getVerificationCode(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Paths have no leading slash, so they keep the "/neewerview/app/user/" prefix of the base
     * URL; a leading slash would resolve from the host root.
     */
    @POST("getUserInfo")
    fun getUserInfo(@Body body: RequestBody): Observable<ResponseBody>

    @POST("logout")
    fun logout(@Body jsonObject: RequestBody): Observable<ResponseBody>

    @POST("verifyVCode")
    fun checkCode(@Body body: RequestBody): Observable<ResponseBody>

    @POST("login/resetPassword")
    fun resetPassword(@Body body: RequestBody): Observable<ResponseBody>

    @POST("updateUserInfo")
    fun updateUserInfo(@Body body: RequestBody): Observable<ResponseBody>

    @POST("accountCancellation")
    fun accountCancellation(@Body body: RequestBody): Observable<ResponseBody>

    @GET("upload/getStsToken")
    fun getStsToken(): Observable<ResponseBody>

    /**
     * Retrofit leaves out a query parameter whose value is null, so osType or versions can drop
     * out of the URL, while the Int appSource is always sent.
     */
    @GET("version/get")
    fun getAppVersion(
        @Query("osType") osType: String?,
        @Query("appSource") appSource: Int,
        @Query("versions") versions: String?,
    ): Observable<ResponseBody>

    /**
     * clientVersion is sent only as a query parameter; the headers come from how AccountNetControl
     * built the service.
     */
    @GET("score/getFrame")
    fun getScoreDialogState(
        @Query("clientVersion") clientVersion: String?,
    ): Observable<ResponseBody>

    @POST("score/add")
    fun addScore(@Body body: RequestBody): Observable<ResponseBody>
}
