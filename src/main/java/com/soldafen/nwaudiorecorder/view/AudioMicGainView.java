/*
 * Shows microphone level meters for one or two audio channels, with a one-letter label for the
 * channel mode. The widget inflates its own layout. setMicModel then picks which of the two
 * gradient bars is visible and which letter the label shows. Callers push levels through
 * setSingleData, which feeds the left bar, or setStereoData, which feeds both bars. The level
 * setters never change visibility, so the mode last chosen by setMicModel decides which bars can
 * be seen.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.audioutils.AudioConfig;
import com.soldafen.nwbase.ui.view.MicGradientBarView;

public class AudioMicGainView extends RelativeLayout {
    private MicGradientBarView micLeft;
    private MicGradientBarView micRight;
    private AppCompatTextView micModelTv;

    public AudioMicGainView(Context context) {
        this(context, null);
    }

    public AudioMicGainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioMicGainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context){
        // Passing this with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.audio_mic_gain_layout, this, true);
        micModelTv = findViewById(R.id.audio_mic_model);
        micLeft = findViewById(R.id.audio_vol_left);
        micRight = findViewById(R.id.audio_vol_right);
    }

    /**
     * 设置麦克风模式
     *
     * @param audioChangel
     */
    public void setMicModel(AudioConfig.CHANGEL audioChangel) {
        // The reference comparisons below let any unmatched value, null included, fall to the
        // final branch, which shows "M" and only the left bar.
        micModelTv.setText(audioChangel == AudioConfig.CHANGEL.STEREO ? "S" : "M");

        // 设置为立体声
        if (audioChangel == AudioConfig.CHANGEL.STEREO) {
            micLeft.setVisibility(VISIBLE);
            micRight.setVisibility(VISIBLE);
            micModelTv.setText("S");
            // The left bar hides its scale in stereo, where the right bar sits beside it, and
            // shows it in the left and mono modes.
            micLeft.showScale(false);
        }
        // 设置为左声道
        else if (audioChangel == AudioConfig.CHANGEL.LEFT) {
            micLeft.setVisibility(VISIBLE);
            micRight.setVisibility(GONE);
            micModelTv.setText("L");
            micLeft.showScale(true);
        }
        // 设置为右声道
        else if (audioChangel == AudioConfig.CHANGEL.RIGHT) {
            micLeft.setVisibility(GONE);
            micRight.setVisibility(VISIBLE);
            micModelTv.setText("R");
        }
        // 设置为单声道
        else {
            micLeft.setVisibility(VISIBLE);
            micRight.setVisibility(GONE);
            micModelTv.setText("M");
            micLeft.showScale(true);
        }
    }

    /**
     * 设置单声道音量
     *
     * @param progress
     */
    public void setSingleData(int progress) {
        // Only the left bar is fed, since it is the single visible bar in the mono and left modes.
        micLeft.setDbItemNum(progress);
    }

    /**
     * 设置双声道音量
     *
     * @param valL
     * @param valR
     */
    public void setStereoData(int valL, int valR) {
        // Each channel's value goes to its own bar, so this is only fully visible after
        // setMicModel has chosen stereo.
        micLeft.setDbItemNum(valL);
        micRight.setDbItemNum(valR);
    }

    // 空实现
    public void setIsDrawProgressText() {}
}
