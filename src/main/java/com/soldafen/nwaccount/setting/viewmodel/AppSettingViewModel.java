/*
 * Backs the settings screen. initLanguage fills a fixed language table, sets isUserLoggedIn from
 * the current user and loads the client id; after that, getLanguageName maps a locale string to a
 * display name and logout passes that id to AccountNetControl.logout. While registered on
 * EventBus, the view model receives app-version events, compares the server version with
 * versionName and posts newer versions through newAppVersion. versionName must be set before such
 * an event arrives, or the event is ignored. initLanguage must run before getLanguageName and
 * logout, or these fall back to English and an empty client id.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaccount.setting.entity.LanguageBean;
import com.soldafen.nwbase.entity.AppVersionInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面的ViewModel
 */
public class AppSettingViewModel extends BaseViewModel {

    /**
     * Receives the server version code only when compareVersions finds it newer than versionName;
     * an equal or older version posts nothing.
     */
    public SingleLiveEvent<String> newAppVersion = new SingleLiveEvent<>();
    public static final String TAG = "AppSettingViewModel";
    public String versionName="";
    private List<LanguageBean> list=new ArrayList<>();
    private String clientId="";
    public ObservableField<Boolean> isUserLoggedIn=new ObservableField<>(false);

    public AppSettingViewModel(@NonNull Application application) {
        super(application);
    }
    public void initLanguage(Context context){
        list.add(new LanguageBean("简体中文","zh"));
        list.add(new LanguageBean("English","en"));
        list.add(new LanguageBean("Français","fr"));
        list.add(new LanguageBean("Nederlands","nl"));
        list.add(new LanguageBean("Español","es"));
        list.add(new LanguageBean("Italiano","it"));
        list.add(new LanguageBean("日本語","ja"));
        list.add(new LanguageBean("Deutsch","de"));
        list.add(new LanguageBean("Poland","pl"));
        list.add(new LanguageBean("Sweden","sv"));
        // Logged in means a current user exists and is not in guest mode; a null user and a guest
        // user both set false.
        if(AppGlobalValues.getInstance().getCurrentUser()!=null&&!AppGlobalValues.getInstance().getCurrentUser().isGuestMode()){
            this.isUserLoggedIn.set(true);
        }else {
            this.isUserLoggedIn.set(false);
        }
        clientId= SharedPreferencesUtils.getString("androidId","");
    }


    /**
     * Returns the name of the first table entry, in the order added, whose tag occurs anywhere in
     * language; for example "zh-CN" contains "zh" and gives 简体中文. A null argument, no match, or a
     * table not yet filled by initLanguage gives "English".
     */
    public String getLanguageName(String language){
        Log.e("initLanguage", "sta--->22222--->"+language);

        if(language!=null){
            for (LanguageBean bean:list){
                if(language.contains(bean.getTag())){
                    return bean.getName();
                }
            }
        }
        return "English";
    }
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Pairs EventBus registration with the base class's bus registration, so notifyTest
        // receives events only between registerRxBus and removeRxBus.
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }

    /**
     * A sticky subscription on the main thread, so an event posted before registration is still
     * delivered once the view model registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyTest(EyepieceEvent eyepieceEvent) {
        //表示这个消息是给你的，你来解析
        if (eyepieceEvent.getCode() == CommonEvent.NOTIFY_APP_VERSION) {
            Log.e(TAG, "notifyTest: 请求版本");
            AppVersionInfo version= (AppVersionInfo) eyepieceEvent.getData();

            //比较版本
            if(version==null)return;
            if(version.getResultData()==null)return;
            if(TextUtils.isEmpty(version.getResultData().getVersionCode()))return;
            // An empty versionName means the local version is not known, so the event is dropped
            // rather than compared.
            if(TextUtils.isEmpty(versionName))return;
            int res=compareVersions(versionName,version.getResultData().getVersionCode());
            if(res==-1){
                //后台的版本号大于前台的版本号，则显示更新
                newAppVersion.setValue(version.getResultData().getVersionCode());
            }
        }
    }

    /**
     * 比较两个版本号大小的
     * - 最终返回 0,1-v1大,-1:v2大
     */
    public static int compareVersions(String version1, String version2) {
        // Splits on literal dots, and a missing trailing part counts as 0, so "1.0" equals "1".
        // Comparing "1.2" with "1.10" stops at index 1, where 2 < 10, and returns -1. A part that
        // is not a whole number makes Integer.parseInt throw NumberFormatException.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        int length = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < length; i++) {
            int num1 = (i < parts1.length) ? Integer.parseInt(parts1[i]) : 0;
            int num2 = (i < parts2.length) ? Integer.parseInt(parts2[i]) : 0;

            if (num1 < num2) {
                return -1;
            } else if (num1 > num2) {
                return 1;
            }
        }

        return 0;
    }
    public void logout() {
        AccountNetControl.logout(clientId,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject json= (JsonObject) JsonParser.parseString(body);
                    // Only these three codes clear the local session and call finish(); any other
                    // code leaves the user logged in. Parse errors or a missing code field throw
                    // inside the try and are only printed.
                    switch (json.get("code").getAsString()){
                        case "0":
                        case "10012":
                        case "10011":
                            //清除本地登录状态
                            AppGlobalValues.getInstance().logout();
                            finish();
                            break;
                    }

                }catch (Exception e){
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
}
