/*
 * Drives the split screen from the hub: split() taps split at the centre line, drags the waveform
 * so the line sits in the middle of the first part, splits again and saves, checking every part's
 * length after each step. run() then checks that the saved edit list holds three files of the
 * source format, all left in the controller's spare folder. split() is static and package-visible,
 * so other tests in the package can call it with an opened hub.
 */
package com.soldafen.nwaudioeditor;

import static com.soldafen.nwaudioeditor.EditorTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.soldafen.nwaudioeditor.activity.AudioEditActivity;
import com.soldafen.nwaudioeditor.activity.AudioSplitActivity;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * Durations and formats the screens read come from ffprobe through ShadowProbedRetriever.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProbedRetriever.class)
public class SplitTest {
    @Before
    public void setUp() { EditorTestSupport.setUp(); }

    @After
    public void tearDown() { EditorTestSupport.tearDown(); }

    /** Splits a 6 s recording at the centre line twice (3 s, then 1.5 s into the first part) and saves; returns the hub and the result. */
    static Intent split(AudioEditActivity hub) throws Exception {
        hub.findViewById(R.id.ll_split_mode).performClick();
        AudioSplitActivity s = open(AudioSplitActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent);
        s.findViewById(R.id.ll_audio_split).performClick();
        // The first split of the 6 s file yields two 3000 ms parts and file index 1.
        waitFor(() -> AudioEditController.getInstance().getCurrentFileIndex() == 1);
        assertParts(3000, 3000);
        AudioEditView v = s.findViewById(R.id.view_audio_edit);                // scroll the first part's middle under the line
        // half is a drag distance in pixels that scales with the view width: for w = 800, half =
        // 150, so the finger moves from 720 to 570.
        float w = v.getWidth(), half = w / 800f * 300f / 2;
        drag(v, w * 0.9f, w * 0.9f - half);
        // The split only goes ahead once the centre line has reached the middle of the view,
        // within 0.02.
        assertEquals(0.5f, v.getCenterLineXRatio(), 0.02f);
        s.findViewById(R.id.ll_audio_split).performClick();
        waitFor(() -> AudioEditController.getInstance().getCurrentFileIndex() == 2);
        // Splitting the first part at its middle gives 1500 + 1500, with the untouched 3000 ms
        // part kept last.
        assertParts(1500, 1500, 3000);

        s.findViewById(R.id.rightIcon).performClick();                        // save
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        return shadowOf(s).getResultIntent();
    }

    private static void assertParts(long... ms) {
        // Compares the controller's current edit list in order, each probed length within 100 ms.
        List<AudioMusicFileInfo> parts = AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList();
        assertEquals(ms.length, parts.size());
        for (int i = 0; i < ms.length; i++) assertEquals(ms[i], probeMs(parts.get(i).getPath()), 100);
    }

    private void run(String ext) throws Exception {
        AudioMusicFileInfo rec = recording("split_" + ext, ext, 6, 0.5);
        AudioEditController.getInstance().startEditState(rec);
        Intent result = split(open(AudioEditActivity.class, rec));
        List<AudioMusicFileInfo> saved = ((AudioEditInfo) result.getSerializableExtra("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO")).getEditInfoList();
        assertEquals(3, saved.size());
        for (AudioMusicFileInfo p : saved) {
            assertTrue(p.getPath(), new File(p.getPath()).exists() && p.getPath().endsWith("." + ext));
            // Saving keeps the parts in the spare folder rather than moving them elsewhere.
            assertEquals(AudioEditController.getInstance().getAudioEditSpareDir(), new File(p.getPath()).getParentFile());
        }
    }

    @Test
    public void splitsAtTheCentreLineOnWav() throws Exception { run("wav"); }

    @Test
    public void splitsAtTheCentreLineOnMp3() throws Exception { run("mp3"); }
}
