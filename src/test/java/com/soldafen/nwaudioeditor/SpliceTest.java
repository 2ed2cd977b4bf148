/*
 * Tests the splicing screen reached from the hub: picks made in the file list are simulated by
 * answering the screen's pick request with a chosen recording. Inserting left and then right must
 * leave three fragments with the left pick first and the file index at 2, and saving returns one
 * joined file as long as all three. A second test deletes the still-selected main fragment and
 * checks playback then loads only the remaining one. Every test needs the controller's edit state
 * started before the hub opens.
 */
package com.soldafen.nwaudioeditor;

import static com.soldafen.nwaudioeditor.EditorTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.soldafen.nwaudioeditor.activity.AudioEditActivity;
import com.soldafen.nwaudioeditor.activity.AudioSplicingActivity;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SpliceTest {
    @Before
    public void setUp() { EditorTestSupport.setUp(); }

    @After
    public void tearDown() { EditorTestSupport.tearDown(); }

    /** Taps insert (left or right), and the file list in pick mode hands back the chosen recording. */
    private static void insert(AudioSplicingActivity s, int button, AudioMusicFileInfo picked) {
        s.findViewById(button).performClick();
        // The insert tap must start the file list for a result; the last request recorded is the
        // one checked and answered.
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(AudioFileControlActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The default of 0 passed here differs from the expected 1, so the assertion fails if the
        // pick-mode extra is missing.
        assertEquals(1, pick.intent.getIntExtra("BUNDLE_ACTIVITY_TYPE", 0));
        // Stands in for the user's choice by delivering RESULT_OK with the picked recording under
        // BUNDLE_MUSIC_FILE_INFO.
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_MUSIC_FILE_INFO", picked));
    }

    private void run(String ext) throws Exception {
        AudioMusicFileInfo rec = recording("main_" + ext, ext, 3, 0.5);
        // Lengths in seconds: main 3, left 2, right 1.5.
        AudioMusicFileInfo left = recording("left_" + ext, ext, 2, 0.5), right = recording("right_" + ext, ext, 1.5, 0.5);
        AudioEditController.getInstance().startEditState(rec);
        AudioEditActivity hub = open(AudioEditActivity.class, rec);
        hub.findViewById(R.id.ll_splicing_mode).performClick();
        AudioSplicingActivity s = open(AudioSplicingActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent);

        insert(s, R.id.ll_left_splicing, left);
        insert(s, R.id.ll_right_splicing, right);
        // Two inserts after the starting file give index 2 and three entries, with the left pick
        // placed before the main recording at position 0.
        assertEquals(2, AudioEditController.getInstance().getCurrentFileIndex());
        assertEquals(3, AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList().size());
        assertEquals(left.getPath(), AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList().get(0).getPath());

        s.findViewById(R.id.rightIcon).performClick();                        // save: one joined file
        // The joined result is set asynchronously, so the test waits for the result intent before
        // reading it.
        waitFor(() -> shadowOf(s).getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        AudioMusicFileInfo joined = ((AudioEditInfo) shadowOf(s).getResultIntent().getSerializableExtra("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO")).getTotalFileInfo();
        assertTrue(joined.getPath().endsWith("." + ext) && new File(joined.getPath()).exists());
        // 2000 + 3000 + 1500 = 6500 ms, allowing 150 ms for encoder padding at the joins.
        assertEquals(6500, probeMs(joined.getPath()), 150);
    }

    @Test
    public void spliceJoinsPickedFilesOnWav() throws Exception { run("wav"); }

    @Test
    public void spliceJoinsPickedFilesOnMp3() throws Exception { run("mp3"); }

    @Test
    public void playAfterDeletingTheSelectedFragmentPlaysTheRemainingOne() throws Exception {
        AudioMusicFileInfo rec = recording("main_wav", "wav", 3, 0.5), left = recording("left_wav", "wav", 2, 0.5);
        AudioEditController.getInstance().startEditState(rec);
        AudioEditActivity hub = open(AudioEditActivity.class, rec);
        hub.findViewById(R.id.ll_splicing_mode).performClick();
        AudioSplicingActivity s = open(AudioSplicingActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent);
        insert(s, R.id.ll_left_splicing, left);
        s.findViewById(R.id.ll_audio_delete).performClick();                  // deletes the selected main recording
        s.findViewById(R.id.iv_play_pause).performClick();
        // Only the 2 s left pick remains after the delete, so the loaded media must last about
        // 2000 ms.
        assertEquals(2000, ExoPlayerManager.getInstance(s).getDuration(), 150);
        // Stopped here because the player comes from getInstance and would otherwise keep playing
        // into the next test.
        ExoPlayerManager.getInstance(s).stop();
    }
}
