/*
 * Holds public Configuration, Resources and DisplayMetrics slots that the constructor leaves null,
 * a language string that defaults to "en-US", and a private key "language". No method in this
 * class fills or reads them.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 语言设置页面的ViewModel
 */
public class LanguageSetViewModel extends BaseViewModel {
    public static final String TAG = "LanguageSetViewModel";
    private String strsKey="language";
    public Configuration config;
    public Resources resources;
    public DisplayMetrics dm;
    public String language = "en-US";

    public LanguageSetViewModel(@NonNull Application application) {
        super(application);
    }
}
