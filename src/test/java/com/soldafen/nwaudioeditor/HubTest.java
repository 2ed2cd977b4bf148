/*
 * Drives the audio edit hub end to end under Robolectric: each test builds a short recording,
 * starts the edit state in the shared AudioEditController and only then opens AudioEditActivity
 * for it. Volume and AI denoise taps open a bottom sheet, confirm it, and wait until the hub's
 * current file path, read from its view model, moves to a new step in the spare folder. The split
 * test opens the split screen from the hub's captured intent and hands its result back by hand.
 * The save helper taps save, then checks the music folder, the database rows and the file list
 * screen for every expected title.
 */
package com.soldafen.nwaudioeditor;

import static com.soldafen.nwaudioeditor.EditorTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldafen.nwaudioeditor.activity.AudioEditActivity;
import com.soldafen.nwaudioeditor.activity.AudioSplitActivity;
import com.soldafen.nwaudioeditor.dialog.AINoiseBottomDialog;
import com.soldafen.nwaudioeditor.dialog.EditVolumeBottomDialog;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * ShadowProbedRetriever replaces MediaMetadataRetriever, so the duration, sample rate and MIME
 * type the screens read come from ffprobe running on the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProbedRetriever.class)
public class HubTest {
    /**
     * The fixture is reset before and after every test because all tests share the controller
     * returned by AudioEditController.getInstance().
     */
    @Before
    public void setUp() { EditorTestSupport.setUp(); }

    @After
    public void tearDown() { EditorTestSupport.tearDown(); }

    private AudioEditActivity hub(String name, String ext, double volume) throws Exception {
        // The 3 given to recording is the length in seconds, as in SplitTest's 6 s recording;
        // volume sets the source level the tests measure against.
        AudioMusicFileInfo rec = recording(name, ext, 3, volume);
        AudioEditController.getInstance().startEditState(rec);
        return open(AudioEditActivity.class, rec);
    }

    /**
     * Returns the first fragment of the requested type, or fails with the list of fragments
     * actually present.
     */
    private static <T extends Fragment> T sheet(AudioEditActivity hub, Class<T> c) {
        // Dialogs are added through fragment transactions, which may still be pending right after
        // the tap; without this call getFragments() might not contain the sheet yet.
        hub.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName() + " in " + hub.getSupportFragmentManager().getFragments());
    }

    /** The file the hub now edits (the newest step). */
    private static String current(AudioEditActivity hub) throws Exception {
        // viewModel is declared on BaseActivity, not on AudioEditActivity, so getDeclaredField
        // must be called on the base class to find it.
        java.lang.reflect.Field f = me.goldze.mvvmhabit.base.BaseActivity.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        return ((com.soldafen.nwaudioeditor.viewmodel.AudioEditViewModel) f.get(hub)).musicFileInfo.getPath();
    }

    private void volume(String ext) throws Exception {
        AudioEditActivity hub = hub("vol_" + ext, ext, 0.25);
        String before = current(hub);
        hub.findViewById(R.id.ll_volume_controll).performClick();
        EditVolumeBottomDialog d = sheet(hub, EditVolumeBottomDialog.class);
        ((SeekBar) d.requireView().findViewById(R.id.seekbar_volume)).setProgress(200);
        d.requireView().findViewById(R.id.iv_volume_confirm).performClick();
        // current() throws checked reflection exceptions, which a lambda cannot throw, so they are
        // rethrown unchecked; the condition turns true once the hub points at a new file.
        waitFor(() -> { try { return !current(hub).equals(before); } catch (Exception e) { throw new RuntimeException(e); } });
        String after = current(hub);
        // The new step must sit in the controller's spare folder and keep the source extension.
        assertTrue(after.startsWith(AudioEditController.getInstance().getAudioEditSpareDir().getPath()) && after.endsWith("." + ext));
        // The regex swaps only the last extension for the sidecar name, e.g. ".../vol_wav_1.wav"
        // becomes ".../vol_wav_1.json".
        assertTrue(new File(after.replaceAll("\\.[^.]*$", ".json")).exists());
        assertEquals(20 * Math.log10(2), meanDb(after) - meanDb(before), 0.5);      // twice the level: +6 dB
        save(hub, ext, "vol_" + ext + "_1");                                      // the single result
    }

    @Test
    public void volumeChangesTheLevelAndSavesOnWav() throws Exception { volume("wav"); }

    @Test
    public void volumeChangesTheLevelAndSavesOnM4a() throws Exception { volume("m4a"); }

    private void denoise(String ext) throws Exception {
        AudioEditActivity hub = hub("ai_" + ext, ext, 0.5);
        String before = current(hub);
        hub.findViewById(R.id.ll_ai_noise).performClick();
        AINoiseBottomDialog d = sheet(hub, AINoiseBottomDialog.class);
        d.requireView().findViewById(R.id.iv_confirm).performClick();
        waitFor(() -> { try { return !current(hub).equals(before); } catch (Exception e) { throw new RuntimeException(e); } });
        String after = current(hub);
        // Denoise is not checked for level, only that it writes a non-empty file in the same
        // format whose length is within 150 ms of the input.
        assertTrue(after.endsWith("." + ext) && new File(after).length() > 0);
        assertEquals(probeMs(before), probeMs(after), 150);
    }

    @Test
    public void aiDenoiseOnWav() throws Exception { denoise("wav"); }

    @Test
    public void aiDenoiseOnMp3() throws Exception { denoise("mp3"); }

    @Test
    public void saveWritesEachPartToTheMusicFolderAndOpensTheFileList() throws Exception {
        AudioEditActivity hub = hub("song", "wav", 0.5);
        hub.findViewById(R.id.ll_split_mode).performClick();
        // The hub starts the split screen for a result; the test builds that screen from the
        // captured intent, since Robolectric does not launch it.
        AudioSplitActivity s = open(AudioSplitActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent);
        s.findViewById(R.id.ll_audio_split).performClick();
        // The file index rises from 0 to 1 once the single split has produced its parts.
        waitFor(() -> AudioEditController.getInstance().getCurrentFileIndex() == 1);
        s.findViewById(R.id.rightIcon).performClick();
        // Robolectric does not carry results between activities, so the split screen's result
        // intent is delivered to the hub by hand before saving.
        shadowOf(hub).receiveResult(new Intent(hub, AudioSplitActivity.class), Activity.RESULT_OK, shadowOf(s).getResultIntent());
        save(hub, "wav", "song_1", "song_2");
    }

    /** Saves on the hub: each title is in the music folder with its JSON and database row, and the file list opens showing it. */
    private static void save(AudioEditActivity hub, String ext, String... titles) {
        // rightText is the hub's save button; database rows are read only after the click has
        // written them.
        hub.findViewById(R.id.rightText).performClick();
        List<AudioMusicFileInfo> rows = AudioEditController.getDBAudioMusicFileInfoList();
        for (String t : titles) {
            // Each title must exist both as audio with the given extension and as a JSON sidecar
            // of the same base name.
            assertTrue(t, new File(musicDir(), t + "." + ext).exists() && new File(musicDir(), t + ".json").exists());
            assertTrue(t, rows.stream().anyMatch(r -> t.equals(r.getTitle())));
        }
        // The file list is taken from the application's record of started activities and then
        // built for real to inspect its rows.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioFileControlActivity.class.getName(), list.getComponent().getClassName());
        Activity files = open(AudioFileControlActivity.class, list);
        for (String t : titles) assertTrue(t, shows(files.getWindow().getDecorView(), t));
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the string; a
     * substring match, so "song_1" also matches a row reading "song_1.wav".
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
