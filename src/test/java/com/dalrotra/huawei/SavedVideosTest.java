/*
 * Tests the saved list page, ManagerFrag, on the main screen against real files in the default
 * target folder. save creates files with chosen modification times, openList starts the screen and
 * waits until both the adapter and the RecyclerView hold the expected row count, and row reads a
 * laid-out row by position. A content provider registered under MediaStore.AUTHORITY records which
 * paths the list asks the media store to delete, so rename and delete can be checked against it.
 */
package com.dalrotra.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.act.PictureVideoPlayActivity;
import com.dalrotra.huawei.frag.ManagerFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SavedVideosTest extends AppTestCase {
    /**
     * The device's media store, as far as the list uses it: it records the rows it is asked to drop.
     */
    public static class MediaStoreRecorder extends ContentProvider {
        /**
         * A copy-on-write list lets deletes be recorded while the test thread reads it inside
         * waitFor.
         */
        final List<String> dropped = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Only the first selection argument is kept, which the tests compare with an absolute
            // file path; returning 1 reports one row deleted.
            dropped.add(selectionArgs[0]);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * A field initializer runs when JUnit makes the test instance, so each test gets its own
     * recorder bound to the media store authority.
     */
    private final MediaStoreRecorder mediaStore = Robolectric.setupContentProvider(MediaStoreRecorder.class, MediaStore.AUTHORITY);
    /**
     * The folder the list reads, built by joining TARGET_ROOT_DIR and DEFAULT_DIR_NAME as plain
     * strings.
     */
    private final File dir = new File(Constants.TARGET_ROOT_DIR + Constants.DEFAULT_DIR_NAME);
    private MainActivity main;
    private RecyclerView list;

    private File save(String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        // The modification time sets the list order; values such as 1_000_000L only need to differ
        // from one file to the next.
        file.setLastModified(modified);
        return file;
    }

    private ActivityController<MainActivity> openList(int rows) {
        ActivityController<MainActivity> screen = mainScreen();
        main = screen.get();
        list = page(main, ManagerFrag.class).findViewById(R.id.rv_files);
        // Both counts are awaited because the adapter can hold the rows before the RecyclerView
        // has laid them out, and row needs laid-out view holders.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return screen;
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString();
    }

    @Test
    public void listShowsVideoAndAudioNewestFirst() throws Exception {
        // Of five files only the mp4, mp3 and MOV are listed, newest first: song at 3,000,000, new
        // at 2,000,000, old at 1,000,000; the newer txt and jpg are left out, and the upper-case
        // MOV still counts.
        save("old.mp4", 1_000_000L);
        save("song.mp3", 3_000_000L);
        save("new.MOV", 2_000_000L);
        save("notes.txt", 4_000_000L);
        save("cover.jpg", 5_000_000L);

        openList(3);

        assertEquals("song.mp3", name(row(0)));
        assertEquals("new.MOV", name(row(1)));
        assertEquals("old.mp4", name(row(2)));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() {
        // An empty folder still gives one row, the empty view, whose first child holds its text,
        // and the folder exists afterwards.
        openList(1);

        assertEquals("暂无视频", ((TextView) ((ViewGroup) row(0)).getChildAt(0)).getText().toString());
        assertTrue(dir.isDirectory());
    }

    @Test
    public void aReloadChangesTheShownListOnTheMainThreadOnly() throws Exception {
        save("old.mp4", 1_000_000L);
        ActivityController<MainActivity> screen = openList(1);
        assertEquals("old.mp4", name(row(0)));
        save("new.mp4", 2_000_000L);

        // Pause and resume start a reload; half a second later the adapter must still report one
        // item, since the new list is only applied once the main looper runs, as waitFor then
        // does.
        screen.pause().resume();
        Thread.sleep(500);

        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() == 2 && "new.mp4".equals(name(row(0))));
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesAnEmptyOrTakenName() throws Exception {
        save("clip.mp4", 2_000_000L);
        save("taken.mp4", 1_000_000L);
        openList(2);

        // The rename field starts with the file name minus its extension.
        row(0).findViewById(R.id.tv_rename).performClick();
        EditText field = latestDialog().findViewById(R.id.et_rename);
        assertEquals("clip", field.getText().toString());
        field.setText("");
        // An empty name is refused with a toast and the file is kept.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("文件名不能为空", toasts().get(toasts().size() - 1));
        assertTrue(new File(dir, "clip.mp4").exists());

        field.setText("taken");
        // "taken" plus the kept extension gives taken.mp4, which exists, so the rename fails and
        // clip.mp4 stays.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("重命名失败", toasts().get(toasts().size() - 1));
        assertTrue(new File(dir, "clip.mp4").exists());

        row(0).findViewById(R.id.tv_rename).performClick();
        field = latestDialog().findViewById(R.id.et_rename);
        field.setText("holiday");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("重命名成功", toasts().get(toasts().size() - 1));
        assertTrue(new File(dir, "holiday.mp4").exists());
        // After the successful rename, holiday.mp4 tops the list and only one media store delete
        // is recorded, for the old path; the failed attempts dropped nothing.
        waitFor(() -> list.getChildCount() == 2 && "holiday.mp4".equals(name(row(0))));
        waitFor(() -> mediaStore.dropped.contains(new File(dir, "clip.mp4").getAbsolutePath()));
        assertEquals(1, mediaStore.dropped.size());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndTheRow() throws Exception {
        File clip = save("clip.mp4", 1_000_000L);
        openList(1);

        row(0).findViewById(R.id.tv_delete).performClick();
        AlertDialog ask = latestDialog();
        assertTrue(clip.exists());
        // The file stays until the positive button is pressed; afterwards the only row left is the
        // empty view, told apart by having no file-name view.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertFalse(clip.exists());
        assertEquals("删除成功", toasts().get(toasts().size() - 1));
        waitFor(() -> mediaStore.dropped.contains(clip.getAbsolutePath()));
        waitFor(() -> list.getChildCount() == 1 && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_name) == null);
    }

    @Test
    public void shareAndPlayHandTheFileOnAndThePlayerPlaysIt() throws Exception {
        File clip = save("clip.mp4", 2_000_000L);
        File song = save("song.mp3", 1_000_000L);
        openList(2);

        row(0).findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(clip), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Playing a video row opens PictureVideoPlayActivity, whose content root is a VideoView
        // that must get the file's path and be started.
        row(0).findViewById(R.id.tv_see).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        PictureVideoPlayActivity player = Robolectric.buildActivity(PictureVideoPlayActivity.class, play).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(clip.getPath(), shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // The older mp3 row is opened with a VIEW intent on its file Uri rather than with the
        // in-app player.
        row(1).findViewById(R.id.tv_see).performClick();
        Intent audio = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, audio.getAction());
        assertEquals(Uri.fromFile(song), audio.getData());
    }
}
