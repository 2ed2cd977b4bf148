/*
 * Tests the player screen, opened exactly as the file list opens it: each test records a 10 s
 * "Podcast" file, open() builds the real file list, taps the matching row and builds
 * AudioPlayActivity from the intent that tap started. open() then waits for the waveform to load
 * and sets the a, controller and player fields, so every test calls it before touching the screen.
 * Playback time is Robolectric's main-looper clock, advanced by idle(), so positions can be
 * asserted to the millisecond. The tests cover speed, seeking, waveform labels saved to the JSON
 * sidecar, the details and rename dialogs, recreation, share and delete, the editor's length gate
 * and speaker routing.
 */
package com.soldafen.nwaudioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.audiodevice.output.SoldaFenAudioOutputManager;
import com.soldafen.nwaudioplayer.activity.AudioPlayActivity;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.utils.AudioUtils;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwfiles.FilesTestData;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.soldafen.standin.ShadowLocalService;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class AudioPlayActivityTest {
    private AudioMusicFileInfo info;
    private Activity a;
    /**
     * Kept so tests can drive the lifecycle themselves: pause, stop, destroy or save state.
     */
    private ActivityController<AudioPlayActivity> controller;
    /**
     * Null until open() runs; tearDown stops it only when set.
     */
    private ExoPlayerManager player;

    @Before
    public void setUp() throws Exception {
        FilesTestData.setUp();
        // Write permission is granted before any file is recorded into the music folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The third argument is the length in milliseconds; the details test reads it back as
        // "00:00:10".
        info = FilesTestData.record("Podcast", System.currentTimeMillis(), 10_000);
    }

    @After
    public void tearDown() {
        if (player != null) player.stop();
        FilesTestData.tearDown();
    }

    /** Opens the player as the file list does on a tap on the file's row. */
    private void open(AudioMusicFileInfo file) {
        Activity list = Robolectric.buildActivity(AudioFileControlActivity.class).setup().get();
        // Runs tasks already posted to the main looper so the list can load its rows before they
        // are searched.
        idle(0);
        RecyclerView rv = FilesTestData.laidOut(list.findViewById(com.soldafen.nwfiles.R.id.rv_audio_file));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Matching title plus a dot keeps "Podcast" from matching a row such as
            // "Podcast2.wav".
            if (((TextView) row.findViewById(com.soldafen.nwfiles.R.id.tv_file_name)).getText().toString().startsWith(file.getTitle() + "."))
                row.findViewById(com.soldafen.nwfiles.R.id.ll_audio_card).performClick();
        }
        controller = Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        a = controller.get();
        WaveformView wave = a.findViewById(R.id.wv_audio_play);
        // The waveform loads off the main thread and posts back, so the loop alternates idling the
        // main looper with parking the real thread, for up to 30 s of wall time; on timeout it
        // just exits and later assertions fail.
        for (long end = System.currentTimeMillis() + 30_000; wave.getAudioPcmDataList().isEmpty() && System.currentTimeMillis() < end; ) {
            idle(20); // layout, then the waveform posted by the load
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000);
        }
        player = ExoPlayerManager.getInstance(a);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        FilesTestData.frame();
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single event whose down time and event time are both now.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void opensWithoutBluetoothPermission() {
        open(info); // the output manager was initialised only with BLUETOOTH_CONNECT granted: the screen crashed
        assertEquals("Podcast", ((TextView) a.findViewById(R.id.centerText)).getText().toString());
    }

    @Test
    public void closedScreenNoLongerListensToTheOutputManager() throws Exception {
        // Reads the output manager's private listener list to count registrations before and after
        // the screen's whole lifecycle.
        Field field = SoldaFenAudioOutputManager.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(SoldaFenAudioOutputManager.getInstance());
        int before = listeners.size();
        open(info);
        controller.pause().stop().destroy();
        // An equal count shows the screen removed the listener it added on open.
        assertEquals(before, listeners.size());
    }

    @Test
    public void playPauseAtEachSpeed() {
        open(info);
        click(R.id.iv_audio_play_pause);
        assertTrue(player.isPlaying());
        idle(1000);
        // After 1 s of looper time at 1x the position must be 1000 ms.
        assertEquals(1000, player.getCurrentPosition(), 50);
        click(R.id.iv_audio_play_speed); // 1x -> 1.5x
        assertEquals(1.5f, player.getCurrentSpeed(), 0.001);
        idle(1000);
        // A further 1 s at 1.5x adds 1500 ms: 1000 + 1500 = 2500.
        assertEquals(2500, player.getCurrentPosition(), 50);
        click(R.id.iv_audio_play_speed); // 2x
        click(R.id.iv_audio_play_speed); // 0.5x
        assertEquals(0.5f, player.getCurrentSpeed(), 0.001);
        click(R.id.iv_audio_play_pause);
        assertFalse(player.isPlaying());
        long paused = player.getCurrentPosition();
        idle(1000);
        // Once paused, advancing time must leave the position exactly unchanged.
        assertEquals(paused, player.getCurrentPosition());
    }

    @Test
    public void seekBySeekbarWaveformAndThreeSecondSteps() {
        open(info);
        // Play then pause, so the media is prepared but still, and each seek lands on an exact
        // position.
        click(R.id.iv_audio_play_pause);
        click(R.id.iv_audio_play_pause);
        SeekBar bar = a.findViewById(R.id.seekbar_audio_progress);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        // The tracking callbacks are called around setProgress to mimic a user drag; progress is
        // in milliseconds, so 6000 seeks to 6 s.
        l.onStartTrackingTouch(bar);
        bar.setProgress(6000);
        l.onStopTrackingTouch(bar);
        assertEquals(6000, player.getCurrentPosition());
        click(R.id.iv_audio_fast_rewind);
        // Rewind and fast forward each move 3000 ms.
        assertEquals(3000, player.getCurrentPosition());
        click(R.id.iv_audio_fast_forward);
        assertEquals(6000, player.getCurrentPosition());

        WaveformView wave = a.findViewById(R.id.wv_audio_play);
        float y = wave.getHeight() / 2f, x = wave.getWidth() / 2f;
        touch(wave, MotionEvent.ACTION_DOWN, x, y);
        touch(wave, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(wave, MotionEvent.ACTION_UP, x + 40, y);
        FilesTestData.frame();
        // Dragging the waveform 40 px to the right moves playback earlier, and the seek bar must
        // follow the player exactly.
        assertTrue(player.getCurrentPosition() < 6000);
        assertEquals(bar.getProgress(), player.getCurrentPosition());
    }

    @Test
    public void waveformComesFromSidecarAndAddedLabelIsSavedThere() throws Exception {
        open(info);
        WaveformView wave = a.findViewById(R.id.wv_audio_play);
        // The 100 entries come from the recording's JSON sidecar rather than from decoding the
        // audio.
        assertEquals(100, wave.getAudioPcmDataList().size());
        click(R.id.iv_audio_fast_forward); // the waveform's centre line to 3 s
        Thread.sleep(350); // the view ignores taps in its first 300 ms (wall clock)
        // 20 dp in pixels, near the top of the view, where the tap is expected to add a label;
        // with density 1 it is 20 px.
        float y = 20 * a.getResources().getDisplayMetrics().density;
        touch(wave, MotionEvent.ACTION_DOWN, wave.getWidth() / 2f, y);
        touch(wave, MotionEvent.ACTION_UP, wave.getWidth() / 2f, y);
        FilesTestData.frame();
        String json = FileUtil.getRelatedFilePath(info.getPath(), "json");
        // The label must appear in the JSON sidecar next to the audio file, read back without the
        // extra option (false).
        AudioMusicFileInfo saved = AudioUtils.readMusicJsonFromFile(json, false);
        assertTrue(saved.getPcmDataList().stream().anyMatch(AudioPcmData::isLabel));
    }

    @Test
    public void detailsDialogShowsFileFactsAndRenames() {
        open(info);
        click(R.id.iv_audio_details);
        FragmentActivity fa = (FragmentActivity) a;
        View details = fa.getSupportFragmentManager().findFragmentByTag("AudioDetailsInfoDialog").getView();
        assertEquals("wav", ((TextView) details.findViewById(R.id.tv_file_type)).getText().toString());
        assertEquals("16.0kHz", ((TextView) details.findViewById(R.id.tv_sample_rate)).getText().toString());
        assertEquals("16Bit", ((TextView) details.findViewById(R.id.tv_bit_depth)).getText().toString());
        assertEquals("00:00:10", ((TextView) details.findViewById(R.id.tv_record_duration)).getText().toString());
        // 320 kB agrees with 16 000 samples/s × 2 bytes × 10 s = 320 000 bytes for one channel.
        assertEquals("320 kB", ((TextView) details.findViewById(R.id.tv_file_size)).getText().toString());
        assertEquals(a.getString(R.string.audio_setting_auto), ((TextView) details.findViewById(R.id.tv_channel_mode)).getText().toString());
        details.findViewById(R.id.iv_audio_rename).performClick();
        FilesTestData.frame();
        RenameDialog rename = null;
        // RenameDialog is found by scanning the fragments rather than by tag.
        for (Fragment f : fa.getSupportFragmentManager().getFragments()) if (f instanceof RenameDialog) rename = (RenameDialog) f;
        ((EditText) rename.getView().findViewById(R.id.et_name)).setText("Keynote");
        rename.getView().findViewById(R.id.tv_sure).performClick();
        FilesTestData.frame();
        assertEquals("Keynote", ((TextView) details.findViewById(R.id.tv_audio_name)).getText().toString());
        // Renaming moves the audio file and its JSON sidecar together.
        assertTrue(new File(FilesTestData.musicDir(), "Keynote.wav").exists());
        assertTrue(new File(FilesTestData.musicDir(), "Keynote.json").exists());
    }

    @Test
    public void detailsDialogSurvivesRecreation() {
        open(info);
        click(R.id.iv_audio_details);
        Bundle saved = new Bundle(); // e.g. a rotation while the dialog is shown
        // The state bundle is filled as the screen goes down, then handed to a new instance built
        // with the same intent.
        controller.pause().saveInstanceState(saved).stop().destroy();
        FragmentActivity again = Robolectric.buildActivity(AudioPlayActivity.class, a.getIntent()).setup(saved).get();
        // The dialog must come back by its tag, still bound to the file.
        View details = again.getSupportFragmentManager().findFragmentByTag("AudioDetailsInfoDialog").getView();
        assertEquals("Podcast", ((TextView) details.findViewById(R.id.tv_audio_name)).getText().toString());
    }

    @Test
    public void shareThenDeleteToRecycleBin() {
        open(info);
        click(R.id.iv_audio_share);
        // Sharing starts a chooser, so the real send intent is its EXTRA_INTENT, and its stream
        // must be a content Uri with the expected authority.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.soldafen.neewervideo", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        click(R.id.iv_audio_delete);
        FilesTestData.confirm(a);
        // Delete moves the file into the recently deleted folder under the music folder rather
        // than removing it.
        assertTrue(new File(new File(FilesTestData.musicDir(), FileUtil.RECENTLY_DELETED_DIR), "Podcast.wav").exists());
        assertTrue(a.isFinishing());
        // The result tells the file list to refresh after the screen finishes.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("EXTRA_NEED_REFRESH", false));
    }

    @Test
    public void editOpensEditorOnlyForTwoSecondsOrMore() throws Exception {
        open(FilesTestData.record("Short", System.currentTimeMillis(), 1500));
        click(R.id.iv_audio_edit);
        // A 1.5 s recording starts nothing; the first getNextStartedActivity also clears the
        // record, so the second read sees only the next launch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(info);
        click(R.id.iv_audio_edit);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.soldafen.nwaudioeditor.activity.AudioEditActivity", edit.getComponent().getClassName());
        // The editor gets the file itself under BUNDLE_MUSIC_FILE_INFO.
        assertEquals("Podcast", ((AudioMusicFileInfo) edit.getSerializableExtra("BUNDLE_MUSIC_FILE_INFO")).getTitle());
    }

    @Test
    public void speakerButtonMovesOutputBetweenSpeakerAndHeadset() {
        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // With a wired headset the speaker button is shown, and playback starts on the
        // speakerphone.
        am.setWiredHeadsetOn(true);
        open(info);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_speaker).getVisibility());
        assertTrue(am.isSpeakerphoneOn());
        click(R.id.iv_speaker);
        assertFalse(am.isSpeakerphoneOn());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_speaker).getVisibility());
        click(R.id.iv_speaker);
        assertTrue(am.isSpeakerphoneOn());
    }

    @Test
    public void playTapAfterSpeakerTapPausedPlaysAgain() {
        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        am.setWiredHeadsetOn(true);
        open(info);
        click(R.id.iv_audio_play_pause);
        // Each route change pauses playback, and the next play tap must resume it on the new
        // route.
        click(R.id.iv_speaker); // speaker -> headset pauses
        assertFalse(player.isPlaying());
        click(R.id.iv_audio_play_pause);
        assertTrue(player.isPlaying());
        click(R.id.iv_speaker); // headset -> speaker pauses
        assertFalse(player.isPlaying());
        click(R.id.iv_audio_play_pause);
        assertTrue(player.isPlaying());
    }

    @Test
    public void renameChangingOnlyCaseIsAccepted() {
        open(info);
        click(R.id.iv_audio_details);
        FragmentActivity fa = (FragmentActivity) a;
        View details = fa.getSupportFragmentManager().findFragmentByTag("AudioDetailsInfoDialog").getView();
        details.findViewById(R.id.iv_audio_rename).performClick();
        FilesTestData.frame();
        RenameDialog rename = null;
        for (Fragment f : fa.getSupportFragmentManager().getFragments()) if (f instanceof RenameDialog) rename = (RenameDialog) f;
        ((EditText) rename.getView().findViewById(R.id.et_name)).setText("podcast");
        rename.getView().findViewById(R.id.tv_sure).performClick();
        FilesTestData.frame();
        assertEquals("podcast", ((TextView) details.findViewById(R.id.tv_audio_name)).getText().toString());
        assertTrue(new File(FilesTestData.musicDir(), "podcast.wav").exists());
    }
}
