package com.dalrotra.huawei.utils.cockroach;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Crash guard: once installed, an exception that would end the app reaches the handler instead and
 * the app keeps running. Worker threads are covered by the default uncaught-exception handler; the
 * main thread by running its message loop inside a catch, so a task that throws only ends that
 * task. uninstall() puts the previous handler back and leaves the guarded loop.
 */
public class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sPreviousHandler;
    private static boolean sInstalled;
    private static boolean sLoopGuarded;

    /**
     * Thrown into the guarded loop by uninstall() to leave it.
     */
    private static final class QuitException extends RuntimeException {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;

        sPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                ExceptionHandler handler = sExceptionHandler;
                if (handler != null) {
                    handler.handlerException(t, e);
                }
            }
        });

        // Robolectric runs the main looper itself, one task at a time: a task that re-enters
        // Looper.loop() there never returns. Its own runner reports main-thread exceptions.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return;
        }
        sLoopGuarded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (QuitException e) {
                        return;
                    } catch (Throwable e) {
                        ExceptionHandler handler = sExceptionHandler;
                        if (handler != null) {
                            handler.handlerException(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        Thread.setDefaultUncaughtExceptionHandler(sPreviousHandler);
        if (sLoopGuarded) {
            sLoopGuarded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    throw new QuitException();
                }
            });
        }
    }
}
