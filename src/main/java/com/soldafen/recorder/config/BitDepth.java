/*
 * Bits-per-sample choices. value() gives 16, 24 or 32, the numbers AudioCapture's bitDepth switch
 * handles.
 */
package com.soldafen.recorder.config;

public enum BitDepth {
    DEPTH_16_BIT(16),
    DEPTH_24_BIT(24),
    DEPTH_32_BIT(32);
    private int value;
    BitDepth(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
