/*
 * Public singleton front for the package-private OggEncode. It checks arguments before each native
 * call and returns false when they fail, otherwise it returns the native result.
 */
package com.soldafen.oggencode;

public class OggHelper {

    private OggHelper() {
    }

    private static class OggHelperHolder {
        private static final OggHelper INSTANCE = new OggHelper();
    }

    public static OggHelper getInstance() {
        return OggHelperHolder.INSTANCE;
    }

    public boolean createOggEncoder(String path, int bitDepth, int sampleRate, float ratio) {
        // The suffix check is case-sensitive, so a path ending in ".OGG" is rejected.
        if (path == null || !path.endsWith(".ogg")) return false;
        return OggEncode.getInstance().initEncoder(path, bitDepth, sampleRate, ratio);
    }

    public boolean encodeAudioBuffer(byte[] audioBytes, int length, int newBufferSotre) {
        // Only null data and a length of exactly zero are stopped here. All other values, and
        // newBufferSotre, go straight to native code.
        if (audioBytes == null || length == 0) return false;
        return OggEncode.getInstance().encodeAudio(audioBytes, length, newBufferSotre);
    }

    public boolean finishEncoder() {
        return OggEncode.getInstance().finishEncode();
    }


}
