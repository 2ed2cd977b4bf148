/*
 * Empty view model for deleted audio files: it passes the Application to BaseViewModel and exposes
 * a log tag.
 */
package com.soldafen.nwfiles.viewmodel;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AudioFileDeletedViewModel extends BaseViewModel {
    public static final String TAG = "AudioFileDeletedViewModel";

    public AudioFileDeletedViewModel(Application application) {
        super(application);
    }

}
