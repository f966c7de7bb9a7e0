/*
 * Stand-in for the app-update client (com.huawei.hms.jos), which no registry serves; the update
 * service is not rebuilt: every check answers that there is no update.
 */
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /**
     * The "status" of a check that found no newer version.
     */
    public static final int NO_UPGRADE_INFO = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        callBack.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO));
    }

    /**
     * Checks never find an update, so there is no update dialog to show.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
