/*
 * Robolectric tests of the tab that puts a still picture in front of a video. ffmpeg makes real
 * input files in a temporary folder, and the retriever shadow is told the metadata a device would
 * report. Each test opens the main screen on that tab, feeds files through picker results, presses
 * start and waits for the work to end. It then checks toasts, the output folder, ffprobe's reading
 * of the result, the stored run count and the player launched for the result. openCoverTab() must
 * run first, since it sets main and cover, which the other helpers read.
 */
package com.dalrotra.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.act.PictureVideoPlayActivity;
import com.dalrotra.huawei.frag.AddVideoCoverFrag;
import com.dalrotra.huawei.utils.FileUtils;
import com.huawei.hms.iap.IapPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AddVideoCoverTest extends AppTestCase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;
    private View cover;

    /**
     * Runs a command with stderr merged into stdout and fails the test with that output when the
     * exit code is non-zero. It returns the output trimmed, so the ffprobe checks can compare it
     * directly.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString().trim();
    }

    /**
     * A 2 s 160x120 video, with a tone or silent, registered as a device's media scanner reports it.
     */
    private File video(boolean withSound, long reportedMs) throws Exception {
        File video = new File(folder.getRoot(), withSound ? "sound.mp4" : "silent.mp4");
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=15"));
        if (withSound) {
            command.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440", "-c:a", "aac"));
        }
        command.addAll(Arrays.asList("-t", "2", "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath()));
        run(command.toArray(new String[0]));
        String path = video.getPath();
        // The shadow retriever reads no real file, so the duration, size and audio flag are
        // registered by path. reportedMs may differ from the file's real 2 s, which lets a test
        // fake a shorter clip.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(reportedMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        // No audio key is registered for the silent clip.
        if (withSound) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        return video;
    }

    private File picture() throws Exception {
        File picture = new File(folder.getRoot(), "cover.png");
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "color=c=red:s=200x100", "-frames:v", "1", picture.getPath());
        return picture;
    }

    private void openCoverTab() {
        main = startMain();
        cover = page(main, AddVideoCoverFrag.class);
    }

    /**
     * Presses the button and answers the picker it opens with the file.
     */
    private void pick(int button, String mimeType, File file) {
        cover.findViewById(button).performClick();
        // The button must have started an activity for result. Its intent's type tells which
        // picker it asked for, and the result is answered on that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(mimeType, picker.intent.getType());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The progress dialog stays up until the video's size is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private File[] outputs() {
        // listFiles() gives null when the output folder doesn't exist yet, so a missing folder
        // counts as no outputs.
        File[] files = new File(Constants.TARGET_ROOT_DIR + Constants.DEFAULT_DIR_NAME).listFiles();
        return files == null ? new File[0] : files;
    }

    private void makeCover(File video, int length) throws Exception {
        openCoverTab();
        pick(R.id.cb_choose_pic, "image/*", picture());
        pick(R.id.cb_choose_video, "video/*", video);
        ((RadioGroup) cover.findViewById(R.id.rg_time)).check(length);
        cover.findViewById(R.id.cb_handler_video).performClick();
    }

    private void waitForResult() {
        // The wait ends on success or on a failure toast, so a failed run stops waiting and the
        // next assertions report it.
        waitFor(() -> cover.findViewById(R.id.cb_see_result).getVisibility() == View.VISIBLE
                || toasts().stream().anyMatch(t -> t.startsWith("合成失败")));
    }

    @Test
    public void coverIsPutInFrontOfTheVideo() throws Exception {
        makeCover(video(true, 2000), R.id.rb_one_second);
        waitForResult();

        assertTrue(toasts().contains("合成成功"));
        File[] outputs = outputs();
        assertEquals(1, outputs.length);
        assertTrue(outputs[0].getName().matches("video_cover_\\d+\\.mp4"));
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", outputs[0].getPath()));
        // One second of cover plus the two-second clip gives about 3 s.
        assertEquals(3.0, seconds, 0.3);
        // Both streams remain in the output, the video stream listed first.
        assertEquals("video\naudio", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", outputs[0].getPath()));
        assertEquals("2", FileUtils.readFile2String(Constants.t_video_cover));
        // The progress dialog's last text shows the fifth of five steps done.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress)).getText().toString()
                .matches("5/5 \\d+%"));

        cover.findViewById(R.id.cb_see_result).performClick();
        AtomicReference<Intent> player = new AtomicReference<>();
        waitFor(() -> {
            // Drains every started activity and keeps the last one aimed at the player, since
            // other launches can be queued before it.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (PictureVideoPlayActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                    player.set(next);
                }
            }
            return player.get() != null;
        });
        // The pager must sit on page 1 when the result is shown.
        assertEquals(1, main.mVpMain.getCurrentItem());
        PictureVideoPlayActivity playing = Robolectric.buildActivity(PictureVideoPlayActivity.class, player.get()).setup().get();
        // The player's VideoView is the sole child of the content frame, because its onCreate sets
        // it as the content.
        VideoView video = (VideoView) ((ViewGroup) playing.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(outputs[0].getPath(), shadowOf(video).getVideoPath());
    }

    @Test
    public void aSilentVideoTakesThePathWithoutMuting() throws Exception {
        makeCover(video(false, 2000), R.id.rb_one_second_in);
        waitForResult();

        assertTrue(toasts().contains("合成成功"));
        assertEquals("video", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", outputs()[0].getPath()));
    }

    @Test
    public void missingInputsAreAskedFor() throws Exception {
        openCoverTab();
        View start = cover.findViewById(R.id.cb_handler_video);

        start.performClick();
        assertEquals("图片为空，请先选择图片", toasts().get(toasts().size() - 1));

        pick(R.id.cb_choose_pic, "image/*", picture());
        start.performClick();
        assertEquals("视频为空，请选择视频", toasts().get(toasts().size() - 1));
    }

    @Test
    public void aCoverLongerThanTheVideoIsRefused() throws Exception {
        makeCover(video(true, 1500), R.id.rb_two_second);
        // The refusal goes by the reported 1500 ms, since the real file lasts 2 s; a 2-second
        // cover is too long only by the metadata.
        waitFor(() -> toasts().contains("封面时长不能大于原视频时长，可试试把封面时长调小一点"));

        assertEquals(0, outputs().length);
        // The progress dialog is closed again on refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVideoWhosePathHasASpaceIsUsedFromACopy() throws Exception {
        openCoverTab();
        File clip = new File(folder.newFolder("my videos"), "clip");
        // One byte is enough here, because the test only checks that the picked file was copied
        // into the cache folder.
        Files.write(clip.toPath(), new byte[]{1});

        pick(R.id.cb_choose_video, "video/*", clip);

        String shown = ((TextView) cover.findViewById(R.id.tv_video_path)).getText().toString();
        // The displayed path starts with the cache folder, so the file in use is a copy, not the
        // original under "my videos".
        assertTrue(shown, shown.startsWith("视频路径：" + main.getCacheDir().getAbsolutePath() + File.separator));
    }

    @Test
    public void afterThreeRunsTheLimitDialogLeadsToThePayFlow() throws Exception {
        openCoverTab();
        // A stored count of 4 makes the start button show the limit dialog at once.
        FileUtils.writeFileFromString(Constants.t_video_cover, "4");

        cover.findViewById(R.id.cb_handler_video).performClick();

        AlertDialog limit = latestDialog();
        assertEquals("体验次数已用完，3.00元开通VIP可无限次使用",
                ((TextView) limit.findViewById(android.R.id.message)).getText().toString());
        // The limit check comes before the input checks, since no empty-picture toast appears.
        assertFalse(toasts().contains("图片为空，请先选择图片"));
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(main).getNextStartedActivityForResult();
        // The positive button starts the pay activity for result with request code 100, and only
        // once.
        assertEquals(100, pay.requestCode);
        assertEquals(IapPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
