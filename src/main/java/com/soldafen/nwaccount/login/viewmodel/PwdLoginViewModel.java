/*
 * Runs a password login screen. initRememberData must run first: it loads or creates the device
 * id, restores any remembered credentials, and builds clientInfo, which login later sends.
 * loginOnClick checks the password length and the privacy box, then requestLogin saves the
 * remember choice, shows a progress dialog and calls login. On a success code, login stores the
 * tokens globally and chains getUserInfo, whose onComplete copies the profile into the global
 * current user and SharedPreferences and then finishes the screen. Failures end as toasts or as
 * mShowNoNetworkDialogEvent.
 */
package com.soldafen.nwaccount.login.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaccount.R;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;
import com.soldafen.nwbase.network.httpservice.account.TokenJsonObject;
import com.soldafen.nwbase.network.httpservice.account.UserInfoJsonObject;
import com.soldafen.nwbase.network.httpservice.entity.ClientInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.PhoneInfoUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

public class PwdLoginViewModel extends BaseViewModel {
    //界面跳转常量
    public static final String BUNDLE_KEY_OPEN_CLOUD_SERVICE = "BUNDLE_KEY_OPEN_CLOUD_SERVICE";
    //记住状态 状态保存SharedPreferences 文件名
    private static final String SP_NAME = "login";
    /**
     * Preference keys for the remembered user name, the AES-encrypted password as a hex string,
     * and the remember flag.
     */
    private static final String SP_USER_NAME = "user_name";
    private static final String SP_PASSWORD = "pswd";
    private static final String SP_REMEMBER = "remember";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> errorInfo = new ObservableField<>("");
    /**
     * Restored by initRememberData and written on every login attempt, so the latest choice
     * decides whether credentials are restored next time.
     */
    public ObservableField<Boolean> rememberCheckStatus = new ObservableField<>(false);
    /**
     * Starts false, so loginOnClick refuses to log in until privacyClick toggles it.
     */
    public ObservableField<Boolean> privacyCheckStatus = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> mShowNotAccountDialogEvent = new SingleLiveEvent<>();
    /**
     * Set to true when either the login or the user-info request reports an error.
     */
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> mChangeLoginModeEvent = new SingleLiveEvent<>();

    /**
     * Progress dialog reused across attempts; it stays open from requestLogin until a callback
     * dismisses it.
     */
    private SweetAlertDialog mAlertDialog;
    /**
     * Parsed responses; a non-null mUserInfoJsonObject is the only condition under which
     * onComplete finishes the screen.
     */
    private TokenJsonObject mTokenJsonObject;
    private UserInfoJsonObject mUserInfoJsonObject;

    /**
     * ECB mode takes no IV, which is why null is passed as the IV to both the encrypt and decrypt
     * calls.
     */
    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * Built in initRememberData and sent by login, so it is null if login runs before
     * initRememberData.
     */
    private ClientInfo clientInfo;
    /**
     * Serves as both the AES key material for the stored password and the client id.
     */
    private String androidIdStr = "";

    //读取记住的账号密码 并初始化设备信息
    public void initRememberData(Context applicationContext) {

        // Reading the cached id first keeps the key the same across launches, so a password
        // encrypted on an earlier run can still be decrypted.
        androidIdStr = SharedPreferencesUtils.getString("androidId",null);
        if (androidIdStr==null || androidIdStr.isEmpty()){
            androidIdStr = PhoneInfoUtil.getAndroidId(applicationContext);
            SharedPreferencesUtils.putString("androidId",androidIdStr);
        }

        boolean isRemember = SharedPreferencesUtils.getBoolean(SP_REMEMBER, false);
        rememberCheckStatus.set(isRemember);
        if (isRemember) {
            String user_name = SharedPreferencesUtils.getString(SP_USER_NAME,"");
            userName.set(user_name);

            String password_enc = SharedPreferencesUtils.getString(SP_PASSWORD,"");
            // Decrypts with the id's bytes as the key; a null result leaves the password field at
            // its current value rather than setting it.
            byte[] bytes = EncryptUtils.decryptHexStringAES(password_enc, ConvertUtils.string2Bytes(androidIdStr), AES_TRANSFORMATION, null);
            if (bytes!=null){
                String password_dec = new String(bytes);
                password.set(password_dec);
            }
        }
        // The device info's client id is replaced with the same id used as the key.
        clientInfo = PhoneInfoUtil.printDeviceInfo();
        clientInfo.setClientId(androidIdStr);

    }

    public PwdLoginViewModel(Application application) {
        super(application);
    }

