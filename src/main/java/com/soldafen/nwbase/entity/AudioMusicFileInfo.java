/*
 * Describes one audio file: file metadata (title, path, size, duration, format), recording
 * settings, UI flags for playing, quick-play and selection, plus optional label ids and per-sample
 * PCM data. Most fields are public and also have plain getters and setters. Only setTimeStamp
 * keeps timeStr derived from timeStamp. Identity is the path alone, because equals and hashCode
 * ignore every other field, so two objects for the same file count as one in sets and list lookups
 * even when their play or check state differs. The copy constructor makes a new holder but shares
 * the label and PCM lists with its source.
 */
package com.soldafen.nwbase.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class AudioMusicFileInfo implements Serializable {
    public long id;
    public String title; // 标题 - 音频名称
    public String artist; // 作者信息
    public String album; // 所属专辑
    public long duration; // 时长
    public String currentDuration; // 当前播放进度
    public String path; // 音乐文件绝对地址
    public long size; // 音乐文件大小
    public String mimeType; // 媒体类型
    private boolean isPlayer; // 是否在播放 - 是否是播放列表中暂停的那个
    public int sampleRate; // 采样率
    /**
     * Assigning this public field directly skips setTimeStamp, so timeStr keeps its old text.
     */
    public long timeStamp; // 时间戳 - 判断录制文件时间的时间戳
    public String timeStr; // 时间戳 - 格式化后的 yyyy-MM-dd HH:mm:ss格式
    private boolean isQuickPlayStatus; // 是否是快速播放中的音频
    private int checkState = 0; // 0 - 默认 无选择状态  1 - 选中
    private String dateTitle = ""; // 根据日期分类的title
    public int recordEquipment; // 录音设备 0 - 内置录音 1 - 硬件录音
    public String recordEquipmentStr; // 录音设备 文字描述
    public int bitDepth; // 位深
    public int channelMode; //单双声道  1为单声道  2为双声道
    /**
     * lableList starts null, while pcmDataList starts as an empty list, so code iterating
     * lableList needs a null check first.
     */
    private ArrayList<Long> lableList; // 标签list
    private ArrayList<AudioPcmData> pcmDataList = new ArrayList<>(); // 根据音频文件算出pcm及标签文件
    public long deleteTimeStamp = 0; //垃圾箱录音 删除时间戳
    public int aiAudioType = 0; //音频AI 音频类型  0 -- 正常音频1 -- 配音  2 --局部消除

    public AudioMusicFileInfo(){}

    /**
     * Copies field by field through the source's getters. id and recordEquipmentStr are not
     * assigned, so the copy has id 0 and recordEquipmentStr null. lableList and pcmDataList are
     * assigned by reference, so adding an entry to the copy's pcmDataList also adds it to the
     * source. Passing null throws NullPointerException at the first getter.
     */
    public AudioMusicFileInfo(AudioMusicFileInfo item){
        this.title = item.getTitle();
        this.artist = item.getArtist();
        this.album = item.getAlbum();
        this.duration = item.getDuration();
        this.currentDuration = item.getCurrentDuration();
        this.path = item.getPath();
        this.size = item.getSize();
        this.mimeType = item.getMimeType();
        this.isPlayer = item.isPlayer();
        this.sampleRate = item.getSampleRate();
        this.timeStamp = item.getTimeStamp();
        this.timeStr = item.getTimeStr();
        this.isQuickPlayStatus = item.isQuickPlayStatus();
        this.checkState = item.getCheckState();
        this.dateTitle = item.getDateTitle();
        this.recordEquipment = item.getRecordEquipment();
        this.bitDepth = item.getBitDepth();
        this.channelMode = item.getChannelMode();
        this.lableList = item.getLableList();
        this.pcmDataList = item.getPcmDataList();
        this.deleteTimeStamp = item.getDeleteTimeStamp();
        this.aiAudioType = item.getAiAudioType();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(String currentDuration) {
        this.currentDuration = currentDuration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Also rewrites timeStr using the default time zone. For example, 0 becomes "1970-01-01
     * 00:00:00" when that zone is UTC. A new SimpleDateFormat is built on every call, so no
     * formatter instance is shared across threads, which SimpleDateFormat does not support.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.timeStr = sdf.format(date);
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * Sets timeStr alone, so it can disagree with timeStamp until setTimeStamp is called again.
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public boolean isQuickPlayStatus() {
        return isQuickPlayStatus;
    }

    public void setQuickPlayStatus(boolean quickPlayStatus) {
        isQuickPlayStatus = quickPlayStatus;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getRecordEquipment() {
        return recordEquipment;
    }

    public void setRecordEquipment(int recordEquipment) {
        this.recordEquipment = recordEquipment;
    }

    public String getRecordEquipmentStr() {
        return recordEquipmentStr;
    }

    public void setRecordEquipmentStr(String recordEquipmentStr) {
        this.recordEquipmentStr = recordEquipmentStr;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public int getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(int channelMode) {
        this.channelMode = channelMode;
    }

    /**
     * Returns the live list, possibly null, rather than a copy.
     */
    public ArrayList<Long> getLableList() {
        return lableList;
    }

    public void setLableList(ArrayList<Long> lableList) {
        this.lableList = lableList;
    }

    /**
     * Returns the live list, so changes reach this object and any copy made with the copy
     * constructor.
     */
    public ArrayList<AudioPcmData> getPcmDataList() {
        return pcmDataList;
    }

    public void setPcmDataList(ArrayList<AudioPcmData> pcmDataList) {
        this.pcmDataList = pcmDataList;
    }

    public long getDeleteTimeStamp() {
        return deleteTimeStamp;
    }

    public void setDeleteTimeStamp(long deleteTimeStamp) {
        this.deleteTimeStamp = deleteTimeStamp;
    }

    public int getAiAudioType() {
        return aiAudioType;
    }

    public void setAiAudioType(int aiAudioType) {
        this.aiAudioType = aiAudioType;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals a base
        // instance, even when the paths match.
        if (o == null || getClass() != o.getClass()) return false;
        AudioMusicFileInfo that = (AudioMusicFileInfo) o;
        // Two objects whose path is null compare equal to each other.
        return Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // Hashes only path, matching equals. Changing path while the object sits in a HashSet, or
        // is a HashMap key, leaves it filed under the old hash, so lookups stop finding it.
        return Objects.hash(path);
    }

    @Override
    public String toString() {
        // Every field is included, and pcmDataList is printed element by element through
        // AudioPcmData.toString, so for long audio the string can be very large.
        return "AudioMusicFileInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", album='" + album + '\'' +
                ", duration=" + duration +
                ", currentDuration='" + currentDuration + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", isPlayer=" + isPlayer +
                ", sampleRate=" + sampleRate +
                ", timeStamp=" + timeStamp +
                ", timeStr='" + timeStr + '\'' +
                ", isQuickPlayStatus=" + isQuickPlayStatus +
                ", checkState=" + checkState +
                ", dateTitle='" + dateTitle + '\'' +
                ", recordEquipment=" + recordEquipment +
                ", recordEquipmentStr='" + recordEquipmentStr + '\'' +
                ", bitDepth=" + bitDepth +
                ", channelMode=" + channelMode +
                ", lableList=" + lableList +
                ", pcmDataList=" + pcmDataList +
                ", deleteTimeStamp=" + deleteTimeStamp +
                ", aiAudioType=" + aiAudioType +
                '}';
    }
}
