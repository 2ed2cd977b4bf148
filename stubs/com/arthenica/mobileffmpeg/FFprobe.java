// Stand-in for mobile-ffmpeg's FFprobe: runs the machine's ffprobe and reads its JSON.
package com.arthenica.mobileffmpeg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFprobe {
    public static MediaInformation getMediaInformation(String path) {
        return probe(Arrays.asList("-v", "error", "-print_format", "json", "-show_format", "-show_streams", "-i", path));
    }

    /** The command is split into arguments at spaces, with quoted parts kept whole. */
    public static MediaInformation getMediaInformationFromCommand(String command) {
        List<String> arguments = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)").matcher(command);
        while (m.find()) {
            arguments.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
        }
        return probe(arguments);
    }

    private static MediaInformation probe(List<String> arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffprobe");
        command.addAll(arguments);
        StringBuilder out = new StringBuilder();
        if (FFmpeg.run(command, out) != 0) {
            return null;
        }
        try {
            JsonObject json = JsonParser.parseString(out.toString()).getAsJsonObject();
            List<StreamInformation> streams = new ArrayList<>();
            if (json.has("streams")) {
                for (JsonElement s : json.getAsJsonArray("streams")) {
                    streams.add(new StreamInformation(s.getAsJsonObject()));
                }
            }
            return new MediaInformation(json.has("format") ? json.getAsJsonObject("format") : new JsonObject(), streams);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
