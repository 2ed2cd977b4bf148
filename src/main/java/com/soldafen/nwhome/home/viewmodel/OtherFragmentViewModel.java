/*
 * A view model with no state of its own; the constructor only hands the Application to
 * BaseViewModel.
 */
package com.soldafen.nwhome.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OtherFragmentViewModel extends BaseViewModel {
    public static final String TAG = "OtherFragmentViewModel";

    public OtherFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
