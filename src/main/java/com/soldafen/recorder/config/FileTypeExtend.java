/*
 * Mutable holder of per-format encoder options: MP3 bit rate, vbr and compression, FLAC
 * compression, Ogg quality and AAC bit rate.
 */
package com.soldafen.recorder.config;

public class FileTypeExtend {
    private int bitRate;
    private int vbr; //动态比特率
    private int compression;

    private float quality;


    public FileTypeExtend() {


    }

    /**
     * Each build method sets only its own format's fields and returns this. So new
     * FileTypeExtend().buildOggExtend(0.5f) leaves bitRate, vbr and compression at 0, and calling
     * two builders on one object merges their values.
     */
    public FileTypeExtend buildMp3Extend(int bitRate, int vbr, int compression) {
        this.bitRate = bitRate;
        this.compression = compression;
        this.vbr = vbr;
        return this;
    }

    /**
     * Shares the compression field with the MP3 builder, so whichever builder runs last sets it.
     */
    public FileTypeExtend buildFlacExtend(int compression) {
        this.compression = compression;
        return this;
    }

    public FileTypeExtend buildOggExtend(float quality) {
        this.quality = quality;
        return this;
    }

    public FileTypeExtend buildAACExtend(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }
    public int getVbr() {
        return vbr;
    }

    public void setVbr(int vbr) {
        this.vbr = vbr;
    }

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public int getCompression() {
        return compression;
    }

    public void setCompression(int compression) {
        this.compression = compression;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }
}
