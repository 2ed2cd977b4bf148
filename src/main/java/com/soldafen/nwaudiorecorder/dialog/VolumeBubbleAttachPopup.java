/*
 * Shows a bubble popup with a 0–100 seek bar and a percent label, and passes each progress change
 * and the popup's dismissal to one OnVolumeChangeListener. The starting value comes from the
 * constructor and is applied in onCreate before the change listener is attached, so opening the
 * popup reports no change. setProgress and getProgress only reach the bar once onCreate has found
 * it.
 */
package com.soldafen.nwaudiorecorder.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.soldafen.nwaudiorecorder.R;

public class VolumeBubbleAttachPopup extends BubbleAttachPopupView {
    
    private AppCompatSeekBar seekBar;
    private AppCompatTextView tvProgress;

    /**
     * Only read in initView; later values go through setProgress.
     */
    private int currentVolume;
    
    public interface OnVolumeChangeListener {
        void onVolumeChange(int progress);
        void onVolumeDismiss();
    }
    
    private OnVolumeChangeListener volumeChangeListener;
    
    public VolumeBubbleAttachPopup(@NonNull Context context, int currentVolume) {
        super(context);
        this.currentVolume = currentVolume;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    protected void onCreate() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        super.onCreate();
        // 设置气泡背景色
        setBubbleBgColor(getContext().getColor(R.color.color_1d1d1d));

        setBubbleFullScreen(true);
        
        // 初始化视图
        initView();
        // 初始化监听器
        initListener();
    }
    
    private void initView() {
        seekBar = findViewById(R.id.seekBar);
        seekBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        tvProgress = findViewById(R.id.tv_progress);
        
        // 设置初始值
        seekBar.setMax(100);
        seekBar.setProgress(currentVolume);
        updateProgressText(currentVolume);
    }
    
    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so changes made through setProgress are reported too, since
                // SeekBar calls this on any change of progress.
                updateProgressText(progress);
                if (volumeChangeListener != null) {
                    volumeChangeListener.onVolumeChange(progress);
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
               
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
        });
    }
    
    private void updateProgressText(int progress) {
        tvProgress.setText(progress + "%");
    }
    
    /**
     * Before onCreate the bar is null and the call is dropped. The label is set here as well, so
     * it updates even when the value is unchanged and no change callback fires.
     */
    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
            updateProgressText(progress);
        }
    }
    
    public int getProgress() {
        // Gives 0 until onCreate has found the bar.
        return seekBar != null ? seekBar.getProgress() : 0;
    }
    
    /**
     * Returns this for chaining; the listener may be set before or after showing, since each
     * callback checks it for null.
     */
    public VolumeBubbleAttachPopup setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        this.volumeChangeListener = listener;
        return this;
    }
    
    @Override
    protected void onDismiss() {
        // Runs on every dismissal, whatever closed the popup, after the base class has handled it.
        super.onDismiss();
        // 当弹窗被取消时调用
        if (volumeChangeListener != null) {
            volumeChangeListener.onVolumeDismiss();
        }
    }
}
