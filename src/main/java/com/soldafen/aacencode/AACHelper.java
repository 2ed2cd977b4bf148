/*
 * Thin wrapper routing encoder setup, data feeding, release and file repair to the shared
 * AACEncode singleton, so all helper instances drive the same native calls; callers init, feed
 * buffers, then finish.
 */
package com.soldafen.aacencode;

public class AACHelper {
    private final AACEncode aacEncode = AACEncode.getInstance();
    private static final String TAG = "AAcEncoder";

    public void initEncoder(String path, int sampleRate, int channelCount, int bitRate) {
        aacEncode.initEncoder(path, sampleRate, channelCount, bitRate);
    }

    /**
     * 将数据交给aac编码器
     *
     * @param buffer 待编码的数据
     * @param length buffer长度
     */
    public void saveFile(byte[] buffer, int length) {
        // Null or zero-length buffers are skipped, and the native return code is not passed back.
        if (buffer != null && length != 0) {
            aacEncode.encode(buffer, length);
        }
    }

    /**
     * 释放资源
     */
    public void finish() {
        //通过jni来调用jni中的release函数
        releaseAAcEncoder();
    }

    /**
     * 释放aac编码器资源
     */
    private void releaseAAcEncoder() {
        aacEncode.releaseEncoder();
    }

    /**
     * 修复AAC文件，非.aac文件直接返回false
     */
    public boolean repairAAcFile(String aacFile) {
        // The suffix check is case-sensitive, and a null aacFile throws here.
        if (!aacFile.endsWith(".aac")) {
            return false;
        }
        return aacEncode.repairAAC(aacFile);
    }
}
