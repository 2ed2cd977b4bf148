/*
 * A horizontal control bar that inflates its own layout and wires five image buttons to one
 * OnControlClickListener. The play, loop, gain and volume buttons each flip a boolean, swap the
 * button's icon to match, and then tell the listener the new state. The add button only forwards
 * the click. The public setters change a flag and its icon without calling the listener, and do
 * nothing when the value is unchanged, so outside code can sync the view with playback without
 * triggering callbacks.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.soldafen.nwaudiorecorder.R;

public class MusicControlView extends LinearLayout {

    // 添加按钮的UI控件
    private AppCompatImageView btnAdd;

    // 播放状态的UI控件
    private AppCompatImageView btnPlay;

    // 循环状态的UI控件
    private AppCompatImageView btnLoop;

    // 增益状态的UI控件
    private AppCompatImageView btnGain;

    // 音量状态的UI控件
    private AppCompatImageView btnVolume;

    // 播放状态
    private boolean isPlaying = false;
    // 循环状态
    private boolean isLooping = false;
    // 增益状态
    private boolean isGain = false;
    // 音量状态
    private boolean isVolume = false;

    /**
     * Each toggle callback receives the state after the flip, and the gain and volume callbacks
     * also receive the button itself.
     */
    public interface OnControlClickListener {
        // 添加按钮点击回调
        void onAddClick();
        // 播放状态变化回调
        void onPlayStateChanged(boolean isPlaying);
        // 循环状态变化回调
        void onLoopStateChanged(boolean isLooping);
        // 是否增益回调
        void onGainClick(AppCompatImageView btnGain, boolean isGain);
        // 是否显示音量回调
        void onVolumeClick(AppCompatImageView btnVolume, boolean isVolume);
    }

    // 点击回调监听器
    private OnControlClickListener listener;

    public MusicControlView(Context context) {
        super(context);
        init(context);
    }

    public MusicControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The view lookups must come after inflate, which attaches the layout's children to this view.
     * An id missing from the layout leaves its field null, and setupListeners then fails on it.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // 加载布局
        inflate(context, R.layout.view_music_control, this);
        btnAdd = findViewById(R.id.btn_add);
        btnPlay = findViewById(R.id.btn_play);
        btnGain = findViewById(R.id.btn_gain);
        btnVolume = findViewById(R.id.btn_volume);
        btnLoop = findViewById(R.id.btn_loop);

        // 设置点击事件
        setupListeners();
    }

    private void setupListeners() {

        // 添加按钮点击事件
        btnAdd.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick();
            }
        });

        // 播放按钮点击事件
        btnPlay.setOnClickListener(v -> {
            // The state flips before the icon update and the callback, so both see the new value.
            isPlaying = !isPlaying;
            updatePlayState();
            if (listener != null) {
                listener.onPlayStateChanged(isPlaying);
            }
        });

        // 增益按钮点击事件
        btnGain.setOnClickListener(v -> {

            // 音量增益
            isGain = !isGain;
            updateGainState();
            if (listener != null) {
                listener.onGainClick(btnGain, isGain);
            }

        });

        // 音量按钮点击事件
        btnVolume.setOnClickListener(v -> {
            // 回放音量
            isVolume = !isVolume;
            updateVolumeState();
            if (listener != null) {
                listener.onVolumeClick(btnVolume, isVolume);
            }


        });

        // 循环按钮点击事件
        btnLoop.setOnClickListener(v -> {
            isLooping = !isLooping;
            updateLoopState();
            if (listener != null) {
                listener.onLoopStateChanged(isLooping);
            }
        });
    }


    // 更新播放状态显示
    private void updatePlayState() {
        // 播放状态切换为“icon_audio_music_pause”，未播放状态切换为“icon_audio_music_play”
        btnPlay.setImageResource(isPlaying ? R.mipmap.icon_audio_music_pause: R.mipmap.icon_audio_music_play);
    }

    // 更新循环状态显示
    private void updateLoopState() {
        // 切换图标
        btnLoop.setImageResource(isLooping ? R.mipmap.icon_audio_music_single : R.mipmap.icon_audio_music_loop);
    }

    // 更新增益状态显示
    private void updateGainState() {
        // 切换图标
        btnGain.setImageResource(isGain ? R.mipmap.icon_audio_gain_on : R.mipmap.icon_audio_gain_off);
    }

    // 更新音量状态显示
    private void updateVolumeState() {
        // 切换图标
        btnVolume.setImageResource(isVolume ? R.mipmap.icon_audio_volume_select : R.mipmap.icon_audio_music_volume_unselect);
    }

    // 设置播放状态
    public void setPlaying(boolean playing) {
        // Only the icon changes here; unlike a click, this does not call the listener.
        if (isPlaying != playing) {
            isPlaying = playing;
            updatePlayState();
        }
    }

    // 设置增益状态
    public void setIsGain(boolean isGain) {
        if (this.isGain != isGain) {
            this.isGain = isGain;
            updateGainState();
        }
    }

    // 设置音量状态
    public void setIsVolume(boolean isVolume) {
        if (this.isVolume != isVolume) {
            this.isVolume = isVolume;
            updateVolumeState();
        }
    }

    // 设置循环状态
    public void setLooping(boolean looping) {
        if (isLooping != looping) {
            isLooping = looping;
            updateLoopState();
        }
    }

    // 获取播放状态
    public boolean isPlaying() {
        return isPlaying;
    }

    // 获取循环状态
    public boolean isLooping() {
        return isLooping;
    }

    /**
     * The listener may be set at any time or to null. Each click handler checks for null, so
     * without a listener clicks still toggle the state and icons.
     */
    public void setOnControlClickListener(OnControlClickListener listener) {
        this.listener = listener;
    }
}
