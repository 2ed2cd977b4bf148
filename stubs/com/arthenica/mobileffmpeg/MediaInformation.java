// Stand-in for mobile-ffmpeg's MediaInformation: the "format" part of ffprobe's JSON and its streams.
package com.arthenica.mobileffmpeg;

import com.google.gson.JsonObject;

import java.util.List;

public class MediaInformation {
    private final JsonObject format;
    private final List<StreamInformation> streams;

    MediaInformation(JsonObject format, List<StreamInformation> streams) {
        this.format = format;
        this.streams = streams;
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }

    /** Seconds, as ffprobe writes them, or null. */
    public String getDuration() {
        return StreamInformation.string(format, "duration");
    }

    /** ffprobe's format_name, e.g. "wav" or "mov,mp4,m4a,3gp,3g2,mj2". */
    public String getFormat() {
        return StreamInformation.string(format, "format_name");
    }
}
