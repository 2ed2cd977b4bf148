/*
 * Holds public, mutable state for one screen with no logic: two file record lists, hidden indexes,
 * a split flag, a start name and a table of ratio pairs.
 */
package com.soldafen.nwaudioeditor.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AudioSplitViewModel extends BaseViewModel {
    public static final String TAG = "AudioSplitViewModel";
    public ArrayList<AudioMusicFileInfo> currentFileInfoList;
    public AudioMusicFileInfo audioInitFileInfo;
    public AudioMusicFileInfo currentShowFileInfo;
    public ArrayList<Integer> currentHideIndexList;
    public boolean hasSplit = false;
    /**起始音频名称*/
    public String startAudioName = "";
    /**区间起止比例值*/
    public float[][] startEndRatioList;

    public AudioSplitViewModel(@NonNull Application application) {
        super(application);
        currentFileInfoList = new ArrayList<>();
        currentHideIndexList = new ArrayList<>();
    }
}
