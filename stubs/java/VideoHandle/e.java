/*
 * Stand-in for the video library's editor (package VideoHandle), which is not served by any
 * registry. It hands the work to Debian's ffmpeg: execCmd runs ffmpeg with the given arguments,
 * mergeByLc joins clips with ffmpeg's concat demuxer. Each run goes on a thread of its own; the
 * listener hears progress (ffmpeg's time= against the duration) and the result (exit code 0 is
 * success) on the main thread.
 */
package VideoHandle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class e {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public e(Context context) {
        this.context = context;
    }

    /**
     * The output file of mergeByLc.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Runs ffmpeg with the arguments, split on spaces.
     *
     * @param duration the length of the input in ms, for progress; 0 or less takes the length
     *                 ffmpeg reports for its first input
     */
    public void execCmd(String cmd, long duration, o listener) {
        List<String> args = Arrays.asList(cmd.trim().split(" +"));
        new Thread(() -> finish(ffmpeg(args, duration / 1000.0, listener), listener)).start();
    }

    /**
     * Joins the clips, in their order, into the option's output.
     */
    public void mergeByLc(List<EpVideo> videos, OutputOption option, o listener) {
        new Thread(() -> {
            File list = new File(context.getCacheDir(), "merge_" + System.nanoTime() + ".txt");
            double total = 0;
            try (Writer writer = new FileWriter(list)) {
                for (EpVideo video : videos) {
                    String path = new File(video.path).getAbsolutePath();
                    writer.write("file '" + path.replace("'", "'\\''") + "'\n");
                    total += probeSeconds(path);
                }
            } catch (IOException ex) {
                finish(false, listener);
                return;
            }
            finish(ffmpeg(Arrays.asList("-f", "concat", "-safe", "0", "-i", list.getAbsolutePath(),
                    "-c", "copy", "-y", option.outPath), total, listener), listener);
            list.delete();
        }).start();
    }

    private void finish(boolean success, o listener) {
        mainHandler.post(() -> {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        });
    }

    /**
     * Runs ffmpeg and reports its progress; true when it exits with 0.
     */
    private boolean ffmpeg(List<String> args, double totalSeconds, o listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            double total = totalSeconds;
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // ffmpeg ends its progress lines with \r: take each part on its own.
                for (String part : line.split("\r")) {
                    Matcher d = DURATION.matcher(part);
                    if (total <= 0 && d.find()) {
                        total = seconds(d);
                    }
                    Matcher t = TIME.matcher(part);
                    if (total > 0 && t.find()) {
                        float progress = (float) Math.min(1, seconds(t) / total);
                        mainHandler.post(() -> listener.onProgress(progress));
                    }
                }
            }
            return process.waitFor() == 0;
        } catch (IOException | InterruptedException ex) {
            return false;
        }
    }

    /**
     * The clip's length in seconds from ffprobe, or 0 when it can't tell.
     */
    private static double probeSeconds(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", path).start();
            String out = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            return Double.parseDouble(out.trim());
        } catch (IOException | InterruptedException | RuntimeException ex) {
            return 0;
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }
}
