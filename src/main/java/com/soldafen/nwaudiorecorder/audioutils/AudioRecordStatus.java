/*
 * Lifecycle states for a recording task, each carrying a short label that getDescription returns.
 */
package com.soldafen.nwaudiorecorder.audioutils;

public enum AudioRecordStatus {

    INITIAL("初始状态"),
    START("开始任务"),
    STOP("停止任务"),
    PAUSE("暂停任务"),
    RESUME("继续任务");

    private final String description;

    AudioRecordStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
