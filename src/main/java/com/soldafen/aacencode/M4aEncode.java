/*
 * Singleton holding native M4A codec calls; loading m4a_encode during class initialization makes
 * them callable, and M4aHelper is the shown caller.
 */
package com.soldafen.aacencode;

class M4aEncode {

    private static class M4aEncodeHolder{
        private static final M4aEncode INSTANCE = new M4aEncode();
    }

    private M4aEncode(){

    }

    protected static M4aEncode getInstance(){
        return  M4aEncodeHolder.INSTANCE;
    }

    static {
        System.loadLibrary("m4a_encode");
    }

    protected native int createM4aCodec(String savePath, int sampleRate, int bitRate, int channelCount);

    protected native int encodeM4a(byte[] input,int inputSize);

    protected native int destroyM4aCodec();

}
