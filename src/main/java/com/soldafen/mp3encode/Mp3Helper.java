/*
 * Public singleton that forwards to the package-private native Mp3Encode singleton: initMp3Codec
 * creates the codec, savaMp3 feeds it PCM bytes, releaseMp3Codec destroys it.
 */
package com.soldafen.mp3encode;

public class Mp3Helper {

    private Mp3Helper() {
    }

    public static Mp3Helper getInstance() {
        return Mp3HelperHolder.INSTANCE;
    }

   public int initMp3Codec(String filePath,
                            int inSampleRate,
                            int inChannels,
                            int outSampleRate,
                            int outChannels,
                            int audioSourceBitrate,
                            int quality){
        return Mp3Encode.getInstance().createMp3Codec(filePath,inSampleRate,inChannels,outSampleRate,outChannels,audioSourceBitrate,quality);

    }


    /**
     * arrLen is the count of valid bytes in arr; the native result is discarded and 0 is returned
     * every time.
     */
    public int savaMp3(byte[] arr,int arrLen){
        Mp3Encode.getInstance().encodeMp3(arr,arrLen);
        return 0;
    }

    public void releaseMp3Codec(){
        Mp3Encode.getInstance().destroyMp3Codec();
    }

    private static class Mp3HelperHolder{
        private static Mp3Helper INSTANCE = new Mp3Helper();
    }



}
