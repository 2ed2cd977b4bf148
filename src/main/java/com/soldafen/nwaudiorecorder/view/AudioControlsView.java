/*
 * Control bar with record/pause, stop and delete buttons that keeps a four-value state and reports
 * it to one OnAudioControlListener. A record tap passes the audio, media-audio and
 * Bluetooth-connect permissions to PermissionUtils and, once they are granted and
 * PhoneStorageUtils.getMemory() exceeds 0.5, advances the state and redraws the buttons. Stop only
 * reports, and delete resets to STOPPED after a confirmation dialog. needinit, sent with every
 * report, holds whether those permissions were denied when it was last refreshed.
 */
package com.soldafen.nwaudiorecorder.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.utils.PermissionUtils;
import com.soldafen.nwbase.utils.PhoneStorageUtils;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class AudioControlsView extends RelativeLayout {

    private AppCompatImageView recordBG;
    private AppCompatImageView recordButton;
    private AppCompatImageView deleteButton;
    private AppCompatImageView stopButton;

    private OnAudioControlListener listener;
    private ConfirmDialog confirmDialog;
    /**
     * Refreshed on each record tap, in setStopState and in stopPerformClick; the stop button sends
     * whatever value it last held.
     */
    private boolean needinit = false;

    private static final String[] REQUEST_PERMISSIONS_13 = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
    };
    
    public enum AudioState {
        RECORDING,
        PAUSED,
        PLAYING,
        STOPPED
    }
    
    /**
     * Public and mutable; the icons follow it only when updateIcons runs after a change. Starting
     * at STOPPED matches the dimmed, disabled stop and delete buttons set in init.
     */
    public AudioState CURRENT_PLAY_STATE = AudioState.STOPPED;
    
    public interface OnAudioControlListener {
        void onStateChange(boolean needinit,AudioState state);
        void delAudio();
    }
    
    public void setOnAudioControlListener(OnAudioControlListener listener) {
        this.listener = listener;
    }
    
    public AudioControlsView(Context context) {
        this(context, null);
    }
    
    public AudioControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AudioControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.audio_control_layout, this, true);
        
        recordBG=findViewById(R.id.recordBG);
        recordButton = findViewById(R.id.recordButton);
        deleteButton = findViewById(R.id.deleteButton);
        stopButton = findViewById(R.id.stopButton);

        deleteButton.setEnabled(false);
        deleteButton.setAlpha(0.4f);
        stopButton.setEnabled(false);
        stopButton.setAlpha(0.4f);

    
        initDialog(context);

        setupListeners(context);
    }

    private void initDialog(Context context){
        confirmDialog = new ConfirmDialog(context)
                .setConfirmContent(R.string.audio_del_record_just_1)
                .setConfirTv1Color(R.color.color_ff0000)
                .setConfirTv2Color(R.color.color_808080)
                .setConfirmTv2(R.string.control_del)
                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnTwoClick() {
                        // The icons reset before delAudio runs, so the listener finds the view
                        // already STOPPED; the other button's handler is empty.
                        CURRENT_PLAY_STATE = AudioState.STOPPED;
                        updateIcons();

                        if(listener!=null){
                            listener.delAudio();
                        }
                    }

                    @Override
                    public void OnOneClick() {

                    }
                });
        // Attaches confirmDialog to XPopup with a dimmed backdrop and a black navigation bar; the
        // builder's result is not kept, and the delete button later calls show() on confirmDialog
        // itself.
        new XPopup.Builder(context)
                .hasShadowBg(true) // 启用背景变暗效果
                .navigationBarColor(getResources().getColor(R.color.black,null)) // 设置导航栏颜色
                .asCustom(confirmDialog);
    }
    
    private void setupListeners(Context context) {
        recordButton.setOnClickListener(v -> {
            // Read before the request, so a tap that brings up the permission prompt still reports
            // true after the grant.
            if(!isHasPermissions()){
                needinit = true;
            }else {
                needinit = false;
            }
            
            String[] permissions = REQUEST_PERMISSIONS_13;
           
            PermissionUtils.checkAndRequestPermissions(context, permissions, 
                getResources().getString(R.string.audio_need_permission_1), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // With no listener set, a granted tap changes nothing.
                        if (listener != null) {


                            double memory = PhoneStorageUtils.getMemory();
                            // Below this bound only a toast is shown; the state, the icons and the
                            // listener are left alone.
                            if(memory>0.5){
                                // Cycle STOPPED → PLAYING → PAUSED → RECORDING → PAUSED →
                                // RECORDING…, so the first tap from STOPPED gives PLAYING and
                                // later taps alternate between PAUSED and RECORDING.
                                if (CURRENT_PLAY_STATE == AudioState.PLAYING) {
                                    CURRENT_PLAY_STATE = AudioState.PAUSED;
                                } else if (CURRENT_PLAY_STATE == AudioState.PAUSED) {
                                    CURRENT_PLAY_STATE = AudioState.RECORDING;
                                } else if (CURRENT_PLAY_STATE == AudioState.RECORDING) {
                                    CURRENT_PLAY_STATE = AudioState.PAUSED;
                                } else if (CURRENT_PLAY_STATE == AudioState.STOPPED) {
                                    CURRENT_PLAY_STATE = AudioState.PLAYING;
                                }

                                updateIcons();
                                listener.onStateChange(needinit, CURRENT_PLAY_STATE);
                            }else {
                                ToastUtils.showShort(getResources().getString(R.string.audio_phone_memory_insufficient));
                            }
                            
                        }
                    }
                    
                    @Override
                    public void onPermissionDenied() {

                    }
                });
        });
        
        // Only reports STOPPED; CURRENT_PLAY_STATE and the icons stay as they are until
        // setStopState or stopPerformClick runs.
        stopButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStateChange(needinit, AudioState.STOPPED);
            }
        });
        
        deleteButton.setOnClickListener(v -> {
            confirmDialog.show();
        });
    }
    
    /**
     * Resets to STOPPED and redraws without telling the listener; stopPerformClick does the same
     * and then reports.
     */
    public void setStopState() {
        if (!isHasPermissions()) {
            needinit = true;
        } else {
            needinit = false;
        }
        
        CURRENT_PLAY_STATE = AudioState.STOPPED;
        updateIcons();
    }
    
    private void updateIcons() {
        switch (CURRENT_PLAY_STATE) {
            case RECORDING:
                recordButton.setImageResource(R.mipmap.audio_controls_mic_pause);
                stopButton.setImageResource(R.mipmap.audio_controls_stop);
                stopButton.setEnabled(true);
                stopButton.setAlpha(1f);
                deleteButton.setEnabled(true);
                deleteButton.setAlpha(1f);

                break;
                
            // Delete is left as it is: the record cycle reaches PAUSED only from PLAYING or
            // RECORDING, and both enable it, so it stays enabled.
            case PAUSED:
                recordButton.setImageResource(R.mipmap.audio_controls_mic);
                stopButton.setImageResource(R.mipmap.audio_controls_stop);
                stopButton.setEnabled(true);
                stopButton.setAlpha(1f);
                break;
                
            case PLAYING:
                recordButton.setImageResource(R.mipmap.audio_controls_mic_pause);
                stopButton.setImageResource(R.mipmap.audio_controls_stop);
                stopButton.setEnabled(true);
                stopButton.setAlpha(1f);

                deleteButton.setEnabled(true);
                deleteButton.setAlpha(1f);
                break;
                
            case STOPPED:
                // Matches the look init sets: stop and delete disabled and dimmed to 0.4 alpha.
                recordButton.setImageResource(R.mipmap.audio_controls_mic);
                stopButton.setImageResource(R.mipmap.audio_controls_stop);
                stopButton.setEnabled(false);
                stopButton.setAlpha(0.4f);

                deleteButton.setEnabled(false);
                deleteButton.setAlpha(0.4f);
                break;
        }
    }
    
    public void stopPerformClick(){
        if(!isHasPermissions()){
            needinit = true;
        }else {
            needinit = false;
        }
        CURRENT_PLAY_STATE = AudioState.STOPPED;
        updateIcons();
        if (listener != null) {
            listener.onStateChange(needinit, CURRENT_PLAY_STATE);
        }
    }

    public boolean isHasPermissions(){
        // getDenied lists the requested permissions not yet granted; an empty list means all three
        // are granted.
        List<String> lostPermissions = XXPermissions.getDenied(getContext(), REQUEST_PERMISSIONS_13);
        if (lostPermissions.size() == 0) {
            return true;
        }else {
            return false;
        }
    }
    
}
