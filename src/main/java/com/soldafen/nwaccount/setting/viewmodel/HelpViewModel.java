/*
 * Adds only a TAG constant to BaseViewModel; the constructor just forwards the Application to the
 * base class.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 帮助页面的ViewModel
 */
public class HelpViewModel extends BaseViewModel {
    public static final String TAG = "HelpViewModel";
    public HelpViewModel(@NonNull Application application) {
        super(application);
    }
}
