/*
 * Stand-in for the mobile services' app kit (com.huawei.hms.jos), which no registry serves; the
 * app-update service is not rebuilt.
 */
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity, AuthHuaweiId authHuaweiId) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
