/*
 * Bundles the bounds and step sizes for three adjustable settings, gain, denoise and audio track,
 * as mutable fields with getters and setters. By default gain runs from 1 to 5 and denoise and
 * audio track from 0 to 2, each moving by 1 per step. Nothing in the class applies a step, clamps
 * a value or keeps each MIN at or below its MAX.
 */
package com.soldafen.nwadevice.entity;

public class StepConstraint {
    /**
     * These are ordinary instance fields despite their upper-case names. Each StepConstraint has
     * its own copy, and a setter changes only that object.
     */
    private int GAIN_MAX = 5;
    private int GAIN_MIN = 1;
    private int DENOISE_MAX = 2;
    private int DENOISE_MIN = 0;
    private int AUDIO_TRACK_MAX = 2;
    private int AUDIO_TRACK_MIN = 0;
    /**
     * With the defaults, stepping gain by 1 from 1 reaches 5 after 4 steps, giving 5 values.
     * Denoise and audio track each take the values 0, 1 and 2.
     */
    private int stepGain = 1;
    private int stepDenoise = 1;
    private int stepAudioTrack = 1;

    public int getStepGain() {
        return stepGain;
    }

    public void setStepGain(int stepGain) {
        this.stepGain = stepGain;
    }

    public int getStepDenoise() {
        return stepDenoise;
    }

    public void setStepDenoise(int stepDenoise) {
        this.stepDenoise = stepDenoise;
    }

    public int getStepAudioTrack() {
        return stepAudioTrack;
    }

    public void setStepAudioTrack(int stepAudioTrack) {
        this.stepAudioTrack = stepAudioTrack;
    }

    /**
     * The accessor names repeat the field names as written, such as getGAIN_MAX and setGAIN_MAX.
     */
    public int getGAIN_MAX() {
        return this.GAIN_MAX;
    }

    public void setGAIN_MAX(int GAIN_MAX) {
        this.GAIN_MAX = GAIN_MAX;
    }

    public int getGAIN_MIN() {
        return this.GAIN_MIN;
    }

    public void setGAIN_MIN(int GAIN_MIN) {
        this.GAIN_MIN = GAIN_MIN;
    }

    public int getDENOISE_MIN() {
        return this.DENOISE_MIN;
    }

    public void setDENOISE_MIN(int DENOISE_MIN) {
        this.DENOISE_MIN = DENOISE_MIN;
    }

    public int getDENOISE_MAX() {
        return this.DENOISE_MAX;
    }

    public void setDENOISE_MAX(int DENOISE_MAX) {
        this.DENOISE_MAX = DENOISE_MAX;
    }

    public int getAUDIO_TRACK_MAX() {
        return this.AUDIO_TRACK_MAX;
    }

    public void setAUDIO_TRACK_MAX(int AUDIO_TRACK_MAX) {
        this.AUDIO_TRACK_MAX = AUDIO_TRACK_MAX;
    }

    public int getAUDIO_TRACK_MIN() {
        return this.AUDIO_TRACK_MIN;
    }

    public void setAUDIO_TRACK_MIN(int AUDIO_TRACK_MIN) {
        this.AUDIO_TRACK_MIN = AUDIO_TRACK_MIN;
    }
}
