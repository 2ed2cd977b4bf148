/*
 * Callback base class for recorder events. A subclass must implement the five abstract methods,
 * which cover volume levels, split-encoding requests, data flushes, the end of a file recording
 * and deletion of the recording file. Every other hook has an empty body and needs overriding only
 * when it is wanted. The class holds no state and enforces no order of calls.
 */
package com.soldafen.recorder.listener;

import com.soldafen.recorder.config.FileType;

public abstract class OnRecorderChangedListener {

    public abstract void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db);

    public abstract void needSplitFileEncoding(FileType fileType);

    public abstract void flushData(byte[]data,long audioTime,float amplitude);

    public void onRecordError(int errorNo, String errorMsg){};
    // 返回录制大小
    /**
     * 文件录制的回调
     * @param filePath 文件路径
     * @param audioTime 文件大小
     */
    public abstract void onFileRecordStop(String filePath, long audioTime);
    public void onFileRecordStart(){};
    public void onFileRecordPause(){};
    public void onFileRecordResume(){};
    public abstract void onDeleteRecordingFile();

    /**
     * 播放数据回调
     * @param audioData
     */
    public void onPlayData(byte[] audioData){};

    public  void onRecordStart(){};
    public  void onRecordStop() {};
    public  void onRecordPause() {};

    /**时间长度：MS*/
    public void onRecordActiveTime(long duration){};

    /**当前录制采样率 是否支持当前录制的bitNum*/
    public void onBitDepthNotSupported(String filePath, int bitDepth, String message){}

    public void recordData(byte[] buffer){};
    /**
     * The default body does nothing, so a repair request is dropped unless a subclass overrides
     * this.
     */
    public void repairAudioFile(String priAudioFilePath, FileType tartgetFileType){};
    public void onOpenslRestart(){};
    public void onRnnoiseProcessWavFileError(int result){};
    public void onRnnoiseProcessWavFileFinish(String wavFilePath){};
}
