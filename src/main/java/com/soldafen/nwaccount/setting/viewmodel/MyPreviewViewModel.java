/*
 * A BaseViewModel subclass with only a TAG constant; the constructor simply passes the Application
 * up to the base class.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 我的大图预览管理页面的ViewModel
 */
public class MyPreviewViewModel extends BaseViewModel {
    public static final String TAG = "MyPreviewViewModel";
    public MyPreviewViewModel(@NonNull Application application) {
        super(application);
    }
}
