/*
 * Exposes a native FLAC encoder through one lazily created instance; the static block loads the
 * flacencode library when the class is first initialized, before any native method can run.
 */
package com.soldafen.flacencode;

class FlacEncode {
    static {
        System.loadLibrary("flacencode");
    }
    private FlacEncode() {}
    protected static FlacEncode getInstance() {
        return FlacEncodeHolder.INSTANCE;
    }

    /**
     * INSTANCE is created on the first getInstance call, and JVM class initialization runs that
     * creation once.
     */
    private static class FlacEncodeHolder {
        private static final FlacEncode INSTANCE = new FlacEncode();
    }
    private long encoderPointer;
    native boolean initFlacEncode(int sampleRate, int channels, int bitsPerSample, int quality, String outputFilePath);    // 初始化编码器
    native boolean encode(byte[] buffer, int samples);                                                                     // 编码数据，samples 为当前采样率下的样本数
    native boolean finish();                                                                                               // 结束编码
}
