/*
 * Holds public, mutable state for one screen with no logic of its own; callers read and write the
 * fields directly.
 */
package com.soldafen.nwaudioeditor.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AudioCutoffViewModel extends BaseViewModel {
    public static final String TAG = "AudioCutoffViewModel";

    public AudioMusicFileInfo musicFileInfo;
    public boolean hasCutoff = false;
    /**起始音频名称*/
    public String startAudioName = "";
    /**
     * Starts as two slots, both 0f until a caller writes them, while musicFileInfo stays null
     * until assigned.
     */
    public float[] leftRightRatio = new float[2];

    public AudioCutoffViewModel(@NonNull Application application) {
        super(application);
    }
}
