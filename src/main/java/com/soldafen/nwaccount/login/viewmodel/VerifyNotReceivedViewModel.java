/*
 * Adds nothing to BaseViewModel beyond its constructor and a TAG constant holding the class's
 * simple name as a string.
 */
package com.soldafen.nwaccount.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class VerifyNotReceivedViewModel extends BaseViewModel {
    public static final String TAG = "VerifyNotReceivedViewModel";



    public VerifyNotReceivedViewModel(@NonNull Application application) {
        super(application);
    }
}
