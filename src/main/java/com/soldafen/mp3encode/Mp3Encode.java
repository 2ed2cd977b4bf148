package com.soldafen.mp3encode;

/**
 * Package-private, so outside code reaches the encoder only through Mp3Helper. The native library
 * loads when this class is first used, before any native call.
 */
class Mp3Encode {

    static {
        System.loadLibrary("mp3encode");
    }

    /**
     * The single instance comes from the holder, which creates it lazily.
     */
    private Mp3Encode() {
    }

    protected static Mp3Encode getInstance() {
        return Mp3EncodeHolder.INSTANCE;
    }

    /**
     * 初始化Mp3相关信息
     * filePath           MP3文件的存放路径
     * inSampleRate       采样率
     * inChannels         输入通道
     * outSampleRate      输出录音采样率
     * outChannels        输出录音声道
     * audioSourceBitrate 编码比特率
     * quality            编码品质
     */
    public native int createMp3Codec(String filePath,
                           int inSampleRate,
                           int inChannels,
                           int outSampleRate,
                           int outChannels,
                           int audioSourceBitrate,
                           int quality);

    /**
     * 存储为MP3  从缓冲区中读取并写入到MP3
     * buffer  缓冲区
     * readSize 有效长度
     */
    public native int encodeMp3(byte[] buffer, int readSize);


    /**
     *  销毁相关参数
     */
    public native int destroyMp3Codec();

    private static class Mp3EncodeHolder {
        private static final Mp3Encode INSTANCE = new Mp3Encode();
    }
}
