package com.dalrotra.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.utils.FileUtils;
import com.dalrotra.huawei.utils.ToastUtils;
import com.huawei.hms.iap.Iap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each test starts from a fresh install: Robolectric makes a new App, and this puts back what the
 * app keeps in static fields and on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final String CONTENT1 = Constants.content1;
    private static final String CONTENT2 = Constants.content2;

    @Before
    public void freshInstall() {
        LegacyTextToastShadow.SHOWN.clear();
        ToastUtils.mToast = null;
        ToastUtils.mToast2 = null;
        Constants.content1 = CONTENT1;
        Constants.content2 = CONTENT2;
        MainActivity.currentIndex = 0;
        Iap.CATALOGUE.clear();
        FileUtils.deleteAllInDir(Constants.SYS_DIR);
        FileUtils.deleteAllInDir(Constants.TARGET_ROOT_DIR);
    }

    /**
     * The main screen, started as the splash screen starts it.
     */
    protected static ActivityController<MainActivity> mainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constants.NORMAL_PROCESS_FLAG, "null");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    protected static MainActivity startMain() {
        return mainScreen().get();
    }

    /**
     * The view of the main screen's page that the fragment of that class shows.
     */
    protected static View page(MainActivity main, Class<? extends Fragment> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * The dialog opened last, as the app's dialogs are built.
     */
    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The texts of the toasts shown so far, in order.
     */
    protected static List<String> toasts() {
        return LegacyTextToastShadow.SHOWN;
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Answers the activity's last permission request as the user would on the system's dialog.
     */
    protected static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Runs the main looper, where background work posts its results, with its clock going on as
     * the real one does, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
