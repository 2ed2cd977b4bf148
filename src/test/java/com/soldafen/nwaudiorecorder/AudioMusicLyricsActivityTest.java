/*
 * Drives the lyrics editor under Robolectric, which opens with lyrics passed as the "musicLyrics"
 * extra. The test edits them and presses back, which must show a confirm prompt instead of
 * finishing. It then saves and checks the result handed back to the caller.
 */
package com.soldafen.nwaudiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soldafen.nwaudiorecorder.activity.AudioMusicLyricsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AudioMusicLyricsActivityTest {
    @Test
    public void editedLyricsAskBeforeLeavingAndSaveBack() {
        Intent in = new Intent().putExtra("musicLyrics", "old words");
        // setup() takes the activity through create, start and resume, so the EditText already
        // holds the extra's text when it is read.
        AudioMusicLyricsActivity a = Robolectric.buildActivity(AudioMusicLyricsActivity.class, in).setup().get();
        android.widget.EditText edit = a.findViewById(R.id.audio_lyrics_edit);
        assertEquals("old words", edit.getText().toString());
        edit.setText("new words");
        // Idling the main looper runs any posted text-change handling before back is pressed, so
        // the edit counts as unsaved.
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.leftIcon).performClick();               // back with unsaved edits
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        View ask = a.getWindow().getDecorView().findViewById(R.id.confirm_content);
        assertTrue(ask != null && ask.isShown());

        // Save must finish the activity with RESULT_OK. The new text travels inside a "bundle"
        // extra, tagged with action "addLyrics", rather than as a top-level extra.
        a.findViewById(R.id.rightText).performClick();              // save
        ShadowActivity sa = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        assertEquals("addLyrics", sa.getResultIntent().getStringExtra("action"));
        assertEquals("new words", sa.getResultIntent().getBundleExtra("bundle").getString("musicLyrics"));
    }
}
