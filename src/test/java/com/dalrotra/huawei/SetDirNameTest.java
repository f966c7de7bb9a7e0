/*
 * Robolectric tests for the screen that names the output folder. They type or pick names, delete
 * rows and flip the hint switch, then check what SPUtils stored and what a freshly built screen
 * shows. The chosen name is stored under TARGET_DIR_NAME. History is one string of names, each
 * followed by a comma, stored oldest first. Tests that call open() twice rely on those stored
 * values carrying over to the second screen.
 */
package com.dalrotra.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.act.SetDirNameActivity;
import com.dalrotra.huawei.frag.ManagerFrag;
import com.dalrotra.huawei.utils.SPUtils;
import com.dalrotra.huawei.widget.CanCleanAllEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SetDirNameTest extends AppTestCase {

    /**
     * setup() runs the activity through its start-up lifecycle, so each call gives a new screen
     * that has read the stored values afresh.
     */
    private static SetDirNameActivity open() {
        return Robolectric.buildActivity(SetDirNameActivity.class).setup().get();
    }

    /**
     * Rows are only reachable through getChildAt once the list has laid them out, so callers wait
     * for the expected count before reading or clicking rows.
     */
    private static ListView historyList(SetDirNameActivity screen, int rows) {
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * A row's child 0 is the history adapter's own view, here a TextView with the name. Any later
     * children are menu items added by the list.
     */
    private static String rowText(ListView list, int position) {
        return ((TextView) ((ViewGroup) list.getChildAt(position)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aTypedNameBecomesTheOutputFolder() {
        ActivityController<MainActivity> mainController = mainScreen();
        MainActivity main = mainController.get();
        View list = page(main, ManagerFrag.class);
        list.findViewById(R.id.iv_edit_dir).performClick();
        // The pencil on the manager page starts this screen, and the test reuses that exact intent
        // so the screen gets whatever extras the page sent.
        Intent pencil = shadowOf(main).getNextStartedActivity();
        assertEquals(SetDirNameActivity.class.getName(), pencil.getComponent().getClassName());

        SetDirNameActivity screen = Robolectric.buildActivity(SetDirNameActivity.class, pencil).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText("abc");
        screen.findViewById(R.id.tv_ok).performClick();

        assertEquals("abc", SPUtils.getString(Constants.TARGET_DIR_NAME));
        // The saved name is appended to the history with its trailing comma, so a first save of
        // "abc" leaves "abc,".
        assertEquals("abc,", SPUtils.getString(Constants.DIR_HISTORY_FLAG));
        assertTrue(screen.isFinishing());
        // Going through pause, stop, restart, start and resume makes the main screen refresh its
        // label. With "abc", the label reads the prefix, then TARGET_ROOT_DIR, then "abc/".
        mainController.pause().stop().restart().start().resume();
        TextView label = list.findViewById(R.id.tv_target_dir);
        waitFor(() -> label.getText().toString().equals("视频位置：" + Constants.TARGET_ROOT_DIR + "abc/"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        SetDirNameActivity screen = open();

        screen.findViewById(R.id.tv_ok).performClick();

        // The last toast shown must be the empty-name message.
        assertEquals("文件夹名称不能为空", toasts().get(toasts().size() - 1));
        // The refused save must leave the stored name at its default.
        assertEquals(Constants.DEFAULT_DIR_NAME, SPUtils.getString(Constants.TARGET_DIR_NAME));
    }

    @Test
    public void theClearControlEmptiesTheField() {
        CanCleanAllEditText field = open().findViewById(R.id.et_search);
        // Index 2 of the compound drawables is the right-hand one: the clear icon. It is absent
        // while the field is empty and appears once text is set.
        assertNull(field.getCompoundDrawables()[2]);
        field.setText("abc");
        assertNotNull(field.getCompoundDrawables()[2]);

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP one pixel inside the right padding edge, at mid-height, falls on the clear
        // icon.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                field.getWidth() - field.getPaddingRight() - 1, field.getHeight() / 2f, 0));

        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }

    @Test
    public void historyRowsArePickedDeletedAndCleared() {
        // Stored oldest first as one, two, three, the list shows newest first: row 0 is "three"
        // and row 2 is "one".
        SPUtils.putString(Constants.DIR_HISTORY_FLAG, "one,two,three,");
        SetDirNameActivity screen = open();
        ListView list = historyList(screen, 3);
        assertEquals("three", rowText(list, 0));
        assertEquals("one", rowText(list, 2));

        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("one,three,", SPUtils.getString(Constants.DIR_HISTORY_FLAG));
        historyList(screen, 2);

        // After the delete the rows are "three", "one", so position 1 picks "one". Picking stores
        // it as the name and closes the screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("one", SPUtils.getString(Constants.TARGET_DIR_NAME));
        assertTrue(screen.isFinishing());

        // A second screen is opened because the first one is already finishing.
        SetDirNameActivity again = open();
        again.findViewById(R.id.tv_clean_history).performClick();
        assertEquals("", SPUtils.getString(Constants.DIR_HISTORY_FLAG));
        historyList(again, 0);
    }

    @Test
    public void aNameSavedAfterEveryRowWasDeletedIsTheOnlyRow() {
        // Deleting the only row must leave an empty history. Saving "two" afterwards must then
        // yield exactly one row, with no leftover entry.
        SPUtils.putString(Constants.DIR_HISTORY_FLAG, "one,");
        SetDirNameActivity screen = open();
        ((ViewGroup) historyList(screen, 1).getChildAt(0)).getChildAt(1).performClick();
        ((EditText) screen.findViewById(R.id.et_search)).setText("two");
        screen.findViewById(R.id.tv_ok).performClick();

        ListView list = historyList(open(), 1);

        assertEquals("two", rowText(list, 0));
    }

    @Test
    public void theHintSwitchIsRemembered() {
        SetDirNameActivity screen = open();
        ((SwitchCompat) screen.findViewById(R.id.st_hide_hint)).setChecked(true);
        // The hint hides as soon as the switch is checked. A new screen must read the stored
        // switch state and hide the hint again.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_dir_hint_1).getVisibility());

        SetDirNameActivity next = open();

        assertTrue(((SwitchCompat) next.findViewById(R.id.st_hide_hint)).isChecked());
        assertEquals(View.GONE, next.findViewById(R.id.tv_dir_hint_1).getVisibility());
    }
}
