/*
 * Plays one music file at a time through a single Android MediaPlayer held by a process-wide
 * singleton, and reports start, pause, stop, completion and errors to one registered listener.
 * play resets and synchronously prepares the player for a track. pause, resume and stop then move
 * it between states and keep isPaused and the track's player flag in step, and stop also clears
 * the current track. Volume has two independent paths: the system music stream through
 * AudioManager, and an app-level 0.0–1.0 gain applied to the player's two channels. release frees
 * the player and drops the singleton, so the next getInstance builds a fresh manager.
 */
package com.soldafen.nwaudiorecorder;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.global.AppGlobalValues;

import java.io.IOException;

public class MusicPlayerManager {

    // 播放模式枚举
    public enum PlayMode {
        SEQUENCE,      // 顺序播放
        SINGLE_LOOP,   // 单曲循环
        LIST_LOOP,     // 列表循环
        RANDOM        // 随机播放
    }

    /**
     * volatile makes a fully constructed instance visible to other threads once the double-checked
     * lock in getInstance has published it.
     */
    private static volatile MusicPlayerManager instance;
    private MediaPlayer mediaPlayer;
    private Context context;
    private PlayMode playMode = PlayMode.SEQUENCE;

    private AudioMusicFileInfo currentMusic;
    private OnPlayStateChangeListener listener;
    /**
     * Lets stop act on a paused track, because MediaPlayer.isPlaying alone reports false both when
     * paused and when idle.
     */
    private boolean isPaused = false;
    private final static String TAG = "MusicPlayerManager";

    private AudioManager audioManager; // 系统音量控制

    // 保存当前应用音量（0.0-1.0）
    private float currentAppVolume = 0.5f;

    // 播放状态回调接口
    public interface OnPlayStateChangeListener {
        void onStart(AudioMusicFileInfo music);
        void onPause(AudioMusicFileInfo music);
        void onStop(AudioMusicFileInfo music);
        void onComplete(AudioMusicFileInfo music);
        void onError(String error);
    }

    /**
     * The order matters: the player must exist before setAppVolume, or the default gain would only
     * be stored and never applied to it.
     */
    private MusicPlayerManager(Context context) {
        this.context = context.getApplicationContext();
        initMediaPlayer();
        initAudioManager();
        setAppVolume((int) (currentAppVolume*100)); // 默认50%音量
    }