    //切换
    public BindingCommand changeClick = new BindingCommand<>(() -> mChangeLoginModeEvent.call());

    //login
    public BindingCommand loginOnClick = new BindingCommand<>(() -> {
        // Bounds are inclusive: a 6-character password passes and a 21-character one shows the
        // length toast. The length check runs before the privacy check, so a too-short password
        // gets the length message even when privacy is unchecked.
        if (password.get().length()>=6 && password.get().length()<=20 ){
            if (!privacyCheckStatus.get()) {
                ToastUtils.showShort(R.string.wel_center_1);
                return;
            }
            requestLogin();
        }else {
            ToastUtils.showShort(AppGlobalValues.getInstance().getAppContext().getText(R.string.password_length_tips));
        }
    });

    //隐私点击
    public BindingCommand privacyClick = new BindingCommand<>(() -> privacyCheckStatus.set(Boolean.TRUE.equals(privacyCheckStatus.get()) ? Boolean.FALSE : Boolean.TRUE));

    //back
    public BindingCommand backClick = new BindingCommand<>(this::finish);


    /**
     * 请求登录
     */
    private void requestLogin() {
        // A false flag is also saved. Unchecking stops the restore next launch, but the user name
        // and password stored earlier are not cleared here.
        SharedPreferencesUtils.putBoolean(SP_REMEMBER, rememberCheckStatus.get());

        if (rememberCheckStatus.get()) {
            byte[] bytes_password = ConvertUtils.string2Bytes(password.get());
            byte[] bytes_androidId = ConvertUtils.string2Bytes(androidIdStr);
            SharedPreferencesUtils.putString(SP_USER_NAME, userName.get());                  //记录用户名
            // The password is re-encrypted with the same id-derived key that initRememberData uses
            // to decrypt it.
            SharedPreferencesUtils.putString(SP_PASSWORD, EncryptUtils.encryptAES2HexString(bytes_password, bytes_androidId, AES_TRANSFORMATION, null));//加密保存 密码
        }

        //网络请求等待
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            // A new non-cancelable dialog is made only when none is showing, so repeated taps
            // reuse the visible one instead of stacking dialogs.
            mAlertDialog = new SweetAlertDialog(AppManager.getAppManager().currentActivity(), SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.setCancelable(false);
        }
        // Shown before the request starts; each callback path below is responsible for dismissing
        // it.
        mAlertDialog.show();
        login();
    }

    /**
     * 保存token到全局变量
     */
    private void saveToken() {
        // Assumes a success response carries a non-null data object with both tokens.
        AppGlobalValues.getInstance().setAccessToken(mTokenJsonObject.getData().getAccessToken());
        AppGlobalValues.getInstance().setRefreshToken(mTokenJsonObject.getData().getRefreshToken());
    }

