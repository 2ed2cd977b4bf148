/*
 * Application class that, when the process starts, sets up AppGlobalValues, the base library's
 * application reference and SharedPreferencesUtils. On every configuration change it forces font
 * scale back to 1 and then calls StoreUtil.changeAppLanguage.
 */
package com.soldafen.nwaccount;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.StoreUtil;

import me.goldze.mvvmhabit.base.BaseApplication;

public class App extends Application {
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // configuration is the same object as newConfig, so setting fontScale also changes the
        // passed-in configuration; a value of 1 ignores the system font size.
        Configuration configuration = newConfig;
        configuration.fontScale = 1;
        Resources resources = getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        StoreUtil.changeAppLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void init(){
        AppGlobalValues.getInstance().init(this);
        BaseApplication.setApplication(this);
        SharedPreferencesUtils.init(this);
    }
}
