/*
 * Repeating task that runs while the timer view's isRunning is set. Each run stores the time since
 * startTime in currentTime, shows it as mm:ss with minutes wrapping at 60 (3,725,000 ms shows
 * 02:05), and reposts itself every 50 ms; once isRunning is false it stops rescheduling.
 */
package com.soldafen.nwcamera.view;

public final class VideoTimerUpdater implements Runnable {
    public final VideoTimerView timer;

    public VideoTimerUpdater(VideoTimerView timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (timer.isRunning) {
            String currentTime = String.format("%02d:%02d",
                    (int) ((timer.currentTime = System.currentTimeMillis()-timer.startTime) / 60000) % 60,
                    (int) (timer.currentTime / 1000) % 60);
            timer.tvTimeDisplay.setText(currentTime);
            timer.handler.postDelayed(this, 50);
        }
    }
}
