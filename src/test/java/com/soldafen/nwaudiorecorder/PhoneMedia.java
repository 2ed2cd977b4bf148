/*
 * Feeds measured properties of real audio files into Robolectric's media shadows, so code reading
 * duration or rate, or preparing a player, gets values matching the file.
 */
package com.soldafen.nwaudiorecorder;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The phone's media framework for audio files: what ffprobe reads from a file is what Robolectric's
 *  MediaMetadataRetriever and MediaPlayer report for it (by path or by an open descriptor of it). */
public final class PhoneMedia {
    private PhoneMedia() {}

    public static void add(File f) throws Exception {
        // The transform lets a player opened from a file descriptor resolve to the same path-keyed
        // entry as one opened by path. It is set again on each add.
        DataSource.setFileDescriptorTransform((fd, offset) -> pathOf(fd));
        String[] v = RecordTest.exec("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=sample_rate",
                "-of", "csv=p=0", f.getPath()).trim().split("\\s+");
        // The code takes v[0] as the sample rate and the last value as the duration in seconds.
        // For example, "44100" and "2.000000" give "2000" ms.
        String ms = String.valueOf(Math.round(Double.parseDouble(v[v.length - 1]) * 1000));
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, v[0]);
        // The second MediaInfo argument is the preparation delay, so with 0 a prepare completes at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(ms), 0));
    }

    /**
     * Reads the descriptor's private fd number by reflection and resolves the /proc/self/fd link,
     * which needs a Linux /proc. On any failure it falls back to the descriptor's toString.
     */
    private static String pathOf(FileDescriptor fd) {
        try {
            Field n = FileDescriptor.class.getDeclaredField("fd");
            n.setAccessible(true);
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + n.getInt(fd))).toString();
        } catch (Exception e) {
            return String.valueOf(fd);
        }
    }
}
