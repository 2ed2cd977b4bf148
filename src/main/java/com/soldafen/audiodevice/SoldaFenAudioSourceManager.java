/*
 * Switches AudioManager playback and recording routes among Bluetooth SCO, speakerphone, wired,
 * USB and earpiece. One shared instance holds the AudioManager set by init; every routing method
 * uses it without a check, so init must run first. The device manager calls the record variants
 * from selectAudioSource and from its port listener. Most methods stop SCO if it is on, then
 * adjust mode and speakerphone state.
 */
package com.soldafen.audiodevice;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class SoldaFenAudioSourceManager {

    private static final String TAG = "SoldaFenAudioSourceManage";
    private Context mContext;
    /**
     * Holder class, so the instance is created once, on the first getInstance call.
     */
    private static class SoldaFenAudioSourceManagerHolder {
        private static final SoldaFenAudioSourceManager INSTANCE = new SoldaFenAudioSourceManager();
    }
    /**
     * Stays null until init.
     */
    private AudioManager mAudioManager = null;
    private long lastInvolvedTime = 0;
    private SoldaFenAudioSourceManager() {}

    public void init(Context context) {
        this.mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.mContext = context.getApplicationContext();
    }

    public static SoldaFenAudioSourceManager getInstance() {
        return SoldaFenAudioSourceManagerHolder.INSTANCE;
    }
    // 切换到扬声器
    public void changeToSpeaker() {
        // SCO is stopped and its flag cleared first. Mode and speakerphone change only if the
        // speakerphone was off.
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        if(!mAudioManager.isSpeakerphoneOn()){
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
        }
    }


    // 切换到蓝牙设备播放
    public void changeToBleHeadsetPlay(){
        // Only tears down an active SCO link; with SCO off it changes nothing.
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
    }

    // 切换到USB设备
    public void changeToUsbMode() {
        // Identical in effect to changeToHeadsetMode; the mode resets only when the speakerphone
        // was on.
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        if (mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    // 切换到耳机模式 比如使用headphone jack
    public void changeToHeadsetMode() {
        // Stops SCO if active. It leaves the mode as is unless the speakerphone needs turning off.
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        if (mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    // 切换到听筒
    public void changeToEarpieceMode() {
        // 关闭扬声器外放
        mAudioManager.setSpeakerphoneOn(false);
        // Raises the music stream to its maximum; flags 0 shows no volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    /**
     * Does nothing if SCO is already on, so it never restarts a running link.
     */
    public void changeToBleHeadsetRecord() {
        if(!mAudioManager.isBluetoothScoOn()){
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setBluetoothScoOn(true);
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.startBluetoothSco();
        }
    }

    /**
     * Unlike changeToBleHeadsetRecord, runs every time, starting SCO before setting the SCO flag.
     */
    public void changeToBleHeadsetRecordCompat() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(false);
        mAudioManager.startBluetoothSco();
        mAudioManager.setBluetoothScoOn(true);
        Log.e(TAG, "changeToBleHeadsetRecordCompat: ------isBluetoothScoOn--------");
    }

    /**
     * Issues the same unconditional sequence as the compat variant, without the log line.
     */
    public void changeToBleHeadsetRecordForce() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(false);
        mAudioManager.startBluetoothSco();
        mAudioManager.setBluetoothScoOn(true);
    }

    /**
     * Leaves the audio mode untouched. On Android 12 and later it picks the first built-in speaker
     * among the communication devices and does nothing if none is listed. Older versions turn on
     * the speakerphone instead. Failures are logged and swallowed.
     */
    public void changeToOtherRecord() {
        // 1. 关闭蓝牙SCO (如果使用了)
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }

        // 2. 设置通信设备为扬声器
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                List<AudioDeviceInfo> devices = mAudioManager.getAvailableCommunicationDevices();
                for (AudioDeviceInfo deviceInfo : devices) {
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        mAudioManager.setCommunicationDevice(deviceInfo);
                        break;
                    }
                }
            } else { // Android 11 及以下版本
                // 使用 setSpeakerphoneOn 来控制
                mAudioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            Log.e(TAG, "切换扬声器失败: " + e.getMessage());
        }
    }

    /**
     * SCO is stopped before the mode is set, and MODE_NORMAL is applied even when nothing else
     * changes.
     */
    public void changeToHeadSetRecord() {

        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        if (mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Same steps as the wired-headset path, used for both USB device types.
     */
    public void changeToUsbRecord() {
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        if (mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

}
