/*
 * Drives an email-and-verification-code login screen through data-bound fields and commands.
 * Requesting a code checks the email, calls the account service, and on code "0" starts a
 * 60-second countdown on a Handler that disables the send button and relabels it each second.
 * Tapping next checks the email, a six-character code and the agreement box, then logs in. A code
 * "0" login stores both tokens globally and fetches the profile, which is copied into the global
 * current user and shared preferences before the screen closes. init must run before login,
 * because it builds the client info sent with the login request.
 */
package com.soldafen.nwaccount.login.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaccount.AppConstant;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.login.activity.VerifyNotReceivedActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;
import com.soldafen.nwbase.network.httpservice.account.TokenJsonObject;
import com.soldafen.nwbase.network.httpservice.account.UserInfoJsonObject;
import com.soldafen.nwbase.network.httpservice.entity.ClientInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.PhoneInfoUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

public class VerifyLoginViewModel extends BaseViewModel {
    public static final String KEY_NEED_CHANGE_PASSWORD = "key_need_change_password";

    public String from;
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> mVerifyCode = new ObservableField<>("");  //验证码
    /**
     * Label of the send-code button: the constructor replaces "GET" with the get_verify string,
     * and during the countdown it holds the seconds left followed by "S", such as "59S".
     */
    public ObservableField<String> mTimer = new ObservableField<>("GET");
    /**
     * False only while a countdown runs; the runnable sets it back at zero, and a failed code
     * request sets it back at once.
     */
    public ObservableBoolean isEnable = new ObservableBoolean(true);//发送钮
    /**
     * Set to VISIBLE by each failed Bn_next check and back to INVISIBLE whenever checkEmailValue
     * runs.
     */
    public ObservableInt clearErrorVisibility = new ObservableInt(View.INVISIBLE);
    /**
     * Holds the message of the last failed Bn_next check; nothing in this class clears it.
     */
    public ObservableField<String> errorInfo = new ObservableField<>("");
    //网络连接事件
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();
    //验证码提示事件
    public SingleLiveEvent<Void> mShowVerifyCodeTipsEvent = new SingleLiveEvent<>();
    //改变登录方式事件
    public SingleLiveEvent<Void> mChangeLoginModeEvent = new SingleLiveEvent<>();
    /**
     * Seconds left in the countdown: 60 after a successful request, lowered by mTimeRunnable, and
     * forced to 0 when the request fails.
     */
    private int countDownTime;
    /**
     * Created only in getVerifyCode, so it stays null if no code has been requested yet.
     */
    private SweetAlertDialog mAlertDialog;
    /**
     * Parsed from a code "0" login response; saveToken reads its data.
     */
    private TokenJsonObject mTokenJsonObject;
    /**
     * Set only by a code "0" user-info response; the null check in getUserInfo's onComplete
     * decides whether the screen closes.
     */
    private UserInfoJsonObject mUserInfoJsonObject;
    private boolean needChangePassword = false;
    /**
     * Null until init runs.
     */
    private ClientInfo clientInfo;
    /**
     * Cached in shared preferences under "androidId", so later sessions reuse the stored value as
     * the client id.
     */
    private String androidIdStr = "";
    /**
     * Agreement checkbox state, flipped by privacyClick; Bn_next will not log in while it is
     * false.
     */
    public ObservableField<Boolean> checkStatus = new ObservableField<>(false);
    /**
     * 返回按键
     */
    public BindingCommand onBack = new BindingCommand<>(this::onBackPressed);
    /**
     * 切换登录方式
     */
    public BindingCommand changeClick = new BindingCommand<>(()-> mChangeLoginModeEvent.call());
    /**
     * 点击获取验证码
     */
    public BindingCommand Bn_getCode = new BindingCommand<>(() -> {
        // checkEmailValue hides the inline error and shows a toast on failure, so a code is
        // requested only for an address that passes.
        if (checkEmailValue()){
            getVerifyCode();
        }
    });
    /**
     * 尚未收到验证码
     */
    public BindingCommand OnClickTip = new BindingCommand<>(()->{
        startActivity(VerifyNotReceivedActivity.class);
    });
    /**
     * 下一步
     */
    public BindingCommand Bn_next =  new BindingCommand<>(()->{
        // 验证邮箱格式
        if(!email.get().contains("@")){
            // The checks run in order (email, code, agreement) and stop at the first failure,
            // showing its message inline and as a toast. This email check only looks for "@", so
            // "a@b" passes here although isEmail would reject it.
            clearErrorVisibility.set(View.VISIBLE);
            errorInfo.set(getApplication().getString(R.string.input_correct_email));
            ToastUtils.showShort(getApplication().getString(R.string.input_correct_email));
            return;
        }
        // 验证码
        if(mVerifyCode.get().equals("") || mVerifyCode.get().length() != 6){
            // The code must be exactly six characters: "12345" and "1234567" both fail.
            clearErrorVisibility.set(View.VISIBLE);
            errorInfo.set(getApplication().getString(R.string.input_code));
            ToastUtils.showShort(getApplication().getString(R.string.input_code));
            return;
        }

        // 验证协议
        if(!checkStatus.get()){
            // checkStatus holds a Boolean that is unboxed for this test.
            clearErrorVisibility.set(View.VISIBLE);
            errorInfo.set(getApplication().getString(R.string.wel_center_1));
            ToastUtils.showShort(R.string.wel_center_1);
            return;
        }


        // 开始登录
        login();
    });
    /**
     * 点击隐私协议
     */
    public BindingCommand privacyClick = new BindingCommand<>(()->{
        // 设置点击状态
        checkStatus.set(Boolean.TRUE.equals(checkStatus.get()) ? false :true);
    });
    // Timer
    private final Handler mHandler = new Handler();
    /**
     * Each run lowers the counter and either reposts itself one second later or ends the
     * countdown. Starting from 60, the first run shows "59S" and the sixtieth run reaches 0,
     * restoring the label and enabling the button.
     */
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            countDownTime--;
            if (countDownTime <= 0) {
                mTimer.set(getApplication().getString(R.string.get_verify));
                isEnable.set(true);
            } else {
                mTimer.set(countDownTime + "S");
                mHandler.postDelayed(mTimeRunnable, 1000);
            }
        }
    };


    public VerifyLoginViewModel(@NonNull Application application) {
        super(application);
        mTimer.set(getApplication().getString(R.string.get_verify));
    }

    /**
     * Removing the pending callback stops the countdown, so the runnable cannot fire after the
     * view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mHandler.removeCallbacks(mTimeRunnable);
    }

    /**
     * Reuses the stored Android ID, or reads it from the device and stores it when none is saved.
     * It then collects device info and tags it with that ID as the client id.
     */
    public void init(Context context) {
        androidIdStr = SharedPreferencesUtils.getString("androidId", null);
        if (androidIdStr == null || androidIdStr.isEmpty()) {
            androidIdStr = PhoneInfoUtil.getAndroidId(context);
            SharedPreferencesUtils.putString("androidId", androidIdStr);
        }

        clientInfo = PhoneInfoUtil.printDeviceInfo();
        clientInfo.setClientId(androidIdStr);
    }

    /**
     * Returns true only when the address matches isEmail and does not start with "@". It hides the
     * inline error first, so an older Bn_next message does not linger.
     */
    private boolean checkEmailValue() {
        clearErrorVisibility.set(View.INVISIBLE);
        if(!isEmail(email.get()) || email.get().startsWith("@")){
            ToastUtils.showShort(R.string.input_correct_email);
            return false;
        }
        return true;

    }

    public static boolean isEmail(String str) {
        String addressRegex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(addressRegex)) {
            return false;
        }
        return str.matches(addressRegex);
    }

    /**
     * 网络请求
     */

    public void getVerifyCode() {
        // The progress dialog is built against whichever activity is current at the request and
        // is reused only while it is still showing. The user cannot cancel it.
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            mAlertDialog = new SweetAlertDialog(AppManager.getAppManager()
                    .currentActivity(), SweetAlertDialog.PROGRESS_TYPE);
        }
        mAlertDialog.setTitleText("");
        mAlertDialog.setCancelable(false);
        // Sends the current email with the VERIFICA_1 constant. The progress dialog is shown on
        // subscribe and dismissed in onComplete or onError.
        AccountNetControl.getVerificationCode(email.get(),AppConstant.VERIFICA_1, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown only if not already visible, so a dialog that is still open is reused
                // rather than shown twice.
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read in full here, and the IOException this can throw is caught
                    // below.
                    String response = responseBody.string();
                    LogUtils.d(response);
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);

                    // The "code" member is read as a string, so a numeric 0 and a quoted "0" both
                    // reach case "0". Only "0" starts the countdown; listed codes show a toast,
                    // and any other code does nothing, leaving the button enabled.
                    switch (jsonObject.get("code").getAsString()) {
                        case "0":
                            getVerifyCodeSuccess();
                            break;
                        case "00001":
                            ToastUtils.showShort("参数错误");
                            break;
                        case "10012":
                            ToastUtils.showShort("Invalid Token! ");
                            break;
                        case "10011":
                            ToastUtils.showShort("Access token invalid!");
                            break;
                        case "1":
                        case "404":
                        case "10003":
                            ToastUtils.showShort(getApplication().getString(R.string.send_failed));
                            break;
                        case "10009":
                            ToastUtils.showShort(getApplication().getString(R.string.user_dont_exist));
                            break;
                        case "10004":
                            ToastUtils.showShort(getApplication().getString(R.string.email_format_error));
                            break;
                        case "10029":
                            ToastUtils.showShort(getApplication().getString(R.string.login_repeat_verification));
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
                // Dismisses the dialog, asks the view for the no-network dialog, and resets the
                // countdown so the user can retry. A runnable still pending then drops to -1 and
                // stops on its next run.
                mAlertDialog.dismiss();
                mShowNoNetworkDialogEvent.setValue(true);
                countDownTime = 0;
                isEnable.set(true);
                mTimer.set(getApplication().getString(R.string.get_verify));
            }

            @Override
            public void onComplete() {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Fires the tips event, sets 60 seconds, and disables the button. The label shows "60S" at
     * once, because the first tick comes a second later.
     */
    private void getVerifyCodeSuccess() {
        mShowVerifyCodeTipsEvent.call();
        countDownTime = 60;
        isEnable.set(false);
        mTimer.set(countDownTime + "S");
        mHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * Copies the access and refresh tokens into the global values, so mTokenJsonObject must
     * already be parsed, as login's code "0" branch ensures.
     */
    private void saveToken() {
        AppGlobalValues.getInstance().setAccessToken(mTokenJsonObject.getData()
                .getAccessToken());
        AppGlobalValues.getInstance().setRefreshToken(mTokenJsonObject.getData()
                .getRefreshToken());
    }

    private void login() {
        // Sends the email, the code and the clientInfo built by init. This method never shows the
        // progress dialog itself.
        AccountNetControl.loginVerifyCode(email.get(), mVerifyCode.get(), clientInfo,
            new Observer<ResponseBody>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // Any exception from reading or parsing the body is caught below, so a
                        // malformed reply only logs a stack trace.
                        final String response = responseBody.string();
                        JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);

                        switch (jsonObject.get("code").getAsString()) {
                            case "0":
                                // Parses the tokens, stores them globally, and only then requests
                                // the user profile.
                                mTokenJsonObject = GsonUtils.fromJson(response, TokenJsonObject.class);
                                saveToken();
                                getUserInfo();
                                break;
                            case "00001":
                            // Both codes show the same email-format message.
                            case "10004":
                                ToastUtils.showShort(getApplication().getString(R.string.email_format_error));
                                break;
                            case "10008":
                                ToastUtils.showShort(getApplication().getString(R.string.name_pwd_wrong));
                                break;
                            case "10006":
                            case "10007":
                                ToastUtils.showShort(getApplication().getString(R.string.verifycode_error));
                                break;
                            case "10009":
                                ToastUtils.showShort(getApplication().getString(R.string.user_dont_exist));
                                break;
                            case "00007":
                                ToastUtils.showShort("系统错误");
                                break;
                            case "10002":
                                ToastUtils.showShort("账号注册失败");
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Guarded because the dialog exists only if a code was requested earlier, and
                    // login never shows it itself.
                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    mShowNoNetworkDialogEvent.setValue(true);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    private void getUserInfo() {
        // The screen closes only after a code "0" response whose data is copied in onComplete. Any
        // other code leaves it open with no message; an error shows the no-network dialog.
        AccountNetControl.getUserInfo(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    LogUtils.d(response);
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                    // Only "0" stores the profile; any other code is ignored.
                    switch (jsonObject.get("code").getAsString()) {
                        case "0":
                            mUserInfoJsonObject = GsonUtils
                                .fromJson(response, UserInfoJsonObject.class);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                if (mUserInfoJsonObject != null) {
                    AppGlobalValues.getInstance().getCurrentUser().setEmail(mUserInfoJsonObject
                        .getData().getEmail());
                    AppGlobalValues.getInstance().getCurrentUser().setAccountId(mUserInfoJsonObject
                        .getData().getAccountId());
                    AppGlobalValues.getInstance().getCurrentUser().setNickName(mUserInfoJsonObject
                        .getData().getNickname());
                    AppGlobalValues.getInstance().getCurrentUser().setGender(mUserInfoJsonObject
                        .getData().getGender());
                    AppGlobalValues.getInstance().getCurrentUser().setPhotoPath(mUserInfoJsonObject
                            .getData().getAvatar());
                    // The country id becomes a string by concatenation, so 86 is stored as "86"
                    // and null is stored as "".
                    AppGlobalValues.getInstance().getCurrentUser()
                            .setCountryId(mUserInfoJsonObject.getData().getCountryId() != null
                                    ? "" + mUserInfoJsonObject.getData().getCountryId() : "");

                    // The same profile fields are cached under the keys "email", "nickName",
                    // "Gender", "picPath" and "countryId".
                    SharedPreferencesUtils.putString("email", mUserInfoJsonObject
                        .getData().getEmail());
                    SharedPreferencesUtils.putString("nickName", mUserInfoJsonObject
                            .getData().getNickname());
                    SharedPreferencesUtils.putString("Gender", mUserInfoJsonObject
                            .getData().getGender());
                    SharedPreferencesUtils.putString("picPath", mUserInfoJsonObject
                            .getData().getAvatar());

                    if (mUserInfoJsonObject.getData().getCountryId() != null) {
                        SharedPreferencesUtils.putString("countryId",
                                "" + mUserInfoJsonObject
                                .getData().getCountryId());
                    } else {
                        SharedPreferencesUtils.putString("countryId", "");
                    }

                    // Closes the screen only after both the global user and the preferences are
                    // filled.
                    finish();
                }
            }
        });
    }


    public boolean isNeedChangePassword() {
        return needChangePassword;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }
}
