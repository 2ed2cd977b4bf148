package com.soldafen.recorder.config;

/**
 * SoldaFenRecorder implements this and re-posts every call to its own listeners on the main thread.
 */
interface RecorderStatusListener {
    /**
     * 录制开始
     */
    void onRecordStart();

    void onRecordPause();

    /**
     * 录制结束
     */
    void onRecordStop();

    /**
     * 录音异常
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onRecordError(int code, String message);

    /**
     * 实时获取音量数据
     */
    void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db);

    /**
     * 录制数据流体
     *
     * @param datas 实时流数据
     */
    void onRecordOutData(byte[] datas);

    /**
     * 录音引擎重启后的回调
     */
    void onOpenslRestart();

    /**
     * 播放声音回调
     *
     * @param datas 播放的声音数据
     */
    void onPlayData(byte[] datas);

    /**
     * 录音时长
     *
     * @param time 时长
     */
    void onRecordActiveTime(long time);

}
