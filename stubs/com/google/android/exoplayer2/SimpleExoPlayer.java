// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer: a player that renders nothing.
// It keeps state, reads the duration from the file (WAV header, else ffprobe), and moves the position with
// the clock times the speed; it ends at the duration. Listener calls arrive on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    private long basePosition;
    private long baseTime;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;
    private final Runnable endCheck = this::checkEnded;

    SimpleExoPlayer(Context context) {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        // resetState is ignored here. In ExoPlayer it also resets the timeline, manifest, tracks
        // and track selections.
        long position = resetPosition ? 0 : getCurrentPosition();
        File file = new File(mediaSource.getUri().getPath());
        durationMs = readDurationMs(file);
        setState(STATE_BUFFERING);
        rebase(position);
        if (durationMs == C.TIME_UNSET) {
            handler.post(() -> {
                setState(STATE_IDLE);
                for (Player.EventListener l : listeners) l.onPlayerError(new ExoPlaybackException("Source error: " + file, null));
            });
        } else {
            handler.post(() -> {
                if (state == STATE_BUFFERING) setState(STATE_READY);
            });
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        rebase(getCurrentPosition());
        // onIsPlayingChanged is never called here or on any state change, although ExoPlayer
        // reports each change of isPlaying through it.
        this.playWhenReady = playWhenReady;
        scheduleEndCheck();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long pos = basePosition;
        if (isPlaying()) pos += (long) ((SystemClock.elapsedRealtime() - baseTime) * parameters.speed);
        return durationMs == C.TIME_UNSET ? pos : Math.min(pos, durationMs);
    }

    public void seekTo(long positionMs) {
        long max = durationMs == C.TIME_UNSET ? Long.MAX_VALUE : durationMs;
        rebase(Math.max(0, Math.min(positionMs, max)));
        if (state == STATE_ENDED && basePosition < durationMs) setState(STATE_READY);
        scheduleEndCheck();
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        rebase(getCurrentPosition());
        this.parameters = parameters == null ? PlaybackParameters.DEFAULT : parameters;
        scheduleEndCheck();
    }

    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    public void stop() {
        rebase(getCurrentPosition());
        handler.removeCallbacks(endCheck);
        setState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacks(endCheck);
        listeners.clear();
        state = STATE_IDLE;
        playWhenReady = false;
    }

    private void rebase(long position) {
        basePosition = position;
        baseTime = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (Player.EventListener l : listeners) l.onPlaybackStateChanged(newState);
        scheduleEndCheck();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (isPlaying() && durationMs != C.TIME_UNSET) {
            long left = (long) Math.ceil((durationMs - getCurrentPosition()) / parameters.speed);
            handler.postDelayed(endCheck, Math.max(0, left));
        }
    }

    private void checkEnded() {
        if (isPlaying() && getCurrentPosition() >= durationMs) {
            rebase(durationMs);
            setState(STATE_ENDED);
        } else {
            scheduleEndCheck();
        }
    }

    /** WAV: data size / byte rate from the RIFF chunks; other formats: ffprobe if installed. */
    static long readDurationMs(File file) {
        if (!file.isFile()) return C.TIME_UNSET;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            if (in.read(head) == 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF") && new String(head, 8, 4, "US-ASCII").equals("WAVE")) {
                long byteRate = 0;
                byte[] ch = new byte[8];
                while (in.read(ch) == 8) {
                    String id = new String(ch, 0, 4, "US-ASCII");
                    long size = (ch[4] & 0xFFL) | (ch[5] & 0xFFL) << 8 | (ch[6] & 0xFFL) << 16 | (ch[7] & 0xFFL) << 24;
                    if (id.equals("fmt ")) {
                        byte[] fmt = new byte[16];
                        in.readFully(fmt);
                        byteRate = (fmt[8] & 0xFFL) | (fmt[9] & 0xFFL) << 8 | (fmt[10] & 0xFFL) << 16 | (fmt[11] & 0xFFL) << 24;
                        in.seek(in.getFilePointer() + size - 16 + (size & 1));
                    } else if (id.equals("data") && byteRate > 0) {
                        size = Math.min(size, in.length() - in.getFilePointer());
                        return size * 1000 / byteRate;
                    } else {
                        in.seek(in.getFilePointer() + size + (size & 1));
                    }
                }
                return C.TIME_UNSET;
            }
        } catch (Exception e) {
            return C.TIME_UNSET;
        }
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line = r.readLine();
                p.waitFor();
                return line == null ? C.TIME_UNSET : Math.round(Double.parseDouble(line.trim()) * 1000);
            }
        } catch (Exception e) {
            return C.TIME_UNSET;
        }
    }
}
