// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.DefaultLoadControl: buffer durations as configured; nothing is buffered.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public final int minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs;
    public final boolean prioritizeTimeOverSizeThresholds;

    DefaultLoadControl(Builder b) {
        minBufferMs = b.minBufferMs;
        maxBufferMs = b.maxBufferMs;
        bufferForPlaybackMs = b.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = b.bufferForPlaybackAfterRebufferMs;
        prioritizeTimeOverSizeThresholds = b.prioritizeTime;
    }

    public static final class Builder {
        int minBufferMs = 50000, maxBufferMs = 50000, bufferForPlaybackMs = 2500, bufferForPlaybackAfterRebufferMs = 5000;
        boolean prioritizeTime;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            // There are no checks here. ExoPlayer's builder throws IllegalArgumentException when,
            // for example, maxBufferMs is below minBufferMs or a duration is negative.
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            this.prioritizeTime = prioritize;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(this);
        }
    }
}
