/*
 * Denoise levels. LEVEL_0 is 0, and the others are negative values rising by 3, from -41 to -29.
 */
package com.soldafen.recorder.config;

public enum DeNoise {
    LEVEL_0(0), //0dB
    LEVEL_1(-41),
    LEVEL_2(-38),
    LEVEL_3(-35),
    LEVEL_4(-32),
    LEVEL_5(-29);

    private int value;
    DeNoise(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
