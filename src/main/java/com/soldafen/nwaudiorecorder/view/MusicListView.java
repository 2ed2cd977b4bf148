/*
 * Custom layout that shows a list of audio files with a playback control bar, plus a switch that
 * flips between that list and a lyrics panel. Row taps, control-bar buttons and the player's
 * completion event all go through handlePlayStateChange. It compares the chosen item with
 * currentMusicInfo to decide whether to play, pause, resume or change tracks on the shared
 * MusicPlayerManager singleton. While a track plays, a Handler runnable polls the player position
 * every 200 ms and writes an elapsed-time label into the playing item. The host supplies data
 * through setMusicData and setMusicLyrics, and receives add, delete and lyrics double-tap requests
 * through OnMusicListViewListener.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwaudiorecorder.MusicPlayerManager;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.adapter.AudioMusicAdapter;
import com.soldafen.nwaudiorecorder.audioutils.AudioProcessor;
import com.soldafen.nwaudiorecorder.dialog.VolumeBubbleAttachPopup;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class MusicListView extends RelativeLayout {
    private static final String TAG = MusicListView.class.getSimpleName();
    private RecyclerView viewMusicRcv;
    private MusicControlView viewMusicControl;
    private MusicLyricsView musicLyricsView;
    //无歌词数据
    private LinearLayout lyricsNoData;
    private OnMusicListViewListener listener;
    /**
     * This same instance is handed to the adapter at construction; the switch listener reads it to
     * decide whether the control bar may be shown on the list tab.
     */
    private List<AudioMusicFileInfo> list = new ArrayList<>();
    private AudioMusicAdapter adapter;
    //当前播放音乐
    private AudioMusicFileInfo currentMusicInfo;
    //歌词信息
    private String musicLyrics = "";
    //切换控件
    private MusicSwitch musicSwitch;

    private boolean isLooping = true;  // 控制循环播放
    //播放时间更新
    private Handler handler = new Handler();
    private Runnable updateTimeRunnable;

    public void setOnMusicListViewListener(OnMusicListViewListener listener) {
        this.listener = listener;
    }

    public MusicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        inflate(context, R.layout.view_audio_music_list_view, this);

        viewMusicRcv = findViewById(R.id.view_music_rcv);
        lyricsNoData = findViewById(R.id.lyrics_li);
        viewMusicControl = findViewById(R.id.view_music_control);
        musicLyricsView = findViewById(R.id.view_music_lyrics);

        musicSwitch = findViewById(R.id.music_switch);
        // The left tab shows the list, and the control bar only when there is data; the right tab
        // hides both and shows either the lyrics or the no-lyrics panel.
        musicSwitch.setOnSwitchChangeListener(new MusicSwitch.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean isRightSelected) {
                if (!isRightSelected) {
                    viewMusicRcv.setVisibility(VISIBLE);
                    if (list != null && list.size() > 0) {
                        viewMusicControl.setVisibility(VISIBLE);
                    } else {
                        viewMusicControl.setVisibility(GONE);
                    }
                    lyricsNoData.setVisibility(GONE);
                    musicLyricsView.setVisibility(GONE);
                } else {
                    viewMusicControl.setVisibility(GONE);
                    viewMusicRcv.setVisibility(GONE);
                    lyricsShowView();
                }
            }
        });

        lyricsNoData.setOnClickListener(v -> listener.onDoubleLyrics());

        // The adapter is given the field list directly, so later adapter.setList calls drive what
        // the rows show.
        adapter = new AudioMusicAdapter(R.layout.view_item_audio_music, list);
        adapter.setAnimationEnable(false);
        // With no item animator, the row updates made every 200 ms by the timer redraw in place
        // rather than playing change animations.
        viewMusicRcv.setItemAnimator(null);

        initPlayer();

        //音频列表，音频选择播放，删除
        viewMusicRcv.setLayoutManager(new LinearLayoutManager(context));
        viewMusicRcv.setAdapter(adapter);

        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.audio_music_empty_layout, viewMusicRcv, false);
        adapter.setEmptyView(emptyView);

        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.audio_music_header_layout, viewMusicRcv, false);
        adapter.setHeaderView(headerView);

        View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.audio_music_foot_layout, viewMusicRcv, false);
        adapter.setFooterView(footerView);

        //音频列表，添加音频
        AppCompatImageView iconNoData = emptyView.findViewById(R.id.iv_no_data);
        iconNoData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddMusic();
                }
            }
        });

        //歌词
        musicLyricsView.setText(musicLyrics);
        musicLyricsView.setOnMusicLyricsTextviewListener(new MusicLyricsView.OnMusicLyricsTextviewListener() {
            @Override
            public void onDoubleTapClick() {
                if (listener != null) {
                    listener.onDoubleLyrics();
                }
            }
        });

        adapter.addChildClickViewIds(R.id.music_img_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Timer and playback are stopped and the selection cleared before the row is
                // removed, so no tick writes into an item that has just left the list; the host
                // then learns which position went away.
                stopUpdatingTime();
                resetPlayMusicState();
                viewMusicControl.setPlaying(false);
                MusicListView.this.adapter.removeAt(position);
                if (listener != null) {
                    listener.onMusicListRefresh(position);
                }
                // Hides the control bar once the last item is deleted, matching what setMusicData
                // does for an empty list.
                if (MusicListView.this.adapter.getData().size() == 0) {
                    viewMusicControl.setVisibility(GONE);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selecting first makes getSelectedMusic return the tapped row; passing true then
                // plays it, or toggles pause and resume when the row is already the current track.
                MusicListView.this.adapter.setSelectedPosition(position);
                AudioMusicFileInfo fileInfo = MusicListView.this.adapter.getSelectedMusic();
                handlePlayStateChange(fileInfo, true);
                viewMusicControl.setPlaying(MusicListView.this.adapter.getPlayState());
            }
        });

        //操作
        viewMusicControl.setOnControlClickListener(new MusicControlView.OnControlClickListener() {
            @Override
            public void onAddClick() {
                // Passing false for the selected item pauses it if it is the current track;
                // resetPlayMusicState afterwards stops the player and clears currentMusicInfo, so
                // the next tap starts fresh.
                if (currentMusicInfo != null) {
                    currentMusicInfo.setCurrentDuration("");
                }
                stopUpdatingTime();
                handlePlayStateChange(adapter.getSelectedMusic(), false);
                viewMusicControl.setPlaying(false);
                if (listener != null) {
                    listener.onAddMusic();
                }
                resetPlayMusicState();
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                AudioMusicFileInfo fileInfo = adapter.getSelectedMusic();
                handlePlayStateChange(fileInfo, isPlaying);
            }

            @Override
            public void onGainClick(AppCompatImageView appCompatImageView, boolean show) {
                // The gain popup starts its slider from the app volume, and each slider change is
                // mapped through mapValue before it reaches AudioProcessor as a gain factor.
                new XPopup.Builder(getContext())
                        .hasShadowBg(false) // 是否有阴影背景。默认为true
                        .navigationBarColor(Color.BLACK)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                        .atView(appCompatImageView)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isCenterHorizontal(true) //是否与目标水平居中对齐
                        .hasShadowBg(false)
                        .asCustom(
                                new VolumeBubbleAttachPopup(getContext(), MusicPlayerManager.getInstance().getAppVolume())
                                        .setOnVolumeChangeListener(new VolumeBubbleAttachPopup.OnVolumeChangeListener() {
                                            @Override
                                            public void onVolumeChange(int progress) {
                                                // 使用映射后的值设置增益
                                                float mappedGain = mapValue(progress);
                                                // For example, a progress of 50 gives 50 / 100 * 1.2
                                                // = 0.6, and 100 gives 1.2.
                                                AudioProcessor.getInstance().setGain(mappedGain);
                                            }

                                            @Override
                                            public void onVolumeDismiss() {
                                                // Clears the gain button's active state once the
                                                // popup closes.
                                                viewMusicControl.setIsGain(false);
                                            }
                                        })

                        )
                        .show();
            }

            @Override
            public void onVolumeClick(AppCompatImageView appCompatImageView, boolean show) {
                new XPopup.Builder(getContext())
                        .hasShadowBg(false) // 是否有阴影背景。默认为true
                        .navigationBarColor(Color.BLACK)
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                        .atView(appCompatImageView)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isCenterHorizontal(true) //是否与目标水平居中对齐
                        .hasShadowBg(false)
                        .asCustom(
                                new VolumeBubbleAttachPopup(getContext(), MusicPlayerManager.getInstance().getAppVolume())
                                        .setOnVolumeChangeListener(new VolumeBubbleAttachPopup.OnVolumeChangeListener() {
                                            @Override
                                            public void onVolumeChange(int progress) {
                                                // Unlike the gain popup, the raw slider progress is
                                                // passed straight to the player as the app volume.
                                                MusicPlayerManager.getInstance().setAppVolume(progress);
                                            }

                                            @Override
                                            public void onVolumeDismiss() {
                                                viewMusicControl.setIsVolume(false);
                                            }
                                        })
                        )
                        .show();
            }

            @Override
            public void onLoopStateChanged(boolean isSingleLoop) {
                // Only shows a toast naming the new loop mode; onComplete reads the mode back from
                // the control view with isLooping.
                int mValue = isSingleLoop ? R.string.audio_single_loop : R.string.audio_list_loop;
                ToastUtils.showShort(mValue);
            }
        });
    }

    /**
     * Each call drops any queued tick and builds a new runnable, so repeated play or resume calls
     * never leave two polling loops running.
     */
    private void startUpdatingTime() {
        // 移除仍在排队的旧任务，避免多个任务同时循环
        handler.removeCallbacks(updateTimeRunnable);
        // 定义更新时间的Runnable
        updateTimeRunnable = new Runnable() {

            @Override
            public void run() {
                // The loop ends by itself once currentMusicInfo becomes null, because no further
                // tick is posted.
                if (currentMusicInfo != null) {
                    // 获取当前播放位置
                    int currentPosition = MusicPlayerManager.getInstance().getCurrentPosition();
                    // 将毫秒转换为秒并更新显示
                    int seconds = currentPosition / 1000;
                    // Example: a position of 125300 ms gives 125 s, which is 2 min and 5 s, so the
                    // label becomes "2:05 / ".
                    int minutes = seconds / 60;
                    int remainingSeconds = seconds % 60;
                    currentMusicInfo.setCurrentDuration(String.format("%d:%02d", minutes, remainingSeconds) + " / ");
                    adapter.setMusicCurrentDuration(currentMusicInfo);

                    // 每200毫秒继续更新
                    handler.postDelayed(this, 200);
                }
            }
        };
        // 开始循环更新
        handler.post(updateTimeRunnable);
    }

    // 停止更新的方法
    public void stopUpdatingTime() {
        // Removes only the runnable stored in updateTimeRunnable, which is the one the latest
        // startUpdatingTime posted.
        handler.removeCallbacks(updateTimeRunnable);
    }

    /**
     * Chooses between the lyrics text and the no-lyrics panel; null or empty lyrics count as none.
     */
    private void lyricsShowView() {
        if (TextUtils.isEmpty(musicLyrics)) {
            musicLyricsView.setVisibility(GONE);
            lyricsNoData.setVisibility(VISIBLE);
        } else {
            musicLyricsView.setVisibility(VISIBLE);
            lyricsNoData.setVisibility(GONE);
        }
    }

    /**
     * An empty or null list hides the control bar; the adapter receives the list either way.
     */
    public void setMusicData(List<AudioMusicFileInfo> list) {
        if (list != null && list.size() > 0) {
            viewMusicControl.setVisibility(VISIBLE);
        } else {
            viewMusicControl.setVisibility(GONE);
        }
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    /**
     * Updates the lyrics text and the lyrics-panel visibility straight away.
     */
    public void setMusicLyrics(String lyrics) {
        this.musicLyrics = lyrics;
        musicLyricsView.setText(this.musicLyrics);
        lyricsShowView();
    }

    /**
     * Stops playback and clears the selection but keeps currentMusicInfo, unlike
     * resetPlayMusicState below.
     */
    public void clearPlayMusicState() {
        Log.e(TAG, "clearPlayMusicState: --stop");
        MusicPlayerManager.getInstance().stop();
        adapter.clearSelection();
        viewMusicControl.setPlaying(false);
    }

    /**
     * Clearing currentMusicInfo first makes the next handlePlayStateChange take its first-play
     * branch and call play.
     */
    public void resetPlayMusicState() {
        currentMusicInfo = null;
        Log.e(TAG, "clearPlayMusicState: --stop");
        MusicPlayerManager.getInstance().stop();
        adapter.clearSelection();

        viewMusicControl.setPlaying(false);
    }

    public interface OnMusicListViewListener {
        void onAddMusic();

        void onMusicListRefresh(int position);

        void onDoubleLyrics();
    }

    /**
     * Registers this view as the play-state listener on the player singleton; only completion
     * changes anything here, the other callbacks just log.
     */
    private void initPlayer() {
        MusicPlayerManager.getInstance().setOnPlayStateChangeListener(new MusicPlayerManager.OnPlayStateChangeListener() {
            @Override
            public void onStart(AudioMusicFileInfo music) {
                //开始播放
                Log.e(TAG, "onStart: ");
            }

            @Override
            public void onPause(AudioMusicFileInfo music) {
                //暂停播放
                Log.e(TAG, "onPause: ");
            }

            @Override
            public void onStop(AudioMusicFileInfo music) {
                //停止播放
                Log.e(TAG, "onStop: ");
            }

            @Override
            public void onComplete(AudioMusicFileInfo music) {
                //播放完成
                Log.e(TAG, "onComplete: ");
                // Clearing the current item makes the call below start playback from the beginning
                // with play, instead of toggling pause and resume on the finished track.
                currentMusicInfo = null;
                // In list-loop mode the adapter moves its selection with loopPosition before
                // playing; in single-loop mode the same selected item is played again.
                if (!viewMusicControl.isLooping()) {
                    adapter.loopPosition();
                    handlePlayStateChange(adapter.getSelectedMusic(), true);
                    viewMusicControl.setPlaying(adapter.getPlayState());
                } else {
                    handlePlayStateChange(adapter.getSelectedMusic(), true);
                    viewMusicControl.setPlaying(adapter.getPlayState());
                }

            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "error : " + error);
                //播放失败
            }
        });
    }

    /**
     * Decision table keyed on currentMusicInfo and the requested state: no current item starts the
     * choice; the same path toggles or pauses; a different path stops the old track and plays the
     * new one, whatever isPlaying says.
     */
    private void handlePlayStateChange(AudioMusicFileInfo fileInfo, boolean isPlaying) {
        Log.e(TAG, "==handlePlayStateChange== ");
        // Nothing selected, for example an empty list, so the play button is forced back to its
        // off state.
        if (fileInfo == null) {
            //列表中没有选择任何歌曲
            Log.e(TAG, "handlePlayStateChange: 没有选择任何歌曲");
            viewMusicControl.setPlaying(false);
            return;
        }
        // With isPlaying false the choice is only recorded as current, without playback or a
        // timer.
        if (currentMusicInfo == null) {
            //当前没有正在播放的音乐，选择的音乐作为当前播放的音乐
            Log.e(TAG, "handlePlayStateChange: 当前没有正在播放的音乐");
            currentMusicInfo = fileInfo;
            // 开始播放
            if (isPlaying) {
                MusicPlayerManager.getInstance().play(currentMusicInfo);
                adapter.getSelectedMusic().setPlayer(true);
                adapter.notifyDataSetChanged();

                startUpdatingTime();
            }


        } else {
            // Tracks are matched by file path, so two entries with the same path count as one
            // track.
            if (currentMusicInfo.getPath().equals(fileInfo.getPath())) {
                //当前点击的音乐与正在播放的音乐相同
                if (isPlaying) { // 用户点击播放按钮
                    Log.e(TAG, "handlePlayStateChange: 点击的是同一首歌");
                    // A play request on the track already running acts as a toggle: it pauses when
                    // playing and resumes otherwise.
                    if (MusicPlayerManager.getInstance().isPlaying()) {
                        //暂停
                        Log.e(TAG, "handlePlayStateChange: 点击的是同一首歌---暂停");
                        MusicPlayerManager.getInstance().pause();
                        // 暂停动画等操作
                        adapter.getSelectedMusic().setPlayer(false);
                        stopUpdatingTime();
                        adapter.notifyDataSetChanged();
                    } else {
                        // 从暂停处继续播放
                        Log.e(TAG, "handlePlayStateChange: 点击的是同一首歌---继续");
                        MusicPlayerManager.getInstance().resume();
                        // 重新激活动画等操作
                        adapter.getSelectedMusic().setPlayer(true);
                        adapter.notifyDataSetChanged();

                        startUpdatingTime();
                    }
                } else { // 用户点击暂停按钮
                    // A pause request does nothing unless the player is actually playing, so
                    // repeated pauses are harmless.
                    if (MusicPlayerManager.getInstance().isPlaying()) { // 只有当前音乐正在播放时才执行暂停操作
                        //暂停部分
                        Log.e(TAG, "handlePlayStateChange: 点击的是同一首歌---暂停");
                        MusicPlayerManager.getInstance().pause();
                        // 暂停动画等操作
                        adapter.getSelectedMusic().setPlayer(false);
                        stopUpdatingTime();
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                //点击的是其他歌曲
                if (isPlaying) {

                    // Old row cleared, old elapsed label emptied, player stopped, then the new
                    // item becomes current and plays from the start with its own timer.
                    Log.e(TAG, "handlePlayStateChange: 切换到新的歌曲---切换新的歌曲---先暂停再播放");
                    //取消原始的选择点击
                    adapter.refreshLastPlayPosition();
                    //切换到新的歌曲
                    currentMusicInfo.setCurrentDuration("");

                    MusicPlayerManager.getInstance().stop();

                    currentMusicInfo = fileInfo;
                    MusicPlayerManager.getInstance().play(currentMusicInfo);
                    adapter.getSelectedMusic().setPlayer(true);
                    adapter.notifyDataSetChanged();

                    startUpdatingTime();
                } else {
                    //暂停按钮
                    Log.e(TAG, "handlePlayStateChange: 切换歌曲时请求暂停，直接停止当前播放，再播放");
                    // Even when a pause was requested, switching to another item stops the old one
                    // and starts the new one, and the play button is set to playing.
                    adapter.refreshLastPlayPosition();
                    //切换到新的歌曲
                    currentMusicInfo.setCurrentDuration("");

                    MusicPlayerManager.getInstance().stop();

                    currentMusicInfo = fileInfo;
                    MusicPlayerManager.getInstance().play(currentMusicInfo);
                    viewMusicControl.setPlaying(true);
                    adapter.getSelectedMusic().setPlayer(true);
                    adapter.notifyDataSetChanged();

                    startUpdatingTime();
                }
            }
        }
    }

    /**
     * Pauses only when the player is playing, then clears the row's playing flag, stops the timer
     * and resets the play button.
     */
    public void pauseMusic() {
        if (MusicPlayerManager.getInstance().isPlaying()) {
            //暂停部分
            Log.e(TAG, "handlePlayStateChange: 暂停");
            MusicPlayerManager.getInstance().pause();
            // 暂停动画等操作
            adapter.getSelectedMusic().setPlayer(false);
            stopUpdatingTime();
            adapter.notifyDataSetChanged();
            viewMusicControl.setPlaying(false);
        }
    }

    /***
     * 将输入值映射到输出范围内
     * 输入范围 [0, 100] 映射到 输出范围 [0, 1.2]
     *
     * @param input 输入值
     * @return 映射后的输出值
     */
    public static float mapValue(float input) {
        // Linear map from [0, 100] to [0, 1.2] with no clamping, so an input of 150 gives 1.8 and
        // -10 gives -0.12.
        float outMin = 0.0f;
        float outMax = 1.2f;
        float inMin = 0.0f;
        float inMax = 100.0f;
        return outMin + ((input - inMin) / (inMax - inMin)) * (outMax - outMin);

    }
}
