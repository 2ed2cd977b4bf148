/*
 * Shadows MediaMetadataRetriever so metadata comes from the host's ffprobe: setDataSource records
 * a path, either given directly or resolved from a file descriptor, and extractMetadata probes
 * that path afresh on each call. Output lines of the form key=value are parsed by value(). A data
 * source must be set before extractMetadata, since a null path cannot be passed to ProcessBuilder.
 */
package com.soldafen.nwaudioeditor;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The phone's media framework reading a file's tags: ffprobe answers what MediaMetadataRetriever reports. */
@Implements(MediaMetadataRetriever.class)
public class ShadowProbedRetriever {
    /**
     * The file every later probe reads; each setDataSource call replaces it.
     */
    private String path;

    @Implementation
    protected void setDataSource(String p) { path = p; }

    @Implementation
    protected void setDataSource(FileDescriptor fd) throws Exception {
        Field n = FileDescriptor.class.getDeclaredField("fd");
        n.setAccessible(true);
        // Reads the descriptor's private int by reflection and follows the /proc/self/fd link to
        // the file's path, which needs a Linux host.
        path = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + n.getInt(fd))).toString();
    }

    @Implementation
    protected String extractMetadata(int key) throws Exception {
        // default=nw=1 drops section wrappers, so output is bare lines such as
        // "duration=3.000000".
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration,format_name:stream=sample_rate",
                "-of", "default=nw=1", path).start();
        String out = new String(p.getInputStream().readAllBytes());
        // All output is read before waiting, so a full pipe cannot block the child process.
        p.waitFor();
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                // Seconds become rounded milliseconds, e.g. "3.000000" gives "3000"; a missing
                // duration makes parseDouble fail.
                return String.valueOf(Math.round(Double.parseDouble(value(out, "duration")) * 1000));
            case MediaMetadataRetriever.METADATA_KEY_SAMPLERATE:
                return value(out, "sample_rate");
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE:
                String f = value(out, "format_name");
                // Chosen by substring of format_name, first match wins; ffprobe's MP4 family name
                // "mov,mp4,m4a,3gp,3g2,mj2" yields "audio/mp4", and unknown formats yield null.
                return f.contains("wav") ? "audio/x-wav" : f.contains("mp3") ? "audio/mpeg" : f.contains("flac") ? "audio/flac"
                        : f.contains("ogg") ? "audio/ogg" : f.contains("mp4") ? "audio/mp4" : f.contains("aac") ? "audio/aac" : null;
            default:
                return null;
        }
    }

    /**
     * Nothing is held open between calls, since each probe process has already ended.
     */
    @Implementation
    protected void release() { }

    private static String value(String out, String key) {
        // The first line beginning with key= wins, so with several streams the first sample_rate
        // is used; null if the key is absent.
        for (String l : out.split("\n")) if (l.startsWith(key + "=")) return l.substring(key.length() + 1).trim();
        return null;
    }
}
