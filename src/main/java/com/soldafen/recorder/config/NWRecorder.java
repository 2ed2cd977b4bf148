/*
 * Connects a native capture engine to Java-side file encoders, ear-return playback and listener
 * callbacks. initRecord passes the capture format to native code and creates an AudioTrack.
 * Captured buffers arrive in onRecordData, which hands them to saveFile, and then to the encoder
 * that startSave opened for the chosen FileType. recordState decides whether buffers are written.
 * startFileRecord opens a file, and stopFileRecord or deleteRecordingFile closes it through
 * stopSave. The output path is stored under "last_need_save_file" in SharedP while a file is open,
 * so repairProblemAudioFile can repair a WAV left open by an interrupted session.
 */
package com.soldafen.recorder.config;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;

import com.soldafen.aacencode.AACHelper;
import com.soldafen.aacencode.M4aHelper;
import com.soldafen.flacencode.FlacHelper;
import com.soldafen.mp3encode.Mp3Helper;
import com.soldafen.oggencode.OggHelper;
import com.soldafen.recorder.exception.FormatNotSupportException;
import com.soldafen.recorder.util.DeviceUtils;
import com.soldafen.wavencode.PcmHelper;
import com.soldafen.wavencode.WavHelper2;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single shared instance using the holder idiom: NWRecorderHolder is initialised on first access,
 * and JVM class initialisation makes that creation happen once.
 */
class NWRecorder {

    /**
     * Static and replaced on every getInstance call, so SharedP lookups use whichever context was
     * passed last.
     */
    private static Context mContext;

    private NWRecorder() {
    }

    protected static NWRecorder getInstance(Context context) {
        NWRecorder.mContext = context;
        return NWRecorderHolder.INSTANCE;
    }

    private static class NWRecorderHolder {
        private static final NWRecorder INSTANCE = new NWRecorder();
    }

    private static final String TAG = "NWRecorder";

    /**
     * Repairs the file that was still being written when recording was last interrupted
     */
    protected void repairProblemAudioFile() {
        // startSave writes this key and stopSave removes it, so a non-empty value means the
        // previous file never reached stopSave.
        String filePath = SharedP.getInstance(mContext).getString("last_need_save_file", "");
        if (filePath != null && !filePath.isEmpty()) {
            // Only paths ending in ".wav" are repaired. For any other path, repair stays false,
            // the listener is not called, and the key is still cleared below.
            FileType fileType = FileType.PCM;
            boolean repair = false;
            if (filePath.endsWith(".wav")) {
                fileType = FileType.WAV;
                repair = WavHelper2.getInstance().repairWav(filePath);
            }
            if (repair && mFileRecordingListener != null) {
                mFileRecordingListener.repairAudioFile(filePath, fileType);
            }
            // Removed whether or not the repair succeeded, so a failed repair is not attempted
            // again on the next call.
            SharedP.getInstance(mContext).remove("last_need_save_file");
            Log.e(TAG, "repairProblemAudioFile:  " + filePath + " repair= " + repair);
        }
    }


    static {
        // Runs when the class is initialised, before any of the native methods below can be
        // called.
        System.loadLibrary("NWRecorder");
    }

    private native void nStartRecord(int sampleRate, int bitDepth, int deviceType, int channel, int audioDeviceType);

    private native void nPauseRecord();

    private native void nStopRecord();

    private native void nResumeRecord();

    private native void nOpenEarBack();

    private native void nCloseEarBack();

    private native void nSetGainMode(int gainMode);

    private native void nSetGainRate(double gain);

    private native void controlRnnoiseSwitch(boolean isOpenRnnoise);

    private native void nSetRsSwitch(double voiceEnhance);

    private native void nSetJzRate(int deNoise);

    private native void nSetLcRate(int lowCut);

    private native void setDeviceType(int deviceType);

    private native void setAudioDeviceType(int audioDeviceType);

    private native int nProcessWavFile(String path, String outPath, int amplitude);

    private native int nGetRecordStates();

    public native boolean isOpenslRecording();

    private native void setDeviceChannel(int channel, boolean isChangeDevice);

    private RecorderStatusListener mRecorderStatusListener;
    private FileRecordingListener mFileRecordingListener;
    /**
     * Only RECORDING lets saveFile write. PAUSE and STOP make it drop incoming buffers.
     */
    private RecordFileState recordState = RecordFileState.STOP;

