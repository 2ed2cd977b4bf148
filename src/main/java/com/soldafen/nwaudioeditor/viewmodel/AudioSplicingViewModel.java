/*
 * Holds public, mutable state for one screen with no logic: a list of file records, one selected
 * record, an output format and a start name.
 */
package com.soldafen.nwaudioeditor.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AudioSplicingViewModel extends BaseViewModel {
    public static final String TAG = "AudioSplicingViewModel";

    public ArrayList<AudioMusicFileInfo> itemFileInfoList;
    public AudioMusicFileInfo musicFileInfo;
    /**输出格式*/
    public String outputMimeType = "wav";
    /**起始音频名称*/
    public String startAudioName = "";

    public AudioSplicingViewModel(@NonNull Application application) {
        super(application);
        // Created up front so callers can add items without a null check.
        itemFileInfoList = new ArrayList<>();
    }
}
