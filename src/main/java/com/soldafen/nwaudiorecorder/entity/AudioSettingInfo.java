/*
 * A named, typed saved setting whose setupDetail holds an AudioCollectInfo as JSON; getCollectInfo
 * turns that text back into an object.
 */
package com.soldafen.nwaudiorecorder.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class AudioSettingInfo implements Serializable {
    public static final String TAG = "AudioSettingInfo";
    private int id;
    private String name;
    private String setupDetail;
    private int type;

    public AudioSettingInfo() {}

    /**
     * Copies the four fields; a null info throws NullPointerException.
     */
    public AudioSettingInfo(AudioSettingInfo info) {
        setId(info.getId());
        setName(info.getName());
        setSetupDetail(info.getSetupDetail());
        setType(info.getType());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSetupDetail() {
        return setupDetail;
    }

    public void setSetupDetail(String setupDetail) {
        this.setupDetail = setupDetail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each call parses setupDetail into a new object, so edits to the result leave setupDetail
     * unchanged unless written back as JSON. A null setupDetail gives null, and text that is not
     * valid JSON makes Gson throw JsonSyntaxException.
     */
    public AudioCollectInfo getCollectInfo(){
        Gson gson = new Gson();
        return gson.fromJson(setupDetail,AudioCollectInfo.class);
    }

    @Override
    public String toString() {
        return "AudioSettingInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", setupDetail='" + setupDetail + '\'' +
                ", type=" + type +
                '}';
    }
}
