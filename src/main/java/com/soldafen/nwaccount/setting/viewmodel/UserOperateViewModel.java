/*
 * Drives verification-code account operations for the current user's email, taken from
 * AppGlobalValues on every request. getVerifyCode requests a code and, on success, starts a
 * 60-second resend countdown shared through countDownTime, isEnable and mTimer. checkCode sends
 * the code typed into mVerifyCode and, on success, echoes the given event string on
 * checkCodeEvent. revisecPwd sends password as the new password and signals resetPwdEvent.
 * logOutAccount sends mVerifyCode itself and signals logOutEvent. Failures end in toasts or log
 * lines, never in an exception to the caller.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaccount.R;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

/**
 * 用户操作的viewmodel
 */
public class UserOperateViewModel extends BaseViewModel {

    public final static String TAG = "UserOperateViewModel";

    /**
     * Read only by revisecPwd, which sends its current value as the new password.
     */
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> againPassword = new ObservableField<>("");
    /**
     * Read by both checkCode and logOutAccount, so one typed code serves both requests.
     */
    public ObservableField<String> mVerifyCode = new ObservableField<>("");
    public ObservableBoolean isEnable = new ObservableBoolean(true);//是否能获取验证码
    /**
     * Starts as "GET". After any countdown ends or a request fails, it is replaced by the
     * R.string.get_verify text instead.
     */
    public ObservableField<String> mTimer = new ObservableField<>("GET");//验证码倒计时显示

    // 验证验证码 成功
    public SingleLiveEvent<String> checkCodeEvent = new SingleLiveEvent<>();

    // 修改密码成功
    public SingleLiveEvent<Void> resetPwdEvent = new SingleLiveEvent<>();

    // 注销成功
    public SingleLiveEvent<Void> logOutEvent = new SingleLiveEvent<>();

    public UserOperateViewModel(Application application) {
        super(application);
    }

    /**
     * Seconds left before another code may be requested. It is written by getVerifyCodeSuccess,
     * the tick runnable and the request's onError.
     */
    private int countDownTime;//时间递减

