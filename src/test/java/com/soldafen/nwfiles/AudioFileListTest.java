/*
 * Checks the audio file list screen in browse mode (type 0) and pick mode (type 1) over three
 * recordings made by FilesTestData. It covers newest-first order under day headers, filtering by
 * title, pick mode leaving out the 500 ms file and returning the tapped one, and a touch long
 * press opening the row menu rather than the player.
 */
package com.soldafen.nwfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.soldafen.standin.ShadowLocalService;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class AudioFileListTest {
    /** Today 12:00 local, so the two recordings of "today" share a day whatever the hour. */
    private final long noon = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();

    @Before
    public void setUp() throws Exception {
        FilesTestData.setUp();
        // Interview is two days back, Podcast is at noon and Memo a minute earlier. So Podcast and
        // Memo share today's header and Interview gets its own. At 500 ms, Memo is the short file
        // that pick mode leaves out.
        FilesTestData.record("Interview", noon - 2 * FilesTestData.DAY, 3000);
        FilesTestData.record("Podcast", noon, 4000);
        FilesTestData.record("Memo", noon - 60_000, 500);
    }

    @After
    public void tearDown() {
        FilesTestData.tearDown();
    }

    /**
     * The mode goes in the BUNDLE_ACTIVITY_TYPE extra; idling the main looper after setup lets the
     * load reach the adapter before rows are read.
     */
    private Activity open(int type) {
        Intent intent = new Intent().putExtra("BUNDLE_ACTIVITY_TYPE", type);
        ActivityController<AudioFileControlActivity> c = Robolectric.buildActivity(AudioFileControlActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Row texts in list order: "header|file name" ("" when a row has no day header). */
    private static List<String> rows(Activity a) {
        // Only laid-out children are read, so the list reflects the rows that fit within the 4000
        // px at-most height.
        RecyclerView rv = FilesTestData.laidOut(a.findViewById(R.id.rv_audio_file));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView header = row.findViewById(R.id.tv_date_title);
            // Only whether a header shows is recorded, as "H", never its text, so the asserts do
            // not depend on date formatting.
            String h = header.getVisibility() == View.VISIBLE ? header.getText().toString() : "";
            out.add((h.isEmpty() ? "" : "H") + "|" + ((TextView) row.findViewById(R.id.tv_file_name)).getText());
        }
        return out;
    }

    @Test
    public void listShowsNewestFirstUnderDayHeadersAndSearchFiltersByTitle() {
        Activity a = open(0);
        // Podcast at noon opens today's header, Memo at 11:59 sits under it, and Interview two
        // days earlier starts a new header.
        assertEquals(List.of("H|Podcast.wav", "|Memo.wav", "H|Interview.wav"), rows(a));

        ((EditText) a.findViewById(R.id.et_file_search)).setText("Inter");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("H|Interview.wav"), rows(a));
    }

    @Test
    public void pickModeHidesShortFilesAndReturnsTheTappedFile() {
        Activity a = open(1);
        assertEquals(List.of("H|Podcast.wav", "H|Interview.wav"), rows(a));
        RecyclerView rv = a.findViewById(R.id.rv_audio_file);
        // In pick mode child 1 is Interview, since Memo is hidden; clicking its card finishes with
        // RESULT_OK and the file info under BUNDLE_MUSIC_FILE_INFO.
        rv.getChildAt(1).findViewById(R.id.ll_audio_card).performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AudioMusicFileInfo picked = (AudioMusicFileInfo) shadowOf(a).getResultIntent().getSerializableExtra("BUNDLE_MUSIC_FILE_INFO");
        assertEquals("Interview", picked.getTitle());
    }

    @Test
    public void longPressShowsTheRowMenuWithoutOpeningThePlayer() {
        Activity a = open(0);
        RecyclerView rv = FilesTestData.laidOut(a.findViewById(R.id.rv_audio_file));
        // A real down and up held past the long-press timeout, rather than performLongClick, also
        // lets the ordinary click path run. The asserts need the menu list present and no activity
        // started.
        FilesTestData.touchLongPress(rv, 0);

        assertNotNull(FilesTestData.find(a.getWindow().getDecorView(), R.id.recyclerView)); // the row menu
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
