/*
 * Stand-in for the account kit's sign-in screen (com.huawei.hms.support.hwid), which no registry
 * serves; the service is not rebuilt. The user types an account name and signs in: the account is
 * remembered on this device and returned as the result. Back cancels.
 */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdSignInActivity extends Activity {
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_AVATAR_URI = "avatarUri";
    public static final String EXTRA_STATUS = "status";
    /**
     * The user left the sign-in screen without signing in.
     */
    public static final int CANCELLED = 2012;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号登录");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("帐号名称");
        Button signIn = new Button(this);
        signIn.setText("登录");
        layout.addView(name);
        layout.addView(signIn);
        setContentView(layout);

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String displayName = name.getText().toString().trim();
                if (TextUtils.isEmpty(displayName)) {
                    name.setError("请输入帐号名称");
                    return;
                }
                HuaweiIdAuthService.accounts(HuaweiIdSignInActivity.this).edit()
                        .putString(EXTRA_DISPLAY_NAME, displayName)
                        .putString(EXTRA_AVATAR_URI, "")
                        .apply();
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_DISPLAY_NAME, displayName)
                        .putExtra(EXTRA_AVATAR_URI, ""));
                finish();
            }
        });
    }
}