    /**
     * The event string goes to the server unchanged. Only code "0" starts the countdown; each
     * listed failure code shows its own toast, and unlisted codes do nothing.
     */
    public void getVerifyCode(String event) {
        AccountNetControl.getVerificationCode(AppGlobalValues.getInstance().getCurrentUser().getEmail(), event, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    switch (jsonObject.get("code").getAsString()) {
                        // 成功
                        case "0":
                            getVerifyCodeSuccess();
                            break;
                        case "1":
                            ToastUtils.showShort("失败");
                            break;
                        case "404":
                            ToastUtils.showShort(R.string.code_send_fail);
                            break;
                        // The match is on the exact string. A numeric JSON 1 becomes "1" and hits
                        // the "1" case, so this case fires only when the body carries the text
                        // "00001".
                        case "00001":
                            ToastUtils.showShort("参数错误");
                            break;
                        case "10003":
                            ToastUtils.showShort(getApplication().getString(R.string.send_failed));
                            break;
                        case "10004":
                            ToastUtils.showShort(getApplication().getString(R.string.email_format_error));
                            break;
                        case "10009":
                            ToastUtils.showShort(getApplication().getString(R.string.user_dont_exist));
                            break;
                        case "10011":
                            ToastUtils.showShort("Access token invalid!");
                            break;
                        case "10012":
                            ToastUtils.showShort("Invalid Token! ");
                            break;
                        case "10029":
                            ToastUtils.showShort(getApplication().getString(R.string.login_repeat_verification));
                            break;

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

                // A transport failure restores the idle state: zero seconds, request enabled, and
                // the default label.
                countDownTime = 0;
                isEnable.set(true);
                mTimer.set(getApplication().getString(R.string.get_verify));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 开启倒计时
     */
    private void getVerifyCodeSuccess() {
        // Worked example: the label shows "60S" now. Each tick one second later lowers it by one,
        // to "59S", "58S" and so on. On the 60th tick the count reaches 0 and the button comes
        // back.
        countDownTime = 60;
        isEnable.set(false);
        mTimer.set(countDownTime + "S");
        mHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this ViewModel, so
     * every tick and its label update run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrement first, then test. A count of 1 therefore ends the countdown on this tick
            // rather than showing "0S".
            countDownTime--;
            if (countDownTime <= 0) {
                mTimer.set(getApplication().getString(R.string.get_verify));
                isEnable.set(true);
            } else {
                mTimer.set(countDownTime + "S");
                // The runnable reposts itself, so the chain of one-second ticks ends only when the
                // count reaches zero.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 校验验证码
     */
    public void checkCode(String event) {
        // Sends the email, the event and the code typed so far. The same event is handed back on
        // success, so the observer can tell which flow the check belonged to.
        AccountNetControl.checkCode(AppGlobalValues.getInstance().getCurrentUser().getEmail(), event, mVerifyCode.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    switch (jsonObject.get("code").getAsString()) {
                        case "0":
                            Log.e(TAG, "onNext: 校验成功");
                            // setValue delivers synchronously and needs the main thread.
                            checkCodeEvent.setValue(event);
                            break;
                        case "1":
                            Log.e(TAG, "onNext: 校验失败");
                            // Codes "1", "10006" and "10007" all show the same verifycode_error
                            // toast and differ only in their log lines. Other codes are ignored.
                            ToastUtils.showShort(getApplication().getString(R.string.verifycode_error));
                            break;
                        case "10006":
                            Log.e(TAG, "onNext: 校验失败 Invalid verification code！");
                            ToastUtils.showShort(getApplication().getString(R.string.verifycode_error));
                            break;
                        case "10007":
                            Log.e(TAG, "onNext: 校验失败 The verification code you entered has expired. Please request another one！");
                            ToastUtils.showShort(getApplication().getString(R.string.verifycode_error));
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
                Log.e(TAG, "onError: 校验失败", e);
                // A transport failure reuses the send_failed text rather than the code-error text.
                ToastUtils.showShort(getApplication().getString(R.string.send_failed));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 修改密码
     */
    public void revisecPwd() {

        // Only the new password and the email are sent; no verification code goes with this
        // request. Password rules come from the server's "00001" response, not from any check
        // here.
        AccountNetControl.resetPassword(password.get(), AppGlobalValues.getInstance().getCurrentUser().getEmail(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    switch (jsonObject.get("code").getAsString()) {
                        case "0":
                            Log.e(TAG, "onNext: 重置成功");
                            // call() emits with a null value, so observers react only to the fact
                            // of success.
                            resetPwdEvent.call();
                            break;
                        // Failure codes here only log, so the user gets no on-screen feedback
                        // unless the transport itself fails.
                        case "00001":
                            Log.e(TAG, "onNext: 重置失败 密码必须是字母和数字混合，而且必须同时包含字母和数字，长度为6到20个字符");
                            break;
                        case "10028":
                            Log.e(TAG, "onNext: 重置失败 Failed to reset user password!");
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
                Log.e(TAG, "onError: 重置失败", e);
                ToastUtils.showShort(getApplication().getString(R.string.send_failed));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 注销
     */
    public void logOutAccount() {


        // The typed code goes straight into the cancellation request, so success does not depend
        // on an earlier checkCode call in this class.
        AccountNetControl.accountCancellation(AppGlobalValues.getInstance().getCurrentUser().getEmail(), mVerifyCode.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    // There is no default branch, so codes not listed fall through with no log and
                    // no event.
                    switch (jsonObject.get("code").getAsString()) {
                        case "0":
                            Log.e(TAG, "onNext: 注销成功");
                            logOutEvent.call();
                            break;
                        case "1":
                            Log.e(TAG, "onNext: 注销失败");
                            break;
                        case "00001":
                            Log.e(TAG, "onNext: 注销失败 message:email can't empty!");
                            break;
                        case "10006":
                            Log.e(TAG, "onNext: 验证码无效");
                            break;
                        case "10007":
                            Log.e(TAG, "onNext: 注销失败 验证码过期");
                            break;
                        case "10009":
                            Log.e(TAG, "onNext: 注销失败 account not exist");
                            break;
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: 注销失败", e);
                ToastUtils.showShort(getApplication().getString(R.string.send_failed));
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
