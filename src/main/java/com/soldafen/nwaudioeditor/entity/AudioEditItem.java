/*
 * Plain mutable holder for one item's state: a checked flag, a content string, a full-screen flag
 * and an optional AudioMusicFileInfo. The constructors cover different subsets of these fields.
 * Any field a constructor does not take keeps its default, so isFullScreen is false and
 * musicFileInfo null unless passed or set later.
 */
package com.soldafen.nwaudioeditor.entity;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;

public class AudioEditItem {

    private boolean isChecked;
    private String content;
    /**
     * The explicit false matches the Java default; constructors that omit the flag leave it false.
     */
    private boolean isFullScreen = false;
    private AudioMusicFileInfo musicFileInfo;


    /**
     * Leaves every field at its default: unchecked, null content, not full screen, no music file
     * info.
     */
    public AudioEditItem() {
    }

    public AudioEditItem(boolean isChecked, String content, AudioMusicFileInfo musicFileInfo) {
        this.isChecked = isChecked;
        this.content = content;
        this.musicFileInfo = musicFileInfo;
    }

    public AudioEditItem(boolean isChecked, String content, boolean isFullScreen){
        this.isChecked = isChecked;
        this.content = content;
        this.isFullScreen = isFullScreen;
    }
    public AudioEditItem(boolean isChecked, String content) {
        this.isChecked = isChecked;
        this.content = content;
    }

    public AudioEditItem(boolean isChecked, String content, boolean isFullScreen, AudioMusicFileInfo musicFileInfo) {
        this.isChecked = isChecked;
        this.content = content;
        this.isFullScreen = isFullScreen;
        this.musicFileInfo = musicFileInfo;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null for items built by the constructors that take no AudioMusicFileInfo, until
     * setMusicFileInfo is called.
     */
    public AudioMusicFileInfo getMusicFileInfo() {
        return musicFileInfo;
    }

    public void setMusicFileInfo(AudioMusicFileInfo musicFileInfo) {
        this.musicFileInfo = musicFileInfo;
    }
}
