/*
 * Stand-in for the crash-report SDK (Bugly): the service is not rebuilt. A reported exception is
 * written to the local log; nothing is sent anywhere.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    public static void postCatchedException(Throwable throwable, Thread thread) {
        Log.e("CrashReport", "caught on " + thread, throwable);
    }
}
