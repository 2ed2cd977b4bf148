package com.soldafen.nwaudiorecorder.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * description : 音频伴奏歌词
 */
public class AudioMusicLyricsViewModel extends BaseViewModel {

    /**
     * Log tag. This view model adds nothing beyond the base class.
     */
    public static final String TAG = "AudioMusicLyricsViewModel";

    public AudioMusicLyricsViewModel(@NonNull Application application) {
        super(application);
    }
}
