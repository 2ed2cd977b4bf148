/*
 * Writes a PCM WAV file. open writes a 44-byte header with both size fields set to zero. saveWav
 * appends samples and patches those sizes after every write, so the file stays valid if recording
 * stops early. finish patches the sizes once more and closes the file. cancel closes and deletes
 * the file. wavHeadReady keeps saveWav from writing until a header exists.
 */
package com.soldafen.wavencode;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavHelper {
    private final static String TAG = "WavHelper";
    private boolean wavHeadReady = false;
    private RandomAccessFile randomAccessFile;
    private File targetFile;

    //不用缓存PCM+pcm2wav
    public synchronized void saveWav(byte[] wavBuff, int size) {
        // Drops data when no file is open or no header was written, for example after finish or
        // when open returned early on an empty path.
        if (randomAccessFile == null || !wavHeadReady) return;
        try {
            randomAccessFile.write(wavBuff, 0, size);
            //更新wav头文件信息的长度描述
            randomAccessFile.seek(4);
            // RandomAccessFile writes big-endian, so reverseBytes stores the little-endian value
            // WAV needs. Offset 4 holds the file length minus 8, so a 1044-byte file stores 1036.
            randomAccessFile.writeInt(Integer.reverseBytes((int) (randomAccessFile.length() - 8)));
            //更新wav头文件信息的数据大小描述
            randomAccessFile.seek(40);
            // Offset 40 is the data chunk size, the file length minus the 44-byte header, so 1044
            // stores 1000.
            randomAccessFile.writeInt(Integer.reverseBytes((int) (randomAccessFile.length() - 44)));
            // Moves the pointer back to the end; otherwise the next write would overwrite audio
            // starting at offset 44.
            randomAccessFile.seek(randomAccessFile.length());//指针移到尾部，方便下次写入
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isWavHeadReady() {
        return wavHeadReady;
    }

    public void initWaveFile(String outPutFile, int sampleRate, int channels, int encoding) {
        try {
            open(outPutFile, sampleRate, channels, encoding);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void open(String outputFile, int sampleRate, int channels, int encoding) throws IOException {
        if (TextUtils.isEmpty(outputFile)) {
            return;
        }
        targetFile = new File(outputFile);
        //每秒字节数 = 采样率 x 通道 x 位深 / 8
        int bitsPerSample;
        // Only 8, 24 and 32 are kept; any other value becomes 16 bits.
        switch (encoding) {
            case 8:
                bitsPerSample = 8;
                break;
            case 24:
                bitsPerSample = 24;
                break;
            case 32:
                bitsPerSample = 32;
                break;
            case 16:
            default:
                bitsPerSample = 16;
                break;
        }
        // Any channel value other than 1 is written as two channels.
        int numChannel = channels == 1 ? 1 : 2;
        randomAccessFile = new RandomAccessFile(targetFile, "rws");
        // Clears an existing file so old bytes do not follow the new header.
        randomAccessFile.setLength(0); // 设置长度为0,清空数据
        randomAccessFile.writeBytes("RIFF");
        // Size placeholder that saveWav or close fills in later.
        randomAccessFile.writeInt(0); // 后面会更新为实际的Chunk大小
        randomAccessFile.writeBytes("WAVE");
        randomAccessFile.writeBytes("fmt ");
        int fmtChunkSize = 16; // PCM格式的fmt Chunk大小
        randomAccessFile.writeInt(Integer.reverseBytes(fmtChunkSize)); // fmt Chunk大小
        short audioFormat = 1; // PCM格式为1
        randomAccessFile.writeShort(Short.reverseBytes(audioFormat));
        short numberOfChannels = (short) numChannel;
        randomAccessFile.writeShort(Short.reverseBytes(numberOfChannels)); // 通道数
        int sampleRatePerChannel = sampleRate;
        randomAccessFile.writeInt(Integer.reverseBytes(sampleRatePerChannel)); // 采样率
        // For example, 44100 Hz, 16 bits and 2 channels give 176400 bytes per second and a block
        // align of 4.
        int byteRate = (sampleRate * bitsPerSample * numChannel) / 8;
        randomAccessFile.writeInt(Integer.reverseBytes(byteRate)); // 字节率
        short blockAlign = (short) (numChannel * bitsPerSample / 8);
        randomAccessFile.writeShort(Short.reverseBytes(blockAlign)); // 块对齐
        short bitsPerSampleShort = (short) bitsPerSample;
        randomAccessFile.writeShort(Short.reverseBytes(bitsPerSampleShort)); // 位深度
        randomAccessFile.writeBytes("data");
        randomAccessFile.writeInt(0); // 后面会更新为实际的数据大小
        wavHeadReady = true;
    }

    public synchronized void finish() {
        try {
            close();
            Log.e("WavHelper", "finish: close() ");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void close() throws IOException {
        try {
            if (randomAccessFile != null) {
                //复写wav的头文件信息
                randomAccessFile.seek(4);
                // Patches the sizes even if saveWav never ran, so a file holding only the header
                // stores 36 and 0.
                randomAccessFile.writeInt(Integer.reverseBytes((int) (randomAccessFile.length() - 8)));
                randomAccessFile.seek(40);
                randomAccessFile.writeInt(Integer.reverseBytes((int) (randomAccessFile.length() - 44)));

                randomAccessFile.close();

                randomAccessFile = null;
                if (targetFile != null) {
                    targetFile = null;
                }
                wavHeadReady = false;
            }
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                randomAccessFile.close();
                randomAccessFile = null;
            }
            if (targetFile != null) {
                targetFile = null;
            }
            wavHeadReady = false;
            throw th;
        }
        if (targetFile != null) {
            targetFile = null;
        }
        wavHeadReady = false;
    }


    /**
     * Closes the file without patching its sizes, then deletes it.
     */
    public synchronized void cancel() {
        if (randomAccessFile == null) {
            return;
        }
        // Needs both an open stream and a target file; if either is null, nothing happens.
        if (targetFile == null) {
            return;
        }
        try {
            randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (targetFile.exists()) {
            targetFile.delete();
        }
        randomAccessFile = null;
        targetFile = null;
    }
}
