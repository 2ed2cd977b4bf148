/*
 * Inflates the settings layout and keeps exactly one of its two mode panels visible. setMode(0)
 * shows the first panel, and every other value, negatives included, shows the second.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.soldafen.nwaudiorecorder.R;

/**
 * 设置界面
 */

public class AudioSettingView extends RelativeLayout {

    private RelativeLayout mode1;
    private RelativeLayout mode2;

    public AudioSettingView(Context context) {
        this(context, null);
    }

    public AudioSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Inflating into this before the lookups lets findViewById find both panels. Until setMode
        // runs, they keep the visibility given in the layout file.
        LayoutInflater.from(context).inflate(R.layout.view_audio_setting, this, true);

        mode1 = findViewById(R.id.view_audio_setting_mode_1);
        mode2 = findViewById(R.id.view_audio_setting_mode_2);
    }

    public void setMode(int mode) {
        if (mode == 0) {
            mode1.setVisibility(VISIBLE);
            mode2.setVisibility(GONE);
        }
        else {
            mode1.setVisibility(GONE);
            mode2.setVisibility(VISIBLE);
        }
    }
}
