/*
 * A compound view that inflates a layout with a time label and a state dot, and tracks how long a
 * recording has run. start, pause, resume and stop share the running flag and the two millisecond
 * counters. start and stop reset them, pause folds the running span into pausedTime, and resume
 * opens a new span. The dot turns red on start and green on stop. The label shows whatever
 * setCurrentTime is given, formatted to tenths of a second.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.ui.view.TimeDisplayView;

public class RecordTimerView extends RelativeLayout {
    private Handler handler;
    private Runnable timerRunnable;
    private TimeDisplayView timerText;
    private View redDot;
    /**
     * startTime marks the beginning of the current running span, and pausedTime sums the spans
     * already finished; for example, running from 1000 to 4000 ms and then pausing leaves
     * pausedTime at 3000.
     */
    private long startTime = 0, pausedTime = 0;
    private boolean isRunning = false;

    public void setRecordTimerListener(RecordTimerListener recordTimerListener) {
        this.listener = recordTimerListener;
    }

    private RecordTimerListener listener;

    private long currentTime = 0;

    public RecordTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.record_timer_view, this, true);
        timerText = findViewById(R.id.audio_control_tv);
        redDot = findViewById(R.id.audio_control_record_state);
        handler = new Handler();
    }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            startTime = System.currentTimeMillis();
            pausedTime = 0;
            redDot.setVisibility(VISIBLE);
            redDot.setBackgroundResource(R.drawable.circle_red_version_update_info);
        }
    }

    /**
     * Does nothing unless the timer is running, so repeated pauses neither count time twice nor
     * fire onPause twice.
     */
    public void pause() {
        if (isRunning) {
            isRunning = false;
            pausedTime += System.currentTimeMillis() - startTime;
            handler.removeCallbacks(timerRunnable);
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /**
     * Only a new span starts here and pausedTime is kept, so total elapsed time stays pausedTime
     * plus the time since this startTime.
     */
    public void resume() {
        if (!isRunning) {
            isRunning = true;
            startTime = System.currentTimeMillis();
            handler.post(timerRunnable);
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    /**
     * Unlike the other controls it is not guarded by isRunning, so every call clears the counters,
     * shows the green dot, resets the label to 00:00:00.0 and calls onStop.
     */
    public void stop() {
        isRunning = false;
        handler.removeCallbacks(timerRunnable);
        startTime = 0;
        pausedTime = 0;
        redDot.setVisibility(VISIBLE);
        redDot.setBackgroundResource(R.drawable.circle_green_version_update_info);
        timerText.setTimeFromString(formatTimeMillis(0));
        if (listener != null) {
            listener.onStop();
        }
    }

    private String formatTime(long millis) {
        int millisecond = (int) (millis % 1000);
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) (millis / (1000 * 60)) % 60;
        int hours = (int) (millis / (1000 * 60 * 60));
        return String.format("%02d:%02d:%02d", hours, minutes, seconds, millisecond / 10);
    }

    /**
     * Shows tenths of a second: 3723456 ms gives 1 h, 62 % 60 = 2 min, 3723 % 60 = 3 s and 456 /
     * 100 = 4, so "01:02:03.4"; hours are not wrapped.
     */
    private String formatTimeMillis(long millis) {
        int milliseconds = (int) (millis % 1000);
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) (millis / (1000 * 60)) % 60;
        int hours = (int) (millis / (1000 * 60 * 60));
        return String.format("%02d:%02d:%02d.%01d", hours, minutes, seconds, milliseconds / 100);
    }

    public void setCurrentTime(long currentTime) {
        timerText.setTimeFromString(formatTimeMillis(currentTime));
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public interface RecordTimerListener {

        void onStart(); // 开始记录时间
        void onStop(); // 停止记录时间
        void onResume(); // 恢复记录时间
        void onPause(); // 暂停记录时间
    }
}
