/*
 * Empty view model for audio file control: it only passes the Application to BaseViewModel and
 * exposes a log tag.
 */
package com.soldafen.nwfiles.viewmodel;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AudioFileControlViewModel extends BaseViewModel {
    public static final String TAG = "AudioFileControlViewModel";

    public AudioFileControlViewModel(Application application) {
        super(application);
    }


}
