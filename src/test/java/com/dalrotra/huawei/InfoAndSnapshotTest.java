/*
 * Checks two screens started on their own: the info screen's text, and TestActivity's save button,
 * which writes a PNG of its layout under the external storage's msk folder and reports the outcome
 * in a toast. The save tests wait on toasts because the result only shows once the main looper,
 * which waitFor runs, has been idled.
 */
package com.dalrotra.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotra.huawei.act.InFoActivity;
import com.dalrotra.huawei.act.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;

public class InfoAndSnapshotTest extends AppTestCase {

    @Test
    public void theInfoScreenShowsItsText() {
        InFoActivity info = Robolectric.buildActivity(InFoActivity.class).setup().get();

        // The content root's first child is cast straight to TextView, so the test expects the
        // whole layout of the info screen to be that one text view.
        View content = ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) content).getText().toString().startsWith("视频封面："));
    }

    @Test
    public void saveWritesAPngOfTheLayout() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        View layout = screen.findViewById(R.id.rl_save);

        screen.findViewById(R.id.bt_save).performClick();
        waitFor(() -> !toasts().isEmpty());

        String prefix = "保存成功，位置：" + Environment.getExternalStorageDirectory() + "/msk/";
        String toast = toasts().get(0);
        assertTrue(toast, toast.startsWith(prefix) && toast.endsWith(".png"));
        // The file path is cut out of the toast text after its fixed prefix, so a change in the
        // toast wording breaks this lookup.
        File png = new File(toast.substring("保存成功，位置：".length()));
        // A second wait is kept, since the toast may be shown before the file can be decoded.
        waitFor(() -> png.length() > 0 && BitmapFactory.decodeFile(png.getPath()) != null);
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        assertEquals(layout.getWidth(), saved.getWidth());
        assertEquals(layout.getHeight(), saved.getHeight());
    }

    @Test
    public void aSaveThatCannotWriteIsNotReportedAsSaved() throws Exception {
        // A plain file named msk, where the folder should go, makes the write fail; the test
        // expects the failure toast and no other.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "msk").createNewFile());
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();

        screen.findViewById(R.id.bt_save).performClick();
        waitFor(() -> !toasts().isEmpty());

        assertEquals(Arrays.asList("保存失败"), toasts());
    }
}
