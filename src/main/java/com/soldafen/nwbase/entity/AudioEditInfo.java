/*
 * Groups a whole-recording AudioMusicFileInfo with an ordered list of segment entries and a list
 * of indexes to hide. The constructors copy the given lists into this object's own lists, and
 * clone() relies on that to return a holder whose lists can change independently. The
 * AudioMusicFileInfo objects inside stay shared between the original and the clone.
 */
package com.soldafen.nwbase.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioEditInfo implements Serializable {
    private AudioMusicFileInfo totalFileInfo;
    private ArrayList<AudioMusicFileInfo> editInfoList = new ArrayList<>();
    /**
     * Holds positions into editInfoList. Nothing here checks that they are in range or unique, and
     * removing items from editInfoList shifts what later indexes point at.
     */
    private ArrayList<Integer> hideIndexList = new ArrayList<>(); //隐藏list 根据 index

    public AudioEditInfo(){}

    public AudioEditInfo(AudioMusicFileInfo totalFileInfo,ArrayList<AudioMusicFileInfo> editInfoList){
        this.totalFileInfo = totalFileInfo;
        this.editInfoList.clear();
        // addAll throws NullPointerException if the passed list is null.
        this.editInfoList.addAll(editInfoList);
    }

    public AudioEditInfo(AudioMusicFileInfo totalFileInfo,ArrayList<AudioMusicFileInfo> editInfoList,ArrayList<Integer> hideIndexList){
        this.totalFileInfo = totalFileInfo;
        this.editInfoList.clear();
        this.editInfoList.addAll(editInfoList);
        this.hideIndexList.clear();
        this.hideIndexList.addAll(hideIndexList);
    }

    @Override
    public AudioEditInfo clone(){
        // Example: after cloning, adding to the clone's editInfoList leaves the original's list at
        // its old size, but setting a title on a shared element shows in both.
        return new AudioEditInfo(totalFileInfo,editInfoList,hideIndexList);
    }

    public AudioMusicFileInfo getTotalFileInfo() {
        return totalFileInfo;
    }

    public void setTotalFileInfo(AudioMusicFileInfo totalFileInfo) {
        this.totalFileInfo = totalFileInfo;
    }

    public ArrayList<AudioMusicFileInfo> getEditInfoList() {
        return editInfoList;
    }

    /**
     * Unlike the constructors, this stores the caller's list itself, so later changes made by
     * either side are seen by both.
     */
    public void setEditInfoList(ArrayList<AudioMusicFileInfo> editInfoList) {
        this.editInfoList = editInfoList;
    }

    public ArrayList<Integer> getHideIndexList() {
        return hideIndexList;
    }

    public void setHideIndexList(ArrayList<Integer> hideIndexList) {
        this.hideIndexList = hideIndexList;
    }
}