    // 双重检查锁定单例模式
    public static MusicPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MusicPlayerManager.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton holds no Activity;
                    // after release sets instance to null, the next call here creates a new
                    // manager and player.
                    instance = new MusicPlayerManager(AppGlobalValues.getInstance().getAppContext());
                }
            }
        }
        return instance;
    }
    // 初始化音频管理器
    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onComplete(currentMusic);
            }
        });

        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError("播放错误: " + what);
            }
            // Returning false reports the error as unhandled, so MediaPlayer then also calls the
            // completion listener and the listener receives onError followed by onComplete.
            return false;
        });

        mediaPlayer.setOnSeekCompleteListener(mp -> {
            int progress = mp.getCurrentPosition();
        });
    }

    public void play(AudioMusicFileInfo music) {
        if (music == null) return;
        // The manager keeps its own AudioMusicFileInfo built from the argument, so the player flag
        // set below is on that instance, and callers must match tracks by path rather than by
        // reference.
        currentMusic = new AudioMusicFileInfo(music);
        Log.e(TAG, "play: ---");
        try {
            // reset returns the player to Idle from any state, including Stopped after stop(), so
            // setDataSource and prepare are legal again; prepare blocks until the file is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentMusic.getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPaused = false;
            currentMusic.setPlayer(true);
            if (listener != null) {
                listener.onStart(currentMusic);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("播放失败: " + e.getMessage());
            }
        }
    }

    public void pause() {
        Log.e(TAG, "pause: ---");
        if (mediaPlayer != null && mediaPlayer.isPlaying() && currentMusic != null) {
            mediaPlayer.pause();
            isPaused = true;
            currentMusic.setPlayer(false);
            if (listener != null) {
                listener.onPause(currentMusic);
            }
        }
    }

    public void resume() {
        Log.e(TAG, "resume: ---");
        // After stop() currentMusic is null, so resume does nothing then; a new play is needed.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && currentMusic != null) {
            mediaPlayer.start();
            isPaused = false;
            currentMusic.setPlayer(true);
            if (listener != null) {
                listener.onStart(currentMusic);
            }
        }
    }

    public void stop() {
        Log.e(TAG, "stop: ---");
        // Runs for a playing or a paused track; the player ends in the Stopped state and
        // currentMusic is cleared after the listener has seen it.
        if (mediaPlayer != null && currentMusic != null && (mediaPlayer.isPlaying() || isPaused)) {
            mediaPlayer.stop();
            isPaused = false;
            if (listener != null) {
                listener.onStop(currentMusic);
            }
            currentMusic = null;
        }
    }
    /**
     * 开始播放（不重置 MediaPlayer）
     */
    public void start() {
        Log.e(TAG, "start: ---");
        if (mediaPlayer != null) {
            mediaPlayer.start();
            isPaused = false;
            currentMusic.setPlayer(true);
            if (listener != null) {
                listener.onStart(currentMusic);
            }
        }
    }
    public void seekTo(int progress) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setPlayMode(PlayMode mode) {
        this.playMode = mode;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public AudioMusicFileInfo getCurrentMusic() {
        return currentMusic;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The listener is dropped along with the player, so a caller must register it again on the
        // new instance.
        currentMusic = null;
        listener = null;
        instance = null;
    }

    // 获取最大音量
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    // 获取当前音量
    public int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // 设置音量 (0-100)
    public void setVolume(int volumePercent) {
        int maxVolume = getMaxVolume();
        // Maps a percentage onto the stream's integer steps and truncates: with a maximum of 15,
        // 50% gives 50 × 15 / 100 = 7.5, set as 7.
        int volume = (int) (volumePercent * maxVolume / 100.0f);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
    }

    // 获取当前音量百分比 (0-100)
    public int getVolumePercent() {
        // Inverse of setVolume and also truncated: 7 of 15 steps gives 46.67, returned as 46.
        return (int) (getCurrentVolume() * 100.0f / getMaxVolume());
    }

    // 增大音量
    public void increaseVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI);
    }

    // 减小音量
    public void decreaseVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI);
    }

    // 静音切换
    public void toggleMute() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_TOGGLE_MUTE,
                AudioManager.FLAG_SHOW_UI);
    }

    // 检查是否静音
    public boolean isMuted() {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    // 请求音频焦点
    public void setVolumeChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        audioManager.requestAudioFocus(listener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * 设置应用内部音量
     * @param volumePercent 音量百分比 (0-100)
     */
    public void setAppVolume(int volumePercent) {
        // Out-of-range input is clamped, so 150 becomes 100 and a gain of 1.0, and −5 becomes 0
        // and silence.
        if (volumePercent < 0) volumePercent = 0;
        if (volumePercent > 100) volumePercent = 100;

        float volume = volumePercent / 100.0f;
        // The gain is stored even when the player has been released, so getAppVolume still reports
        // it.
        currentAppVolume = volume;

        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * 获取当前应用内部音量百分比
     */
    public int getAppVolume() {
        // Truncates the stored gain back to a percentage, 0.5 giving 50; increaseVolume and
        // decreaseVolume step from this value and clamp through setAppVolume.
        return (int) (currentAppVolume * 100);
    }

    /**
     * 增大音量
     * @param step 音量增减的步长(百分比)
     */
    public void increaseVolume(int step) {
        setAppVolume(getAppVolume() + step);
    }

    /**
     * 减小音量
     * @param step 音量增减的步长(百分比)
     */
    public void decreaseVolume(int step) {
        setAppVolume(getAppVolume() - step);
    }


    public boolean setPlaySpeed(float speed){
        try {
            // The PlaybackParams API throws if the player's state or the speed value is not
            // accepted; any exception is logged and reported as false.
            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "setPlaySpeed: ",e );
            return false;
        }
    }
}
