/*
 * Inflates a layout holding one time label and owns the state that VideoTimerUpdater reads and
 * writes. That state is the start time, the running flag, the last elapsed value and the handler
 * the updater reposts on.
 */
package com.soldafen.nwcamera.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldafen.nwcamera.R;

public class VideoTimerView extends LinearLayout {

    public TextView tvTimeDisplay;
    public Handler handler;
    public long startTime = 0;
    public boolean isRunning = false;
    public VideoTimerUpdater ticker;
    public long currentTime = 0;

    public final void initViews(Context context) {
        View.inflate(context, R.layout.layout_video_timer, this);

        tvTimeDisplay = findViewById(R.id.tv_video_time);
        // The no-argument Handler binds to the looper of the thread building the view, so ticker
        // runs and updates the label on that thread.
        handler = new Handler();
        ticker = new VideoTimerUpdater(this);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Formats the given milliseconds as mm:ss with minutes wrapping at 60, so 125000 shows 02:05.
     * Only the label changes, and getCurrentTime still returns the last value the ticker stored.
     */
    public void setCurrentTime(long time) {
        tvTimeDisplay.setText(String.format("%02d:%02d",
                (int) (time / 60000) % 60,
                (int) (time / 1000) % 60));
    }

    public VideoTimerView(Context context) {
        super(context);
        initViews(context);
    }

    public VideoTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public VideoTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

}
