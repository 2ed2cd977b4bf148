/*
 * Public singleton facade over the package-private M4aEncode, passing codec creation, encoding and
 * destruction straight through.
 */
package com.soldafen.aacencode;

public class M4aHelper {

    private static class M4aHelperHolder {
        private static M4aHelper INSTANCE = new M4aHelper();
    }


    private M4aHelper() {

    }

    public static M4aHelper getInstance() {
        return M4aHelperHolder.INSTANCE;
    }

    public int initM4aCodec(String savePath, int sampleRate, int bitRate, int channelCount) {
        return M4aEncode.getInstance().createM4aCodec(savePath, sampleRate, bitRate, channelCount);
    }

    /**
     * Returns encodeM4a's result unchanged.
     */
    public int savaM4a(byte[] data, int length) {
        return M4aEncode.getInstance().encodeM4a(data, length);
    }

    /**
     * Unlike the other two methods, this one drops the native return value.
     */
    public void releaseM4aCodec() {
        M4aEncode.getInstance().destroyM4aCodec();
    }
}
