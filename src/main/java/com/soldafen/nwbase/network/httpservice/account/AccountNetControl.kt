/*
 * Wraps a Retrofit account API in static calls that each build a JSON request, send it through one
 * shared service, and hand the raw ResponseBody to the caller's RxJava Observer. Every public
 * method first calls createService. That method keeps a cached AccountNetService in sService and
 * rebuilds it only when it is still null or when a header map is passed. Requests run on the io
 * scheduler and results arrive on the Android main thread. Because the cache is shared, a call
 * without headers reuses whatever service the last call built, including one built with headers.
 */
package com.soldafen.nwbase.network.httpservice.account

import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.soldafen.nwbase.entity.User
import com.soldafen.nwbase.network.httpservice.CommonParamUtil
import com.soldafen.nwbase.network.httpservice.HttpCommonPort
import com.soldafen.nwbase.network.httpservice.toJsonRequestBody
import com.soldafen.nwbase.network.httpservice.entity.AddScoreInfo
import com.soldafen.nwbase.network.httpservice.entity.ClientInfo

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.goldze.mvvmhabit.http.interceptor.BaseInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AccountNetControl {
    /**
     * Computed once, when the object is first used. Relative paths from AccountNetService resolve
     * against it: for example, "login/loginByPassword" becomes the base URL followed by
     * "/neewerview/app/user/login/loginByPassword". Retrofit needs the trailing slash for that
     * resolution.
     */
    private val BASE_ACCOUNT_URL = HttpCommonPort.getBaseUrl() + "/neewerview/app/user/"
    /**
     * Cached service shared by every method. It is null until the first createService call and is
     * replaced whole each time a header map is passed.
     */
    private var sService: AccountNetService? = null

    /**
     * With headerMap null and a service already cached, nothing changes. Otherwise a new
     * OkHttpClient with BaseInterceptor(headerMap) and a logging interceptor is built and stored,
     * so those headers stay in use for later calls until another map arrives.
     */
    private fun createService(headerMap: Map<String, String>? = null) {
        // The service is rebuilt whenever custom headers are supplied
        if (sService == null  || headerMap != null)
            sService = Retrofit.Builder()
                .baseUrl(BASE_ACCOUNT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(BaseInterceptor(headerMap))
                        .addInterceptor(object : Interceptor{
                            // Logs the outgoing URL, each header name and the body content type,
                            // then the response status. It returns the response unchanged, so it
                            // only observes traffic. Because it is added after BaseInterceptor, it
                            // sees the request as that interceptor passed it on.
                            override fun intercept(chain: Interceptor.Chain): Response {
                                chain.request().let {
                                    LogUtils.d(it.url)
                                    for (name in it.headers.names()) {
                                        LogUtils.d(name)
                                    }
                                    it.body?.let {
                                        LogUtils.d(it.contentType())
                                    }
                                }
                                // Response.toString and the code and message do not read the body,
                                // so the body stays unconsumed for the Observer.
                                val originResponse = chain.proceed(chain.request())
                                LogUtils.d(originResponse.toString())
                                LogUtils.d(originResponse.code, originResponse.message, originResponse.toString())
                                return originResponse
                            }

                        })
                        .build()
                )
                .build()
                .create(AccountNetService::class.java)

    }

    /**
     * Logs in with an emailed code. verifyType is sent as the JSON number 1 here, whereas
     * getVerificationCode and checkCode send the caller's string. A null observer throws
     * NullPointerException at subscribe, after the body has been built.
     */
    @JvmStatic
    fun loginVerifyCode(
        emailName: String?, verificationCode: String?,
        clientInfo: ClientInfo, observer: Observer<ResponseBody>?) {
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("email", emailName)
            addProperty("verifyType", 1)
            addProperty("verifyCode", verificationCode)
            addProperty("clientId", clientInfo.clientId)
            addProperty("clientName", clientInfo.clientName)
            addProperty("clientVersion", clientInfo.clientVersion)
        }

        // The !! cannot fail here because createService has just assigned sService if it was null.
        // subscribeOn runs the HTTP call on the io scheduler, and observeOn delivers onNext and
        // onError on the main thread.
        sService!!.loginByVerifyCode(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun loginPassword(
        emailName: String?, password: String?,
        clientInfo: ClientInfo, observer: Observer<ResponseBody>?
    ) {
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("account", emailName)
            addProperty("password", password)
            addProperty("clientId", clientInfo.clientId)
            addProperty("clientName", clientInfo.clientName)
            addProperty("clientVersion", clientInfo.clientVersion)
        }
        // Only a deep copy has the password removed, so the object actually sent still carries the
        // password field.
        LogUtils.d(jsonObject.deepCopy().apply { remove("password") }.toString())
        sService!!.loginByPassword(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    /**
     * Both the email and the caller-supplied verifyType go into the body as strings.
     */
    @JvmStatic
    fun getVerificationCode(emailName: String, vtype: String, observer: Observer<ResponseBody>?) {
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("email", emailName)
            addProperty("verifyType", vtype)
        }
        sService!!.getVerificationCode(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun getUserInfo(observer: Observer<ResponseBody>?) {
        // Passing the map from addHeadersParam forces a rebuild with those headers; the request
        // body is an empty JsonObject.
        createService(CommonParamUtil.addHeadersParam())
        val jsonObject = JsonObject()
        sService!!.getUserInfo(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun logout(clientId: String, observer: Observer<ResponseBody>?) {
        // Rebuilds the service with the common headers and sends only the clientId.
        createService(CommonParamUtil.addHeadersParam())
        val jsonObject = JsonObject()
        jsonObject.addProperty("clientId",clientId)
        sService!!.logout(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    /**
     * Same three fields as loginVerifyCode, but verifyType comes from the caller as a string and
     * the body is posted to verifyVCode.
     */
    @JvmStatic
    fun checkCode(emailName: String, verifyType:String,verifyCode:String,observer: Observer<ResponseBody>?) {
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("email", emailName)
            addProperty("verifyType", verifyType)
            addProperty("verifyCode", verifyCode)
        }
        sService!!.checkCode(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun resetPassword(pwd: String, emailName: String, observer: Observer<ResponseBody>?) {
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("password", pwd)
            addProperty("email", emailName)
        }
        sService!!.resetPassword(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun updateUserInfo(user: User, observer: Observer<ResponseBody>?) {
        // Only four fields are sent: regionCode takes user.countryId and avatar takes
        // user.photoPath. The service is rebuilt with the common headers first.
        createService(CommonParamUtil.addHeadersParam())
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("nickname", user.nickName)
            addProperty("gender", user.gender)
            addProperty("regionCode", user.countryId)
            addProperty("avatar", user.photoPath)
        }
        Log.e("TAG", "updateUserInfo: $jsonObject")
        sService!!.updateUserInfo(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }


    /**
     * Passes no headers, so this uses whichever service is cached, possibly one built with headers
     * by an earlier call.
     */
    @JvmStatic
    fun accountCancellation(
        emailName: String, verificationCode: String,
        observer: Observer<ResponseBody>?) {
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("email", emailName)
            // verifyType is fixed as the JSON number 3 for this request.
            addProperty("verifyType", 3)
            addProperty("verifyCode", verificationCode)
        }
        sService!!.accountCancellation(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun getStsToken(observer: Observer<ResponseBody>?) {
        createService()
        // GET with no body or parameters; the response is passed through raw.
        sService!!.getStsToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun getAppVersion(
        osType: String,
        appSource: Int,
        versions: String,
        observer: Observer<ResponseBody>?) {
        createService()
        // The three values become query parameters. For example, osType "android", appSource 2 and
        // versions "1.0" give version/get?osType=android&appSource=2&versions=1.0.
        sService!!.getAppVersion(osType, appSource, versions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun getScoreDialogState(context: Context,clientVersion: String, observer: Observer<ResponseBody>?) {
        // Builds the service with a different header map, from
        // addTokenUserAgentHeadersParam(context). That service then stays cached for later calls
        // that pass no headers.
        createService(CommonParamUtil.addTokenUserAgentHeadersParam(context))
        sService!!.getScoreDialogState(clientVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }

    @JvmStatic
    fun addScore(appScoreInfo: AddScoreInfo,observer: Observer<ResponseBody>?) {
        // No header map is passed. The six AddScoreInfo fields are copied into the body one by
        // one, so a new field there is not sent unless added here.
        createService()
        val jsonObject = JsonObject()
        jsonObject.run {
            addProperty("content", appScoreInfo.content)
            addProperty("clientVersion", appScoreInfo.clientVersion)
            addProperty("deviceModel", appScoreInfo.deviceModel)
            addProperty("title", appScoreInfo.title)
            addProperty("clientType", appScoreInfo.clientType)
            addProperty("platform", appScoreInfo.platform)
        }
        sService!!.addScore(jsonObject.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
    }
}
