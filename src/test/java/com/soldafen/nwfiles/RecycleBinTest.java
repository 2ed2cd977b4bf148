/*
 * Tests the recently deleted bin. Deleting from the list moves the wav and json into
 * FileUtil.RECENTLY_DELETED_DIR. AudioFileDeletedActivity shows days left, restores, deletes for
 * good and drops entries binned too long ago. Setup keeps Interview live, bins Draft two days back
 * and Ancient thirty-one days back, and binned() rewrites each row's path and deletion time to
 * match.
 */
package com.soldafen.nwfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;
import com.soldafen.nwfiles.activity.AudioFileDeletedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.soldafen.standin.ShadowLocalService;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class RecycleBinTest {
    /**
     * One timestamp serves every setup entry, so the day counts do not shift if the clock ticks
     * between records.
     */
    private final long now = System.currentTimeMillis();
    private File bin;

    @Before
    public void setUp() throws Exception {
        FilesTestData.setUp();
        FilesTestData.record("Interview", now, 3000);
        binned(FilesTestData.record("Draft", now - 60_000, 3000), now - 2 * FilesTestData.DAY);
        binned(FilesTestData.record("Ancient", now - 120_000, 3000), now - 31 * FilesTestData.DAY);
        bin = new File(FilesTestData.musicDir(), FileUtil.RECENTLY_DELETED_DIR);
    }

    @After
    public void tearDown() {
        FilesTestData.tearDown();
    }

    /**
     * The bin path is taken from the live path before the move, then the row is updated with that
     * path and the given deletion time.
     */
    private static void binned(AudioMusicFileInfo info, long deletedAt) {
        String target = FileUtil.getRecentlyDeletedFilePath(info.getPath());
        FileUtil.moveAudioFileToRecentlyDeleted(info.getPath());
        info.setPath(target);
        info.setDeleteTimeStamp(deletedAt);
        AudioEditController.updateDBAudioMusicFileInfo(info);
    }

    /**
     * Matches the exact title and returns null once the row is gone, which is how purged and
     * permanently deleted files are told apart.
     */
    private static AudioMusicFileInfo row(String title) {
        for (AudioMusicFileInfo i : AudioEditController.getDBAudioMusicFileInfoList()) if (i.getTitle().equals(title)) return i;
        return null;
    }

    private static String daysLeft(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_limited_days)).getText().toString();
    }

    @Test
    public void deleteMovesToBinWhichShowsDaysLeftRestoresDeletesForGoodAndPurgesOld() {
        Activity list = Robolectric.buildActivity(AudioFileControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Menu entry 2 is delete; confirm taps the popup's second, confirming button.
        FilesTestData.longPressMenu(list, FilesTestData.laidOut(list.findViewById(R.id.rv_audio_file)).getChildAt(0), 2);
        FilesTestData.confirm(list);
        assertTrue(new File(bin, "Interview.wav").exists());
        assertTrue(new File(bin, "Interview.json").exists());
        // The list is empty now, since Interview was its only live file.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_audio_file)).getAdapter().getItemCount());

        list.findViewById(R.id.ll_recently_deleted).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity recycle = Robolectric.buildActivity(AudioFileDeletedActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = FilesTestData.laidOut(recycle.findViewById(R.id.rv_audio_file));
        // Two entries remain: Interview, binned just now, and Draft. Ancient was dropped when the
        // bin opened, both its row and its file.
        assertEquals(2, rv.getChildCount());
        // Binned now shows 30 days and binned two days ago shows 28, which fits 30 minus the days
        // since deletion.
        assertEquals("30 days", daysLeft(rv, 0));
        assertEquals("28 days", daysLeft(rv, 1));
        assertEquals(null, row("Ancient"));
        assertFalse(new File(bin, "Ancient.wav").exists());

        // A long click checks row 0, Interview. Restore moves it back to the music folder and sets
        // its deleteTimeStamp to 0.
        rv.getChildAt(0).findViewById(R.id.ll_audio_card).performLongClick();
        recycle.findViewById(R.id.iv_audio_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(FilesTestData.musicDir(), "Interview.wav").exists());
        assertEquals(0, row("Interview").getDeleteTimeStamp());

        // The list is laid out again because the restore changed it. Row 0 is now Draft, which
        // loses its file and row after the confirm.
        FilesTestData.laidOut(rv).getChildAt(0).findViewById(R.id.ll_audio_card).performLongClick();
        recycle.findViewById(R.id.iv_audio_delete).performClick();
        FilesTestData.confirm(recycle);
        assertFalse(new File(bin, "Draft.wav").exists());
        assertEquals(null, row("Draft"));

        recycle.onBackPressed();                                          // back to the list, which shows the restored file
        // Robolectric does not return results on its own, so the bin's result is handed to the
        // list, which then shows the restored Interview.
        shadowOf(list).receiveResult(open, shadowOf(recycle).getResultCode(), shadowOf(recycle).getResultIntent());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_audio_file)).getAdapter().getItemCount());
    }

    private Activity openBin() {
        Activity recycle = Robolectric.buildActivity(AudioFileDeletedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return recycle;
    }

    @Test
    public void longPressByTouchChecksTheFileItLandsOn() {
        Activity recycle = openBin();
        RecyclerView rv = FilesTestData.laidOut(recycle.findViewById(R.id.rv_audio_file));
        // Only Draft is in the bin here; a real touch long press must check it so that restore
        // acts on it.
        FilesTestData.touchLongPress(rv, 0);
        recycle.findViewById(R.id.iv_audio_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, row("Draft").getDeleteTimeStamp());
        assertTrue(new File(FilesTestData.musicDir(), "Draft.wav").exists());
    }

    @Test
    public void longPressDuringSelectionChecksOnlyThePressedFile() throws Exception {
        // Binned five days back, so it is listed after Draft, binned two days back.
        binned(FilesTestData.record("Outline", now - 90_000, 3000), now - 5 * FilesTestData.DAY);
        Activity recycle = openBin();
        RecyclerView rv = FilesTestData.laidOut(recycle.findViewById(R.id.rv_audio_file));
        assertEquals(2, rv.getChildCount());                              // Draft, then Outline
        // The first long click checks Draft. After the second, on Outline, restore brings back
        // only Outline, so a press during selection leaves just the pressed file checked.
        rv.getChildAt(0).findViewById(R.id.ll_audio_card).performLongClick();
        // Each frame lets the selection reach the views before the next press; the list is laid
        // out again so child 1 is current.
        FilesTestData.frame();
        FilesTestData.laidOut(rv).getChildAt(1).findViewById(R.id.ll_audio_card).performLongClick();
        FilesTestData.frame();
        recycle.findViewById(R.id.iv_audio_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, row("Outline").getDeleteTimeStamp());
        assertTrue(row("Draft").getDeleteTimeStamp() != 0);              // still in the bin
    }
}
