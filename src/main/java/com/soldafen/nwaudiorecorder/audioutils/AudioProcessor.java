/*
 * Converts UI recording settings (low-cut frequency, denoise and voice-enhance levels, channel
 * choice, sample rate, bit depth, input device) into recorder config values, then drives one
 * shared recorder through capture, file writing, pause, resume, stop and ear-back monitoring.
 * initNwRecorder has to run first so that the recorder is initialised and its events reach the
 * anonymous listener. That listener relays errors, file stops, split requests, flushed data and
 * volume levels to the one callback set by setCallback. mediaConfig, effectConfig, gainFactor and
 * currentDeviceType live on the singleton and persist between calls. A main-looper handler defers
 * a restart while the recorder is still running, and isStereoSupported probes stereo capture with
 * a throwaway AudioRecord.
 */
package com.soldafen.nwaudiorecorder.audioutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.recorder.config.AudioDeviceType;
import com.soldafen.recorder.config.BitDepth;
import com.soldafen.recorder.config.ChannelMode;
import com.soldafen.recorder.config.DeNoise;
import com.soldafen.recorder.config.FileType;
import com.soldafen.recorder.config.GainMode;
import com.soldafen.recorder.config.LowCut;
import com.soldafen.recorder.config.SoldaFenRecorder;
import com.soldafen.recorder.config.RecordSampleRate;
import com.soldafen.recorder.config.VoiceEnhance;
import com.soldafen.recorder.listener.OnRecorderChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide wrapper around SoldaFenRecorder: it builds record and effect configs from UI values
 * and forwards recorder events to a single AudioProcessorCallback.
 */
public class AudioProcessor {
    private static final String TAG = AudioProcessor.class.getSimpleName();

    /**
     * Bounds that setGain clamps every requested gain to; gainFactor starts at 1.0, inside them.
     */
    private final static float MIN_GAIN = 0f;
    private final static float MAX_GAIN = 2f;

    /**
     * Read and written under the synchronized getInstance. destoryInstance and release null it, so
     * the next getInstance builds a fresh object while callers holding the old reference keep
     * using the old one.
     */
    private static volatile AudioProcessor instance;

    /**
     * Holds an AudioFormat input-channel mask, not a channel count. initStartRecording sets it and
     * getRecordChannel turns it into a ChannelMode.
     */
    private int CHANNEL_IN_CONFIG = AudioFormat.CHANNEL_IN_STEREO;    // 1 或 2 个通道

    /**
     * Each forwarding method in the listener checks this for null, so events that arrive before
     * setCallback are dropped.
     */
    private AudioProcessorCallback callback;

    private SoldaFenRecorder nwRecorder;

    /**
     * Created once in the constructor and passed both to the immediate start and to the delayed
     * restart, so settings from an earlier session stay unless initStartRecording overwrites them.
     */
    private SoldaFenRecorder.RecordConfig mediaConfig;
    private SoldaFenRecorder.EffectConfig effectConfig;
    /**
     * Last clamped gain; initStartRecording reapplies it to the recorder after requesting a start.
     */
    private float gainFactor = 1.0f;

    /**
     * Runs on the main thread. The runnable reads mediaConfig when it fires, so config changes
     * made during the 300 ms delay are picked up by the restart.
     */
    private final android.os.Handler restartHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable restartRunnable = () -> nwRecorder.startRecord(mediaConfig);

    private AudioRecordStatus recordStatus = AudioRecordStatus.INITIAL;

    /**
     * Used until setRecordAudioDeviceType changes it; copied into mediaConfig on each
     * initStartRecording.
     */
    private AudioDeviceType currentDeviceType = AudioDeviceType.BUILTIN_MIC;

    private AudioProcessor() {
        nwRecorder = SoldaFenRecorder.getInstance();
        effectConfig = new SoldaFenRecorder.EffectConfig();
        mediaConfig = new SoldaFenRecorder.RecordConfig();
    }

    public synchronized static AudioProcessor getInstance() {
        if (instance == null) {
            instance = new AudioProcessor();
        }
        return instance;
    }

