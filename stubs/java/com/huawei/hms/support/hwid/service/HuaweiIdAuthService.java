/*
 * Stand-in for the account kit's sign-in service (com.huawei.hms.support.hwid), which no registry
 * serves; the service is not rebuilt. The account that signed in on the stand-in sign-in screen is
 * remembered on this device until sign-out: silent sign-in returns it, or fails without one.
 */
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdSignInActivity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /**
     * Silent sign-in without a remembered account.
     */
    public static final int SIGN_IN_REQUIRED = 2002;

    private final Activity activity;

    public HuaweiIdAuthService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Where the stand-in keeps the signed-in account.
     */
    public static SharedPreferences accounts(Context context) {
        return context.getApplicationContext().getSharedPreferences("hwid_stand_in", Context.MODE_PRIVATE);
    }

    public Task<AuthHuaweiId> silentSignIn() {
        SharedPreferences accounts = accounts(activity);
        if (!accounts.contains(HuaweiIdSignInActivity.EXTRA_DISPLAY_NAME)) {
            return Task.forException(new ApiException(new Status(SIGN_IN_REQUIRED, null)));
        }
        return Task.forResult(new AuthHuaweiId(accounts.getString(HuaweiIdSignInActivity.EXTRA_DISPLAY_NAME, null),
                accounts.getString(HuaweiIdSignInActivity.EXTRA_AVATAR_URI, null)));
    }

    public Intent getSignInIntent() {
        return new Intent(activity, HuaweiIdSignInActivity.class);
    }

    public Task<Void> signOut() {
        accounts(activity).edit().clear().apply();
        return Task.forResult(null);
    }

    public Task<Void> cancelAuthorization() {
        accounts(activity).edit().clear().apply();
        return Task.forResult(null);
    }
}
