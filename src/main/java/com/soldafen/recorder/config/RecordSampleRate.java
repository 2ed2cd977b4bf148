package com.soldafen.recorder.config;

/**
 * value() is the rate in hertz handed to initRecord; SR_44_1KHZ gives 44100.
 */
public enum RecordSampleRate {
    /** 16kHz 采样率 */
    SR_16KHZ(16000),
    /** 44.1kHz 采样率 */
    SR_44_1KHZ(44100),
    /** 48kHz 采样率 */
    SR_48KHZ(48000),
    /** 96kHz 采样率 */
    SR_96KHZ(96000),
    /** 192kHz 采样率 */
    SR_192KHZ(192000);

    private int value;

    RecordSampleRate(int value) {
        this.value = value;
    }

    int value() {
        return this.value;
    }
}