    private void dismissDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    private void login() {
        // Sends the current field values plus clientInfo; every outcome arrives through the
        // Observer below.
        AccountNetControl.loginPassword(userName.get(), password.get(), clientInfo, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body can be read only once, so it is kept as a string and parsed twice:
                    // once to JsonObject for the code, and on success again to TokenJsonObject.
                    String body = responseBody.string();
                    //响应中含有token 不记录原文
                    LogUtils.e("login response received");
                    // A body that is not a JSON object, or one with no "code", throws here and
                    // falls into the catch, which closes the dialog.
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    //错误码,正常返回0
                    int commitCode;
                    // Codes are compared as strings, so "00001" and "1" stay distinct: "1" maps to
                    // 1 and "00001" maps to 2.
                    String status = (jsonObject.get("code")).getAsString();
                    final String STATUS_SUCCESS = "0";
                    final String STATUS_FAILED = "1";
                    final String STATUS_PASSWORD_ERROR = "00001";
                    final String STATUS_NO_REGISTERED = "10009";
                    final String STATUS_ACCOUNT_NOT_MATCH = "10008";//帐号密码错误

                    // Maps server codes to local cases: "0"→0, "1"→1, "00001"→2, "10009"→3,
                    // "10008"→4, and anything else →-1.
                    switch (status) {
                        case STATUS_SUCCESS:
                            commitCode = 0;
                            break;
                        case STATUS_FAILED:
                            commitCode = 1;
                            break;
                        case STATUS_PASSWORD_ERROR:
                            commitCode = 2;
                            break;
                        case STATUS_ACCOUNT_NOT_MATCH:
                            commitCode = 4;
                            break;
                        case STATUS_NO_REGISTERED:
                            commitCode = 3;
                            break;
                        // An unknown code closes the dialog with no toast.
                        default:
                            commitCode = -1;
                            break;
                    }

                    // The dialog stays open only on success, so it keeps covering the follow-up
                    // user-info request.
                    if (commitCode != 0) {
                        dismissDialog();
                    }
                    switch (commitCode) {
                        case 0:
                            mTokenJsonObject = GsonUtils.fromJson(body, TokenJsonObject.class);
                            // Tokens are stored globally before the profile request is issued.
                            saveToken();
                            //请求成功过后 再请求用户详细数据
                            getUserInfo();
                            break;
                        case 1:
                            ToastUtils.showShort(AppGlobalValues.getInstance().getAppContext().getText(R.string.send_failed));
                            break;
                        case 2:
                            // A password-error code reuses the length-tips message rather than a
                            // separate one.
                            ToastUtils.showShort(AppGlobalValues.getInstance().getAppContext().getText(R.string.password_length_tips));
                            break;
                        case 3:
                            ToastUtils.showShort(AppGlobalValues.getInstance().getAppContext().getText(R.string.user_dont_exist));
                            break;
                        case 4: //帐号密码错误
                        {
                            ToastUtils.showShort(AppGlobalValues.getInstance().getAppContext().getText(R.string.name_pwd_wrong));
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure closes the dialog without any user-facing message.
                    dismissDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // mAlertDialog is always assigned in requestLogin before login runs, so it is
                // non-null here.
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                // setValue rather than postValue, so this callback is expected on the main thread.
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfo() {
        /**
         *   请求用户详细信息 no params
         */
        AccountNetControl.getUserInfo(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The profile body is logged in full, unlike the login response.
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    //错误码,正常返回0
                    int commitCode;
                    String status = (jsonObject.get("code")).getAsString();
                    final String STATUS_SUCCESS = "0";
                    // Only "0" counts as success; any other code leaves mUserInfoJsonObject null.
                    switch (status) {
                        case STATUS_SUCCESS:
                            commitCode = 0;
                            break;
                        default:
                            commitCode = -1;
                            break;
                    }

                    switch (commitCode) {
                        case 0:
                            //解析 
                            mUserInfoJsonObject = GsonUtils.fromJson(body, UserInfoJsonObject.class);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // On a parse error mUserInfoJsonObject stays null, so onComplete closes the
                    // dialog but does not finish.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Closes the dialog kept open since login succeeded and reports a network problem.
                dismissDialog();
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // The dialog is closed on completion whatever the code was.
                dismissDialog();

                if (mUserInfoJsonObject != null) {
                    AppGlobalValues.getInstance().getCurrentUser().setEmail(userName.get());
                    // The global user and the "PWD" preference get an empty password; the
                    // remembered encrypted copy under "pswd" is separate and unaffected.
                    AppGlobalValues.getInstance().getCurrentUser().setPwd("");
                    AppGlobalValues.getInstance().getCurrentUser().setAccountId(mUserInfoJsonObject.getData().getAccountId());
                    AppGlobalValues.getInstance().getCurrentUser().setNickName(mUserInfoJsonObject.getData().getNickname());
                    AppGlobalValues.getInstance().getCurrentUser().setGender(mUserInfoJsonObject.getData().getGender());
                    AppGlobalValues.getInstance().getCurrentUser().setPhotoPath(mUserInfoJsonObject.getData().getAvatar());
                    // A null country id becomes an empty string; otherwise a number such as 86 is
                    // stored as "86".
                    AppGlobalValues.getInstance().getCurrentUser().setCountryId(mUserInfoJsonObject.getData().getCountryId() != null ? mUserInfoJsonObject.getData().getCountryId() + "" : "");

                    // The same profile is mirrored into SharedPreferences under separate keys.
                    SharedPreferencesUtils.putString("email",userName.get());
                    SharedPreferencesUtils.putString("PWD","");

                    SharedPreferencesUtils.putString("nickName",mUserInfoJsonObject.getData().getNickname());
                    SharedPreferencesUtils.putString("Gender",mUserInfoJsonObject.getData().getGender());
                    SharedPreferencesUtils.putString("picPath",mUserInfoJsonObject.getData().getAvatar());
                    if (mUserInfoJsonObject.getData().getCountryId() != null) {
                        SharedPreferencesUtils.putString("countryId",mUserInfoJsonObject.getData().getCountryId() + "");
                    } else {
                        SharedPreferencesUtils.putString("countryId","");
                    }
                    // Closes the login screen only after the user data has been stored.
                    finish();
                }

            }
        });

    }

}
