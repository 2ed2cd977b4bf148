/*
 * Exercises renaming a recording through entry 0 of its long-press menu, which opens the
 * AudioDetailsInfoDialog. Input is capped at 55 characters, and a name used by another file is
 * refused with a toast even when only the case differs. A new name moves the wav, its json sidecar
 * and the database path, while a case-only change of the file's own name is accepted. A last test
 * runs the CharUtils length filter on a bare EditText.
 */
package com.soldafen.nwfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaudiorecorder.AudioSettingTest;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.CharUtils;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.soldafen.standin.ShadowLocalService;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class AudioFileRenameTest {
    @Before
    public void setUp() throws Exception {
        FilesTestData.setUp();
        // Podcast is the newer recording, so it is row 0 and the file both rename tests edit.
        FilesTestData.record("Interview", System.currentTimeMillis() - 60_000, 3000);
        FilesTestData.record("Podcast", System.currentTimeMillis(), 3000);
    }

    @After
    public void tearDown() {
        FilesTestData.tearDown();
    }

    @Test
    public void renameFromRowMenuRenamesFileSidecarAndRowAndRefusesUsedName() {
        Activity a = Robolectric.buildActivity(AudioFileControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = FilesTestData.laidOut(a.findViewById(R.id.rv_audio_file));
        // Menu entry 0 is rename; the dialog it shows is then found by its fragment tag.
        FilesTestData.longPressMenu(a, rv.getChildAt(0), 0);

        DialogFragment dialog = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("AudioDetailsInfoDialog");
        EditText name = dialog.getView().findViewById(R.id.et_name);
        assertEquals("Podcast", name.getText().toString());
        AudioSettingTest.assertReadable(dialog.getView());
        // Sixty characters are set and 55 remain, the cap the field's filter keeps.
        name.setText("x".repeat(60));
        assertEquals(55, name.getText().length());

        // "interview" differs from the existing Interview only in case, yet the toast appears and
        // the dialog stays added, so the used-name check ignores case.
        name.setText("interview");
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(a.getString(R.string.file_name_exists_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        name.setText("Podcast_final");
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        // Idling after the confirm lets the rename finish before files and rows are checked.
        shadowOf(Looper.getMainLooper()).idle();

        File dir = FilesTestData.musicDir();
        assertTrue(new File(dir, "Podcast_final.wav").exists());
        assertTrue(new File(dir, "Podcast_final.json").exists());
        assertFalse(new File(dir, "Podcast.wav").exists());
        List<AudioMusicFileInfo> rows = AudioEditController.getDBAudioMusicFileInfoList();
        AudioMusicFileInfo renamed = rows.stream().filter(r -> r.getTitle().equals("Podcast_final")).findFirst().get();
        assertEquals(new File(dir, "Podcast_final.wav").getPath(), renamed.getPath());
        // Still two rows: Podcast's row is updated in place to the new title and path, not
        // duplicated.
        assertEquals(2, rows.size());
    }

    @Test
    public void renameFromRowMenuAcceptsCaseOnlyChange() {
        Activity a = Robolectric.buildActivity(AudioFileControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = FilesTestData.laidOut(a.findViewById(R.id.rv_audio_file));
        FilesTestData.longPressMenu(a, rv.getChildAt(0), 0);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("AudioDetailsInfoDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText("podcast");
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(FilesTestData.musicDir(), "podcast.wav").exists());
    }

    @Test
    public void lengthLimitFilterCutsAPasteAtItsOwnLimit() {
        // Under a limit of 10, appending six characters to eight leaves abcdefghx, so only part of
        // the paste is kept.
        EditText name = new EditText(org.robolectric.RuntimeEnvironment.getApplication());
        name.setFilters(CharUtils.setEditTextLengthLimit(10));
        name.setText("abcdefgh");
        name.append("xyzxyz");
        assertEquals("abcdefghx", name.getText().toString());
    }
}
