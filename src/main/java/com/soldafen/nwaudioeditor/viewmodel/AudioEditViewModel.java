/*
 * Holds public, mutable state for one screen with no logic; the constructor only passes the
 * application up, so every reference field starts null.
 */
package com.soldafen.nwaudioeditor.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AudioEditViewModel extends BaseViewModel {
    public static final String TAG = "AudioEditViewModel";

    public boolean hasEdited = false;
    public AudioMusicFileInfo musicFileInfo;
    /**
     * Unlike the lists in the sibling view models, this list is not created here, so a caller must
     * assign it before adding to it.
     */
    public ArrayList<AudioPcmData> mPcmDataArrayList;
    public AudioEditInfo currentSplitEditInfo;

    public AudioEditViewModel(@NonNull Application application) {
        super(application);
    }
}
