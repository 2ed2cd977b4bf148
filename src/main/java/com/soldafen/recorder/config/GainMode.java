/*
 * Gain modes with integer codes 0 to 3, here equal to each constant's ordinal.
 */
package com.soldafen.recorder.config;

public enum GainMode {
    FIXED_GAIN(0),
    AGC(1),
    HISTOGRAM_GAIN(2),
    ANC(3);

    private int value;
    GainMode(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }

}
