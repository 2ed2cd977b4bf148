package com.soldafen.nwaudiorecorder.entity;

/**
 * One level reading of the recording: waveform amplitude (-1000 = not drawn) and the left/right levels in dB.
 */
public class AmplitudeFileData {
    private float amplitude;
    private int dbLeft;
    private int dbRight;

    public AmplitudeFileData(float amplitude, int dbLeft, int dbRight) {
        this.amplitude = amplitude;
        this.dbLeft = dbLeft;
        this.dbRight = dbRight;
    }

    public float getAmplitude() {
        return amplitude;
    }

    public int getDbLeft() {
        return dbLeft;
    }

    public int getDbRight() {
        return dbRight;
    }
}
