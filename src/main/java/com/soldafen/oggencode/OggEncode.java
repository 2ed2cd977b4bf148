/*
 * Singleton bridge to the native oggencode library, exposing its init, encode and finish entry
 * points. The library loads when this class is first initialised.
 */
package com.soldafen.oggencode;

class OggEncode {

    static {
        System.loadLibrary("oggencode");
    }

    private OggEncode() {

    }


    public native boolean initEncoder(String path, int bitDepth, int sampleRate, float ratio);

    public native boolean encodeAudio(byte[] data, int length, int newBufferSotre);

    public native boolean finishEncode();

    /**
     * The holder class delays creating the instance until getInstance is first called.
     */
    private static class OggEncodeHolder {
        private static final OggEncode INSTANCE = new OggEncode();
    }

    public static OggEncode getInstance() {
        return OggEncodeHolder.INSTANCE;
    }
}
