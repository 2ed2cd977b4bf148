/*
 * Wraps one ExoPlayer instance for local audio files behind an app-wide singleton and runs a
 * smoothed playback clock on top of it. setDataSource, or play(musicInfo), builds the player
 * lazily and prepares a file; play, pause, resume, stop and release then drive it and update
 * playState. A seek requested before the player is READY is kept in pendingSeekPosition and
 * applied later from setDataSource, play or the READY callback. While tracking is active, a
 * Choreographer frame callback advances virtualPosition from elapsed wall-clock time blended with
 * the player's real position. It resyncs the clock when the two drift apart and reports the
 * position through PlayerEventListener.onPositionChanged.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import java.io.File;

public class ExoPlayerManager {
    // 播放状态常量
    public static final int IDIE = 0;
    public static final int PLAYING = 1;
    public static final int PAUSE = 2;
    public static final int START = 3;
    public static final int STOP = 4;

    /**
     * Kept until release() clears it, which happens only while a player exists.
     */
    private static ExoPlayerManager instance;
    private static SimpleCache sCache;
    private final Context applicationContext;
    private SimpleExoPlayer player;
    private PlayerEventListener listener;

    private int playState = IDIE;

    // 时间跟踪相关变量
    private long virtualPosition = 0L;
    /**
     * lastUpdateTime and lastRealPosition hold the wall-clock time and the player position from
     * the previous tracking step, and serve as baselines for the next frame's deltas.
     * virtualPosition is the smoothed clock reported to the listener.
     */
    private long lastUpdateTime = 0L;
    private long lastRealPosition = 0L;
    /**
     * Stops startTracking from starting twice. It is cleared by stopTracking and checked on every
     * frame.
     */
    private boolean isActive = false;

    private Choreographer choreographer;

    /**
     * Main-thread handler used only to delay the first frame callback; stopTracking clears all of
     * its messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Re-posts itself after each frame, so tracking runs continuously until stopTracking removes
     * it.
     */
    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            updateTracking();
            choreographer.postFrameCallback(this);
        }
    };

    private ExoPlayerManager(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // Activity.
        this.applicationContext = context.getApplicationContext();
        this.virtualPosition = 0L;
        this.lastRealPosition = 0L;
        // Choreographer.getInstance() binds to the calling thread's Looper. The first getInstance
        // call must therefore come from a thread that has a Looper, and frame callbacks run on
        // that thread.
        this.choreographer = Choreographer.getInstance();

    }

    public static synchronized ExoPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExoPlayerManager(context);
        }
        return instance;
    }

    public int getPlayState() {
        return playState;
    }


    private void initPlayer() {
        // The player is built once and reused across files; setDataSource re-prepares it instead
        // of creating a new one.
        if (player == null) {
            //渲染器工厂
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(applicationContext);
            //轨道选择器
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();

            //加载控制器
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            30000,  // 最小缓冲时长（30秒）
                            60000,  // 最大缓冲时长（60秒）
                            2000,   // 开始播放所需缓冲时长（2秒）
                            5000    // 重新缓冲后恢复播放所需时长（5秒）
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)  // 优先考虑时间阈值而不是大小阈值
                    .build();

            // 创建播放器
            player = ExoPlayerFactory.newSimpleInstance(applicationContext, renderersFactory, trackSelector, loadControl);

            // 添加播放器状态监听
            player.addListener(new Player.EventListener() {

                //播放状态改变
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // onPlayerStateChanged fires before onPlaybackCompleted, and neither fires
                    // without a listener. The seek and tracking handling below still runs in that
                    // case.
                    if (listener != null) {
                        // The first argument is the player's actual playWhenReady flag.
                        listener.onPlayerStateChanged(player.getPlayWhenReady(), playbackState);
                        // 状态为 STATE_ENDED 时，视为播放完成
                        if (playbackState == Player.STATE_ENDED) {
                            listener.onPlaybackCompleted();
                        }
                    }
                    // READY is where a seek deferred by seekTo finally runs. ENDED and IDLE halt
                    // the frame clock, so the position stops advancing after the end or after
                    // stop.
                    if (playbackState == Player.STATE_READY) {
                        // 当播放器准备就绪时，应用待处理的跳转
                        applyPendingSeekPosition();
                    } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                        stopTracking();
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (listener != null) {
                        listener.onError(error.getMessage());


                    }
                }
            });



        }
    }

    //播放
    public void play(AudioMusicFileInfo musicInfo) {
        if (musicInfo == null) return;

        setDataSource(musicInfo.getPath());
        if (pendingSeekPosition != C.TIME_UNSET) {
            applyPendingSeekPosition();
        }
        player.setPlayWhenReady(true);
        startTracking();  // 开始时间跟踪
        playState = PLAYING;
    }

    public void setDataSource(String path) {
        initPlayer();

        Uri audioUri = Uri.fromFile(new File(path));
        // 创建数据源工厂，配置为本地文件
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(applicationContext, Util.getUserAgent(applicationContext, "ExoPlayerManager"));

        // 配置提取器，启用 ADTS 恒定码率跳转
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Constant-bitrate seeking lets seeks land inside ADTS (raw AAC) streams, which otherwise
        // carry no seek index.
        extractorsFactory.setAdtsExtractorFlags(AdtsExtractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING);

        // 创建媒体源
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(extractorsFactory)
                .createMediaSource(audioUri);

        // resetPosition true starts from the new item's default position; resetState true drops
        // the previous item's state.
        player.prepare(mediaSource, true, true);

        // 设置数据源后，立即应用任何待处理的跳转
        applyPendingSeekPosition();
    }

    private SimpleCache getCacheInstance(Context context) {
        File cacheDir = new File(context.getCacheDir(), "exoplayer_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Evicts the least recently used entries once the cache exceeds 100 * 1024 * 1024 =
        // 104,857,600 bytes.
        return new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024));
    }

    private void applyPendingSeekPosition() {
        // The pending value is cleared before seeking. Otherwise the READY event that the seek
        // itself causes would apply the same seek again.
        if (pendingSeekPosition != C.TIME_UNSET) {
            long seekPos = pendingSeekPosition;
            pendingSeekPosition = C.TIME_UNSET;


            if (player != null) {
                player.seekTo(seekPos);
                // 同步虚拟位置和时间跟踪变量
                onSeekOccurred();
                // 根据标志位恢复播放
                if (shouldResumePlayback) {
                    // Only a deferred seekTo on an existing player sets this flag; pause and stop
                    // clear it.
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    public void play() {
        // Does nothing before a data source has been set; the first file needs play(musicInfo).
        if (player != null) {
            if (pendingSeekPosition != C.TIME_UNSET) {
                applyPendingSeekPosition();
            }
            player.setPlayWhenReady(true);
            startTracking();  // 开始时间跟踪
            playState = PLAYING;
        }
    }

    public void pause() {

        stopTracking();  // 停止时间跟踪
        // Clearing this flag keeps a still-pending deferred seek from restarting playback when it
        // is applied.
        shouldResumePlayback = false;

        if (player != null) {
            player.setPlayWhenReady(false);
            playState = PAUSE;
        }
    }

    public void stop() {
        stopTracking();  // 停止时间跟踪

        if (player != null) {
            player.stop();
            playState = STOP;
        }
        // 重置时间跟踪变量
        virtualPosition = 0L;
        // The pending seek becomes 0 rather than unset, so the next setDataSource or READY event
        // seeks to the start.
        pendingSeekPosition = 0L;
        shouldResumePlayback = false;
        lastRealPosition = 0L;
        lastUpdateTime = 0L;
    }

    public void release() {
        stopTracking();
        if (player != null) {
            player.release();
            player = null;
            // The next getInstance builds a new manager. Apart from tracking, nothing is reset
            // when no player exists.
            instance = null;
            playState = IDIE;
        }
    }

    /**
     * Example: at 50,000 ms, jumping 10,000 ms forward with a 55,000 ms duration seeks to 55,000.
     * The tracking variables are not synced here; if tracking is active, the per-frame drift check
     * snaps them on the next frame.
     */
    public void fastForward(long milliseconds) {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            long newPosition = currentPosition + milliseconds;
            // 确保不超过总时长
            player.seekTo(Math.min(newPosition, player.getDuration()));
        }
    }



    /**
     * Example: at 3,000 ms, rewinding 5,000 ms gives -2,000, which is clamped to 0.
     */
    public void rewind(long milliseconds) {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            long newPosition = currentPosition - milliseconds;
            // 确保不小于0
            player.seekTo(Math.max(newPosition, 0));
        }
    }

    // 延迟播放跳转的成员变量
    private long pendingSeekPosition = C.TIME_UNSET;
    private boolean shouldResumePlayback = false;

    /**
     * There are three cases. With no player, the position is stored and shouldResumePlayback is
     * left as it is. When the player is not READY, the position is stored together with the
     * current playWhenReady. When READY, the position is clamped to 0..duration and applied at
     * once; for example, with a 120,000 ms duration, a request for 150,000 seeks to 120,000.
     */
    public void seekTo(long position) {
        if (player == null) {
            // 如果播放器不存在，存储要跳转到的位置，稍后播放时再跳转
            pendingSeekPosition = position;
            return;
        }

        int state = player.getPlaybackState();
        if (state != Player.STATE_READY) {
            // 如果播放器没有准备好，存储跳转位置，并在准备好时跳转
            pendingSeekPosition = position;
            shouldResumePlayback = player.getPlayWhenReady(); // 保存当前播放状态
            return;
        }

        long totalDuration = player.getDuration();

        // 确保目标位置在有效范围内
        position = Math.max(0, Math.min(position, totalDuration));

        // 执行跳转操作
        player.seekTo(position);

        // 更新时间跟踪变量
        onSeekOccurred();
    }

    // 恢复播放
    public void resume() {


        // Tracking starts even when no player exists; updateTracking then returns early on every
        // frame.
        startTracking();  // 恢复时间跟踪

        if (player != null) {
            // player.play() sets playWhenReady to true, like play() above, but without applying a
            // pending seek.
            if (!player.isPlaying()) {
                player.play();
            }
            playState = PLAYING;
        }
    }

    private static final float MIN_SPEED = 0.1f;
    private static final float MAX_SPEED = 8.0f;

    /**
     * Example: 10.0 becomes 8.0 and 0.05 becomes 0.1, and pitch stays at 1.0 while the speed
     * changes. With no player, the call is ignored and the speed is not remembered.
     */
    public void setPlaySpeed(float speed) {
        if (player != null) {
            // 限制速度范围
            float clampedSpeed = Math.max(MIN_SPEED, Math.min(speed, MAX_SPEED));
            // 使用 PlaybackParameters 设置播放速度和音调
            PlaybackParameters playbackParameters = new PlaybackParameters(clampedSpeed, 1.0f);
            player.setPlaybackParameters(playbackParameters);
            player.getPlayWhenReady();
        }
    }

    // 基于Choreographer的逐帧时间跟踪
    public void startTracking() {
        if (isActive) return;

        isActive = true;

        // Snaps the clock to the player's position and resets the baselines before any frame runs.
        syncWithPlayer(true);

        // 延迟后再开始Choreographer回调
        handler.postDelayed(() -> {
            // 开始Choreographer逐帧回调
            choreographer.postFrameCallback(frameCallback);
        }, 32);

    }

    public void stopTracking() {
        isActive = false;
        // Removing all handler messages also cancels a start still waiting out its 32 ms delay, so
        // a quick start followed by stop never posts a frame callback.
        handler.removeCallbacksAndMessages(null);
        choreographer.removeFrameCallback(frameCallback);
    }



    // 获取当前时间（虚拟位置）
    public long getCurrentTime() {
        // Requires a player. After release, or before the first data source, player is null and
        // this throws NullPointerException, unlike getCurrentPosition and getDuration.
        long totalDuration = player.getDuration();
        // 虚拟位置确保不小于0且不超过总时长
        return Math.max(0, Math.min(virtualPosition, totalDuration));
    }

    // 逐帧更新 - 每次屏幕刷新时调用
    private void updateTracking() {
        if (!isActive || player == null) return;

        // 结束或空闲状态下不更新
        int playerState = player.getPlaybackState();
        if (playerState == Player.STATE_ENDED || playerState == Player.STATE_IDLE) {
            return;
        }

        long currentTime = SystemClock.elapsedRealtime();
        // lastUpdateTime is 0 only before the first sync or after stop, when the gap to
        // elapsedRealtime is huge; that first step counts no elapsed time.
        long deltaTime = currentTime - lastUpdateTime;

        // 防止初始化时的异常大时间差
        if (lastUpdateTime == 0 && deltaTime > 50) {
            deltaTime = 0; // 第一次更新时不计算时间差
        }

        // 获取真实播放器位置进行对比校准
        long realPosition = player.getCurrentPosition();
        long realProgress = realPosition - lastRealPosition;
        // 播放速度至少按0.5计算
        float playbackSpeed = Math.max(0.5f, player.getPlaybackParameters().speed);

        // 速度越快，实际进度所占的权重越低
        float smoothingFactor = 0.3f / playbackSpeed;
        // Example at speed 1.0: the factor is 0.3, so 16 ms elapsed and 20 ms of real progress
        // give 16*0.7 + 20*0.3 = 17.2, truncated to 17. At speed 2.0 the factor is 0.15, and the
        // 0.5 floor caps it at 0.6 for slower speeds.
        long finalProgress;
        if (lastRealPosition == 0 && realPosition == 0) {
            // 初始状态，不推进虚拟位置
            finalProgress = 0;
        } else {
            // 按权重混合时间差与实际位置变化
            finalProgress = (long)((deltaTime * (1.0f - smoothingFactor)) + (realProgress * smoothingFactor));
        }

        // 更新虚拟位置，确保不超过总时长
        virtualPosition = Math.min(virtualPosition + finalProgress, player.getDuration());
        lastUpdateTime = currentTime;
        lastRealPosition = realPosition;

        // 虚拟位置大于0时触发UI更新
        if (listener != null && virtualPosition > 0) {
            lastPosition = virtualPosition;
            listener.onPositionChanged(virtualPosition, player.getDuration());
        }

        // 如果虚拟时间与真实时间相差太远，进行重新同步
        if (Math.abs(virtualPosition - realPosition) > 50) {
            // Drift over 50 ms triggers a partial resync, which snaps fully only when the gap
            // exceeds 200 ms.
            syncWithPlayer(false);
        }

    }

    // 与播放器位置同步校准
    private void syncWithPlayer(boolean isResetToInitial) {
        if (player == null) return;

        long currentPlayerPosition = player.getCurrentPosition();

        // 确保位置不会超过播放器的实际持续时间
        long playerDuration = player.getDuration();
        // getDuration returns C.TIME_UNSET until the duration is known, so the clamp is skipped
        // until then.
        if (playerDuration != C.TIME_UNSET) {
            currentPlayerPosition = Math.min(currentPlayerPosition, playerDuration);
        }

        // Example of the gentle path: a virtual 1,000 and a player 1,100 differ by 100, so the
        // virtual position becomes 1,000*0.7 + 1,100*0.3 = 1,030. A gap over 200 ms snaps straight
        // to the player position.
        if (isResetToInitial || lastRealPosition == 0) {
            // 完全重置到播放器状态
            virtualPosition = currentPlayerPosition;
        } else {
            // 平滑的同步校准，避免跳跃
            float alignmentFactor = Math.abs(virtualPosition - currentPlayerPosition) > 200 ?
                    1.0f : 0.3f;  // 差异大时完全校准，差异小时平滑校准
            virtualPosition = (long)
                    (virtualPosition * (1.0f - alignmentFactor) + currentPlayerPosition * alignmentFactor);
        }

        lastRealPosition = currentPlayerPosition;
        lastUpdateTime = SystemClock.elapsedRealtime();
        lastPosition = virtualPosition;
    }

    /**
     * Called after each seek made in this class. It skips smoothing, so the reported position
     * jumps straight to the new point.
     */
    public void onSeekOccurred() {
        // 当发生seek时，强制完全同步到播放器位置
        if (player == null) return;

        // 1. 更新时间戳
        lastUpdateTime = SystemClock.elapsedRealtime();

        // 2. 直接使用播放器的绝对位置
        long currentPos = player.getCurrentPosition();
        lastRealPosition = currentPos;
        virtualPosition = currentPos;

        // 3. 立即通知UI更新
        if (listener != null) {
            listener.onPositionChanged(virtualPosition, player.getDuration());
        }
    }

    /**
     * 获取当前速度
     */
    public float getCurrentSpeed() {
        return player != null ? player.getPlaybackParameters().speed : 1.0f;
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }


    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }


    public void setPlayerEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    private long lastPosition;

    /**
     * onPositionChanged fires on every tracked frame while the position is above zero, plus once
     * per seek. State and error callbacks come from the player's listener.
     */
    public interface PlayerEventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackCompleted();  // 专门用于播放完成

        void onError(String error);

        void onPositionChanged(long currentTime, long totalTime);
    }
}
