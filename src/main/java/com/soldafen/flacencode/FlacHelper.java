/*
 * Public facade that passes every call unchanged to the shared FlacEncode instance, so separate
 * FlacHelper objects all drive the same encoder.
 */
package com.soldafen.flacencode;

public class FlacHelper {
    FlacEncode flacEncode = FlacEncode.getInstance();
    public boolean createFlacEncode(int sampleRate, int channels, int bitsPerSample, int quality, String outputFilePath) {
        return flacEncode.initFlacEncode(sampleRate, channels, bitsPerSample, quality, outputFilePath);
    }
    public boolean encode(byte[] buffer, int samples) {
        return flacEncode.encode(buffer, samples);
    }
    public boolean finish() {
        return flacEncode.finish();
    }
}
