package com.soldafen.wavencode;

/**
 * A lazily created singleton that forwards every call to the single WavEncode instance. Unlike
 * WavHelper, native code writes the header.
 */
public class WavHelper2 {

    private static class WavHelper2Holder {
        private static final WavHelper2 INSTANCE = new WavHelper2();
    }

    private WavHelper2() {

    }

    public static WavHelper2 getInstance() {
        return WavHelper2Holder.INSTANCE;
    }

    /**
     * 创建并写wav文件头
     *
     * @return 成功返回true
     */
    public boolean createEncoder(String outputFile,
                                 int sampleRateInHz,
                                 int channelConfig,
                                 int encodingBitRate) {
        return WavEncode.getInstance().initWavEncoder(outputFile, sampleRateInHz, channelConfig, encodingBitRate);
    }

    /**
     * 写音频数据
     *
     * @return 结束标志  true: 成功  false: 失败
     */
    public boolean encodeBuffer(byte[] audioBuf, int audioBufSize) {
        return WavEncode.getInstance().encodeAudioBuffer(audioBuf, audioBufSize);
    }

    /**
     * 写wav文件头-更新长度
     *
     * @return 结束标志  true: 成功  false: 失败
     */
    public boolean finishEncode() {
        return WavEncode.getInstance().finishEncode();
    }

    /**
     * wav修复头
     *
     * @param wavPath wav文件路径
     * @return 结束标志  true: 成功  false: 失败
     */
    public boolean repairWav(String wavPath) {
        // Only paths ending in lowercase ".wav" reach the native repair. Other paths return false,
        // and a null path throws NullPointerException.
        if (!wavPath.endsWith(".wav")) {
            return false;
        }
        return WavEncode.getInstance().repairWavFile(wavPath);
    }
}
