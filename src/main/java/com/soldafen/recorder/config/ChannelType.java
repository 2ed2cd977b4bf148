/*
 * Channel layout codes. They do not follow ordinal order, since STEREO is 0, so use value() and
 * not ordinal().
 */
package com.soldafen.recorder.config;

public enum ChannelType {
    MONO_LEFT(1),
    MONO_RIGHT(2),
    MONO_DUAL(3),
    STEREO(0);

    private int value;
    ChannelType(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
