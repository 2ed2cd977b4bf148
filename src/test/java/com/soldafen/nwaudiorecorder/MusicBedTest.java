/*
 * Tests background music in two places. The first is AddMusicActivity, which lists the phone's
 * audio, filters it by search, previews a track and returns the chosen file. The second is the
 * recorder's music panel, which plays, loops, sets volume and deletes a track. setUp writes two
 * sine WAVs into the public Music folder and registers them with PhoneMedia so Robolectric's media
 * shadows report their real duration and rate, and alpha also feeds the microphone through
 * WavMicrophone. Playback and volume are read back from the MusicPlayerManager singleton, and
 * close shuts any recorder screen that RecordTest.open left.
 */
package com.soldafen.nwaudiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwaudiorecorder.activity.AddMusicActivity;
import com.soldafen.nwaudiorecorder.activity.AudioControlActivity;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MusicBedTest {
    private Application app;
    private File alpha, beta;

    @org.junit.After
    public void close() {
        new RecordTest().close();
    }

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
        // Sticky EventBus events outlive a test in the same process; clearing them keeps a scene
        // posted earlier from reaching this one.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();   // scenes other tests left
        app = ApplicationProvider.getApplicationContext();
        com.blankj.utilcode.util.Utils.init(app);                 // the log helper the network calls use
        // 2,000,000 free blocks at Robolectric's default 4096-byte block size make about 8 GB, so
        // storage reads as having room to record.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 4_000_000, 2_000_000, 2_000_000); // 8 GB free
        // Granting up front skips the permission prompt, which RecordTest covers separately.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        alpha = WavMicrophone.sine(new File(music, "alpha song.wav"), 44100, 2, 440, 2);
        beta = WavMicrophone.sine(new File(music, "beta song.wav"), 44100, 2, 660, 3);
        // Registration must follow writing the files, because PhoneMedia.add probes each file with
        // ffprobe.
        PhoneMedia.add(alpha);
        PhoneMedia.add(beta);
        // The microphone replays alpha, so the recorder screen can run while the panel is used.
        WavMicrophone.install(alpha);
    }

    /**
     * Searches only the list's attached children, so a row must be laid out to be found. Titles
     * match by substring, so "beta" matches "beta song".
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            TextView t = v.findViewById(R.id.music_add_tv_title);
            if (t != null && t.getText().toString().contains(title)) return v;
        }
        return null;
    }

    @Test
    public void addMusicListsSearchesPreviewsAndUses() throws Exception {
        AddMusicActivity a = Robolectric.buildActivity(AddMusicActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.audio_add_music_rcv);
        // Two seconds give the list time to fill from the phone's media before it is searched.
        RecordTest.run(2000);
        assertNotNull(row(list, "alpha"));
        assertNotNull(row(list, "beta"));
        ((EditText) a.findViewById(R.id.et_file_search)).setText("beta");
        RecordTest.run(300);
        // The search must leave exactly one item in the adapter, not just hide alpha's row.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, "beta").findViewById(R.id.music_add_iv_music).performClick();            // preview
        RecordTest.run(300);
        // Preview plays through the shared MusicPlayerManager, the same player the recorder's
        // panel uses.
        assertTrue(MusicPlayerManager.getInstance().isPlaying());
        row(list, "beta").findViewById(R.id.music_add_use).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The chosen file comes back inside a "bundle" extra as a serializable AudioMusicFileInfo
        // under "audioMusicFileInfo".
        AudioMusicFileInfo used = (AudioMusicFileInfo) shadowOf(a).getResultIntent().getBundleExtra("bundle")
                .getSerializable("audioMusicFileInfo");
        assertEquals(beta.getPath(), used.getPath());
    }

    @Test
    public void musicPanelPlaysLoopsSetsVolumeAndDeletes() throws Exception {
        RecordTest.useFormat("WAV");
        AudioControlActivity a = RecordTest.open();
        RecordTest.run(1200);
        // The panel appears only once the music scene is chosen; it is picked the same way
        // CloudSceneTest picks it.
        a.findViewById(R.id.audio_control_model).performClick();                             // the music scene shows the panel
        RecordTest.run(200);
        View music = SceneTest.find(a.getWindow().getDecorView(), a.getString(R.string.audio_control_music));
        while (!(music.getParent() instanceof RecyclerView)) music = (View) music.getParent();
        music.performClick();
        RecordTest.run(800);
        View panel = a.findViewById(R.id.audio_control_music);
        panel.findViewById(R.id.iv_no_data).performClick();                                 // add
        RecordTest.run(200);
        // Add starts AddMusicActivity for a result. Rather than running it, the test feeds back a
        // result with action "addMusic", shaped like the one the first test checks.
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddMusicActivity.class.getName(), add.getComponent().getClassName());
        AudioMusicFileInfo info = new AudioMusicFileInfo();
        info.setPath(alpha.getPath());
        info.setTitle("alpha song");
        info.setDuration(2000);
        android.os.Bundle b = new android.os.Bundle();
        b.putSerializable("audioMusicFileInfo", info);
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("action", "addMusic").putExtra("bundle", b));
        RecordTest.run(300);
        RecyclerView rows = panel.findViewById(R.id.view_music_rcv);
        TextView title = rows.findViewById(R.id.music_tv_title);
        assertEquals("alpha song", title.getText().toString());

        panel.findViewById(R.id.btn_play).performClick();
        RecordTest.run(300);
        assertTrue(MusicPlayerManager.getInstance().isPlaying());
        panel.findViewById(R.id.btn_loop).performClick();
        // Loop reports the single-loop mode through a toast, which is read back as the latest
        // toast.
        assertEquals(a.getString(R.string.audio_single_loop), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        panel.findViewById(R.id.btn_volume).performClick();
        RecordTest.run(300);
        android.widget.SeekBar seek = a.getWindow().getDecorView().findViewById(R.id.seekBar);
        // The volume dialog's SeekBar maps straight onto the player's app volume: progress 30 must
        // read back as 30.
        seek.setProgress(30);
        RecordTest.run(100);
        assertEquals(30, MusicPlayerManager.getInstance().getAppVolume());
        rows.findViewById(R.id.music_img_del).performClick();
        RecordTest.run(300);
        // After delete, no row's title view remains in the list.
        assertEquals(null, rows.findViewById(R.id.music_tv_title));
    }
}
