/*
 * Shared setup and tools for the editor tests. setUp makes RxJava's io and main schedulers
 * trampolines so background work runs on the calling thread, and tearDown undoes this. recording()
 * makes a sine file with ffmpeg and writes its waveform JSON beside it. probeMs and meanDb measure
 * results, open builds an activity and lets it lay out, waitFor polls while running the main
 * looper, and drag sends a finger gesture. ffmpeg must be on the path.
 */
package com.soldafen.nwaudioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.utils.AudioEditController;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Recordings made with ffmpeg, their waveform JSON as the recorder writes it, and waiting for Rx work. */
final class EditorTestSupport {
    /** Runs the screens' background work in place; the app context and the database folder as on a device. */
    static void setUp() {
        // With the choreographer paused, frame callbacks run only as the main looper's clock is
        // advanced, as open and waitFor do.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The AppGlobalValues singleton can outlive a test's application, so it is initialised
        // only if it has no context yet.
        if (AppGlobalValues.getInstance().getAppContext() == null)
            AppGlobalValues.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        // The database folder must exist before the app opens its audio database there.
        new File(com.soldafen.nwbase.wcdb.AudioInfoDBManager.AUDIO_PATH).getParentFile().mkdirs();
    }

    static void tearDown() {
        // Puts the real schedulers back so later tests do not inherit the trampolines.
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
    }

    static File musicDir() {
        File d = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        d.mkdirs();
        return d;
    }

    /** A sine recording of secs seconds at the given volume in the music folder, probed as the app does. */
    static AudioMusicFileInfo recording(String name, String ext, double secs, double volume) throws Exception {
        File f = new File(musicDir(), name + "." + ext);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=48000:duration=" + secs, "-af", "volume=" + volume, f.getPath())
                .redirectErrorStream(true).start();
        // On failure, ffmpeg's merged output becomes the exception's message.
        if (p.waitFor() != 0) throw new IllegalStateException(new String(p.getInputStream().readAllBytes()));
        AudioMusicFileInfo info = new AudioMusicFileInfo();
        info.setPath(f.getPath());
        // Fills in duration and other metadata the way the app reads it.
        AudioEditController.readMetadata(info);
        ArrayList<AudioPcmData> pcm = new ArrayList<>();
        // One waveform point per 100 ms, all at 0.5: 4 s gives 40 points.
        for (int i = 0; i < info.getDuration() / 100; i++) pcm.add(new AudioPcmData(0.5f, false, null));
        AudioMusicFileInfo json = new AudioMusicFileInfo();
        json.setPath(f.getPath());
        json.setTitle(name);
        json.setPcmDataList(pcm);
        // The JSON takes the recording's name and sits beside it in the music folder.
        try (FileWriter w = new FileWriter(new File(musicDir(), name + ".json"))) { w.write(GsonUtils.toJson(json)); }
        return info;
    }

    /** Duration in ms that ffprobe reads from the file. */
    static long probeMs(String path) {
        AudioMusicFileInfo i = new AudioMusicFileInfo();
        i.setPath(path);
        // readMetadata returns the info it filled, so the duration can be read straight off the
        // call.
        return AudioEditController.readMetadata(i).getDuration();
    }

    /** Mean volume in dB as ffmpeg's volumedetect measures it. */
    static double meanDb(String path) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-i", path, "-af", "volumedetect", "-f", "null", "-")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        // Takes the first mean_volume line of volumedetect's output, and throws with the whole
        // output if there is none.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        if (!m.find()) throw new IllegalStateException(out);
        return Double.parseDouble(m.group(1));
    }

    static <T extends Activity> T open(Class<T> c, AudioMusicFileInfo info) {
        return open(c, new Intent(AppGlobalValues.getInstance().getAppContext(), c).putExtra("BUNDLE_MUSIC_FILE_INFO", info));
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        // Gives the views a size, which select() needs to place its drags.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // first layout
        return a;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass idles 20 ms of looper time, checks, then sleeps 20 ms of real time. After 30 s
        // it fails with an AssertionError.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** Drags on a view from x0 to x1 at mid height, as a finger would. */
    static void drag(View v, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y, 0));
    }
}
