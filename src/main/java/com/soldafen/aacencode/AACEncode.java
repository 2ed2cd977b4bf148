/*
 * Lazily created singleton exposing the native AAC encoder calls, whose library the static block
 * loads when the class initializes.
 */
package com.soldafen.aacencode;

class AACEncode {

    private static class FdkAACHolder {
        private static final AACEncode S_FDK_AAC = new AACEncode();
    }

    private AACEncode() {

    }

    /**
     * The holder class initializes only on first call, so construction waits until needed.
     */
    public static AACEncode getInstance() {
        return FdkAACHolder.S_FDK_AAC;
    }

    public native int initEncoder(String path, int sampleRate, int channelCount, int bitRate);

    public native int encode(byte[] data, int length);

    public native void releaseEncoder();

    public native boolean repairAAC(String aacFile);


    static {
        System.loadLibrary("aacencode");
    }

}
