/*
 * Writes raw PCM bytes to a file: initPCM opens it, savePCM appends data, and realesePCM closes
 * it. I/O errors are printed rather than thrown, and savePCM does nothing while no stream is open.
 */
package com.soldafen.wavencode;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PcmHelper {
    private FileOutputStream outputStream = null;

    public void initPCM(String saveDir){
        try {
            // Opening by path truncates any existing file there.
            outputStream = new FileOutputStream(saveDir);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    public void savePCM(byte[] data,int len){
        if(null != outputStream){
            try {
                outputStream.write(data,0,len);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void realesePCM(){
        if(null == outputStream){
            return;
        }
        try {
            outputStream.close();
            outputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
