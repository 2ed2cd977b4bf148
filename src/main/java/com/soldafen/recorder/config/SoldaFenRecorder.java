/*
 * Provides one process-wide recorder facade that guards an NWRecorder engine with a small
 * start/stop state machine and forwards every engine callback to registered listeners on the main
 * thread. init(Context) must run first: it wires fListener and rListener into the engine and
 * creates the main-thread Handler, and checkInit rejects most public calls made before it.
 * startRecord and stopRecord move recorderState between IDLE, STARTING, STARTED and STOPPING under
 * stateLock and share a minimum-interval throttle. Rejected calls are reported as negative codes
 * through onRecordError instead of being thrown. The last accepted RecordConfig and all effect
 * settings are kept in pending copies, so the change methods can alter one field and restart the
 * engine with the rest unchanged.
 */
package com.soldafen.recorder.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soldafen.recorder.listener.OnRecorderChangedListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoldaFenRecorder {
    /**
     * Error codes are only delivered to listeners through onRecordError, never thrown: -2
     * throttled toggle, -3 start while not idle, -4 stop while not started, -7 wrong state for
     * pause, resume or file start, or a failed engine start.
     */
    private static final int ERR_TOGGLE_TOO_FREQUENT = -2;
    private static final int ERR_ALREADY_STARTED = -3;
    private static final int ERR_NOT_STARTED = -4;
    private static final int ERR_INVALID_STATE = -7;

    /**
     * STARTING and STOPPING are transient: they are held while the engine call runs, so a second
     * start or stop arriving in that window is rejected instead of running twice.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTING = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_STOPPING = 3;

    private static final long DEFAULT_MIN_TOGGLE_INTERVAL_MS = 20L;

    private NWRecorder nwRecorder;
    private Context mContext;

    /**
     * True only from a successful startRecord until stopRecord; the change methods refuse to run
     * while it is false.
     */
    private boolean isRecorderStart = false;

    /**
     * One background thread for rnnoise file jobs, so several jobs run one after another in
     * submission order, off the caller's thread.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Dispatch loops iterate a snapshot, so register or unRegister inside a callback is allowed;
     * add does not check for duplicates, so a listener registered twice gets every callback twice.
     */
    private final CopyOnWriteArrayList<OnRecorderChangedListener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    // start/stop 之间的最小间隔，过于频繁的切换会被拒绝
    private volatile long minToggleIntervalMs = DEFAULT_MIN_TOGGLE_INTERVAL_MS;
    /**
     * Shared by startRecord and stopRecord, so a stop that follows a start too closely is
     * rejected. It moves only when a toggle is accepted, and restart clears it between its own
     * stop and start.
     */
    private long lastToggleAtMs = 0L;

    /**
     * Guards every read and write of recorderState; the engine calls themselves run outside the
     * lock.
     */
    private final Object stateLock = new Object();
    private int recorderState = STATE_IDLE;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * guarantees it is built only once across threads.
     */
    private static class SoldaFenRecorderHolder {
        public static final SoldaFenRecorder INSTANCE = new SoldaFenRecorder();
    }

    private SoldaFenRecorder() {

    }

    public static SoldaFenRecorder getInstance() {
        return SoldaFenRecorderHolder.INSTANCE;
    }

    /**
     * Keeps only the application context; calling init again re-attaches both engine listeners and
     * replaces mainHandler.
     */
    public SoldaFenRecorder init(Context context) {
        this.mContext = context.getApplicationContext();
        nwRecorder = NWRecorder.getInstance(mContext);
        nwRecorder.setFileRecordingListener(fListener);
        nwRecorder.setRecorderStatusListener(rListener);
        nwRecorder.repairProblemAudioFile();
        mainHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    /**
     * Returns this so register calls can be chained; a null listener is stored but skipped by
     * every dispatch loop.
     */
    public SoldaFenRecorder register(OnRecorderChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    public SoldaFenRecorder unRegister(OnRecorderChangedListener listener) {
        listeners.remove(listener);
        return this;
    }

    public SoldaFenRecorder removeAllListener() {
        listeners.clear();
        return this;
    }

    /**
     * Each file event from the engine is posted to every non-null listener on the main thread
     * through postSafe, in registration order, with the arguments unchanged.
     */
    private final FileRecordingListener fListener = new FileRecordingListener() {

        @Override
        public void onFileRecordStart() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onFileRecordStart);
                }
            }
        }

        @Override
        public void onFileRecordPause() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onFileRecordPause);
                }
            }
        }

        @Override
        public void onFileRecordResume() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onFileRecordResume);
                }
            }
        }

        @Override
        public void onFileRecordStop(String filepath, long duration) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.onFileRecordStop(filepath, duration));
                }
            }
        }

        @Override
        public void flushData(byte[] data, long audioTime, float amplitude) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.flushData(data, audioTime, amplitude));
                }
            }
        }

        @Override
        public void needSplitFileEncoding(FileType fileType) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.needSplitFileEncoding(fileType));
                }
            }
        }

        @Override
        public void onBitDepthNotSupported(String filePath, int bitDepth, String message) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.onBitDepthNotSupported(filePath, bitDepth, message));
                }
            }
        }

        @Override
        public void onDeleteRecordingFile() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onDeleteRecordingFile);
                }
            }
        }

        @Override
        public void repairAudioFile(String filePath, FileType fileType) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.repairAudioFile(filePath, fileType));
                }
            }
        }
    };

    /**
     * Same forwarding scheme as fListener, for engine status, level and data events.
     */
    private final RecorderStatusListener rListener = new RecorderStatusListener() {
        @Override
        public void onRecordStart() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onRecordStart);
                }
            }
        }

        @Override
        public void onRecordPause() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onRecordPause);
                }
            }
        }

        @Override
        public void onRecordStop() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onRecordStop);
                }
            }
        }

        @Override
        public void onRecordError(int code, String msg) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.onRecordError(code, msg));
                }
            }
        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.onRecordVolumeDB(isStereo, playLength, dbLeft, dbRight, db));
                }
            }
        }

        // The raw stream is delivered to listeners under the name recordData.
        @Override
        public void onRecordOutData(byte[] datas) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.recordData(datas));
                }
            }
        }

        @Override
        public void onOpenslRestart() {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(listener::onOpenslRestart);
                }
            }
        }

        @Override
        public void onPlayData(byte[] datas) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.onPlayData(datas));
                }
            }
        }

        @Override
        public void onRecordActiveTime(long time) {
            for (OnRecorderChangedListener listener : listeners) {
                if (listener != null) {
                    postSafe(() -> listener.onRecordActiveTime(time));
                }
            }
        }
    };

    /**
     * Defaults when a setter is not called: 44.1 kHz, MONO_LEFT, 16-bit, AGC gain and the built-in
     * microphone; every setter returns this for chaining.
     */
    public static class RecordConfig {
        public RecordSampleRate sampleRate = RecordSampleRate.SR_44_1KHZ;
        public ChannelMode channelMode = ChannelMode.MONO_LEFT;
        public BitDepth bitDepth = BitDepth.DEPTH_16_BIT;
        public GainMode gainMode = GainMode.AGC;
        public AudioDeviceType audioDeviceType = AudioDeviceType.BUILTIN_MIC;


        public RecordConfig recorderSampleRate(RecordSampleRate rate) {
            this.sampleRate = rate;
            return this;
        }

        public RecordConfig channelMode(ChannelMode mode) {
            this.channelMode = mode;
            return this;
        }

        public RecordConfig bitDepth(BitDepth depth) {
            this.bitDepth = depth;
            return this;
        }

        public RecordConfig gainMode(GainMode mode) {
            this.gainMode = mode;
            return this;
        }

        public RecordConfig audioDeviceType(AudioDeviceType audioDeviceType) {
            this.audioDeviceType = audioDeviceType;
            return this;
        }

        /**
         * All fields are copied, including audioDeviceType.
         */
        public void copy(RecordConfig recordConfig) {
            sampleRate = recordConfig.sampleRate;
            channelMode = recordConfig.channelMode;
            bitDepth = recordConfig.bitDepth;
            gainMode = recordConfig.gainMode;
            audioDeviceType = recordConfig.audioDeviceType;
        }
    }

    /**
     * Holds the config of the last successful start; the change methods edit one field here and
     * pass the whole object to restart.
     */
    private final RecordConfig mPendingRecordConfig = new RecordConfig();
    /**
     * Remembers the effect settings so startRecord can re-apply them to each new engine session.
     */
    private final EffectConfig mPendingEffectConfig = new EffectConfig();

    /**
     * Defaults are every effect at its level 0 and voiceGain 1.0; the outer class reads and writes
     * the private fields directly.
     */
    public static class EffectConfig {
        private DeNoise deNoise = DeNoise.LEVEL_0;
        private VoiceEnhance voiceEnhance = VoiceEnhance.LEVEL_0;
        private LowCut lowCut = LowCut.LC_0;
        private double voiceGain = 1.0;

        public EffectConfig deNoise(DeNoise deNoise) {
            this.deNoise = deNoise;
            return this;
        }

        public EffectConfig voiceEnhance(VoiceEnhance voiceEnhance) {
            this.voiceEnhance = voiceEnhance;
            return this;
        }

        public EffectConfig lowCut(LowCut lowCut) {
            this.lowCut = lowCut;
            return this;
        }

        /**
         * The float argument is widened to the double field, whereas SoldaFenRecorder.setVoiceGain
         * takes a double directly.
         */
        public EffectConfig voiceGain(float voiceGain) {
            this.voiceGain = voiceGain;
            return this;
        }

        public void copy(EffectConfig effectConfig) {
            this.deNoise = effectConfig.deNoise;
            this.voiceEnhance = effectConfig.voiceEnhance;
            this.lowCut = effectConfig.lowCut;
            this.voiceGain = effectConfig.voiceGain;
        }
    }

    /**
     * Runs the throttle, claims the STARTING state, configures the engine with the sample rate,
     * channel, bit depth and device, then gain, then records the config and re-applies effects
     * before marking STARTED.
     */
    public void startRecord(RecordConfig mRecordConfig) {
        checkInit();
        // The throttle runs before the state check and records the time when it passes. With a 20
        // ms interval and a start at t=1000, a stop at t=1010 gets -2, while a stop at t=1025
        // passes.
        if (isToggleTooFrequent()) {
            notifyRecordError(ERR_TOGGLE_TOO_FREQUENT, "start/stop too frequent");
            return;
        }

        // The check and the move to STARTING happen under one lock, so of two concurrent starts
        // only one proceeds and the other gets -3.
        synchronized (stateLock) {
            if (recorderState != STATE_IDLE) {
                notifyRecordError(ERR_ALREADY_STARTED, "recorder already started");
                return;
            }
            recorderState = STATE_STARTING;
        }

        try {
            nwRecorder.initRecord(mRecordConfig.sampleRate.value(), mRecordConfig.channelMode, mRecordConfig.bitDepth.value(), mRecordConfig.audioDeviceType);
            nwRecorder.setGainMode(mRecordConfig.gainMode);

            // Stored only after the engine accepted it; when called from restart the argument is
            // mPendingRecordConfig itself, so the copy leaves it as is.
            mPendingRecordConfig.copy(mRecordConfig);
            // Pushes the remembered effects to the engine, so effects set before this start or
            // before a restart stay in force.
            setRecordEffect(mPendingEffectConfig);
            isRecorderStart = true;

            synchronized (stateLock) {
                recorderState = STATE_STARTED;
            }
        } catch (RuntimeException e) {
            synchronized (stateLock) {
                recorderState = STATE_IDLE;
            }
            notifyRecordError(ERR_INVALID_STATE, "startRecord failed: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Accepted only from STARTED, so stopping twice, or stopping while a start is still in
     * progress, reports -4.
     */
    public void stopRecord() {
        checkInit();
        if (isToggleTooFrequent()) {
            notifyRecordError(ERR_TOGGLE_TOO_FREQUENT, "start/stop too frequent");
            return;
        }

        synchronized (stateLock) {
            if (recorderState != STATE_STARTED) {
                notifyRecordError(ERR_NOT_STARTED, "recorder not started");
                return;
            }
            recorderState = STATE_STOPPING;
        }

        try {
            nwRecorder.stopRecord();
        } finally {
            isRecorderStart = false;
            synchronized (stateLock) {
                recorderState = STATE_IDLE;
            }
        }
    }

    /**
     * Zero or negative values restore the 20 ms default: setMinToggleIntervalMs(0) gives 20,
     * setMinToggleIntervalMs(100) gives 100.
     */
    public void setMinToggleIntervalMs(long intervalMs) {
        if (intervalMs <= 0) {
            minToggleIntervalMs = DEFAULT_MIN_TOGGLE_INTERVAL_MS;
        } else {
            minToggleIntervalMs = intervalMs;
        }
    }

    /**
     * Compares wall-clock time with the last accepted toggle. With an interval of 20 and
     * lastToggleAtMs 1000, now=1015 gives 15 < 20, so it returns true and keeps 1000; now=1020
     * returns false and stores 1020. The initial 0 lets the first call pass.
     */
    private boolean isToggleTooFrequent() {
        long now = System.currentTimeMillis();
        if (now - lastToggleAtMs < minToggleIntervalMs) {
            return true;
        }
        lastToggleAtMs = now;
        return false;
    }

    /**
     * Local state errors follow the same main-thread path as engine errors, so listeners see both
     * kinds through onRecordError.
     */
    private void notifyRecordError(int code, String msg) {
        for (OnRecorderChangedListener listener : listeners) {
            if (listener != null) {
                postSafe(() -> listener.onRecordError(code, msg));
            }
        }
    }

    /**
     * Needs mainHandler from init. Any Throwable from a listener is swallowed inside the posted
     * task, so it neither reaches the main looper nor stops tasks posted for the other listeners.
     */
    private void postSafe(Runnable task) {
        mainHandler.post(() -> {
            try {
                task.run();
            } catch (Throwable ignored) {
            }
        });
    }

    /**
     * Pausing leaves recorderState at STARTED, which is why resumeRecord checks for the same
     * STARTED state.
     */
    public void pauseRecord() {
        checkInit();
        synchronized (stateLock) {
            if (recorderState != STATE_STARTED) {
                notifyRecordError(ERR_INVALID_STATE, "pauseRecord invalid state");
                return;
            }
        }
        nwRecorder.pauseRecord();
    }

    public void resumeRecord() {
        checkInit();
        synchronized (stateLock) {
            if (recorderState != STATE_STARTED) {
                notifyRecordError(ERR_INVALID_STATE, "resumeRecord invalid state");
                return;
            }
        }
        nwRecorder.resumeRecord();
    }


    /**
     * The file-level pause, resume and stop calls go straight to the engine with no recorderState
     * check.
     */
    public void pauseFileRecord() {
        checkInit();
        nwRecorder.pauseFileRecord();
    }

    public void resumeFileRecord() {
        checkInit();
        nwRecorder.resumeFileRecord();
    }

    public void startEarBack() {
        checkInit();
        nwRecorder.controlEarBackSwitch(true);
    }

    public void stopEarBack() {
        checkInit();
        nwRecorder.controlEarBackSwitch(false);
    }

    public void setGainMode(GainMode gainMode) {
        checkInit();
        nwRecorder.setGainMode(gainMode);
    }

    /**
     * Allowed only after a successful start and while the engine status is not RECORDING, that is
     * PAUSE or STOP; otherwise it throws. It then restarts the engine with the new rate and every
     * other pending setting.
     */
    public void changeRecordSampleRate(RecordSampleRate recordSampleRate) {
        checkInit();

        if (nwRecorder.getRecordStatus() == RecordStatus.RECORDING || !isRecorderStart) {
            throw new RuntimeException("Recorder is not running");
        }

        // For example, while paused at 44.1 kHz, passing SR_48KHZ sets the pending rate, and
        // restart's startRecord calls initRecord with 48000.
        mPendingRecordConfig.sampleRate = recordSampleRate;
        restart();
    }

    /**
     * The state check comes before the path is parsed, so before a start even an unsupported
     * suffix reports -7 instead of throwing.
     */
    public void startFileRecord(String path) {
        checkInit();

        synchronized (stateLock) {
            if (recorderState != STATE_STARTED) {
                notifyRecordError(ERR_INVALID_STATE, "startFileRecord invalid state");
                return;
            }
        }

        // Picks the encoder type from the path suffix; an unknown suffix throws before the engine
        // is called.
        FileType fileType = checkFileType(path);
        nwRecorder.startFileRecord(path, fileType);
    }

    public void startFileRecord(String path, FileTypeExtend extend) {
        checkInit();

        synchronized (stateLock) {
            if (recorderState != STATE_STARTED) {
                notifyRecordError(ERR_INVALID_STATE, "startFileRecord invalid state");
                return;
            }
        }

        FileType fileType = checkFileType(path);
        nwRecorder.startFileRecord(path, fileType, extend);
    }

    public void stopFileRecord() {
        checkInit();
        nwRecorder.stopFileRecord();
    }

    /**
     * 设置wav录音文件切割
     */
    public void setWavRecordingSplitNg(int size) {
        nwRecorder.setWavRecordingSplitNg(size);
    }

    public boolean getRecordPlayStatus() {
        checkInit();
        return nwRecorder.getRecordPlay();
    }


    public void openRnnoise() {
        nwRecorder.openRnnoise();
    }

    /**
     * Queues noise reduction of a WAV file on the background thread and reports the outcome to
     * each listener on the main thread.
     */
    public void rnnoiseProcessWavFile(final String inputPath, final String outputPath, final int amplitude) {
        checkInit();
        singleThreadExecutor.execute(() -> {
            int result = nwRecorder.rnnoiseProcessWavFile(inputPath, outputPath, amplitude);
            // An engine result of 0 means success and reports outputPath; any other value is
            // passed unchanged to the error callback.
            if (result == 0) {
                for (OnRecorderChangedListener listener : listeners) {
                    if (listener != null) {
                        mainHandler.post(() -> listener.onRnnoiseProcessWavFileFinish(outputPath));
                    }
                }
            } else {
                for (OnRecorderChangedListener listener : listeners) {
                    if (listener != null) {
                        mainHandler.post(() -> listener.onRnnoiseProcessWavFileError(result));
                    }
                }
            }
        });
    }

    public void closeRnnoise() {
        nwRecorder.closeRnnoise();
    }

    public RecordStatus getRecordStatus() {
        checkInit();
        return nwRecorder.getRecordStatus();
    }

    /**
     * Same precondition and restart scheme as changeRecordSampleRate, applied to the bit depth.
     */
    public void changeRecordDepth(BitDepth bitDepth) {
        checkInit();
        if (nwRecorder.getRecordStatus() == RecordStatus.RECORDING || !isRecorderStart) {
            throw new RuntimeException("Recorder is not running");
        }
        mPendingRecordConfig.bitDepth = bitDepth;
        restart();
    }

    public void deleteRecordingFile() {
        checkInit();
        nwRecorder.deleteRecordingFile();
    }

    /**
     * Stops and then starts again with mPendingRecordConfig, which also re-applies the stored
     * effects.
     */
    private void restart() {
        stopRecord();
        // Clearing the last toggle time lets the start that immediately follows the stop pass the
        // throttle, since the current time minus 0 exceeds any interval.
        lastToggleAtMs = 0L;
        startRecord(mPendingRecordConfig);
    }

    /**
     * Same precondition and restart scheme as changeRecordSampleRate, applied to the channel mode.
     */
    public void changeRecordChannel(ChannelMode recordChannel) {
        checkInit();

        if (nwRecorder.getRecordStatus() == RecordStatus.RECORDING || !isRecorderStart) {
            throw new RuntimeException("Recorder is not running");
        }

        mPendingRecordConfig.channelMode = recordChannel;
        restart();
    }

    public void changeDeviceChannel(int channel, int deviceOrigin) {
        checkInit();

        // Same precondition as the other change methods, but on success the engine switches
        // channel in place without a restart.
        if (nwRecorder.getRecordStatus() == RecordStatus.RECORDING || !isRecorderStart) {
            throw new RuntimeException("Recorder is not running");
        }

        // A channel above the device origin is ignored without any error.
        if (channel > deviceOrigin) {
            return;
        }

        nwRecorder.changeDeviceChannel(channel, deviceOrigin);
    }

    public boolean getEarBackState() {
        return nwRecorder.isEarBackWhenRecord;
    }

    public void setRecordAudioDeviceType(AudioDeviceType subAudioDeviceType) {
        checkInit();
        if (subAudioDeviceType == AudioDeviceType.BLUETOOTH_SCO) {
            // For Bluetooth SCO, a pending 24-bit at 48 kHz config is first lowered to 16-bit
            // through changeRecordDepth, which restarts the engine and throws unless the recorder
            // was started and the status is not RECORDING.
            if (mPendingRecordConfig.bitDepth == BitDepth.DEPTH_24_BIT && mPendingRecordConfig.sampleRate == RecordSampleRate.SR_48KHZ) {
                changeRecordDepth(BitDepth.DEPTH_16_BIT);
            }
            nwRecorder.setRecordAudioDeviceType(subAudioDeviceType);
        }
    }

    public void changeDeviceChannelType(ChannelType channelType) {
        checkInit();
        nwRecorder.changeDeviceType(channelType.value());
    }

    /**
     * Each single-effect setter sends the value to the engine at once and then stores it, so the
     * next startRecord re-applies it.
     */
    public void setLowCutEffect(LowCut lowCut) {
        checkInit();
        nwRecorder.setLCRate(lowCut.value());
        mPendingEffectConfig.lowCut = lowCut;
    }

    public void setDeNoiseEffect(DeNoise deNoise) {
        checkInit();
        nwRecorder.setJZRate(deNoise.value());
        mPendingEffectConfig.deNoise = deNoise;
    }

    public void setVoiceEnhanceEffect(VoiceEnhance voiceEnhance) {
        checkInit();
        nwRecorder.setRSGain(voiceEnhance.value());
        mPendingEffectConfig.voiceEnhance = voiceEnhance;
    }

    public void setVoiceGain(double voiceGain) {
        checkInit();
        nwRecorder.setGainRate(voiceGain);
        mPendingEffectConfig.voiceGain = voiceGain;
    }

    /**
     * Sends enhancement, low cut, noise reduction and gain to the engine in that order, then
     * stores them all; when startRecord passes mPendingEffectConfig itself, the copy changes
     * nothing.
     */
    public void setRecordEffect(EffectConfig effectConfig) {
        checkInit();
        nwRecorder.setRSGain(effectConfig.voiceEnhance.value());
        nwRecorder.setLCRate(effectConfig.lowCut.value());
        nwRecorder.setJZRate(effectConfig.deNoise.value());
        nwRecorder.setGainRate(effectConfig.voiceGain);
        mPendingEffectConfig.copy(effectConfig);
    }

    /**
     * 录音前检查Init
     */
    private void checkInit() {
        // Both fields are set only by init, so this fails on every call made before init.
        if (nwRecorder == null || mContext == null) {
            throw new RuntimeException("SoldaFenRecorder must be init can be used");
        }
    }

    /**
     * 保存文件前检查文件的类型
     */
    private FileType checkFileType(String path) {
        // The suffix match is case-sensitive, so "a.mp3" gives MP3 but "a.MP3" throws.
        if (path.endsWith(".mp3")) {
            return FileType.MP3;
        } else if (path.endsWith(".wav")) {
            return FileType.WAV;
        } else if (path.endsWith(".aac")) {
            return FileType.AAC;
        } else if (path.endsWith(".flac")) {
            return FileType.FLAC;
        } else if (path.endsWith(".ogg")) {
            return FileType.OGG;
        } else if (path.endsWith(".m4a")) {
            return FileType.M4A;
        } else if (path.endsWith(".pcm")) {
            return FileType.PCM;
        } else {
            throw new RuntimeException("error file path --- unSupported audio fileType");
        }
    }
}
