package com.soldafen.nwaudioeditor;

import static com.soldafen.nwaudioeditor.EditorTestSupport.*;
import static org.junit.Assert.*;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.soldafen.nwbase.utils.AudioEditController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OggTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private double tone;    // mean level in dB of the source's loud seconds

    /** Asserts the file decodes to ms of audio in the given layout, at the source's tone for the given fraction of it and silent otherwise. */
    private void check(String path, String layout, long ms, double loud) throws Exception {
        assertEquals(path, ms, probeMs(path), 100);
        assertEquals(path, layout, FFprobe.getMediaInformation(path).getStreams().get(0).getChannelLayout());
        assertEquals(path, tone + 10 * Math.log10(loud), meanDb(path), 0.5);
    }

    /** A mono and a stereo OGG (3 s: loud, silent, loud) through the editor's five edits, called as the screens call them. */
    @Test
    public void monoAndStereoOggGoThroughEveryEdit() throws Exception {
        for (String layout : new String[]{"mono", "stereo"}) {
            String out = tmp.newFolder(layout).getPath() + "/", in = out + "src.ogg";
            assertEquals(0, FFmpeg.execute(new String[]{"-y", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=48000:duration=3",
                    "-af", "volume='0.5*not(between(t,1,2))':eval=frame", "-ac", layout.equals("mono") ? "1" : "2", in}));
            tone = meanDb(in) - 10 * Math.log10(2 / 3.0);
            check(in, layout, 3000, 2 / 3.0);
            assertTrue(AudioEditController.adjustAudioVolume(in, out + "vol.ogg", "0.5"));
            check(out + "vol.ogg", layout, 3000, 2 / 3.0 / 4);
            assertTrue(AudioEditController.removeAudioSegment(in, out + "del.ogg", 1000, 2000, "ogg"));
            check(out + "del.ogg", layout, 2000, 1);
            assertTrue(AudioEditController.splitAudioByTimePoints(in, new ArrayList<>(Arrays.asList(1000L)), out, "ogg"));
            String part = out + "src_" + (AudioEditController.getInstance().getCurrentFileIndex() + 1) + "_part_";
            check(part + "0.ogg", layout, 1000, 1);
            check(part + "1.ogg", layout, 2000, 0.5);
            assertTrue(AudioEditController.smartConcatAudios(Arrays.asList(in, out + "del.ogg"), out + "join.ogg", in, "ogg"));
            check(out + "join.ogg", layout, 5000, 4 / 5.0);
            assertTrue(AudioEditController.convertAudio(in, out + "conv.ogg", "ogg", 44100, 16));
            check(out + "conv.ogg", layout, 3000, 2 / 3.0);
        }
    }
}
