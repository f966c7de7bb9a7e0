/*
 * Asks the HMS app update client to check for a newer version and handles the answer in the
 * callback. If the returned intent carries an ApkUpgradeInfo under the update-info key, the
 * platform update dialog is shown. Otherwise a centred "no update" toast appears. The status,
 * fail-cause and fail-reason extras are only logged. The three market and store error callbacks
 * have empty bodies, so those outcomes show nothing to the user.
 */
package com.dalrotra.huawei.utils;

import android.content.Intent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.dalrotra.huawei.App;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class CheckUpdateUtil {
    /**
     * Fallback when the status or failcause extra is absent, so -1 in the log means the key was
     * missing.
     */
    private static final int DEFAULT_VALUE = -1;

    public static void hwCheckUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(App.getInstance());
        client.checkAppUpdate(App.getInstance(), new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    int status = intent.getIntExtra("status", DEFAULT_VALUE);
                    int rtnCode = intent.getIntExtra("failcause", DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Logger.e("onUpdateInfo-status-"+status+" rtnCode:"+rtnCode+" rtnMessage:"+rtnMessage);

                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // instanceof is false for null, so a missing update-info extra also falls
                    // through to the no-update toast.
                    if (info instanceof ApkUpgradeInfo) {
                        AppUpdateClient client = JosApps.getAppUpdateClient(App.getInstance());
                        client.showUpdateDialog(App.getInstance(), (ApkUpgradeInfo) info, false);
                    }else {
                        ToastUtils.toastCenter("暂无更新");
                    }
                }else {
                    Logger.e("onUpdateInfo-status-"+"null");
                    ToastUtils.toastCenter("暂无更新");
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int i) {
            }

            @Override
            public void onUpdateStoreError(int i) {
            }
        });
    }
}
