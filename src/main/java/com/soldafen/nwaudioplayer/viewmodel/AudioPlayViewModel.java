/*
 * Holds one public AudioMusicFileInfo field that other code sets and reads; beyond that it only
 * hands the Application to BaseViewModel.
 */
package com.soldafen.nwaudioplayer.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 播放预览页面处理相关业务
 **/
public class AudioPlayViewModel extends BaseViewModel {
    public static final String TAG = "AudioPlayViewModel";
    //记录当前需要播放的音频文件
    public AudioMusicFileInfo musicFileInfo;

    public AudioPlayViewModel(@NonNull Application application) {
        super(application);
    }
}
