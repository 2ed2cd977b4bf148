/*
 * Checks sharing from the audio file list. Menu entry 1 on a row sends one wav through a chooser
 * wrapping ACTION_SEND. Select mode with select all then sends both files with
 * ACTION_SEND_MULTIPLE. Each stream is a content Uri under the com.soldafen.neewervideo authority
 * that ends in the wav's name.
 */
package com.soldafen.nwfiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.ui.view.CustomToolbar;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.soldafen.standin.ShadowLocalService;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class AudioFileShareTest {
    @Before
    public void setUp() throws Exception {
        FilesTestData.setUp();
        FilesTestData.record("Interview", System.currentTimeMillis() - 60_000, 3000);
        FilesTestData.record("Podcast", System.currentTimeMillis(), 3000);
    }

    @After
    public void tearDown() {
        FilesTestData.tearDown();
    }

    /**
     * Both shares go through a chooser; this checks its action and unwraps the EXTRA_INTENT
     * inside. Each call takes the next started activity, so the two shares are read in the order
     * they happen.
     */
    private static Intent sharedIntent(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareOneFromRowMenuAndSeveralFromSelection() {
        Activity a = Robolectric.buildActivity(AudioFileControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = FilesTestData.laidOut(a.findViewById(R.id.rv_audio_file));
        // Row 0 is Podcast, the newer recording, and entry 1 of its menu is share.
        FilesTestData.longPressMenu(a, rv.getChildAt(0), 1);

        Intent one = sharedIntent(a);
        assertEquals(Intent.ACTION_SEND, one.getAction());
        Uri uri = one.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.soldafen.neewervideo", uri.getAuthority());
        assertEquals("Podcast.wav", uri.getLastPathSegment());

        CustomToolbar toolbar = a.findViewById(R.id.toolbar_audio_file);
        // The right text enters select mode, after which the right icon selects every row; the
        // share icon then acts on that selection.
        toolbar.findViewById(R.id.rightText).performClick(); // select mode
        toolbar.findViewById(R.id.rightIcon).performClick(); // select all
        a.findViewById(R.id.iv_audio_share).performClick();

        Intent several = sharedIntent(a);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.getAction());
        ArrayList<Uri> uris = several.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        List<String> names = new ArrayList<>();
        for (Uri u : uris) names.add(u.getAuthority() + ":" + u.getLastPathSegment());
        // The Uris follow list order, newest first, so Podcast comes before Interview.
        assertEquals(List.of("com.soldafen.neewervideo:Podcast.wav", "com.soldafen.neewervideo:Interview.wav"), names);
    }
}
