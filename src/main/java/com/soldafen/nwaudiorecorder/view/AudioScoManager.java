/*
 * Routes audio to or from a Bluetooth headset over SCO by driving the system AudioManager. The
 * isScoOn flag makes repeat starts and stops do nothing. Start registers a receiver that only logs
 * SCO state changes, then asks the system to start SCO. Stop unregisters that receiver and
 * reverses those calls. forceUseAudioRoute puts the device in communication mode and switches
 * between SCO and the speakerphone. The flag records what this object asked for, not whether the
 * link actually connected.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

public class AudioScoManager {
    private AudioManager audioManager;
    private Context context;
    private boolean isScoOn = false;

    public AudioScoManager(Context context) {
        // The same stored context registers and unregisters the receiver, and this object holds a
        // reference to it for as long as the object lives.
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 开启蓝牙音频输出
     */
    public void startBluetoothSco() {
        if (!isScoOn) {
            // 注册音频状态变化的接收器
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            // The receiver is registered before SCO is requested, so it can log the state updates
            // that the request produces.
            context.registerReceiver(scoStateReceiver, filter);

            // 开启SCO
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            // The flag is set only after the calls, so a second start while on does nothing and
            // never registers the receiver twice.
            isScoOn = true;
        }
    }

    /**
     * 关闭蓝牙音频输出
     */
    public void stopBluetoothSco() {
        if (isScoOn) {
            try {
                // Any failure while unregistering is swallowed, so SCO is still stopped and the
                // flag is still reset.
                context.unregisterReceiver(scoStateReceiver);
            } catch (Exception e) {
                // 接收器可能已经被取消注册
            }

            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            isScoOn = false;
        }
    }

    /**
     * 设置音频模式
     * @param bluetooth true为蓝牙模式，false为普通模式
     */
    public void setAudioMode(boolean bluetooth) {
        if (bluetooth) {
            // 设置为通话模式
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            // 普通模式
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * 强制切换音频路由
     */
    public void forceUseAudioRoute(boolean bluetooth) {
        try {
            // 设置为通话模式
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

            // When switching to Bluetooth, the speaker is turned off before SCO starts. When
            // switching away, SCO stops before the speaker turns on, so the two routes are never
            // requested at the same moment. Both branches run in communication mode.
            if (bluetooth) {
                // 首先关闭扬声器
                audioManager.setSpeakerphoneOn(false);

                // 然后开启蓝牙SCO
                startBluetoothSco();
            } else {
                // 关闭蓝牙SCO
                stopBluetoothSco();

                // 开启扬声器
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            // Errors are only logged, and isScoOn may already reflect a start or stop that
            // finished before the exception.
            Log.e("AudioScoManager", "设置音频路由失败", e);
        }
    }

    /**
     * 蓝牙音频状态广播接收器
     */
    private final BroadcastReceiver scoStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                // A missing extra yields -1, which matches no case and is ignored, as are any
                // states not listed below.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                switch (state) {
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        Log.d("AudioScoManager", "SCO 已连接");
                        break;
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        Log.d("AudioScoManager", "SCO 已断开");
                        break;
                    case AudioManager.SCO_AUDIO_STATE_ERROR:
                        Log.e("AudioScoManager", "SCO 连接错误");
                        break;
                }
            }
        }
    };

    /**
     * 检查是否支持蓝牙SCO
     */
    public boolean isScoAvailable() {
        // This reports whether the platform supports SCO outside of calls, not whether a headset
        // is connected.
        return audioManager.isBluetoothScoAvailableOffCall();
    }
}
