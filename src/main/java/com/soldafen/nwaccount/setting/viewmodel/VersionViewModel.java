/*
 * Adds no state or behaviour to BaseViewModel; it only passes the Application up and defines a log
 * tag.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class VersionViewModel extends BaseViewModel {
    public final static String TAG = "VersionViewModel";

    public VersionViewModel(Application application) {
        super(application);
    }


}