    public RecordFileState getRecordSaveStates() {
        return recordState;
    }

    /**
     * 录音输出状态 回调
     */
    public void setRecorderStatusListener(RecorderStatusListener mRecorderStatusListener) {
        this.mRecorderStatusListener = mRecorderStatusListener;
    }

    public void setFileRecordingListener(FileRecordingListener mFileRecordingListener) {
        this.mFileRecordingListener = mFileRecordingListener;
    }


    /**
     * Path of the current output file. It is kept after stopSave, and it is used by the stop
     * callback and by deleteRecordingFile.
     */
    private String path;

    /**
     * Passes no extension settings, so every format falls back to the defaults in the overload
     * below.
     */
    private void startSave(String path, FileType fileType) {
        startSave(path, fileType, null);
    }

    /**
     * Relies on sampleRate, channelSave and bitDepth already set by initRecord. Unsupported
     * combinations notify onBitDepthNotSupported, where a listener exists, and then throw
     * FormatNotSupportException.
     */
    private void startSave(String path, FileType fileType, FileTypeExtend ext) {
        this.path = path;
        // Persisted before any encoder is created, so a crash during encoding still leaves the
        // path for repairProblemAudioFile.
        SharedP.getInstance(mContext).putString("last_need_save_file", path);
        this.fileType = fileType;
        Log.e(TAG, "startSave: file_type=" + fileType);
        if (fileType == FileType.PCM) {
            mPcmHelper = new PcmHelper();
            mPcmHelper.initPCM(path);
        } else if (fileType == FileType.WAV) {
            mWavHelper2 = WavHelper2.getInstance();
            mWavHelper2.createEncoder(path, sampleRate, channelSave, bitDepth);
        } else if (fileType == FileType.AAC) {
            if (bitDepth == 24 || bitDepth == 32) {
                if (mFileRecordingListener != null)
                    mFileRecordingListener.onBitDepthNotSupported(path, bitDepth, "the AAC format only supported 16 bitDepth");
                throw new FormatNotSupportException("the AAC format only supported 16 bitDepth");
            }
            mAACHelper = new AACHelper();
            // The default rate is the raw PCM byte rate. For example, 44100 Hz stereo 16-bit gives
            // 44100*2*16/8 = 176400. A non-null ext replaces it.
            int initrate = sampleRate * channelSave * bitDepth / 8;
            if (null != ext) {
                initrate = ext.getBitRate();
            }
            mAACHelper.initEncoder(path, sampleRate, channelSave, initrate);
        } else if (fileType == FileType.MP3) {
            // MP3 checks the sample rate against the 48 kHz enum value before it checks the bit
            // depth.
            if (sampleRate > RecordSampleRate.SR_48KHZ.value()) {
                throw new FormatNotSupportException("the Mp3 format Max SampleRate is 48khz");
            }
            if(bitDepth == 24 || bitDepth == 32){
                if (mFileRecordingListener != null)
                    mFileRecordingListener.onBitDepthNotSupported(path, bitDepth, "the Mp3 format is not supported 24 32 bitDepth");
                throw new FormatNotSupportException("the Mp3 format is not supported 24 32 bitDepth");
            }
            mp3Helper = Mp3Helper.getInstance();
            // Passes 3 when one channel is saved and 0 otherwise, as the channel-mode argument of
            // initMp3Codec.
            int channelMode = channelSave == 1 ? 3 : 0;
            int initrate = sampleRate * channelSave * bitDepth / 8;
            // default quality 4, default vbr mode off
            int vbrMode = 0;
            int quality = 4;
            // With ext, the quality, bit rate and VBR mode all come from it, replacing the
            // defaults 4, the byte rate and 0.
            if (null != ext) {
                quality = ext.getCompression();
                initrate = ext.getBitRate();
                Log.e(TAG, "startSave: Mp3 bitrate=" + initrate);
                vbrMode = ext.getVbr();
            }
            mp3Helper.initMp3Codec(path, sampleRate, channelSave, initrate, channelMode, vbrMode, quality);
        } else if (fileType == FileType.FLAC) {
            mFlacHelper = new FlacHelper();
            // A new FlacHelper is assigned on every call, but the encoder is only created while
            // mFlacReady is false. stopSave clears that flag. The compression level defaults to 0.
            if (!mFlacReady) {
                int level = 0;
                if (null != ext) {
                    level = ext.getCompression();
                }
                mFlacReady = mFlacHelper.createFlacEncode(sampleRate, channelSave, bitDepth, level, path);
                Log.e(TAG, "startSave: flacEncode create = " + mFlacReady);
            }
        } else if (fileType == FileType.OGG) {
            if(bitDepth == 24 || bitDepth == 32){
                if (mFileRecordingListener != null)
                    mFileRecordingListener.onBitDepthNotSupported(path, bitDepth, "the ogg format is not supported 24  32 bitDepth");
                throw new FormatNotSupportException("the ogg format is not supported 24  32 bitDepth");
            }
            mOggHelper = OggHelper.getInstance();
            // The OGG encoder is created only when mOggReady is false. Its quality defaults to 0.5
            // unless ext supplies one.
            if (!mOggReady) {
                float level = 0.5f;
                if (null != ext) {
                    level = ext.getQuality();
                }
                mOggReady = OggHelper.getInstance().createOggEncoder(path, sampleRate, channelSave, level);
                Log.e(TAG, "startSave: oggEncode create = " + mOggReady);
            }
        }  else if (fileType == FileType.M4A) {
            m4aHelper = M4aHelper.getInstance();
            if(bitDepth == 24 || bitDepth == 32){
                if (mFileRecordingListener != null)
                    mFileRecordingListener.onBitDepthNotSupported(path, bitDepth, "the m4a format only supported 16 bitDepth");
                throw new FormatNotSupportException("the m4a format only supported 16 bitDepth");
            }
            int bitRate = sampleRate * channelSave * bitDepth / 8;
            if (null != ext) {
                bitRate = ext.getBitRate();
            }
            // initM4aCodec reports success as 0, which is the only result that sets m4aReady.
            // Without it, saveFile skips M4A writes.
            if (!m4aReady){
                int create = m4aHelper.initM4aCodec(path, sampleRate, channelSave, bitRate);
                m4aReady = create == 0 ? true : false;
            }
        }
    }

