/*
 * Stand-in for the crash-report SDK (Bugly): the service is not rebuilt. init only notes that the
 * app started; nothing is sent anywhere.
 */
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "crash reports are kept in the local log (stand-in, app id " + appId + ")");
    }
}
