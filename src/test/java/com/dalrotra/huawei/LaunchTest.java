/*
 * Drives SplashActivity through its launch paths: the storage permission answered, sign-in started
 * for a result with request code 8888 and answered by the sign-in screen, then the main screen
 * opened with the flag MainActivity checks. Also covers no network, refused permissions, repeated
 * sign-in failure and the crash guard for worker threads. Results of started activities are handed
 * back by hand with receiveResult, as each activity here is built on its own by Robolectric.
 */
package com.dalrotra.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.utils.SPUtils;
import com.huawei.hms.support.hwid.HuaweiIdSignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTestCase {

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static View loginView(SplashActivity splash) {
        return splash.findViewById(R.id.ll_hw_logn);
    }

    /**
     * Clicks the login view and takes the intent it started for a result, checking the request
     * code the splash screen uses for sign-in.
     */
    private static ShadowActivity.IntentForResult tapLogin(SplashActivity splash) {
        loginView(splash).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(8888, signIn.requestCode);
        return signIn;
    }

    @Test
    public void signInOpensTheMainScreenAndIsRememberedForTheNextLaunch() {
        SplashActivity splash = launch();
        // Launch alone, before the permission answer, already stores the default folder name under
        // TARGET_DIR_NAME.
        assertEquals(Constants.DEFAULT_DIR_NAME, SPUtils.getString(Constants.TARGET_DIR_NAME));

        answerPermissions(splash, true);
        // The login view turns visible only after the permission answer has been handled on the
        // main looper, hence the wait.
        waitFor(() -> loginView(splash).getVisibility() == View.VISIBLE);

        ShadowActivity.IntentForResult signIn = tapLogin(splash);
        HuaweiIdSignInActivity screen = Robolectric.buildActivity(HuaweiIdSignInActivity.class, signIn.intent).setup().get();
        // The sign-in screen is driven through its view tree: the form's first child is the name
        // field and its second the button that sets the result.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Tester");
        form.getChildAt(1).performClick();
        // The result code and intent set by the sign-in screen are passed to the splash screen as
        // the system would deliver them.
        shadowOf(splash).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("null", main.getStringExtra(Constants.NORMAL_PROCESS_FLAG));
        assertEquals("Tester", SPUtils.getUsername());
        assertTrue(splash.isFinishing());

        // A second launch after sign-in needs no input: the test expects it to forward to the main
        // screen and finish by itself.
        SplashActivity next = launch();
        waitFor(() -> next.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineLaunchOnlyToasts() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, launch must toast and stop before requesting permissions or
        // showing the login view.
        shadowOf(manager).setActiveNetworkInfo(null);

        SplashActivity splash = launch();

        assertTrue(toasts().contains("当前网络不可用，请检查网络是否连接正常"));
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(View.GONE, loginView(splash).getVisibility());
    }

    @Test
    public void signInFailingWithStatus10IsRetriedTwiceThenToasted() {
        // Granting storage beforehand means no answerPermissions call is needed before the login
        // view shows.
        grantStorage();
        SplashActivity splash = launch();
        waitFor(() -> loginView(splash).getVisibility() == View.VISIBLE);

        ShadowActivity.IntentForResult signIn = tapLogin(splash);
        Intent failed = new Intent().putExtra(HuaweiIdSignInActivity.EXTRA_STATUS, 10);
        // A failure with status 10 is expected to start sign-in again twice with the same request
        // code; the third failure starts nothing and toasts the status number.
        for (int retry = 0; retry < 2; retry++) {
            shadowOf(splash).receiveResult(signIn.intent, 0, failed);
            assertEquals(8888, shadowOf(splash).getNextStartedActivityForResult().requestCode);
        }
        shadowOf(splash).receiveResult(signIn.intent, 0, failed);

        assertNull(shadowOf(splash).getNextStartedActivityForResult());
        assertEquals("登录失败-10", toasts().get(toasts().size() - 1));
    }

    @Test
    public void refusedPermissionsShowTheDialogThatClosesTheApp() {
        SplashActivity splash = launch();
        answerPermissions(splash, false);
        // The dialog comes up through the main looper, so the test waits for an AlertDialog to be
        // the latest one before pressing its negative button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertTrue(splash.isFinishing());
    }

    @Test
    public void anExceptionOnAWorkerThreadReachesTheCrashGuardUntilTheMainScreenEnds() throws Exception {
        SplashActivity splash = launch();
        // An exception thrown on a plain thread goes to the default uncaught handler set at
        // launch; the test expects its toast while the splash screen stays open.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();

        waitFor(() -> toasts().contains("程序发生异常，建议重启"));
        assertFalse(splash.isFinishing());

        // Destroying a main screen is expected to replace the default handler, so the one current
        // after launch must no longer be in place.
        Thread.UncaughtExceptionHandler guard = Thread.getDefaultUncaughtExceptionHandler();
        mainScreen().destroy();
        assertNotSame(guard, Thread.getDefaultUncaughtExceptionHandler());
    }
}
