package com.soldafen.nwfiles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.wcdb.AudioInfoDBManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Recordings for the file-list and player tests: a WAV file (16 kHz mono PCM), its JSON sidecar and its database row. */
public final class FilesTestData {
    public static final long DAY = 24L * 3600 * 1000;

    private FilesTestData() {
    }

    /** Runs the screens' background loads in place and starts each test with an empty table. */
    public static void setUp() {
        // The player's position tracking re-posts a frame callback every frame: frames then run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication()); // on a device utilcode finds the app itself
        if (AppGlobalValues.getInstance().getAppContext() == null) {
            AppGlobalValues.getInstance().init(RuntimeEnvironment.getApplication());
        }
        new File(AudioInfoDBManager.AUDIO_PATH).getParentFile().mkdirs();
        for (AudioMusicFileInfo info : AudioEditController.getDBAudioMusicFileInfoList()) {
            AudioEditController.deleteAudioFileInfo(info.id);
        }
    }

    public static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public static File musicDir() {
        return AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    }

    /** Writes title.wav (durationMs long) with its sidecar and inserts its row, recorded at timeStamp. */
    public static AudioMusicFileInfo record(String title, long timeStamp, long durationMs) throws IOException {
        File wav = new File(musicDir(), title + ".wav");
        writeWav(wav, durationMs);
        AudioMusicFileInfo info = new AudioMusicFileInfo();
        info.setTitle(title);
        info.setPath(wav.getPath());
        info.setMimeType("wav");
        info.setDuration(durationMs);
        info.setSize(wav.length());
        info.setSampleRate(16000);
        info.setTimeStamp(timeStamp);
        ArrayList<AudioPcmData> pcm = new ArrayList<>();
        for (int i = 0; i < durationMs / 100; i++) {
            pcm.add(new AudioPcmData(i % 10 / 10f, false, null));
        }
        info.setPcmDataList(pcm);
        FileUtil.saveLableJsonFile(GsonUtils.toJson(info), new File(FileUtil.getRelatedFilePath(wav.getPath(), "json")));
        info.setPcmDataList(null);
        AudioEditController.addDBAudioMusicFileInfo(info);
        return info;
    }

    public static void writeWav(File file, long durationMs) throws IOException {
        int rate = 16000, dataLen = (int) (rate * 2 * durationMs / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataLen).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataLen);
        for (int i = 0; i < dataLen / 2; i++) b.putShort((short) (Math.sin(i / 8.0) * 8000));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    /** Lays out a list (the screens' RecyclerViews and popup lists) so its rows exist. */
    public static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Lets one display frame run (layout, and the messages a pending layout holds back). */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps entry `position` of the row's long-press menu (0 rename, 1 share, 2 delete, 3 select). */
    public static void longPressMenu(Activity a, View row, int position) {
        row.findViewById(R.id.ll_audio_card).performLongClick();
        frame();
        RecyclerView menu = (RecyclerView) find(a.getWindow().getDecorView(), R.id.recyclerView);
        laidOut(menu).getChildAt(position).performClick();
        frame();
    }

    /** Presses row `index` with a finger past the long-press time and lifts it, as a user's long press does. */
    public static void touchLongPress(RecyclerView rv, int index) {
        frame(); // the rows are attached to the window, at the window's size, by the next frame
        View v = rv.getChildAt(index).findViewById(R.id.ll_audio_card);
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (long held = 0; held < ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100; held += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the finger stays down, frame after frame
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        frame();
    }

    /** Taps the second (confirming) button of the confirm popup that is showing. */
    public static void confirm(Activity a) {
        find(a.getWindow().getDecorView(), R.id.confirm_tv_2).performClick();
        frame();
    }

    /** The first view under root with this id, depth first. */
    public static View find(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }
}
