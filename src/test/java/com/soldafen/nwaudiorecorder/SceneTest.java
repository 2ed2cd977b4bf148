package com.soldafen.nwaudiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwaudiorecorder.activity.AudioControlActivity;
import com.soldafen.nwaudiorecorder.audioutils.AudioProcessor;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    private Application app;

    @org.junit.After
    public void close() {
        new RecordTest().close();
    }

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        app = ApplicationProvider.getApplicationContext();
        com.blankj.utilcode.util.Utils.init(app);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 4_000_000, 2_000_000, 2_000_000);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
        WavMicrophone.install(WavMicrophone.sine(File.createTempFile("mic", ".wav"), 48000, 2, 440, 1));
        RecordTest.useFormat("WAV");
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    private static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String probe(String path, String entry) throws Exception {
        return RecordTest.exec("ffprobe", "-v", "error", "-show_entries", "stream=" + entry, "-of", "csv=p=0", path).trim();
    }

    @Test
    public void pickedSceneSetsRateDepthAndChannelsOfTheNextRecording() throws Exception {
        AudioControlActivity a = RecordTest.open();
        RecordTest.run(1200);
        a.findViewById(R.id.audio_control_model).performClick();
        RecordTest.run(200);
        View music = find(a.getWindow().getDecorView(), a.getString(R.string.audio_control_music));
        while (!(music.getParent() instanceof RecyclerView)) music = (View) music.getParent();
        music.performClick();
        RecordTest.run(1500);
        assertEquals(a.getString(R.string.audio_control_music), ((TextView) a.findViewById(R.id.audio_control_model_tv)).getText().toString());
        a.findViewById(R.id.recordButton).performClick();
        RecordTest.run(2600);
        a.findViewById(R.id.stopButton).performClick();
        String path = null;
        for (int i = 0; i < 100 && path == null; i++) {
            RecordTest.run(50);
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) path = ((AudioMusicFileInfo) next.getSerializableExtra("BUNDLE_MUSIC_FILE_INFO")).getPath();
        }
        assertEquals("pcm_s24le,96000,2", probe(path, "codec_name,sample_rate,channels"));     // the music scene
    }

    @Test
    public void gainBarAiNoiseSwitchAndMonitorActOnTheRecording() throws Exception {
        AudioControlActivity a = RecordTest.open();
        View bar = a.findViewById(R.id.audio_gain_bar);                     // drag the gain to its top end
        float y = bar.getHeight() / 2f, x = bar.getWidth() - 80;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        a.findViewById(R.id.recordButton).performClick();
        RecordTest.run(2400);
        a.findViewById(R.id.stopButton).performClick();
        String path = null;
        for (int i = 0; i < 100 && path == null; i++) {
            RecordTest.run(50);
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) path = ((AudioMusicFileInfo) next.getSerializableExtra("BUNDLE_MUSIC_FILE_INFO")).getPath();
        }
        String peak = RecordTest.exec("sh", "-c", "ffmpeg -v info -i '" + path + "' -af volumedetect -f null - 2>&1 | grep max_volume");
        double db = Double.parseDouble(peak.replaceAll(".*max_volume: (-?[0-9.]+) dB.*\\s*", "$1").trim());
        assertTrue("peak " + db + " dB", db > -3);                           // the tone is at -6 dB; the default gain halves it

        tap(a.findViewById(R.id.switch_ai_noise));
        RecordTest.run(1500);
        assertEquals(a.getString(R.string.audio_ai_noise), ((TextView) a.findViewById(R.id.audio_control_model_tv)).getText().toString());
        tap(a.findViewById(R.id.audio_control_switch_mic));
        RecordTest.run(200);
        assertTrue(AudioProcessor.getInstance().getMonitorState());
    }
}
