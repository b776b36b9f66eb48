/*
 * Stands in for the FFmpeg library that CallBackOfQuery calls: runs the host's ffmpeg program
 * (Debian's ffmpeg) with the argument array on a thread of its own, hands each line ffmpeg prints
 * to the log callback and then the exit code to the execute callback, both on that thread.
 */
package com.example.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    /** ffmpeg's exit code when it is interrupted. */
    public static final int RETURN_CODE_CANCEL = 255;

    public interface LogCallback {
        void apply(String line);
    }

    public interface ExecuteCallback {
        void apply(int returnCode);
    }

    private FFmpeg() {
    }

    public static void executeAsync(String[] arguments, LogCallback log, ExecuteCallback done) {
        new Thread(() -> {
            List<String> command = new ArrayList<>();
            command.add("ffmpeg");
            command.addAll(Arrays.asList(arguments));
            int returnCode;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = out.readLine()) != null; ) log.apply(line);
                }
                returnCode = process.waitFor();
            } catch (IOException e) {
                log.apply(e.toString());
                returnCode = 1;
            } catch (InterruptedException e) {
                returnCode = RETURN_CODE_CANCEL;
            }
            done.apply(returnCode);
        }, "ffmpeg").start();
    }
}