    protected void setRecordAudioDeviceType(AudioDeviceType audioDeviceType) {
        // A null type is ignored, leaving both the stored field and the native setting unchanged.
        if (audioDeviceType == null)
            return;
        DeviceUtils.getDeviceName();
        this.audioDeviceType = audioDeviceType;
        setAudioDeviceType(audioDeviceType.value());
    }

    /**
     * Finds the largest absolute signed little-endian sample in the buffer and divides it by full
     * scale. It multiplies by a random factor between 0.7 and 0.85, then clamps the result to
     * [0.01, 1]. Only 16, 24 and 32 bits are decoded; any other depth, or a null or empty buffer,
     * returns 0.
     */
    private float normalize_pcm_amplitude(byte[] data, int bit_depth) {
        if (data == null || data.length == 0) {
            return 0;
        }
        int bytesPerSample = bit_depth / 8;
        if (bytesPerSample <= 0) {
            return 0;
        }
        // Full-scale value for the depth, for example 32767 for 16 bits. For 32 bits, 1<<31 is
        // Integer.MIN_VALUE, and subtracting 1 wraps to Integer.MAX_VALUE.
        float max = (1 << (bit_depth - 1)) - 1;
        int i = 0;
        int max_val = 0;
        // A trailing partial sample at the end of the buffer is not read.
        while (i + bytesPerSample <= data.length) {
            int value;
            switch (bit_depth) {
                case 16:
                    // 0xFF 的二进制为 0000 0000 0000 0000 0000 0000 1111 1111 AND 按位与运算
                    // 最终截取 data[i] 取低8位转Int 保留 自身 参与运算
                    value = (data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8);
                    // AND 0x8000 为 0000 0000 0000 0000 1000 0000 0000 0000 正数为0
                    if ((value & 0x8000) != 0) {
                        // Sign extension: bytes 0x00, 0x80 give 0x8000 = 32768, which becomes
                        // -32768.
                        value -= 0x10000;
                    }
                    break;

                case 24:
                    value = (data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8) | ((data[i + 2] & 0xFF) << 16);
                    // Same sign extension for 24 bits: 0xFFFFFF becomes -1.
                    if ((value & 0x800000) != 0) {
                        value -= 0x1000000;
                    }
                    break;

                case 32:
                    // The top byte shifted into bit 31 already sets the int's sign, so no
                    // adjustment is needed.
                    value = (data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8) | ((data[i + 2] & 0xFF) << 16) | ((data[i + 3] & 0xFF) << 24);
                    break;

                default:
                    return 0;
            }

            int abs_value = Math.abs(value);
            if (abs_value > max_val) {
                max_val = abs_value;
            }
            i += bytesPerSample;
        }
        // Example: a 16-bit peak of 16384 gives 16384/32767 ≈ 0.5, then roughly 0.35 to 0.425
        // after scaling. A silent buffer gives 0, which is raised to 0.01.
        float normalized = (float) max_val / max * (float) (0.7 + Math.random() * (0.85 - 0.7));
        if (normalized < 0.01f) normalized = 0.01f;
        if (normalized > 1f) normalized = 1f;
        return normalized;
    }