    public void setCallback(AudioProcessorCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run before any start call. registerRecorderChangedListener re-attaches the same
     * listener, for example after stopRecord has removed all listeners.
     */
    public void initNwRecorder() {
        nwRecorder.init(AppGlobalValues.getInstance().getApplication());
        nwRecorder.register(onRecorderChangedListener);
    }

    public void registerRecorderChangedListener() {
        nwRecorder.register(onRecorderChangedListener);
    }

    // 监听nwRecorder回调
    private OnRecorderChangedListener onRecorderChangedListener = new OnRecorderChangedListener() {
        @Override
        public void needSplitFileEncoding(@NotNull FileType fileType) {
            Log.e(TAG, "needSplitFileEncoding: -------->");
            if (callback != null) {
                callback.needSplitFileEncoding(fileType);
            }
        }

        @Override
        public void repairAudioFile(@Nullable String priAudioFilePath, @Nullable FileType fileType) {

        }

        @Override
        public void onFileRecordStart() {
            Log.e(TAG, "onFileRecordStart: -------->");
        }

        @Override
        public void onFileRecordPause() {
            Log.e(TAG, "onFileRecordPause: -------->");
        }

        @Override
        public void onFileRecordResume() {
            Log.e(TAG, "onFileRecordResume: -------->");
        }

        // Forwarded as a bare onStopRecord; filePath and audioTime are not passed on.
        @Override
        public void onFileRecordStop(@Nullable String filePath, long audioTime) {
            Log.e(TAG, "onFileRecordStop: ________>,filePath= $path,recordTime= $audioTime");
            if (callback != null) {
                callback.onStopRecord();
            }
        }

        @Override
        public void onRecordStart() {
            Log.e(TAG, "onRecordStart: -------->");
        }

        @Override
        public void onRecordPause() {
            Log.e(TAG, "onRecordPause: -------->");
        }

        @Override
        public void onRecordStop() {
            Log.e(TAG, "onRecordStop: -------->");
        }

        // Folds the number and message into one string; errorNo -5 with a null message becomes
        // "code -5: null" through string concatenation.
        @Override
        public void onRecordError(int errorNo, @Nullable String errorMsg) {
            Log.e(TAG, "onRecordError: --------> i = " + errorNo + " s= " + errorMsg);
            if (callback != null) {
                callback.onAudioProcessorError("code " + errorNo + ": " + errorMsg);
            }
        }

        @Override
        public void onDeleteRecordingFile() {
            Log.e(TAG, "onDeleteRecordingFile: -------->");
        }

        @Override
        public void onOpenslRestart() {
            Log.e(TAG, "onOpenslRestart: -------->");
        }

        @Override
        public void onBitDepthNotSupported(@Nullable String filePath, int bitDepth, @Nullable String message) {

        }

        @Override
        public void flushData(@NotNull byte[] data, long audioTime, float amplitude) {
            if (callback != null) {
                callback.flushData(data, audioTime, amplitude);
            }
        }

        @Override
        public void recordData(@NotNull byte[] bytes) {

        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            if (callback != null) {
                callback.onRecordVolumeDB(isStereo, playLength, dbLeft, dbRight, db);
            }
        }
    };

    /**
     * Without RECORD_AUDIO permission it returns silently after updating only the channel mask, so
     * nothing starts and no callback fires. filePath, isBluetoothMic and micType are only logged;
     * the input device comes from currentDeviceType.
     */
    public void initStartRecording(Context context, String filePath, boolean isBluetoothMic, int lowCut, int deNoiseValue, int voiceGas, AudioConfig.CHANGEL currentChangel, int currentSampleRate, BitDepth currentBitDepth, int micType) {
        Log.e("TAG", "startRecording: 低切 " + lowCut + " 降噪等级 " + deNoiseValue + " 人声等级 " + voiceGas + " 声道 " + currentChangel + " 采样率 " + currentSampleRate + " 位深 " + currentBitDepth.name() + " 麦克风类型 " + micType + " 是否蓝牙mic " + isBluetoothMic);

        // Any channel choice other than MONO results in the stereo mask.
        CHANNEL_IN_CONFIG = (currentChangel == AudioConfig.CHANGEL.MONO) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.e(TAG, "startRecording: 是否外置麦克风 " + micType);
        Log.e(TAG, "initStartRecording: 蓝牙麦克风");


        // Unmatched numbers fall back to no low cut, or to level 0, in the helpers below.
        effectConfig.lowCut(getLowCut(lowCut)).deNoise(getDeNoise(deNoiseValue))
                .voiceEnhance(getVoiceEnhance(voiceGas));

        mediaConfig.bitDepth(currentBitDepth).channelMode(getRecordChannel(CHANNEL_IN_CONFIG))
                .recorderSampleRate(getRecordSampleRate(currentSampleRate))
                .audioDeviceType(currentDeviceType).gainMode(GainMode.FIXED_GAIN);

        // Effect and gain are applied right after the start request. If the recorder was running,
        // the start itself is deferred by 300 ms, but these two settings still apply immediately.
        startRecord();

        nwRecorder.setRecordEffect(effectConfig);
        nwRecorder.setVoiceGain(gainFactor);
    }

    /**
     * Only the exact values 75, 150 and 300 match; 100, for example, gives LC_0.
     */
    private LowCut getLowCut(int input) {
        switch (input){
            case 75:
                return LowCut.LC_75;
            case 150:
                return LowCut.LC_150;
            case 300:
                return LowCut.LC_300;
            default: return LowCut.LC_0;
        }
    }

    /**
     * Values 1 to 5 select a level; 0, negatives or 6 give LEVEL_0.
     */
    private DeNoise getDeNoise(int input) {
        switch (input){
            case 1:
                return DeNoise.LEVEL_1;
            case 2:
                return DeNoise.LEVEL_2;
            case 3:
                return DeNoise.LEVEL_3;
            case 4:
                return DeNoise.LEVEL_4;
            case 5:
                return DeNoise.LEVEL_5;
            default: return DeNoise.LEVEL_0;
        }
    }

    /**
     * Values 1 to 3 select a level; anything else, for example 4, gives LEVEL_0.
     */
    private VoiceEnhance getVoiceEnhance(int input) {
        switch (input){
            case 1:
                return VoiceEnhance.LEVEL_1;
            case 2:
                return VoiceEnhance.LEVEL_2;
            case 3:
                return VoiceEnhance.LEVEL_3;
            default: return VoiceEnhance.LEVEL_0;
        }
    }

    /**
     * The mono mask is recorded as DUAL_MONO rather than as one side; any mask not listed here
     * falls back to STEREO.
     */
    private ChannelMode getRecordChannel(int channelConfig) {
        if (channelConfig == AudioFormat.CHANNEL_IN_STEREO){
            return ChannelMode.STEREO;
        }else if (channelConfig == AudioFormat.CHANNEL_IN_MONO){
            return ChannelMode.DUAL_MONO;
        }else if (channelConfig == AudioFormat.CHANNEL_IN_LEFT){
            return ChannelMode.MONO_LEFT;
        }else if (channelConfig == AudioFormat.CHANNEL_IN_RIGHT){
            return ChannelMode.MONO_RIGHT;
        }
        return ChannelMode.STEREO;
    }


    /**
     * Compares against the AudioSampleRate values: 44100 gives SR_44_1KHZ, while 22050 matches
     * none and falls back to 48 kHz.
     */
    private RecordSampleRate getRecordSampleRate(int currentSampleRate) {
        if (currentSampleRate == AudioSampleRate.SAMPLE_RATE_16K.getValue()){
            return RecordSampleRate.SR_16KHZ;
        }else if (currentSampleRate == AudioSampleRate.SAMPLE_RATE_44_1K.getValue()){
            return RecordSampleRate.SR_44_1KHZ;
        }else if (currentSampleRate == AudioSampleRate.SAMPLE_RATE_48K.getValue()){
            return RecordSampleRate.SR_48KHZ;
        }else if (currentSampleRate == AudioSampleRate.SAMPLE_RATE_96K.getValue()){
            return RecordSampleRate.SR_96KHZ;
        }
        return RecordSampleRate.SR_48KHZ;
    }

    /**
     * Drops only the static reference; the recorder, its listener and any pending restart are left
     * as they are.
     */
    public void destoryInstance() {
        instance = null;
    }

    /**
     * Writes to a file, which is separate from startRecord(), the method that starts capture with
     * mediaConfig.
     */
    public void startRecord(String filePath) {
        Log.e(TAG, "startRecord: 文件存储路径 " + filePath);
        // 开始录制到指定文件
        Log.e(TAG, "nwRecorder.startFileRecord: -------->");
        nwRecorder.startFileRecord(filePath);
    }

    public void pauseRecording() {
        Log.e(TAG, "nwRecorder.stopRecord: -------->");
        nwRecorder.pauseFileRecord();
    }

    public void startRecord() {
        // 开始录音
        // A running recorder would refuse the new rate, depth and channels, so it is restarted with them once the
        // recorder's start/stop interval has passed.
        if (nwRecorder.getRecordStatus() != com.soldafen.recorder.config.RecordStatus.STOP) {
            nwRecorder.stopRecord();
            // Clearing any earlier post first means repeated calls within 300 ms leave only one
            // pending restart.
            restartHandler.removeCallbacks(restartRunnable);
            restartHandler.postDelayed(restartRunnable, 300);
            return;
        }
        nwRecorder.startRecord(mediaConfig);
    }

    /**
     * The pending restart is cancelled first so it cannot start capture after the stop. Because
     * all listeners are removed, events stop flowing until initNwRecorder or
     * registerRecorderChangedListener runs again.
     */
    public void stopRecord() {
        // 停止录音
        Log.e(TAG, "nwRecorder.stopRecord: -------->");
        restartHandler.removeCallbacks(restartRunnable);
        nwRecorder.stopRecord();
        nwRecorder.removeAllListener();
    }

    public void stopRecordFile(long createTime) {
        // 停止录制到指定文件
        nwRecorder.stopFileRecord();
    }

    public void delRecord() {
        // 删除录音
        nwRecorder.deleteRecordingFile();
    }

    public void resumeRecord() {
        // 恢复录制到指定文件
        Log.e(TAG, "nwRecorder.resumeRecord: -------->");
        nwRecorder.resumeFileRecord();
    }



    /**
     * Same effect as destoryInstance: only the static reference is cleared.
     */
    public void release() {
        Log.e(TAG, "release: 释放资源");
        if (instance != null) {
            instance = null;
        }
    }

    public boolean getMonitorState() {
        return nwRecorder.getEarBackState();
    }

    /**
     * Monitoring is switched through the recorder's ear-back start and stop calls, and
     * getMonitorState reads the same ear-back state.
     */
    public void setMonitoring(boolean bool) {
        if (bool) {
            nwRecorder.startEarBack();
        } else {
            nwRecorder.stopEarBack();
        }
    }

    /**
     * Clamps to the range 0 to 2, so 2.5 becomes 2.0 and -1 becomes 0. The second log line prints
     * the unclamped input.
     */
    public void setGain(float gain) {
        Log.e(TAG, "setGain: 增益 " + gain);
        this.gainFactor = Math.max(MIN_GAIN, Math.min(MAX_GAIN, gain));
        nwRecorder.setVoiceGain(Double.valueOf(gainFactor));
        Log.e(TAG, "nwRecorder.setVoiceGain(gain) == " +gain);
    }

    /**
     * value is an AudioDeviceInfo type constant or -1. Types not listed, such as
     * TYPE_BUILTIN_EARPIECE, keep the WIRED_HEAD default assigned first. The result goes to the
     * recorder now and into mediaConfig on the next initStartRecording.
     */
    public void setRecordAudioDeviceType(int value) {
        // 根据选择的设备设置音频源, 音频源事实上是麦克风mic的类型
        currentDeviceType = AudioDeviceType.WIRED_HEAD;
        // 其中，value 表示选择的设备类型，需要根据设备类型来设置音频源参数
        switch (value) {
            case -1:
                currentDeviceType = AudioDeviceType.UNDEFINED;
                break;
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                currentDeviceType = AudioDeviceType.BUILTIN_MIC;
                break;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                currentDeviceType = AudioDeviceType.BLUETOOTH_SCO;
                break;
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                currentDeviceType = AudioDeviceType.USB_HEAD;
                break;
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                currentDeviceType = AudioDeviceType.TYPE_USB_DEV;
                break;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                currentDeviceType = AudioDeviceType.WIRED_HEAD;
                break;
        }
        nwRecorder.setRecordAudioDeviceType(currentDeviceType);
    }

    /**
     * The last three methods have no-op defaults. Of the rest, only onStopRecord and
     * onAudioProcessorError are invoked from this class.
     */
    public interface AudioProcessorCallback {
        void onAudioProcessorError(String errMsg);

        void onAudioProcessorData(byte[] data, int size);

        void onDenoisedAudioProcessorData(int sourceSize, byte[] data, int size);

        void onDelRecord();

        void onStopRecordFile(long createTime);

        void onStopRecord();

        default void needSplitFileEncoding(@NotNull FileType fileType) {}

        default void flushData(@NotNull byte[] bytes, long audioTime, float amplitude) {}

        default void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {}
    }



    /**
     * Builds, but never starts, a 44.1 kHz 16-bit stereo AudioRecord. It returns false on a
     * buffer-size error, missing permission, an exception or an uninitialised state, and the
     * finally block releases the probe whenever one was created.
     */
    public boolean isStereoSupported(Context context) {

        int sampleRate = 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        AudioRecord audioRecord = null;
        try {
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                return false;
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);
            return audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
        } catch (Exception e) {
            Log.e("TAG", "Error checking stereo support: " + e.getMessage());
            return false;
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.release();
                } catch (Exception e) {
                    Log.e("TAG", "Error releasing test recorder: " + e.getMessage());
                }
            }
        }
    }
}
