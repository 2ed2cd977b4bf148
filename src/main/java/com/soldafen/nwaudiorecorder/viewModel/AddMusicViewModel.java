/*
 * A view model with no state or behaviour beyond its base class; it only fixes a log tag and
 * passes the Application up.
 */
package com.soldafen.nwaudiorecorder.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AddMusicViewModel extends BaseViewModel {

    public static final String TAG = "AddMusicViewModel";
    public AddMusicViewModel(@NonNull Application application) {
        super(application);
    }
}
