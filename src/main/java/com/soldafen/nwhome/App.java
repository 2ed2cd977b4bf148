/*
 * Application entry point that sets up shared global state at process start and keeps the display
 * configuration steady. onCreate calls init, which hands the Application to the global values
 * holder, the MVVM base application and the shared preferences helper. onConfigurationChanged pins
 * the font scale and reapplies the stored language on every configuration change.
 */
package com.soldafen.nwhome;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.StoreUtil;

import me.goldze.mvvmhabit.base.BaseApplication;

public class App extends Application {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // keep the font scale fixed and reapply the app language
        newConfig.fontScale = 1.0f;
        Resources res = getResources();
        // The modified configuration, with fontScale forced to 1.0, is pushed into the resources
        // so that system font-size changes do not rescale text.
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
        StoreUtil.changeAppLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // init runs after super.onCreate so the helpers get a fully created Application before any
        // other component asks for them.
        init();
    }

    public void init()
    {
        AppGlobalValues.getInstance().init(App.this);
        BaseApplication.setApplication(App.this);
        SharedPreferencesUtils.init(App.this);
    }
}