    /**
     * fileSize accumulates bytes multiplied by 1000, so dividing by the byte rate yields
     * milliseconds in audioTime. realFileSize holds the plain byte count used for splitting.
     */
    private long fileSize = 0;
    private long audioTime = 0;
    private long realFileSize = 0;

    public long getAudioTime() {
        return audioTime;
    }

    private PcmHelper mPcmHelper;
    /**
     * Split threshold in GiB, applied to WAV and PCM output only. The default of 2 means 2*1024^3
     * = 2147483648 bytes.
     */
    private int splitSizeGb = 2;

    protected void setWavRecordingSplitNg(int GB) {
        splitSizeGb = GB;
    }

    private WavHelper2 mWavHelper2;
    private AACHelper mAACHelper;
    private Mp3Helper mp3Helper;
    private FlacHelper mFlacHelper;
    private OggHelper mOggHelper;
    private M4aHelper m4aHelper;
    private boolean mOggReady = false;
    private boolean mFlacReady = false;
    private boolean m4aReady = false;
    private FileType fileType = FileType.WAV;
    private int sampleRate;
    private int bitDepth = 16;
    private int channelSave = 2;
    /**
     * Starts at count zero, so the first await returns immediately. saveFile and stopSave each
     * replace it with a count-1 latch and count it down when done.
     */
    private CountDownLatch mCountDownLatch = new CountDownLatch(0);

