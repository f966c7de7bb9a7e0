/*
 * Switches an Activity's window in and out of full-screen by adding or clearing FLAG_FULLSCREEN
 * together with FLAG_LAYOUT_NO_LIMITS, which lets the layout extend past the screen decorations.
 * setFullScreen and setNonFullScreen set a fixed state, full picks the state from a boolean, and
 * toggleFullScreen reads the current flags to decide which way to go.
 */
package com.dalrotra.huawei.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class ScreenHelper {

    public static void setFullScreen(@NonNull Activity activity, boolean isAsPanel) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        weakReference.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Edits the LayoutParams and writes them back with setAttributes so that FLAG_FULLSCREEN takes
     * effect, then sets or clears the layout flag separately; both branches leave the two flags in
     * the same state.
     */
    public static void full(@NonNull Activity activity, boolean isFullScreen) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        if (isFullScreen) {
            WindowManager.LayoutParams params = weakReference.get().getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            weakReference.get().getWindow().setAttributes(params);
            weakReference.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = weakReference.get().getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            weakReference.get().getWindow().setAttributes(attr);
            weakReference.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 取消设置的全屏
     */
    public static void setNonFullScreen(@NonNull Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        weakReference.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * 切换是否全屏显示
     */
    public static void toggleFullScreen(@NonNull Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        Window window = weakReference.get().getWindow();
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Only FLAG_FULLSCREEN is tested: if it is set both flags are cleared, otherwise both are
        // added, so two calls in a row return the window to where it began as long as the two
        // flags were in step.
        if ((window.getAttributes().flags & fullScreenFlag) == fullScreenFlag) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

}
