/*
 * Three recording-file states: recording, paused and stopped, with no attached values.
 */
package com.soldafen.recorder.config;

public enum RecordFileState {
    RECORDING, PAUSE, STOP
}
