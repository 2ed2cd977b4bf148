/*
 * Only a TAG constant on top of BaseViewModel; the constructor hands the Application to the base
 * class and does nothing else.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 用户协议页面的ViewModel
 */
public class UserAgreementViewModel extends BaseViewModel {
    public static final String TAG = "UserAgreementViewModel";
    public UserAgreementViewModel(@NonNull Application application) {
        super(application);
    }
}
