/*
 * Extends BaseViewModel with a TAG and a public mutable isClose flag that starts true and is left
 * for callers to read and set.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AlbumViewModel extends BaseViewModel {
    public static final String TAG = "AlbumViewModel";

    public boolean isClose = true;

    public AlbumViewModel(@NonNull Application application) {
        super(application);
    }
}
