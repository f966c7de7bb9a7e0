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
        run(new ArrayList<>(Arrays.asList(cmd.trim().split(" +"))), duration, listener);
    }

    /**
     * Joins the clips, in their order, into the option's output.
     */
    public void mergeByLc(List<EpVideo> videos, OutputOption option, o listener) {
        File list = new File(context.getCacheDir(), "merge_" + System.nanoTime() + ".txt");
        try (Writer writer = new FileWriter(list)) {
            for (EpVideo video : videos) {
                writer.write("file '" + new File(video.path).getAbsolutePath().replace("'", "'\\''") + "'\n");
            }
        } catch (IOException ex) {
            mainHandler.post(listener::onFailure);
            return;
        }
        List<String> args = new ArrayList<>(Arrays.asList(
                "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath(), "-c", "copy", "-y", option.outPath));
        run(args, 0, listener);
    }

    private void run(final List<String> args, final long duration, final o listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    List<String> command = new ArrayList<>();
                    command.add("ffmpeg");
                    command.add("-nostdin");
                    command.addAll(args);
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    double total = duration / 1000.0;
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
                                final float progress = (float) Math.min(1, seconds(t) / total);
                                mainHandler.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                    success = process.waitFor() == 0;
                } catch (IOException | InterruptedException ex) {
                    success = false;
                }
                final boolean result = success;
                mainHandler.post(() -> {
                    if (result) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                });
            }
        }).start();
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }
}
