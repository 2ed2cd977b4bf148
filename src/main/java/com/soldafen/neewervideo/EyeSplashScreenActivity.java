/*
 * Splash screen that asks its view model for the user profile once data is initialized, then on
 * each resume routes to the welcome or main screen by a stored agreement flag and finishes.
 */
package com.soldafen.neewervideo;

import com.didi.drouter.annotation.Router;
import android.os.Bundle;

import com.didi.drouter.api.DRouter;
import com.soldafen.neewervideo.databinding.ActivitySplashscreenLayoutBinding;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 描述：欢迎界面
 */
@Router(path = "/app/EyeSplashScreenActivity")
public class EyeSplashScreenActivity extends BaseActivity<ActivitySplashscreenLayoutBinding, SplashScreenViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splashscreen_layout;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getUserInfo();
    }

    @Override
    public int initVariableId() {
        // Binding variable id 10 receives the view model.
        return BR.viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An absent flag reads as false, so a fresh install goes to WelcomeActivity.
        if (!SharedPreferencesUtils.getBoolean("是否同意用协议", false)) {
            DRouter.build("/nwHome/WelcomeActivity").start();
            finish();
        } else {
            DRouter.build("/nwHome/MainActivity").start();
            finish();
        }
    }
}
