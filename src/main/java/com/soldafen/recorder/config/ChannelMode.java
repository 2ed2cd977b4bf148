package com.soldafen.recorder.config;

/**
 * ordinal() follows declaration order, so reordering changes those values.
 */
public enum ChannelMode {
    STEREO, //双声道
    MONO_LEFT, //左声道单声道
    MONO_RIGHT, //右声道单声道
    DUAL_MONO //双通道单声道
}
