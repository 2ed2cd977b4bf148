/*
 * Captures raw PCM through one AudioRecord on a single background thread and hands each filled
 * buffer to one AudioDataListener. Callers initialize the format, then drive a small state
 * machine: startCapture builds the recorder if needed and submits the read loop, pauseCapture and
 * resumeCapture flip flags and restart the loop, and stopCapture stops and frees the recorder. The
 * loop and stopCapture share audioRecord under readLock, and the loop checks the volatile state
 * and isCapturing flags between reads. Data callbacks run on the executor thread, while lifecycle
 * callbacks run on the thread that called the control method.
 */
package com.soldafen.recorder.config;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AudioCapture {
    private static final String TAG = "AudioCapture";

    /**
     * Created in startCapture and set back to null by releaseAudioRecord, so after a stop the next
     * start builds a new recorder.
     */
    private AudioRecord audioRecord;
    private int sampleRate;       // 采样率
    private int channels;         // 声道数：1=单声道，2=双声道
    private int bitDepth;         // 位深：16/24/32
    /**
     * Bytes per read. It is 0 before initialize and 0 when the platform rejects the format, and
     * startCapture refuses to run while it is 0.
     */
    private int bufferSize;       // 缓冲区大小
    /**
     * Defaults used until initParams replaces them. A channel count other than 1 or 2 leaves
     * channelsConfig as it was.
     */
    private int channelsConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private AudioDataListener dataListener; // 数据回调
    private ExecutorService executorService = Executors.newSingleThreadExecutor(); // 单线程，确保采集稳定性
    private Future<?> captureTask;
    /**
     * Held by the read loop for each pass and by stopCapture while releasing the AudioRecord.
     */
    private final Object readLock = new Object();
    /**
     * Volatile because the capture thread reads it on each pass. The loop runs only while
     * isCapturing is true and state is RECORDING.
     */
    private volatile State state = State.IDLE;

    // 状态标识
    private volatile boolean isCapturing = false;
    /**
     * Read only when startCapture builds a new AudioRecord, so a change takes effect after the
     * next stop and start.
     */
    private volatile int mAudioSource = MediaRecorder.AudioSource.MIC;


    private AudioCapture() {}
    /**
     * 静态内部类单利 （枚举也是单利）
     */
    private static class Holder {
        private static final AudioCapture INSTANCE = new AudioCapture();
    }

    /**
     * 创建单利对象
     */
    public static AudioCapture getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化采集参数，已初始化时忽略。
     */
    public synchronized void initialize(int sampleRate, int channels, int bitDepth) {
        // Only RECORDING and PAUSED block this call. After stopCapture the state is IDLE again, so
        // a new initialize call replaces the parameters.
        if (Holder.INSTANCE.state != State.IDLE) {
            Log.w(TAG, "AudioCapture已初始化，忽略重复初始化");
            return;
        }

        // The private constructor is only called by Holder, so Holder.INSTANCE is this object and
        // these writes set its own fields.
        Holder.INSTANCE.sampleRate = sampleRate;
        Holder.INSTANCE.channels = channels;
        Holder.INSTANCE.bitDepth = bitDepth;

        Holder.INSTANCE.initParams();

    }


    protected int getAudioSource() {
        return mAudioSource;
    }

    protected void setAudioSource(int audioSource) {
        mAudioSource = audioSource;
    }

    /**
     * 关键初始化参数
     */
    private void initParams() {
        // 配置声道（单声道/双声道）
        if (channels == 1) {
            channelsConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (channels == 2) {
            channelsConfig = AudioFormat.CHANNEL_IN_STEREO;
        }

        // 配置位深（16bit/24bit/32bit）
        // 根据系统版本选择格式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { //android12以上才支持24/32位深采样方式
            // 低版本仅支持16bit
            audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        } else {
            switch (bitDepth) {
                case 24:
                    audioFormat = AudioFormat.ENCODING_PCM_24BIT_PACKED;
                    break;
                case 32:
                    audioFormat = AudioFormat.ENCODING_PCM_32BIT;
                    break;
                case 16:
                default:
                    audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                    break;
            }
        }

        // Bytes for 40 ms of audio. For 48000 Hz, 1 channel and 16 bit: 48000*1*16/200 = 3840,
        // which is 96000 bytes per second times 0.04.
        int defaultGRPCBufferSize = sampleRate * channels * bitDepth / 200;

        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelsConfig, audioFormat);

        // 处理getMinBufferSize的错误返回值（AOSP源码约定）
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "无效的音频参数（采样率/声道/格式不支持）");
            bufferSize = 0; // 标记为无效值
        } else if (minBufferSize == AudioRecord.ERROR) {
            Log.e(TAG, "系统无法计算最小缓冲区");
            bufferSize = 0; // 标记为无效值
        } else {
            // Uses the larger of the 40 ms size and the platform minimum. With the example above
            // and a minimum of 5000, 5000 is used.
            bufferSize = Math.max(defaultGRPCBufferSize, minBufferSize);
        }

        Log.i(TAG, "缓冲区大小: " + bufferSize + "（系统最小值: " + minBufferSize + "）");
        Log.e(TAG, "AudioCapture: Capture size=  " + bufferSize);
    }

    /**
     * 启动音频采集
     *
     * @return true=启动成功，false=失败（权限未授予/已在采集中等）
     */
        public boolean startCapture() {
            // Only RECORDING is refused. A PAUSED instance passes through and restarts on its
            // existing recorder.
            if (state == State.RECORDING) {
                Log.e(TAG, "已经在采集音频中");
                return false;
            }

            // Catches both a failed initParams and a call made before initialize.
            if (bufferSize <= 0) {
                Log.e(TAG, "无效的缓冲区大小，无法开始采集");
                return false;
            }

            // 打印初始化参数
            String bindDepthStr = (audioFormat == AudioFormat.ENCODING_PCM_16BIT) ? "16bit" :
                    (audioFormat == AudioFormat.ENCODING_PCM_24BIT_PACKED) ? "24bit" : "32bit";
            Log.e(TAG, "初始化参数：采样率=" + sampleRate +
                    ", 声道=" + channels + "(" + (channelsConfig == AudioFormat.CHANNEL_IN_MONO ? "单声道" : "双声道") + ")" +
                    ", 位深=" + bitDepth + "(" + bindDepthStr + ")" +
                    ", 缓冲区=" + bufferSize + ", 音频源=" + mAudioSource);

            // 初始化AudioRecord
            if (audioRecord == null) {
                audioRecord = new AudioRecord(
                        mAudioSource,
                        sampleRate,
                        channelsConfig,
                        audioFormat,
                        bufferSize
                );
                Log.e(TAG, "startCapture: 2222222222222222222");
            }

            // A recorder that failed to initialise is released, so the next call tries to
            // construct a new one.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord初始化失败");
                releaseAudioRecord();
                return false;
            }
            Log.e(TAG, "startCapture: 333333333333333");

            // 初始化采集状态
            isCapturing = true;
            // The flags are set before the task is submitted, so the loop's first check sees
            // RECORDING instead of exiting at once.
            state = State.RECORDING;
            if (dataListener != null) {
                dataListener.onCaptureStart();
            }

            // 提交采集任务到线程池

            if (executorService.isShutdown() || executorService.isTerminated()) {
                executorService = Executors.newSingleThreadExecutor();
            }
            // With a single-thread executor and this check, only one read loop runs at a time.
            if (captureTask == null || captureTask.isDone()) {
                captureTask = executorService.submit(captureRunnable);
            }

            // 开始采集
            audioRecord.startRecording();
            return true;
        }


    /**
     * 暂停音频采集（不释放资源，可快速恢复）
     */
    public void pauseCapture() {
        // Only the flags change. The loop ends at its next check and the recorder keeps recording,
        // so resume or start can use it again without rebuilding it.
        if (state == State.RECORDING) {
            isCapturing = false;
            state = State.PAUSED;
            if (dataListener != null) {
                dataListener.onCapturePause();
            }
        }
    }


    /**
     * 恢复音频采集（需在已暂停状态下调用）
     */
    public void resumeCapture() {
        if (state == State.PAUSED) {
            isCapturing = true;
            state = State.RECORDING;
            if (dataListener != null) {
                dataListener.onCaptureResume();
            }

            // 恢复采集任务
            if (!executorService.isShutdown() && !executorService.isTerminated()) {
                if (captureTask == null || captureTask.isDone()) {
                    captureTask = executorService.submit(captureRunnable);
                }
            }
        }
    }


    /**
     * 停止音频采集（释放AudioRecord资源，需重新startCapture）
     */
    public void stopCapture() {
        // The flags drop first so the loop does not start another pass.
        isCapturing = false;
        state = State.IDLE;

        // Stopping the recorder ends a blocking read on the capture thread.
        AudioRecord record = audioRecord;
        if (record != null && record.getState() == AudioRecord.STATE_INITIALIZED) {
            record.stop();
        }

        // 取消采集任务
        if (captureTask != null) {
            // Cancels with interrupt and drops the future, so the next start submits a new task.
            captureTask.cancel(true);
            captureTask = null;
        }

        // 释放AudioRecord资源
        synchronized (readLock) {
            releaseAudioRecord();
        }
        // onCaptureStop fires on every call, even when nothing was capturing.
        if (dataListener != null) {
            dataListener.onCaptureStop();
        }
    }


    /**
     * 释放所有资源（销毁单例前调用）
     */
    public void release() {
        // audioRecord is already null after stopCapture, so this second release has nothing to do.
        // The listener is cleared last so onCaptureStop still reaches it.
        stopCapture();
        releaseAudioRecord();
        dataListener = null;
    }


    // 释放AudioRecord
    private void releaseAudioRecord() {
        if (audioRecord != null) {
            // release() runs only on an initialised recorder, but the reference is cleared either
            // way.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            }
            audioRecord = null;
        }
    }


    /**
     * 采集线程（循环读取音频数据）
     */
    private final Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            // 循环读取音频数据
            while (isCapturing && state == State.RECORDING) {
                synchronized (readLock) {
                    AudioRecord record = audioRecord;
                    if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
                        Log.e(TAG, "AudioRecord已释放或未初始化，停止采集");

                        break;
                    }
                    int currentBufferSize = bufferSize;
                    // A new array on every pass lets the listener keep the data after the callback
                    // returns.
                    byte[] buffer = new byte[currentBufferSize];
                    int len;
                    try {
                        // 阻塞读取数据（需在子线程中调用，避免阻塞UI）
                        len = record.read(buffer, 0, currentBufferSize);
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "读取音频数据失败: 状态异常", e);
                        break;
                    }

                    // 读取结果的错误处理（AOSP源码约定）
                    if (len == AudioRecord.ERROR_BAD_VALUE) {
                        Log.e(TAG, "读取音频数据失败: 参数错误");
                        break;
                    } else if (len == AudioRecord.ERROR_INVALID_OPERATION) {
                        Log.e(TAG, "读取音频数据失败: 无效操作");
                        break;
                    } else if (len <= 0) {
                        // Zero bytes read is not an error, and the loop simply reads again.
                        if (len < 0) {
                            Log.e(TAG, "读取音频数据失败: " + len);
                            break;
                        }
                    } else if (dataListener != null) {
                        // 回调原始PCM数据
                        dataListener.onAudioData(buffer, 0, len);
                    }
                }
            }
        }
    };

    /**
     * 音频采集状态枚举
     */
    public enum State {
        IDLE,       // 空闲（未初始化/已停止）
        RECORDING,  // 采集中
        PAUSED      // 已暂停
    }

    /**
     * onAudioData is called on the capture thread while readLock is held. The other callbacks run
     * on the thread that calls the matching control method.
     */
    public interface AudioDataListener {
        void onAudioData(byte[] data, int offset, int length);          // 音频数据回调

        void onCaptureStart();                                          // 采集开始回调

        void onCapturePause();                                          // 采集暂停回调

        void onCaptureResume();                                         // 采集恢复回调

        void onCaptureStop();                                           // 采集停止回调
    }



    public State getState() {
        return state;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * The loop reads this field on every pass, so a null listener simply drops the data read.
     */
    public void setAudioDataListener(AudioDataListener listener) {
        this.dataListener = listener;
    }



}
