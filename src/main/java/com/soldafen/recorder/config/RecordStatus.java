/*
 * Recorder states RECORDING, PAUSE and STOP, each tied to an integer code (3, 2, 1) that fromValue
 * maps back.
 */
package com.soldafen.recorder.config;

public enum RecordStatus {
    /**
     * 录音中
     */
    RECORDING(3),
    /**
     * 暂停
     */
    PAUSE(2),
    /**
     * 停止
     */
    STOP(1);


    private int value;

    RecordStatus(int value) {
        this.value = value;
    }

    int value() {
        return this.value;
    }

    static RecordStatus fromValue(int value) {
        for (RecordStatus status : RecordStatus.values()) {
            if (status.value() == value) {
                return status;
            }
        }
        // Unknown codes fall back to STOP, so fromValue(2) gives PAUSE but fromValue(0) or
        // fromValue(7) gives STOP.
        return RecordStatus.STOP;
    }
}
