/*
 * Sends audio-setting and microphone device-config HTTP requests through one Retrofit service that
 * is built lazily and cached in sService. Each public method first calls createService, then
 * builds any JSON body and asks AudioNetService for an Observable. It subscribes the caller's
 * observer so the work runs on the io scheduler and results arrive on the Android main thread.
 * Methods that pass the common header map rebuild the client whenever that map is non-null. The
 * two device-config methods pass null and reuse whatever service already exists, with the headers
 * it was last built with.
 */
package com.soldafen.nwbase.network.httpservice.account

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.soldafen.nwbase.network.httpservice.CommonParamUtil
import com.soldafen.nwbase.network.httpservice.HttpCommonPort
import com.soldafen.nwbase.network.httpservice.toJsonRequestBody

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import me.goldze.mvvmhabit.http.interceptor.BaseInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AudioNetControl {

    private val TAG = AudioNetControl::class.java.simpleName

    private var sService: AudioNetService? = null

    /**
     * Computed once, when the object is first touched; nothing here reassigns it, so a later
     * change in what HttpCommonPort.getBaseUrl returns is not picked up. The trailing slash lets
     * Retrofit resolve relative paths such as setting/list beneath it.
     */
    private var BASE_AUDIO_URL: String = HttpCommonPort.getBaseUrl() + "/neewerview/app/audio/"

    private fun createService() {
        createService(null)
    }

    /**
     * Builds a new client and service when none is cached or when a header map is given, so
     * BaseInterceptor carries the latest headers. With null it keeps the cached service, and a
     * first build with null gives BaseInterceptor a null map.
     */
    private fun createService(headerMap: Map<String, String>?) {
        if (sService == null|| headerMap != null) {
            val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_AUDIO_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //增加返回值为Oservable<T>的支持
                    .client(OkHttpClient.Builder()
                            .addInterceptor(BaseInterceptor(headerMap))
                            .addInterceptor(Interceptor { chain ->//打印http请求日志的Interceptor，
                                val originalRequest = chain.request()
                                // This interceptor is added after BaseInterceptor, so it sees the
                                // request as that interceptor passes it on. It logs the URL, each
                                // header name (not its value) and the body content type, never the
                                // body itself.
                                LogUtils.d(originalRequest.url)
                                for (headerName in originalRequest.headers.names()) {
                                    LogUtils.d(headerName)
                                }
                                if (originalRequest.body != null) {
                                    LogUtils.d(originalRequest.body!!.contentType())
                                }
                                // The response is logged twice, as its string form and with code
                                // and message, then handed back to the chain unchanged.
                                val response = chain.proceed(originalRequest)
                                LogUtils.d(response.toString())
                                LogUtils.d(response.code, response.message, response.toString())
                                response
                            })
                            .build())
                    .build()
            sService = retrofit.create(AudioNetService::class.java)
        }
    }

    @JvmStatic
    fun getMicSceneList(observer: Observer<ResponseBody>) {
        createService(CommonParamUtil.addHeadersParam())
        sService!!.micSceneList

                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

    @JvmStatic
    fun saveMicSetting(name: String, settingMsg: String, observer: Observer<ResponseBody>) {
        createService(CommonParamUtil.addHeadersParam())
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name)
        jsonObject.addProperty("setupDetail", settingMsg)
        // For name "Mic A" the posted body is {"name":"Mic A","setupDetail":settingMsg}, sent to
        // setting/add.
        sService!!.saveMicSetting(jsonObject.toJsonRequestBody())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)

    }

    @JvmStatic
    fun delMicSetting(id: Int, observer: Observer<ResponseBody>) {
        createService(CommonParamUtil.addHeadersParam())
        Log.e(TAG, "delMicSetting: 参数 id $id")
        // The id goes into the URL path, for example id 7 becomes POST setting/delete/7 with no
        // body; the call chain is plain, not null-safe.
        sService!!.delMicSetting(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    @JvmStatic
    fun reviseMicSetting(id: Int , name: String, settingMsg: String, observer: Observer<ResponseBody>){
        createService(CommonParamUtil.addHeadersParam())
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("name", name)
        jsonObject.addProperty("setupDetail", settingMsg)
        sService!!.reviseMicSetting(jsonObject.toJsonRequestBody())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

    @JvmStatic
    fun saveAndEditMicSetting(id: Int, name: String, settingMsg: String,type:Int, observer: Observer<ResponseBody>) {
        createService(CommonParamUtil.addHeadersParam())
        val jsonObject = JsonObject()
        // -1 means no id is sent: id -1, name "Desk", type 2 yields
        // {"name":"Desk","setupDetail":...,"type":2}, while id 5 puts "id":5 in front.
        if (id != -1){
            jsonObject.addProperty("id", id)
        }
        jsonObject.addProperty("name", name)
        jsonObject.addProperty("setupDetail", settingMsg)
        jsonObject.addProperty("type",type)
        Log.e(TAG, "saveAndEditMicSetting: $id name $name type $type")
        sService!!.saveAndEditMicSetting(jsonObject.toJsonRequestBody())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

    @JvmStatic
    fun getAllMicDeviceConfigs(observer: Observer<ResponseBody>) {
        // Null headers here mean an existing service is reused as built; only when none exists is
        // a header-less one created.
        createService()
        sService!!.allMicDeviceConfigs
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

    @JvmStatic
    fun getMicDeviceConfigs(vid:Int,pid:Int,observer: Observer<ResponseBody>) {
        createService()
        // Both values become query parameters, so vid 1 and pid 2 request
        // device/configs?vid=1&pid=2.
        sService!!.getMicDeviceConfigs(vid,pid)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer)
    }

}
