/*
 * Drives the recorder screen end to end and holds helpers the other tests share. setUp starts
 * CloudServer, clears sticky events, reports free storage, grants permissions and installs a 440
 * Hz sine as the microphone. open and close manage one static ActivityController, run advances
 * real time and the main looper together, and useFormat must be called before open to set scene
 * 0's format. Recordings are checked by the external ffprobe and ffmpeg through exec and
 * execBytes, so both must be on the PATH. The last two tests call the recorder and audio-source
 * singletons directly, without the screen.
 */
package com.soldafen.nwaudiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldafen.nwaudiorecorder.activity.AudioControlActivity;
import com.soldafen.nwaudiorecorder.entity.AudioCollectInfo;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private Application app;
    /**
     * Static so the other test classes' open and close share it. Only one screen is tracked, and
     * open replaces it without closing the previous one.
     */
    private static org.robolectric.android.controller.ActivityController<AudioControlActivity> screen;

    /** Opens the recorder screen; the test's end closes it (which stops the recorder, as leaving does). */
    static AudioControlActivity open() throws InterruptedException {
        // setup() takes the screen through create, start and resume, and the 600 ms wait lets its
        // startup work on threads and the looper settle.
        screen = Robolectric.buildActivity(AudioControlActivity.class).setup();
        run(600);
        return screen.get();
    }

    @org.junit.After
    public void close() {
        // The null check makes close a no-op when nothing is open, including the @After call after
        // a test already closed its screen.
        if (screen != null) screen.pause().stop().destroy();
        screen = null;
    }

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();   // scenes other tests left
        app = ApplicationProvider.getApplicationContext();
        com.blankj.utilcode.util.Utils.init(app);                 // the log helper the network calls use
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 4_000_000, 2_000_000, 2_000_000); // 8 GB free
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
        WavMicrophone.install(WavMicrophone.sine(File.createTempFile("mic", ".wav"), 48000, 2, 440, 1));
    }

    /** Scene 0 (the default) records in the given format. */
    static void useFormat(String format) {
        // The default list is read fresh, and only scene 0's collect info is changed. That info
        // lives in setupDetail as JSON, so it is reserialized there, and the whole list is written
        // back for the change to take effect.
        List<AudioSettingInfo> list = AudioDefValue.getDefAudioSettingInfoList(ApplicationProvider.getApplicationContext());
        AudioCollectInfo info = list.get(0).getCollectInfo();
        info.setFileFormat(format);
        list.get(0).setSetupDetail(new Gson().toJson(info));
        SharedPreferencesUtils.setDataList("默认场景信息列表", list);
    }

    /** Lets ms pass, for the recorder's threads (real time) and the main looper (its clock kept in step). */
    static void run(long ms) throws InterruptedException {
        // Each 20 ms step sleeps for the recorder's real threads and advances the looper's clock
        // by 20 ms, so posted delays fire roughly on time. For example, run(1000) makes about 50
        // steps. The looper lags wall time when a step runs long.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Records about 2.5 s and returns the intent that opened the player. */
    private Intent record(AudioControlActivity a, boolean pauseOnce) throws Exception {
        // With pauseOnce the recording runs 1 s, pauses for 2 s, then runs 1.7 s more, giving
        // about 2.7 s of audio; without it, 1 s plus 1.7 s also gives about 2.7 s.
        a.findViewById(R.id.recordButton).performClick();
        run(1000);
        if (pauseOnce) {
            a.findViewById(R.id.stopButton).performClick();                // under 2 s: refused
            assertEquals(a.getString(R.string.audio_low_record_2), ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.recordButton).performClick();              // pause
            run(2000);
            a.findViewById(R.id.recordButton).performClick();              // resume
        }
        run(1700);
        a.findViewById(R.id.stopButton).performClick();
        // Polls up to 200 times at 50 ms, about 10 s, for encoding to finish and the player to
        // start. getNextStartedActivity consumes each intent it returns.
        for (int i = 0; i < 200; i++) {
            run(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError("the player was not opened");
    }

    @Test
    public void recordPauseResumeStopWritesFileJsonRowAndOpensPlayer() throws Exception {
        useFormat("WAV");
        // With RECORD_AUDIO denied, pressing record goes through the app's prompt and then the
        // system's permission request.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        AudioControlActivity a = open();
        a.findViewById(R.id.recordButton).performClick();                  // asks for the permissions first
        run(100);
        a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2).performClick();
        run(100);
        Intent ask = shadowOf(app).getNextStartedActivity();               // the system's permission request
        assertTrue(java.util.Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")).contains(Manifest.permission.RECORD_AUDIO));
        // Granting and reopening gives a fresh screen that sees the permission.
        close();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a = open();
        Intent player = record(a, true);
        assertEquals("com.soldafen.nwaudioplayer.activity.AudioPlayActivity", player.getComponent().getClassName());
        // Recordings land in the app's external Music folder as NV_*.wav, beside an NV_*.json with
        // the same base name. Exactly one WAV shows the pieces before and after the pause went
        // into one file.
        File[] wavs = app.getExternalFilesDir("Music").listFiles((d, n) -> n.startsWith("NV_") && n.endsWith(".wav"));
        assertEquals(1, wavs.length);
        double[] f = probe(wavs[0]);
        assertTrue("duration " + f[0], f[0] > 2.0 && f[0] < 4.0);               // the 2 s pause is left out
        // 440 ± 30 Hz matches the microphone's tone, showing the audio itself survived the
        // recording.
        assertEquals(440, f[1], 30);
        File json = new File(wavs[0].getPath().replace(".wav", ".json"));
        JsonObject o = new Gson().fromJson(new String(Files.readAllBytes(json.toPath())), JsonObject.class);
        // "lableList" is the key spelled as the app writes it.
        assertTrue(o.has("dateTitle") && o.getAsJsonArray("pcmDataList").size() > 0 && o.has("lableList"));
        assertNotNull(AudioEditController.getDBAudioMusicFileInfo(wavs[0].getPath()));
    }

    @Test
    public void everySceneFormatDecodesBackToTheTone() throws Exception {
        // Each format gets a fresh screen and recording. close runs inside the loop because open
        // replaces the static controller.
        for (String format : new String[]{"MP3", "AAC", "FLAC", "OGG", "M4A"}) {
            useFormat(format);
            // The player's intent carries the recording as a serializable AudioMusicFileInfo under
            // "BUNDLE_MUSIC_FILE_INFO".
            String path = ((com.soldafen.nwbase.entity.AudioMusicFileInfo) record(open(), false)
                    .getSerializableExtra("BUNDLE_MUSIC_FILE_INFO")).getPath();
            close();
            assertTrue(path, path.endsWith("." + format.toLowerCase()));
            double[] f = probe(new File(path));
            assertTrue(format + " duration " + f[0], f[0] > 2.0);
            assertEquals(format, 440, f[1], 30);
        }
    }

    @Test
    public void deleteAfterConfirmRemovesFileJsonAndRow() throws Exception {
        useFormat("WAV");
        AudioControlActivity a = open();
        a.findViewById(R.id.recordButton).performClick();
        run(1500);
        File dir = app.getExternalFilesDir("Music");
        // The file already exists 1.5 s into recording; index 0 throws if no NV_*.wav has appeared
        // yet.
        File wav = dir.listFiles((d, n) -> n.startsWith("NV_") && n.endsWith(".wav"))[0];
        a.findViewById(R.id.deleteButton).performClick();
        run(100);
        a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2).performClick();
        run(500);
        assertFalse(wav.exists());
        assertFalse(new File(wav.getPath().replace(".wav", ".json")).exists());
        assertNull(AudioEditController.getDBAudioMusicFileInfo(wav.getPath()));
    }

    @Test
    public void fileSplitLeavesBothSegmentsJsonComplete() throws Exception {
        useFormat("WAV");
        AudioControlActivity a = open();
        a.findViewById(R.id.recordButton).performClick();
        run(1500);
        // mLock is a private field reached by reflection. The split is requested while this thread
        // holds it, so anything waiting on that lock is held up until the split call returns.
        java.lang.reflect.Field lock = AudioControlActivity.class.getDeclaredField("mLock");
        lock.setAccessible(true);
        synchronized (lock.get(a)) {                                        // the JSON writer thread busy meanwhile
            a.needSplitFileEncoding(com.soldafen.recorder.config.FileType.WAV);   // the recorder's size limit reached
        }
        run(1500);
        a.findViewById(R.id.stopButton).performClick();
        run(1500);
        File[] jsons = app.getExternalFilesDir("Music").listFiles((d, n) -> n.startsWith("NV_") && n.endsWith(".json"));
        // Two JSON files show the split started a second segment with its own JSON, and the loop
        // checks both are complete.
        assertEquals(2, jsons.length);
        for (File json : jsons) {
            JsonObject o = new Gson().fromJson(new String(Files.readAllBytes(json.toPath())), JsonObject.class);
            assertTrue(json.getName(), o.has("pcmDataList") && o.has("lableList"));
        }
    }

    /** {duration in s, tone frequency from zero crossings} of the decoded file (ffprobe, ffmpeg). */
    static double[] probe(File f) throws Exception {
        // The duration comes from the container's format section, in seconds.
        double duration = Double.parseDouble(exec("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", f.getPath()).trim());
        // Decoding to mono signed 16-bit little-endian at 48 kHz gives one short per sample,
        // whatever the source format.
        byte[] pcm = execBytes("ffmpeg", "-v", "error", "-i", f.getPath(), "-ac", "1", "-ar", "48000", "-f", "s16le", "-");
        ByteBuffer b = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        int n = pcm.length / 2, crossings = 0, sign = 0;
        for (int i = 0; i < n; i++) {
            short s = b.getShort();
            // Samples within ±500 keep the previous sign, so noise around zero cannot add
            // crossings. sign starts at 0 and counts nothing until the first loud sample.
            int now = s > 500 ? 1 : s < -500 ? -1 : sign; // a codec's faint noise near zero is no crossing
            if (sign != 0 && now != sign) crossings++;
            sign = now;
        }
        // A sine crosses zero twice per period, so the frequency is crossings / 2 / seconds. For
        // example, 2.5 s of 440 Hz gives about 2200 crossings, and 2200 / 2 / 2.5 = 440.
        return new double[]{duration, crossings / 2.0 / (n / 48000.0)};
    }

    static String exec(String... cmd) throws Exception {
        // The bytes are decoded with the platform's default charset.
        return new String(execBytes(cmd));
    }

    static byte[] execBytes(String... cmd) throws Exception {
        // stderr is discarded and stdout is drained fully before waitFor, so a full pipe cannot
        // stall the process. Any nonzero exit code fails the test.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(0, p.waitFor());
        return out.toByteArray();
    }

    /** A Bluetooth SCO microphone met by a paused 48 kHz 24-bit recorder lowers the depth by a restart, after which
     *  the recorder runs again. */
    @Test
    public void scoAt48k24BitRestartsTheRecorder() throws Exception {
        // The recorder singleton is driven directly, with no activity in between.
        com.soldafen.recorder.config.SoldaFenRecorder rec = com.soldafen.recorder.config.SoldaFenRecorder.getInstance().init(app);
        rec.startRecord(new com.soldafen.recorder.config.SoldaFenRecorder.RecordConfig()
                .recorderSampleRate(com.soldafen.recorder.config.RecordSampleRate.SR_48KHZ)
                .bitDepth(com.soldafen.recorder.config.BitDepth.DEPTH_24_BIT)
                .channelMode(com.soldafen.recorder.config.ChannelMode.STEREO));
        run(300);
        rec.pauseRecord();
        run(100);
        // The device changes while recording is paused; 300 ms later the status must be RECORDING
        // again.
        rec.setRecordAudioDeviceType(com.soldafen.recorder.config.AudioDeviceType.BLUETOOTH_SCO);
        run(300);
        assertEquals(com.soldafen.recorder.config.RecordStatus.RECORDING, rec.getRecordStatus());
        // Stopping leaves the shared singleton idle for later tests.
        rec.stopRecord();
    }

    /** Switching recording to a USB microphone takes the sound off the speakerphone. */
    @Test
    public void usbRecordTurnsTheSpeakerphoneOff() {
        android.media.AudioManager am = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        com.soldafen.audiodevice.SoldaFenAudioSourceManager sources = com.soldafen.audiodevice.SoldaFenAudioSourceManager.getInstance();
        sources.init(app);
        am.setSpeakerphoneOn(true);
        // The speakerphone is turned on first, so the assertion shows changeToUsbRecord itself
        // turned it off.
        sources.changeToUsbRecord();
        assertFalse(am.isSpeakerphoneOn());
    }
}
