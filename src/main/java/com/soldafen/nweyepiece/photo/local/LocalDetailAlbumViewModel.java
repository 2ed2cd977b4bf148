/*
 * Adds nothing to BaseViewModel except a log tag and a constructor that passes the Application
 * through.
 */
package com.soldafen.nweyepiece.photo.local;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class LocalDetailAlbumViewModel extends BaseViewModel {
    public static final String TAG = "LocalDetailAlbumViewModel";

    public LocalDetailAlbumViewModel(@NonNull Application application) {
        super(application);

    }


}
