/*
 * Holds one recording setup (scene, sample rate, low cut, channel, noise reduction, voice
 * enhancement, source, wind noise, file format and bit depth), mostly as strings. AudioSettingInfo
 * keeps it as JSON and rebuilds it with Gson, so the field names serve as the JSON keys, and
 * renaming one changes what older saved text maps to.
 */
package com.soldafen.nwaudiorecorder.entity;

import java.io.Serializable;

public class AudioCollectInfo implements Serializable {
    /**
     * Static, so Gson leaves it out of the JSON and Java serialization skips it.
     */
    public static final String TAG = "AudioCollectInfo";

    /**
     * 是否音乐场景
     */
    private boolean isMusicScene;
    /**
     * 场景名称
     */
    private String sceneName;
    /**
     * 采样频率
     */
    private String sampRrate;
    /**
     * 低切
     */
    private String lowCut;
    /**
     * 声道选择
     */
    private String inputChanel;
    /**
     * 音频降噪
     */
    private String audioReduce;

    /**
     * 人声增强
     */
    private String voiceEnhancement;
    /**
     * 音源
     */
    private String audioSource;
    /**
     * 防风噪
     */
    private boolean windRate;
    /**
     * 文件格式
     */
    private String fileFormat;
    /**
     * 位深
     */
    private String bitDepth = "16-bit";

    /**
     * Gson uses a no-argument constructor when one exists, so a JSON object without a bitDepth key
     * still yields "16-bit".
     */
    public AudioCollectInfo() {}

    /**
     * Copies all eleven fields through the setters; the strings are immutable, so the copy and the
     * source can then be changed independently. A null info throws NullPointerException.
     */
    public AudioCollectInfo(AudioCollectInfo info) {
        setMusicScene(info.isMusicScene);
        setSceneName(info.sceneName);
        setSampRrate(info.sampRrate);
        setLowCut(info.lowCut);
        setInputChanel(info.inputChanel);
        setAudioReduce(info.audioReduce);
        setVoiceEnhancement(info.voiceEnhancement);
        setAudioSource(info.audioSource);
        setWindRate(info.windRate);
        setFileFormat(info.fileFormat);
        setBitDepth(info.bitDepth);
    }
    
    /**
     * Sets every field but bitDepth, which keeps its "16-bit" initial value.
     */
    public AudioCollectInfo(boolean isMusicScene, String sceneName, String sampRrate, String lowCut,
                            String inputChanel, String audioReduce, String voiceEnhancement,
                            String audioSource, boolean windRate, String fileFormat) {
        this.isMusicScene = isMusicScene;
        this.sceneName = sceneName;
        this.sampRrate = sampRrate;
        this.lowCut = lowCut;
        this.inputChanel = inputChanel;
        this.audioReduce = audioReduce;
        this.voiceEnhancement = voiceEnhancement;
        this.audioSource = audioSource;
        this.windRate = windRate;
        this.fileFormat = fileFormat;
    }

    /**
     * isMusicScene and windRate are primitives, so they read false when unset or missing from the
     * JSON, while the unset string fields read null.
     */
    public boolean isMusicScene() {
        return isMusicScene;
    }

    public void setMusicScene(boolean musicScene) {
        isMusicScene = musicScene;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSampRrate() {
        return sampRrate;
    }

    public void setSampRrate(String sampRrate) {
        this.sampRrate = sampRrate;
    }

    public String getLowCut() {
        return lowCut;
    }

    public void setLowCut(String lowCut) {
        this.lowCut = lowCut;
    }

    public String getInputChanel() {
        return inputChanel;
    }

    public void setInputChanel(String inputChanel) {
        this.inputChanel = inputChanel;
    }

    public String getAudioReduce() {
        return audioReduce;
    }

    public void setAudioReduce(String audioReduce) {
        this.audioReduce = audioReduce;
    }

    public String getVoiceEnhancement() {
        return voiceEnhancement;
    }

    public void setVoiceEnhancement(String voiceEnhancement) {
        this.voiceEnhancement = voiceEnhancement;
    }

    public String getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(String audioSource) {
        this.audioSource = audioSource;
    }

    public boolean isWindRate() {
        return windRate;
    }

    public void setWindRate(boolean windRate) {
        this.windRate = windRate;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(String bitDepth) {
        this.bitDepth = bitDepth;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order up to fileFormat; bitDepth is not in the text, so two
        // objects that differ only in bit depth print the same.
        return "AudioCollectInfo{" +
                "isMusicScene=" + isMusicScene +
                ", sceneName='" + sceneName + '\'' +
                ", sampRrate='" + sampRrate + '\'' +
                ", lowCut='" + lowCut + '\'' +
                ", inputChanel='" + inputChanel + '\'' +
                ", audioReduce='" + audioReduce + '\'' +
                ", voiceEnhancement='" + voiceEnhancement + '\'' +
                ", audioSource='" + audioSource + '\'' +
                ", windRate=" + windRate +
                ", fileFormat='" + fileFormat + '\'' +
                '}';
    }
}
