/*
 * Package-private callbacks for a file recording: start, pause, resume, stop with path and
 * duration in milliseconds, plus live data, file splitting, repair, deletion and unsupported bit
 * depth.
 */
package com.soldafen.recorder.config;

interface FileRecordingListener {
    void onFileRecordStart();
    void onFileRecordStop(String filePath, long recordingDurationInMs);
    void onFileRecordPause();
    void onFileRecordResume();
    void flushData(byte[] data, long audioTime, float amplitude);//多线程中获取实时数据
    void needSplitFileEncoding(FileType fileType);
    void repairAudioFile(String filePah, FileType fileType);

    void onDeleteRecordingFile();

    void onBitDepthNotSupported(String filePath, int bitDepth, String message);
}
