/*
 * Fetches the signed-in user's profile and copies it into the shared current user and into
 * preferences. getUserInfo skips guests and the no-user case, then subscribes to
 * AccountNetControl.getUserInfo; onNext parses the body and branches on its code field, and
 * onComplete applies whatever profile mUserInfoJsonObject holds. Network errors leave everything
 * unchanged.
 */
package com.soldafen.neewervideo;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;
import com.soldafen.nwbase.network.httpservice.account.TokenJsonObject;
import com.soldafen.nwbase.network.httpservice.account.UserInfoJsonObject;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import okhttp3.ResponseBody;

/**
 * 描述：欢迎页界面的ViewModel
 */
public class SplashScreenViewModel extends BaseViewModel {

    public static final String TAG = "WelComeViewModel";

    /**
     * Set by onNext on code "0" and read in onComplete; it is never cleared, so a later response
     * without code "0" still applies the profile from an earlier success.
     */
    private UserInfoJsonObject mUserInfoJsonObject;

    public SplashScreenViewModel(Application application) {
        super(application);
    }

    public void getUserInfo() {
        // Both early returns happen before any request, so no callback runs.
        if (AppGlobalValues.getInstance().getCurrentUser() == null) {
            return;
        }
        if (AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            return;
        }
        AccountNetControl.getUserInfo(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once, then parsed as a generic tree to read code and again
                    // into the typed object of the chosen branch.
                    String result = responseBody.string();
                    JsonElement jsonElement = JsonParser.parseString(result);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // A body without code makes get return null and getAsString throw; that, like
                    // any parse failure, is caught and only printed.
                    String code = jsonObject.get("code").getAsString();
                    switch (code) {
                        case "0":
                            mUserInfoJsonObject = GsonUtils.fromJson(result, UserInfoJsonObject.class);
                            break;
                        // This response carries new tokens; they are stored and getUserInfo starts
                        // one more request, once per 10011 reply.
                        case "10011":
                            LogUtils.d("token过期，替换之前的token信息重新发起请求");
                            TokenJsonObject tokenJsonObject = GsonUtils.fromJson(result, TokenJsonObject.class);
                            AppGlobalValues.getInstance().setAccessToken(tokenJsonObject.getData().getAccessToken());
                            AppGlobalValues.getInstance().setRefreshToken(tokenJsonObject.getData().getRefreshToken());
                            getUserInfo();
                            break;
                        // Logs the user out; codes other than 0, 10011 and 10012 are ignored.
                        case "10012":
                            LogUtils.w("token过期，需重新登录");
                            AppGlobalValues.getInstance().logout();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With RxJava, onError replaces onComplete, so a failed request applies nothing.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (mUserInfoJsonObject != null) {
                    AppGlobalValues.getInstance().getCurrentUser().setAccountId(mUserInfoJsonObject.getData().getAccountId());
                    AppGlobalValues.getInstance().getCurrentUser().setEmail(mUserInfoJsonObject.getData().getEmail());
                    AppGlobalValues.getInstance().getCurrentUser().setNickName(mUserInfoJsonObject.getData().getNickname());
                    AppGlobalValues.getInstance().getCurrentUser().setGender(mUserInfoJsonObject.getData().getGender());
                    AppGlobalValues.getInstance().getCurrentUser().setPhotoPath(mUserInfoJsonObject.getData().getAvatar());
                    // A null countryId becomes ""; otherwise concatenation turns e.g. 86 into
                    // "86".
                    AppGlobalValues.getInstance().getCurrentUser().setCountryId(mUserInfoJsonObject.getData().getCountryId() != null ? mUserInfoJsonObject.getData().getCountryId() + "" : "");
                    // Some preference keys differ from the fields: avatar goes under picPath,
                    // gender under Gender.
                    SharedPreferencesUtils.putString("email", mUserInfoJsonObject.getData().getEmail());
                    SharedPreferencesUtils.putString("nickName", mUserInfoJsonObject.getData().getNickname());
                    SharedPreferencesUtils.putString("Gender", mUserInfoJsonObject.getData().getGender());
                    SharedPreferencesUtils.putString("picPath", mUserInfoJsonObject.getData().getAvatar());
                    // Same rule as above, so countryId is always written, as "" when absent.
                    if ( mUserInfoJsonObject.getData().getCountryId() != null){
                        SharedPreferencesUtils.putString("countryId", mUserInfoJsonObject.getData().getCountryId() + "");
                    }else {
                        SharedPreferencesUtils.putString("countryId","");
                    }
                }
            }
        });
    }

}
