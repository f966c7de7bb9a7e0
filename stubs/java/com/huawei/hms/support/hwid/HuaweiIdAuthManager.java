/*
 * Stand-in for the account kit's entry point (com.huawei.hms.support.hwid), which no registry
 * serves; the sign-in service is not rebuilt.
 */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    /**
     * The account the sign-in screen put into its result, or the failure status it put there; a
     * result without data is a cancelled sign-in.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data != null && data.hasExtra(HuaweiIdSignInActivity.EXTRA_DISPLAY_NAME)) {
            return Task.forResult(new AuthHuaweiId(data.getStringExtra(HuaweiIdSignInActivity.EXTRA_DISPLAY_NAME),
                    data.getStringExtra(HuaweiIdSignInActivity.EXTRA_AVATAR_URI)));
        }
        int status = data == null ? HuaweiIdSignInActivity.CANCELLED
                : data.getIntExtra(HuaweiIdSignInActivity.EXTRA_STATUS, HuaweiIdSignInActivity.CANCELLED);
        return Task.forException(new ApiException(new Status(status, null)));
    }
}
