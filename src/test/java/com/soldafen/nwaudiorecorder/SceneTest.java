/*
 * Drives AudioControlActivity as a user would, through its scene list, gain bar, AI noise switch
 * and monitor switch, with the microphone fed from a WAV file. Each test then records through the
 * record and stop buttons and measures the saved file with ffprobe or ffmpeg, run by
 * RecordTest.exec. setUp must run before each test: it starts CloudServer, clears state, grants
 * permissions, installs a one-second 440 Hz stereo tone as the microphone and picks WAV output.
 * Helpers find labels, send raw touches, wait for the player intent that carries the recording's
 * path, and read a level from ffmpeg's filter output.
 */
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

import com.google.gson.Gson;
import com.soldafen.nwaudiorecorder.activity.AudioControlActivity;
import com.soldafen.nwaudiorecorder.audioutils.AudioProcessor;
import com.soldafen.nwaudiorecorder.entity.AudioCollectInfo;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    /**
     * The test's application, set in setUp; record reads the activities it started from this
     * object's shadow.
     */
    private Application app;

    @org.junit.After
    public void close() {
        // Teardown is left to RecordTest's close, on a fresh instance, so both test classes
        // release the same shared state.
        new RecordTest().close();
    }

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        // EventBus's default instance lives for the whole process, so sticky events posted in an
        // earlier test would otherwise reach this test's activity.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        app = ApplicationProvider.getApplicationContext();
        com.blankj.utilcode.util.Utils.init(app);
        // Gives the data directory 4,000,000 blocks with 2,000,000 free and 2,000,000 available,
        // so any StatFs free-space check on it passes.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 4_000_000, 2_000_000, 2_000_000);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
        // A 48 kHz stereo 440 Hz tone lasting 1 s; WavMicrophone loops it, so recordings of any
        // length get sound.
        WavMicrophone.install(WavMicrophone.sine(File.createTempFile("mic", ".wav"), 48000, 2, 440, 1));
        RecordTest.useFormat("WAV");
    }

    /**
     * Depth-first search over visible TextViews whose text is exactly equal; children are visited
     * last to first, so the topmost match in drawing order wins. Returns null when nothing
     * matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /**
     * A finger press at (5, 5) inside the view, with DOWN then UP 50 ms later, so views that act
     * on touch events rather than on performClick get their own touch path.
     */
    private static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String probe(String path, String entry) throws Exception {
        // csv=p=0 prints only the requested values, comma-separated, e.g. "pcm_s24le,96000,2" for
        // codec_name,sample_rate,channels.
        return RecordTest.exec("ffprobe", "-v", "error", "-show_entries", "stream=" + entry, "-of", "csv=p=0", path).trim();
    }

    /** Records ms, stops and returns the recording's path, from the intent that opens the player. */
    private String record(AudioControlActivity a, long ms) throws Exception {
        a.findViewById(R.id.recordButton).performClick();
        RecordTest.run(ms);
        a.findViewById(R.id.stopButton).performClick();
        // After stop, polls up to 200 times, 50 ms each, for the started activity; the recording's
        // path comes from the AudioMusicFileInfo extra on that intent.
        for (int i = 0; i < 200; i++) {
            RecordTest.run(50);
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return ((AudioMusicFileInfo) next.getSerializableExtra("BUNDLE_MUSIC_FILE_INFO")).getPath();
        }
        throw new AssertionError("the player was not opened");
    }

    /** A level in dB that ffmpeg's filter (volumedetect, astats) reports of the recording: the last value named so. */
    private static double level(String path, String filter, String value) throws Exception {
        // ffmpeg prints filter statistics to stderr, so 2>&1 is needed before grep keeps the lines
        // naming the value; the path goes in single quotes for the shell.
        String out = RecordTest.exec("sh", "-c", "ffmpeg -v info -i '" + path + "' -af " + filter + " -f null - 2>&1 | grep '" + value + "'");
        // The greedy (?s).* before the name makes the match land on the last report. An "inf"
        // becomes "Infinity" so parseDouble accepts it, e.g. "-inf" gives negative infinity.
        return Double.parseDouble(out.replaceAll("(?s).*" + value + ": (-?[0-9.inf]+).*", "$1").replace("inf", "Infinity"));
    }

    @Test
    public void pickedSceneSetsRateDepthAndChannelsOfTheNextRecording() throws Exception {
        // Changes the scene at index 3 in the stored scene list and writes the whole list back
        // before the activity opens, so the screen loads the edited scene.
        List<AudioSettingInfo> scenes = SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class);
        AudioCollectInfo musicScene = scenes.get(3).getCollectInfo();
        musicScene.setLowCut("300");                                         // the music scene with a 300 Hz low cut
        // The scene's settings are kept as JSON in its setup detail, so the edited collect info
        // has to be serialised back into it.
        scenes.get(3).setSetupDetail(new Gson().toJson(musicScene));
        SharedPreferencesUtils.setDataList("默认场景信息列表", scenes);
        // A 100 Hz tone, below the 300 Hz cut, replaces the 440 Hz microphone from setUp.
        WavMicrophone.install(WavMicrophone.sine(File.createTempFile("mic", ".wav"), 48000, 2, 100, 1));
        AudioControlActivity a = RecordTest.open();
        RecordTest.run(1200);
        a.findViewById(R.id.audio_control_model).performClick();
        RecordTest.run(200);
        View music = find(a.getWindow().getDecorView(), a.getString(R.string.audio_control_music));
        while (!(music.getParent() instanceof RecyclerView)) music = (View) music.getParent();
        music.performClick();
        RecordTest.run(1500);
        assertEquals(a.getString(R.string.audio_control_music), ((TextView) a.findViewById(R.id.audio_control_model_tv)).getText().toString());
        String path = record(a, 2600);
        assertEquals("pcm_s24le,96000,2", probe(path, "codec_name,sample_rate,channels"));     // the music scene
        // The tone's amplitude of 16000 out of 32768 is about -6.2 dBFS, so a peak under -20 dB
        // means the cut took off at least 14 dB.
        double peak = level(path, "volumedetect", "max_volume");
        assertTrue("peak " + peak + " dB", peak < -20);                  // the 100 Hz tone at -6 dB, cut
    }

    @Test
    public void openedScreenRecordsAtTheBarsGainAndPlusStepsIt() throws Exception {
        AudioControlActivity a = RecordTest.open();
        double db = level(record(a, 2400), "volumedetect", "max_volume");
        assertTrue("peak " + db + " dB", db > -9);                           // the tone at -6 dB, the bar's middle is gain 1
        View bar = a.findViewById(R.id.audio_gain_bar);
        long t = android.os.SystemClock.uptimeMillis();
        // A lone DOWN 5 px from the bar's right edge, halfway down, is enough for the plus button;
        // the stored gain then goes from its default of 50 to 51.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() - 5, bar.getHeight() / 2f, 0));
        assertEquals(51, SharedPreferencesUtils.getInt("增益信息缓存", 50));   // the plus button
    }

    @Test
    public void gainBarAiNoiseSwitchAndMonitorActOnTheRecording() throws Exception {
        File mic = File.createTempFile("mic", ".wav");                       // half-second tones over a faint noise
        // Tone of amplitude 0.45, about -7 dBFS, gated by lt(mod(t,1),0.5) to the first half of
        // each second, plus uniform noise of at most 0.03, about -30 dBFS, for 2 s of 16-bit 48
        // kHz mono. The backslashes keep lavfi from splitting the expression at its commas.
        RecordTest.exec("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "aevalsrc=0.45*sin(2*PI*440*t)*lt(mod(t\\,1)\\,0.5)+0.03*(2*random(0)-1):s=48000:d=2", "-c:a", "pcm_s16le", mic.getPath());
        WavMicrophone.install(mic);
        AudioControlActivity a = RecordTest.open();
        View bar = a.findViewById(R.id.audio_gain_bar);                     // drag the gain to its top end
        // The drag goes DOWN at the middle, MOVE to 80 px short of the right end, then UP at that
        // point.
        float y = bar.getHeight() / 2f, x = bar.getWidth() - 80;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        String path = record(a, 2400);
        double db = level(path, "volumedetect", "max_volume");
        assertTrue("peak " + db + " dB", db > -3);                           // the tone is at -6 dB; the top end doubles it
        // astats' RMS trough is the quietest window's RMS, which falls in the noise-only
        // half-seconds, so peak minus trough measures how far the tone stands above the noise.
        double snrOff = db - level(path, "astats", "RMS trough dB");           // the tone over the noise between tones

        tap(a.findViewById(R.id.switch_ai_noise));
        RecordTest.run(1500);
        assertEquals(a.getString(R.string.audio_ai_noise), ((TextView) a.findViewById(R.id.audio_control_model_tv)).getText().toString());
        path = record(a, 2400);
        double snrOn = level(path, "volumedetect", "max_volume") - level(path, "astats", "RMS trough dB");
        // With the switch on, the gap must grow by more than 15 dB.
        assertTrue("noise below the tone: " + snrOff + " dB without, " + snrOn + " dB with the AI switch", snrOn > snrOff + 15);

        java.util.concurrent.atomic.AtomicInteger heard = new java.util.concurrent.atomic.AtomicInteger();
        // Counts the bytes written to any AudioTrack, so data reaching playback shows that
        // monitoring is running.
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener((track, data, format) -> heard.addAndGet(data.length));
        tap(a.findViewById(R.id.audio_control_switch_mic));
        // Runs the looper 50 ms at a time, at most 200 times, and stops as soon as any audio has
        // played.
        for (int i = 0; i < 200 && heard.get() == 0; i++) RecordTest.run(50);
        assertTrue(AudioProcessor.getInstance().getMonitorState());
        assertTrue("the monitor plays the microphone", heard.get() > 0);
    }
}
