// Stand-in for mobile-ffmpeg's StreamInformation: one stream of ffprobe's JSON.
package com.arthenica.mobileffmpeg;

import com.google.gson.JsonObject;

public class StreamInformation {
    private final JsonObject stream;

    StreamInformation(JsonObject stream) {
        this.stream = stream;
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public String getType() {
        return string(stream, "codec_type");
    }

    public String getCodec() {
        return string(stream, "codec_name");
    }

    public String getSampleRate() {
        return string(stream, "sample_rate");
    }

    public String getChannelLayout() {
        return string(stream, "channel_layout");
    }

    public String getSampleFormat() {
        return string(stream, "sample_fmt");
    }
}
