// Stand-in for mobile-ffmpeg's FFmpeg (a native build of ffmpeg): runs the machine's ffmpeg on the same arguments.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    /** Returns ffmpeg's exit code (0 on success). */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(arguments));
        return run(command, null);
    }

    static int run(List<String> command, StringBuilder output) {
        try {
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(output == null);
            if (output == null) {
                builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(System.getProperty("java.io.tmpdir"), "ffmpeg.log")));
            } else {
                builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            }
            Process process = builder.start();
            if (output != null) {
                output.append(new String(process.getInputStream().readAllBytes()));
            }
            return process.waitFor();
        } catch (IOException e) {
            // A process that cannot start gives 1 here. The library runs ffmpeg in-process through
            // native code rather than spawning a program.
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
