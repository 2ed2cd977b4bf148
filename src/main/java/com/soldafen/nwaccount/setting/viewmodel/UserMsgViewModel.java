/*
 * Sends the globally held current user to the account server and fetches an OSS STS token, without
 * returning results to callers. Results go to logs, plus one toast on a failed token request. Only
 * a successful token response reaches the view, through initOssManger, and it carries the whole
 * parsed bean. Both requests read the user or token through AccountNetControl callbacks, and each
 * response body is parsed once as JSON whose "code" field picks the branch.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaccount.setting.entity.OssBaseMsgBean;
import com.soldafen.nwaccount.setting.utils.OssResourceManager;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import okhttp3.ResponseBody;

public class UserMsgViewModel extends BaseViewModel {
    public final static String TAG = "UserMsgViewModel";

    public UserMsgViewModel(Application application) {
        super(application);
    }

    /**
     * Starts false. As an ObservableField, each set() notifies any data-bound view; nothing in
     * this class changes it.
     */
    public ObservableField<Boolean> showBigAvatar = new ObservableField<>(false);

    /**
     * Emits the full token bean once per successful getOssToken. SingleLiveEvent hands each value
     * to an observer only once, so a re-subscribing view does not get a stale token again.
     */
    public SingleLiveEvent<OssBaseMsgBean> initOssManger = new SingleLiveEvent<>();

    /**
     * Never assigned in this class, so it stays null until something outside sets it.
     */
    public OssResourceManager ossResourceManager ;
    /**
     * 保存用户信息
     */
    public void saveUserInfo() {

        Log.e(TAG, "saveUserInfo: "+ GsonUtils.toJson(AppGlobalValues.getInstance().getCurrentUser()).toString() );

        AccountNetControl.updateUserInfo(AppGlobalValues.getInstance().getCurrentUser(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // OkHttp's ResponseBody can be read only once, so the text is kept in a local
                    // before logging and parsing.
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    // Gson's getAsString turns a numeric JSON 0 into "0". A code sent as either a
                    // number or a string therefore matches the same case.
                    switch (jsonObject.get("code").getAsString()) {
                        case "0":
                            Log.e(TAG, "onNext: 修改用户信息 成功");
                            break;
                        case "1":
                            Log.e(TAG, "onNext: 修改用户信息 失败");
                            break;
                        case "10016":
                            Log.e(TAG, "onNext: 修改用户信息 更新用户信息失败");
                            break;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取ossToken，并通知创建oss管理类
     */
    public void getOssToken() {

        AccountNetControl.getStsToken(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    OssBaseMsgBean ossBaseMsgBean = GsonUtils.fromJson(responseBody.string(), OssBaseMsgBean.class);

                    switch (ossBaseMsgBean.getCode()) {
                        case "0":

                            Log.e(TAG, "onNext: getOssToken 成功");

                            // setValue delivers synchronously and, as on LiveData, must be called
                            // on the main thread.
                            initOssManger.setValue(ossBaseMsgBean);

                            break;
                        case "1":
                            Log.e(TAG, "onNext: getOssToken 失败");
                            break;
                        case "10016":
                            Log.e(TAG, "onNext: getOssToken 更新用户信息失败");
                            break;

                        default:
                            break;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A transport failure is both logged and shown as a short toast. Failure codes in
                // a successful response only log.
                Log.e(TAG, "onError: getOssToken 失败", e);
                ToastUtils.showShort("获取ossToken失败");
            }

            @Override
            public void onComplete() {

            }
        });


    }



}
