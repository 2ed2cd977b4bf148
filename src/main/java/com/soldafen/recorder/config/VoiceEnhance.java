/*
 * Voice enhancement levels from off to strong; each integer 0–3 is what SoldaFenRecorder passes to
 * setRSGain.
 */
package com.soldafen.recorder.config;

public enum VoiceEnhance {
    /** 美声效果：关闭 */
    LEVEL_0(0),
    /** 美声效果：弱 */
    LEVEL_1(1),
    /** 美声效果：中 */
    LEVEL_2(2),
    /** 美声效果：强 */
    LEVEL_3(3);

    private int value;

    VoiceEnhance(int value) {
        this.value = value;
    }

    int value() {
        return this.value;
    }
}
