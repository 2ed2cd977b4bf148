/*
 * Tests the cut screen on recordings made with ffmpeg. select() opens it from the edit hub and
 * drags both handles to keep 1 s to 3 s of a 4 s sine. run() keeps that span, checks the 2 s
 * result, undo and redo, then saves and hands the result back to the hub. The delete test removes
 * the same span from an m4a, and the last test checks hour formatting of a long file.
 * AudioEditController holds the shared edit state that each test starts with startEditState; after
 * one edit its current file index is 1.
 */
package com.soldafen.nwaudioeditor;

import static com.soldafen.nwaudioeditor.EditorTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soldafen.nwaudioeditor.activity.AudioCutoffActivity;
import com.soldafen.nwaudioeditor.activity.AudioEditActivity;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CutTest {
    @Before
    public void setUp() { EditorTestSupport.setUp(); }

    @After
    public void tearDown() { EditorTestSupport.tearDown(); }

    /** Opens the cut screen from the hub and selects 1 s .. 3 s of a 4 s recording with both handles. */
    private AudioCutoffActivity select(AudioEditActivity hub) {
        hub.findViewById(R.id.ll_cutoff_mode).performClick();
        ShadowActivity.IntentForResult next = shadowOf(hub).getNextStartedActivityForResult();
        AudioCutoffActivity cut = open(AudioCutoffActivity.class, next.intent);
        AudioEditView v = cut.findViewById(R.id.view_audio_edit);
        // The wave width is half the view (w / 800 * 400), and thumb is 20 dp in pixels.
        float w = v.getWidth(), thumb = 20 * cut.getResources().getDisplayMetrics().density, wave = w / 800f * 400f;
        // Each drag moves a handle a quarter of the wave width inward, and on 4 s a quarter is 1
        // s. For example, with w = 800 px the wave is 400 px and each handle moves 100 px.
        drag(v, w / 2 - thumb, w / 2 - thumb + wave / 4);
        drag(v, w / 2 + wave + thumb, w / 2 + wave + thumb - wave / 4);
        // The 20 ms margin allows for pixel rounding when positions are turned into time.
        assertEquals(1000, v.getEditStartDuration(), 20);
        assertEquals(3000, v.getEditEndDuration(), 20);
        return cut;
    }

    private void run(String ext) throws Exception {
        AudioMusicFileInfo rec = recording("cut_" + ext, ext, 4, 0.5);
        AudioEditController.getInstance().startEditState(rec);
        AudioEditActivity hub = open(AudioEditActivity.class, rec);

        AudioCutoffActivity cut = select(hub);
        cut.findViewById(R.id.ll_audio_cutoff).performClick();                // keep the selection
        // The cut runs through RxJava on trampolines, and the controller's index becomes 1 once
        // the edited file is recorded.
        waitFor(() -> AudioEditController.getInstance().getCurrentFileIndex() == 1);
        String kept = AudioEditController.getInstance().getCurrentFileInfo().getPath();
        assertEquals(2000, probeMs(kept), 100);
        // The total-time label follows the kept file's probed length.
        assertEquals("/" + TimeUtil.formatDuration(probeMs(kept)), ((TextView) cut.findViewById(R.id.tv_to_be_play)).getText().toString());

        cut.findViewById(R.id.iv_revoke).performClick();                      // undo
        // Undo shows the 4 s original again.
        assertEquals("/00:04", ((TextView) cut.findViewById(R.id.tv_to_be_play)).getText().toString());
        cut.findViewById(R.id.iv_next).performClick();                        // redo
        // Redo restores the same kept file rather than cutting anew.
        assertEquals(kept, AudioEditController.getInstance().getCurrentFileInfo().getPath());

        cut.findViewById(R.id.rightIcon).performClick();                      // save
        assertTrue(cut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        Intent result = shadowOf(cut).getResultIntent();
        // The result carries an AudioEditInfo whose total file is the saved cut.
        AudioMusicFileInfo saved = ((AudioEditInfo) result.getSerializableExtra("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO")).getTotalFileInfo();
        assertTrue(saved.getPath().startsWith(AudioEditController.getInstance().getAudioEditSpareDir().getPath()));
        assertEquals(2000, probeMs(saved.getPath()), 100);
        // Feeds the result to the hub as if the cut screen had returned, so the hub's label shows
        // the saved length.
        shadowOf(hub).receiveResult(new Intent(hub, AudioCutoffActivity.class), Activity.RESULT_OK, result);
        assertEquals("/" + TimeUtil.formatDuration(probeMs(saved.getPath())), ((TextView) hub.findViewById(R.id.tv_to_be_play)).getText().toString());
    }

    @Test
    public void cutKeepsTheSelectionOnWav() throws Exception { run("wav"); }

    @Test
    public void cutKeepsTheSelectionOnMp3() throws Exception { run("mp3"); }

    @Test
    public void deleteRemovesTheSelection() throws Exception {
        AudioMusicFileInfo rec = recording("del", "m4a", 4, 0.5);
        AudioEditController.getInstance().startEditState(rec);
        AudioCutoffActivity cut = select(open(AudioEditActivity.class, rec));
        cut.findViewById(R.id.ll_audio_delete).performClick();
        waitFor(() -> AudioEditController.getInstance().getCurrentFileIndex() == 1);
        File rest = new File(AudioEditController.getInstance().getCurrentFileInfo().getPath());
        // The remainder keeps the source's m4a format.
        assertTrue(rest.getName().endsWith(".m4a"));
        assertEquals(2000, probeMs(rest.getPath()), 150);
    }

    @Test
    @Config(shadows = ShadowProbedRetriever.class)
    public void mediaDurationOfAnHourKeepsTheHours() throws Exception {
        File f = new File(musicDir(), "long.mp3");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "anullsrc=r=8000:cl=mono",
                "-t", "3723", "-b:a", "8k", f.getPath()).start();
        assertEquals(0, p.waitFor());
        assertEquals("01:02:03", TimeUtil.getMediaDDuration(f.getPath()));
    }
}
