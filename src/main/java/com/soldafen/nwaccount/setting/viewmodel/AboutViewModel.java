/*
 * Adds nothing to BaseViewModel beyond a TAG constant; the constructor only hands the Application
 * to the base class.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 关于页面的ViewModel
 */
public class AboutViewModel extends BaseViewModel {
    public static final String TAG = "AboutViewModel";
    public AboutViewModel(@NonNull Application application) {
        super(application);
    }
}