    /**
     * Buffers are dropped unless a file is being recorded. The readSize from onRecordData is
     * always the full array length.
     */
    private synchronized void saveFile(byte[] audioData, int readSize) {
        if (recordState != RecordFileState.RECORDING) return;
        try {
            mCountDownLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCountDownLatch = new CountDownLatch(1);

        // Example: 48000 Hz stereo 16-bit has a byte rate of 192000. A 3840-byte buffer adds
        // 3840000 to fileSize, so audioTime grows by 20 ms.
        fileSize = fileSize + audioData.length * 1000l;
        realFileSize = realFileSize + (audioData.length);
        audioTime = fileSize / (sampleRate * channelSave * bitDepth / 8);
        // The split only happens when a listener exists. The listener is told first, the current
        // file is closed, and this buffer is not written. recordState stays RECORDING. Without a
        // listener, the file keeps growing.
        if ((fileType == FileType.WAV || fileType == FileType.PCM)
                && realFileSize >= (splitSizeGb * 1024L * 1024 * 1024)) {
            if (mFileRecordingListener != null) {
                mFileRecordingListener.needSplitFileEncoding(fileType);
                // Released before stopSave because stopSave awaits the current latch. Otherwise
                // this thread would wait forever on the count-1 latch it created above.
                mCountDownLatch.countDown();
                stopSave();
                return;
            }
        }

        // The listener receives each buffer before encoding, with the elapsed milliseconds and a
        // level from normalize_pcm_amplitude.
        if (mFileRecordingListener != null)
            mFileRecordingListener.flushData(audioData, audioTime, normalize_pcm_amplitude(audioData, bitDepth));

        if (fileType == FileType.PCM) {
            if (mPcmHelper != null) {
                mPcmHelper.savePCM(audioData, readSize);
            }
        } else if (fileType == FileType.WAV) {
            if (mWavHelper2 != null)
                mWavHelper2.encodeBuffer(audioData, readSize);
        } else if (fileType == FileType.AAC) {
            if (mAACHelper != null) {
                mAACHelper.saveFile(audioData, readSize);
            }
        } else if (fileType == FileType.MP3) {
            if (mp3Helper != null)
                mp3Helper.savaMp3(audioData, readSize);
        } else if (fileType == FileType.FLAC && mFlacReady) {
            if (mFlacHelper != null) {
                mFlacHelper.encode(audioData, readSize);
            }
        } else if (fileType == FileType.OGG && mOggReady) {
            if (mOggHelper != null) {
                mOggHelper.encodeAudioBuffer(audioData, readSize, channelSave);
            }
        } else if (fileType == FileType.M4A && m4aReady) {
            if (m4aHelper != null) {
                m4aHelper.savaM4a(audioData, readSize);
            }
        }
        // Releases the latch so the next saveFile or stopSave can proceed.
        mCountDownLatch.countDown();
    }

    /**
     * Closes the encoder matching the current fileType. PCM and MP3 helpers are nulled; the WAV
     * and AAC helpers are finished but kept. The FLAC, OGG and M4A ready flags are cleared so the
     * next startSave creates fresh encoders.
     */
    private synchronized void stopSave() {
        try {
            mCountDownLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCountDownLatch = new CountDownLatch(1);

        if (fileType == FileType.PCM) {
            if (mPcmHelper != null) {
                mPcmHelper.realesePCM();
                mPcmHelper = null;
            }
        } else if (fileType == FileType.WAV) {
            if (mWavHelper2 != null)
                mWavHelper2.finishEncode();
        } else if (fileType == FileType.AAC) {
            if (mAACHelper != null) {
                mAACHelper.finish();
            }
        } else if (fileType == FileType.MP3) {
            if (mp3Helper != null) {
                mp3Helper.releaseMp3Codec();
                mp3Helper = null;
            }
        } else if (fileType == FileType.FLAC && mFlacReady) {
            if (mFlacHelper != null) {
                mFlacHelper.finish();
                mFlacReady = false;
            }
        } else if (fileType == FileType.OGG && mOggReady) {
            if (mOggHelper != null) {
                mOggHelper.finishEncoder();
                mOggReady = false;
            }
        } else if (fileType == FileType.M4A && m4aReady) {
            if (m4aHelper != null) {
                m4aHelper.releaseM4aCodec();
                m4aReady = false;
            }
        }

        mCountDownLatch.countDown();
        // Counters reset after the encoder is closed. stopFileRecord has already passed audioTime
        // to its listener before calling this.
        fileSize = 0;
        audioTime = 0;
        realFileSize = 0;
        SharedP.getInstance(mContext).remove("last_need_save_file");

    }

    private int getMinBufferSize(int sampleRateInHz, int channelConfig, int audioFormat) {
        return AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    }

    /**
     * Created in initRecord and released in stopRecord. It also serves as the lock shared by
     * playback tasks and stopRecord.
     */
    private AudioTrack mAudioTrack;

    private void onCallRecordStart() {
        // A new capture session restarts the active-time counter that onCallRecordTime later
        // updates.
        openRecorderTotalTime = 0;
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordStart();
        }
    }

    private void onCallRecordPause() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordPause();
        }
    }

    private void onCallRecordStop() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordStop();
        }
    }

    private void onCallRecordError(int ErrCode, String ErrMSG) {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordError(ErrCode, ErrMSG);
        }
        Log.e(TAG, "onCallRecordError: code=" + ErrCode + "errMsg= " + ErrMSG);
    }

    // 录音机打开的时间
    private long openRecorderTotalTime = 0;

    private void onCallRecordTime(long nTime) {
        this.openRecorderTotalTime = nTime;
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordActiveTime(nTime);
        }
    }

    /**
     * Plays the buffer for ear return first, then reports levels. The stereo flag comes from the
     * channelMode stored by initRecord.
     */
    private void onRecordPlay(byte[] playData, int nlen, double DB, int aDB, int bDB) {
        playAudio(playData);
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onRecordVolumeDB(channelMode == ChannelMode.STEREO, nlen, aDB, bDB, DB);
            mRecorderStatusListener.onPlayData(playData);
        }
    }

    protected void onOpenslRestart() {
        if (mRecorderStatusListener != null) {
            mRecorderStatusListener.onOpenslRestart();
        }
    }

    private ExecutorService mExecutor4AudioTrack;

    /**
     * 放到线程池管理，意外重启的时候，不会导致线程被重复创建
     */
    private void playAudio(byte[] data) {
        // The track is captured at submit time. Inside the lock, the task checks again that ear
        // return is still on and the track was not replaced. stopRecord releases and nulls
        // mAudioTrack under the same lock, so a task that runs afterwards skips the write.
        if (null != mAudioTrack && isEarBackWhenRecord) {
            AudioTrack track = mAudioTrack;
            // The executor is created lazily and recreated after stopRecord shuts it down.
            if (null == mExecutor4AudioTrack || mExecutor4AudioTrack.isShutdown()) {
                mExecutor4AudioTrack = Executors.newSingleThreadExecutor();
            }
            mExecutor4AudioTrack.execute(() -> {
                synchronized (track) {
                    if (isEarBackWhenRecord && track == mAudioTrack) {
                        track.write(data, 0, data.length);
                    }
                }
            });
        }
    }

    private void onRecordData(byte[] data, int ngetlen) {
        // Empty reads are ignored. Otherwise the whole array is saved, using data.length rather
        // than ngetlen.
        if (ngetlen == 0) return;
        saveFile(data, data.length);
        if (mRecorderStatusListener != null)
            mRecorderStatusListener.onRecordOutData(data);
    }

    public long getOpenRecorderTotalTime() {
        return openRecorderTotalTime;
    }

    private int deviceType;
    protected boolean isEarBackWhenRecord = false;

    private AudioDeviceType audioDeviceType;

    /**
     * 初始化传递录音参数到C++ JNI 底层
     */
    protected void initRecord(int sampleRateInHz, ChannelMode channelMode, int audioCaptureBitRate, AudioDeviceType audioDeviceType) {
        // Releases any previous AudioTrack and playback executor before reconfiguring.
        // audioDeviceType must not be null, because value() is called on it below.
        stopRecord();
        sampleRate = sampleRateInHz;
        this.channelMode = channelMode;
        bitDepth = audioCaptureBitRate;

        this.audioDeviceType = audioDeviceType;

        // The channel mode maps to a save channel count and a device code: 0 stereo, 1 left, 2
        // right, 3 dual mono. Unknown modes fall back to stereo.
        deviceType = 0;
        int audioPlayChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
        switch (channelMode) {
            case STEREO:
                channelSave = 2;
                deviceType = 0;
                audioPlayChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            case MONO_LEFT:
                channelSave = 1;
                deviceType = 1;
                break;
            case MONO_RIGHT:
                channelSave = 1;
                deviceType = 2;
                break;
            case DUAL_MONO:
                channelSave = 1;
                deviceType = 3;
                break;
            default:
                channelSave = 2;
                deviceType = 0;
                audioPlayChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
        }
        if (channelSave == 1) {
            audioPlayChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
        }
        nStartRecord(sampleRateInHz, audioCaptureBitRate, deviceType, channelSave, audioDeviceType.value());
        // The ear-return track is always 16-bit PCM, whatever capture bit depth was requested. It
        // is created and started even when ear return is off.
        int audioPlayBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, audioPlayChannelConfig, AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate, audioPlayChannelConfig, AudioFormat.ENCODING_PCM_16BIT, audioPlayBufferSize, AudioTrack.MODE_STREAM);
        mAudioTrack.play();
    }

    private ChannelMode channelMode;
    private int deviceOrigin = 0;

    protected void changeDeviceChannel(int channel, int deviceOrigin) {
        // Passes true only when the device origin differs from the last one seen. The stored
        // origin starts at 0.
        if (this.deviceOrigin != deviceOrigin) {
            this.deviceOrigin = deviceOrigin;
            // 设备源改变 通知底层重置音频设备
            setDeviceChannel(channel, true);
        } else {
            setDeviceChannel(channel, false);
        }
    }

    /**
     * 改变设备类型 0-立体声 1-单左 2-单右 3-双单声道
     */
    protected void changeDeviceType(int deviceType) {
        this.deviceType = deviceType;
        setDeviceType(deviceType);
    }

    protected void pauseRecord() {
        nPauseRecord();
    }

    protected void resumeRecord() {
        nResumeRecord();
    }

    protected void stopRecord() {
        // Stops native capture, then interrupts pending playback tasks before releasing the track
        // they may use.
        nStopRecord();
        if (mExecutor4AudioTrack != null && !mExecutor4AudioTrack.isShutdown()) {
            mExecutor4AudioTrack.shutdownNow();
            mExecutor4AudioTrack = null;
            // 短暂等待播放线程退出
            synchronized (this) {
                try {
                    // wait needs this object's monitor. While it waits, the monitor is released,
                    // so synchronized saveFile or stopSave can run.
                    wait(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (mAudioTrack != null) {
            // Locking on the track keeps a running playback task from writing to it while it is
            // flushed and released.
            synchronized (mAudioTrack) {
                mAudioTrack.flush();
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
        openRecorderTotalTime = 0;
    }

    protected void startFileRecord(String path, FileType fileType) {
        // The state is set before the encoder is opened. Until startSave assigns the helper, the
        // null checks in saveFile skip buffers.
        recordState = RecordFileState.RECORDING;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.onFileRecordStart();
        }
        startSave(path, fileType);
    }

    protected void startFileRecord(String path, FileType fileType, FileTypeExtend ext) {
        recordState = RecordFileState.RECORDING;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.onFileRecordStart();
        }
        startSave(path, fileType, ext);
    }

    /**
     * Only changes the state. The encoder stays open and saveFile drops buffers until resume. A
     * second pause does nothing.
     */
    protected void pauseFileRecord() {
        if (recordState == RecordFileState.PAUSE) return;
        recordState = RecordFileState.PAUSE;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.onFileRecordPause();
        }
    }

    protected void resumeFileRecord() {
        // Any state other than RECORDING becomes RECORDING, and writing continues with the encoder
        // opened by startFileRecord.
        if (recordState == RecordFileState.RECORDING) return;
        recordState = RecordFileState.RECORDING;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.onFileRecordResume();
        }
    }

    protected void stopFileRecord() {
        // The listener gets the path and final audioTime before stopSave resets the counters.
        // Calling it again while stopped does nothing.
        if (recordState == RecordFileState.STOP) return;
        recordState = RecordFileState.STOP;
        if (mFileRecordingListener != null) {
            mFileRecordingListener.onFileRecordStop(path, audioTime);
        }
        stopSave();
    }

    /**
     * 控制耳返开关
     *
     * @param isEarBackWhenRecord true 开启耳返 false 关闭耳返
     */
    protected void controlEarBackSwitch(boolean isEarBackWhenRecord) {
        this.isEarBackWhenRecord = isEarBackWhenRecord;
    }

    protected boolean getRecordPlay() {
        return isEarBackWhenRecord;
    }

    private GainMode gainMode;

    protected void setGainMode(GainMode gainMode) {
        String deviceName = DeviceUtils.getDeviceName();
        Log.e(TAG, "deviceName = " + deviceName);
        this.gainMode = gainMode;
        nSetGainMode(gainMode.value());
    }

    protected void setRSGain(float voiceEnhance) {
        nSetRsSwitch(voiceEnhance);
    }

    protected void setJZRate(int deNoise) {
        nSetJzRate(deNoise);
    }

    private double gainRate = 1.0;

    protected void setGainRate(double gainRate1) {
        this.gainRate = gainRate1;
        // 目前所有的类型 都走 底层音量运算
        nSetGainRate(gainRate1);
    }

    protected void setLCRate(int lowCut) {
        nSetLcRate(lowCut);
    }

    protected void deleteRecordingFile() {
        // Requires a stored path and an unfinished file. The encoder is closed before the file is
        // deleted, then the listener is told.
        if (path == null || path.isEmpty()) return;
        if (recordState == RecordFileState.STOP) return;
        recordState = RecordFileState.STOP;
        stopSave();
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        if (mFileRecordingListener != null) {
            mFileRecordingListener.onDeleteRecordingFile();
        }
    }

    protected RecordStatus getRecordStatus() {
        // The native state integer is translated by RecordStatus.fromValue.
        return RecordStatus.fromValue(nGetRecordStates());
    }

    /**
     * 对 wav 文件降噪处理，路径为空时返回 -1
     */
    protected int rnnoiseProcessWavFile(String path, String outPath, int amplitude) {
        // Returns the native result only when both paths are non-empty.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(outPath)) {
            return nProcessWavFile(path, outPath, amplitude);
        }else {
            return -1;
        }
    }

    /**
     * Mirrors the last value sent to the native noise-suppression switch.
     */
    private boolean isOpenRnnoise = false;

    protected void openRnnoise() {
        isOpenRnnoise = true;
        controlRnnoiseSwitch(true);
    }

    protected void closeRnnoise() {
        isOpenRnnoise = false;
        controlRnnoiseSwitch(false);
    }

}
