package com.soldafen.wavencode;

/**
 * 写wav文件（native层写wav）
 */
class WavEncode {

    /**
     * The holder class defers creating the instance until getInstance is first called.
     */
    private static class WavEncodeHolder {
        private static final WavEncode INSTANCE = new WavEncode();
    }

    private WavEncode() {
    }

    public static WavEncode getInstance() {
        return WavEncodeHolder.INSTANCE;
    }

    static {
        // Every native method below needs this library. If it fails to load, initializing this
        // class fails.
        System.loadLibrary("wavencode");
    }

    /**
     * 创建并写wav文件头
     * @return 成功返回true
     */
    public native boolean initWavEncoder(String outputFile,
                                         int sampleRateInHz,
                                         int channelConfig,
                                         int encodingBitRate);
    /**
     * 写音频数据
     * @return 结束标志  true: 成功  false: 失败
     */
    public native boolean encodeAudioBuffer(byte[] audioBuf, int audioBufSize);

    /**
     * 写wav文件头-更新长度
     * @return 结束标志  true: 成功  false: 失败
     */
    public native boolean finishEncode();

    /**
     * 补充wav文件头
     * @return 结束标志  true: 成功  false: 失败
     */
    public native boolean repairWavFile(String outputFile);
}
