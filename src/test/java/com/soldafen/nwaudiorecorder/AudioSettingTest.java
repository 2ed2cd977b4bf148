/*
 * Exercises the recording settings screen through its own rows and pop-up pickers. row and pick
 * are shared helpers that CloudSceneTest also calls: row picks a row by position, and pick taps
 * that row and then the visible picker entry matching a label, waiting with RecordTest.run so real
 * time and looper time advance together. The first test checks that incompatible format, bit-depth
 * and rate choices are refused with a toast, and that back saves the scene to shared preferences.
 * The second checks that the rename dialog's text reaches a 4.5 contrast ratio.
 */
package com.soldafen.nwaudiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwaudiorecorder.activity.AudioSettingActivity;
import com.soldafen.nwaudiorecorder.entity.AudioCollectInfo;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioSettingTest {
    /** Rows in screen order: sampling, low cut, input, bit depth, noise, voice, wind, source, format. */
    static final int SAMPLING = 0, BIT = 3, FORMAT = 8;

    static View row(AudioSettingActivity a, int index) {
        // findViewById returns the first item_cardview, whose parent holds every row;
        // getChildAt(index) then returns a whole row by position.
        return ((ViewGroup) a.findViewById(R.id.item_cardview).getParent()).getChildAt(index);
    }

    /** Opens a row's picker and taps the entry showing item. */
    static void pick(AudioSettingActivity a, View row, String item) throws Exception {
        row.findViewById(R.id.item_cardview).performClick();
        // 200 ms gives the picker time to appear before the decor view is searched.
        RecordTest.run(200);
        View hit = find(a.getWindow().getDecorView(), item);
        while (!(hit.getParent() instanceof RecyclerView)) hit = (View) hit.getParent();
        // hit has been climbed to the direct child of the RecyclerView, so the click lands on the
        // list item view rather than its inner text.
        hit.performClick();
        RecordTest.run(200);
    }

    /**
     * Depth-first search that walks children from last to first, so when a label appears more than
     * once the view drawn last wins. A text matches the label either alone or followed by " kHz",
     * so callers pass sampling rates such as "96" without the unit.
     */
    private static View find(View v, String item) {
        // isShown skips hidden views with the same id, such as entries of a picker closed earlier.
        if (v instanceof TextView && v.getId() == R.id.custom_attach_tv && v.isShown()) {
            String t = ((TextView) v).getText().toString();
            if (t.equals(item) || t.equals(item + " kHz")) return v;
        }
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = find(((ViewGroup) v).getChildAt(i), item);
                if (hit != null) return hit;
            }
        // Null when nothing matches; pick then throws a NullPointerException at hit.getParent().
        return null;
    }

    @Test
    public void pickersRefuseIncompatibleChoicesAndLeavingSavesLocally() throws Exception {
        CloudServer.start();
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext());
        List<AudioSettingInfo> list = AudioDefValue.getDefAudioSettingInfoList(ApplicationProvider.getApplicationContext());
        AudioSettingActivity a = Robolectric.buildActivity(AudioSettingActivity.class,
                new Intent().putExtra("model", list.get(0))).setup().get();       // MP3, 48 kHz, 16 bit
        // Starting from MP3, 48 kHz, 16 bit: 96 kHz and then 24-bit are refused for MP3. After
        // switching to FLAC, 32-bit is refused, but 24-bit and then 96 are accepted, so the saved
        // scene must read FLAC, 24-bit, 96.
        pick(a, row(a, SAMPLING), "96");
        assertEquals(a.getString(R.string.audio_not_support_96), ShadowToast.getTextOfLatestToast());
        pick(a, row(a, BIT), "24-bit");
        assertEquals(a.getString(R.string.audio_not_support_bit, "MP3", "24"), ShadowToast.getTextOfLatestToast());
        pick(a, row(a, FORMAT), "FLAC");
        pick(a, row(a, BIT), "32-bit");
        assertEquals(a.getString(R.string.audio_not_support_bit, "FLAC", "32"), ShadowToast.getTextOfLatestToast());
        pick(a, row(a, BIT), "24-bit");
        pick(a, row(a, SAMPLING), "96");
        a.findViewById(R.id.audio_back).performClick();
        // 300 ms lets the save done on back complete before the preferences are read.
        RecordTest.run(300);
        assertTrue(a.isFinishing());
        // Reads the same preferences key that RecordTest.useFormat writes; entry 0 is the scene
        // opened here.
        AudioCollectInfo saved = SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class).get(0).getCollectInfo();
        assertEquals("FLAC", saved.getFileFormat());
        assertEquals("24-bit", saved.getBitDepth());
        assertEquals("96", saved.getSampRrate());
    }

    @Test
    public void sceneNameDialogReadsOnItsBox() throws Exception {
        CloudServer.start();
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext());
        AudioSettingActivity a = Robolectric.buildActivity(AudioSettingActivity.class, new Intent().putExtra("model",
                AudioDefValue.getDefAudioSettingInfoList(ApplicationProvider.getApplicationContext()).get(0))).setup().get();
        ((ViewGroup) a.findViewById(R.id.audio_setting_operation_view)).getChildAt(0).performClick(); // collect
        // The wait lets the fragment transaction add the "rename_dialog" fragment before it is
        // looked up.
        RecordTest.run(300);
        assertReadable(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("rename_dialog")).requireView());
    }

    /** The rename dialog's title and Cancel on its box, and the typed name on its field, at a contrast of 4.5 or more. */
    public static void assertReadable(View box) {
        for (int id : new int[]{R.id.tv_title, R.id.tv_cancel, R.id.et_name}) {
            TextView words = box.findViewById(id);
            // Title and Cancel are measured against the dialog box's background, the name field
            // against its own. Either background must be a GradientDrawable or the cast below
            // fails.
            View under = id == R.id.et_name ? words : box;
            // Contrast ratio in the WCAG form (lighter luminance + 0.05) / (darker + 0.05). For
            // example, black on white gives 1.05 / 0.05 = 21, and anything under 4.5 fails.
            double text = Color.luminance(words.getCurrentTextColor()) + 0.05;
            double fill = Color.luminance(((GradientDrawable) under.getBackground()).getColor().getDefaultColor()) + 0.05;
            // The failure message is the view's resource entry name, for example "et_name", so the
            // failing element is identified.
            assertTrue(words.getResources().getResourceEntryName(id), Math.max(text, fill) / Math.min(text, fill) >= 4.5);
        }
    }
}
