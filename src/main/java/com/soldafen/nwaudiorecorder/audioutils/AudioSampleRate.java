/*
 * Capture rates in hertz that UI sample-rate values are matched against.
 */
package com.soldafen.nwaudiorecorder.audioutils;

public enum AudioSampleRate {
    SAMPLE_RATE_16K(16000),
    SAMPLE_RATE_44_1K(44100),
    SAMPLE_RATE_48K(48000),
    SAMPLE_RATE_96K(96000);

    private final int value;

    AudioSampleRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the four rates; an unlisted value such as 22050 throws
     * IllegalArgumentException instead of returning null.
     */
    public static AudioSampleRate fromValue(int value) {
        for (AudioSampleRate sampleRate : values()) {
            if (sampleRate.getValue() == value) {
                return sampleRate;
            }
        }
        throw new IllegalArgumentException("Unsupported sample rate: " + value);
    }
}
